/*
 * Reuses AppUpdate's user-app list, sending a tapped app to AppUninstallInfo instead.
 */
package creative.photo.video.tool.systemupdate;

/**
 * The user-app list of AppUpdate; a tap opens AppUninstallInfo.
 */
public class AppUninstall extends AppUpdate {

	public AppUninstall() {
		// The constructor sets this, so it is in place before AppUpdate's onCreate runs.
		infoScreen = AppUninstallInfo.class;
	}
}
