/*
 * Reuses AppUpdate's user-app list, sending a tapped app to Share_activtiy instead.
 */
package creative.photo.video.tool.systemupdate;

/**
 * The user-app list of AppUpdate; a tap opens Share_activtiy.
 */
public class AppShare extends AppUpdate {

	public AppShare() {
		infoScreen = Share_activtiy.class;
	}
}
