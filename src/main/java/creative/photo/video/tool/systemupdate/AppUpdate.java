/*
 * Lists the installed apps that are not system apps and opens a details screen for the one tapped.
 * onCreate asks PackageManager for all installed packages, keeps those for which isSystemPackage
 * is false, and gives that list to ApkAdapter for the ListView. A row tap puts that row's
 * PackageInfo into an intent under "info" and starts infoScreen, which reads it back under the
 * same key.
 */
package creative.photo.video.tool.systemupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;

import creative.photo.video.tool.systemupdate.adapter.ApkAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppUpdate extends AppCompatActivity  {
	ListView list;
	List<PackageInfo> packageList;
	List<PackageInfo> userPackageList;

	PackageManager packageManager;
	ApkAdapter adapter;
	int pos;
	PackageInfo packageinfo;
	Context context;
	/**
	 * Whatever activity is set here must read a PackageInfo from the "info" extra.
	 */
	Class<?> infoScreen = AppUpdateInfo.class;

	private InterstitialAd interstitialAdFB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_update);

		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		context = this;

		packageManager = AppUpdate.this.getPackageManager();
		// Flags 0 asks for no optional sections such as activities or permissions.
		packageList = packageManager.getInstalledPackages(0);
		userPackageList = new ArrayList<>();

		// keep only user-installed apps
		for (PackageInfo pi : packageList) {
			if ((!isSystemPackage(pi)))
				userPackageList.add(pi);
		}


		list = (ListView) findViewById(R.id.applist);

		adapter = new ApkAdapter(AppUpdate.this, userPackageList, packageManager);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				pos = position;
				// The cast relies on the adapter's items being PackageInfo objects.
				packageinfo = (PackageInfo) parent.getItemAtPosition(position);
				Intent i = new Intent(AppUpdate.this, infoScreen);
				// PackageInfo is Parcelable, so it can be put into the extra as it is.
				i.putExtra("info", packageinfo);
				startActivity(i);

			}
		});

	}



	private boolean isSystemPackage(PackageInfo pkgInfo) {
		// An app in the system image keeps FLAG_SYSTEM even after an update, so such apps are left
		// out of the list too.
		return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}
}
