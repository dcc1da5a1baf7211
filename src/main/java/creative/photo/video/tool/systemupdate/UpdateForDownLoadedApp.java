/*
 * Builds, once in onCreate, an AppDetail row for every installed package without FLAG_SYSTEM, then
 * hands the rows to DownloadedAppListViewAdapter with UpdateUtils.KEY_DOWNLOAD_APP. Every change
 * to the search box's text goes to the adapter's filter, and the back image closes the screen. The
 * list is never rebuilt while the activity lives, so packages installed or removed later show only
 * after it is recreated.
 */
package creative.photo.video.tool.systemupdate;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import creative.photo.video.tool.systemupdate.adapter.DownloadedAppListViewAdapter;
import creative.photo.video.tool.systemupdate.modal.AppDetail;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the installed packages without FLAG_SYSTEM with their size and install date; the search
 * box filters them by name, and a tap opens DownLoadAppDetails.
 */
public class UpdateForDownLoadedApp extends AppCompatActivity {

	ListView list;
	DownloadedAppListViewAdapter adapter;
	ArrayList<AppDetail> appDetails;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_for_downloaded_app);

		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Creates the ad object; showAdmobIntrestitial shows it only once it reports loaded.
		mInterstitialAd = new InterstitialAd(this);

		PackageManager packageManager = getPackageManager();
		appDetails = new ArrayList<>();
		for (PackageInfo pi : packageManager.getInstalledPackages(0)) {
			// Updated system apps keep FLAG_SYSTEM, so they are left out as well.
			if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// The size is only the length of the base APK at sourceDir, and File.length gives
				// 0 when the file can't be read. For example, a 2048-byte file gives apklength
				// 2048 and an appSize as Formatter renders it for the locale.
				long apkLength = new File(pi.applicationInfo.sourceDir).length();
				AppDetail appDetail = new AppDetail();
				appDetail.setAppName(packageManager.getApplicationLabel(pi.applicationInfo).toString());
				// firstInstallTime is in milliseconds since the epoch; the pattern gives day,
				// short month name and four-digit year.
				appDetail.setInstallDate(DateFormat.format("dd MMM yyyy", pi.firstInstallTime).toString());
				appDetail.setAppSize(Formatter.formatFileSize(this, apkLength));
				appDetail.setApklength(apkLength);
				appDetail.setPkgName(pi.packageName);
				appDetail.setImage(packageManager.getApplicationIcon(pi.applicationInfo));
				appDetail.setVersion(pi.versionName);
				appDetails.add(appDetail);
			}
		}

		list = (ListView) findViewById(R.id.downloaded_list);
		adapter = new DownloadedAppListViewAdapter(this, appDetails, UpdateUtils.KEY_DOWNLOAD_APP);
		list.setAdapter(adapter);

		((EditText) findViewById(R.id.search_et)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Passes the whole current text each time. The filter publishes its result later,
				// so the list may change after this returns.
				adapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Does nothing when no ad has loaded.
	 */
	public void showAdmobIntrestitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
