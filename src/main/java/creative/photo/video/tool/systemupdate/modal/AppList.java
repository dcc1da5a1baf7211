/*
 * Immutable pair of an app's display name and the location of its icon, both fixed at
 * construction.
 */
package creative.photo.video.tool.systemupdate.modal;

/**
 * An app entry for SplashAppListAdapter: its name and the address of its icon.
 */
public class AppList {

    private String appName;
    /**
     * SplashAppListAdapterTest passes a file path here; a path with no file behind it leaves the
     * default icon showing.
     */
    private String appImage;

    public AppList(String appName, String appImage) {
        this.appName = appName;
        this.appImage = appImage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImage() {
        return appImage;
    }
}
