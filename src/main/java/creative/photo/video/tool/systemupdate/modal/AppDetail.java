/*
 * Plain holder that UpdateForDownLoadedApp fills. It pairs display text (name, formatted install
 * date and size, version) with the package name, icon and raw APK byte length.
 */
package creative.photo.video.tool.systemupdate.modal;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the downloaded-app list shows it.
 */
public class AppDetail {

    private String appName;
    private String installDate;
    /**
     * Already formatted for display; apklength holds the same size as a number of bytes.
     */
    private String appSize;
    /**
     * DownloadedAppsTest expects this to travel as the "PackageName" extra when a row is tapped.
     */
    private String pkgName;
    private Drawable image;
    /**
     * Raw byte count of the base APK, 0 when UpdateForDownLoadedApp could not read the file.
     */
    private long apklength;
    private String version;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public long getApklength() {
        return apklength;
    }

    public void setApklength(long apklength) {
        this.apklength = apklength;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
