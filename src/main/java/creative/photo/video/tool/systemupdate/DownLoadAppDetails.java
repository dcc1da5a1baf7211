/*
 * Looks up the PackageInfo named by the "PackageName" extra and stores it as the "info" extra,
 * then lets AppUpdateInfo build the screen from it.
 */
package creative.photo.video.tool.systemupdate;

import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * AppUpdateInfo for the package named by the "PackageName" extra.
 */
public class DownLoadAppDetails extends AppUpdateInfo {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// This runs before super.onCreate so the inherited setup already finds the extra. For
			// a package name the manager doesn't know, the lookup throws and no "info" extra is
			// added.
			getIntent().putExtra("info", getPackageManager()
					.getPackageInfo(getIntent().getStringExtra("PackageName"), 0));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
	}
}
