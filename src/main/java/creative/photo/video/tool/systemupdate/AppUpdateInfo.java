/*
 * Shows the details of one installed app and checks the store for a newer version of it. onCreate
 * reads the PackageInfo extra "info" and closes the screen if it is missing; otherwise setValues
 * fills the views, attaches the open and update handlers, and starts UpdateChecker with this
 * activity as its result callback. The UpdateCheckerResult methods below each rewrite update_tv,
 * enabling it only when a newer version is found, so tapping it reaches the store page only in
 * that case. btn's background is switched in those same two methods to mark an available update.
 */
package creative.photo.video.tool.systemupdate;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import creative.photo.video.tool.systemupdate.updatechecker.UpdateChecker;
import creative.photo.video.tool.systemupdate.updatechecker.UpdateCheckerResult;

@SuppressLint("NewApi")
public class AppUpdateInfo extends AppCompatActivity implements UpdateCheckerResult {
	PackageInfo packageInfo;
	TextView appname_tv, version_tv, targetsdk_tv,  path_tv,open_tv, update_tv;
	ImageView icon_iv;
	Context context;
	RelativeLayout layout;
	/**
	 * Container whose background is changed to show that an update is available.
	 */
	LinearLayout btn;

	String packname;

	Toolbar animtoolbar;
	private InterstitialAd interstitialAdFB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_update_info);
		context = this;

		layout = (RelativeLayout) findViewById(R.id.adView);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();

			// draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// finally change the color
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		icon_iv = (ImageView) findViewById(R.id.icon_iv);
		appname_tv = (TextView) findViewById(R.id.appname_tv);
		version_tv = (TextView) findViewById(R.id.version_tv);
		targetsdk_tv = (TextView) findViewById(R.id.targetsdk_tv);
		path_tv = (TextView) findViewById(R.id.path_tv);
		open_tv = (TextView) findViewById(R.id.open_tv);
		update_tv = (TextView) findViewById(R.id.update_tv);
		btn = (LinearLayout) findViewById(R.id.button_update);

		try {
			// Reads the PackageInfo that AppUpdate put under "info". On failure packageInfo stays
			// null and the screen closes.
			packageInfo = (PackageInfo) getIntent().getExtras().get("info");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning here skips setValues, which reads packageInfo fields throughout.
		if (packageInfo == null) {
			finish();
			return;
		}
		setValues();

	}

	@SuppressLint("NewApi")
	private void setValues() {

		appname_tv.setText(getPackageManager().getApplicationLabel(
				packageInfo.applicationInfo));

		Drawable icon = getPackageManager().getApplicationIcon(
				packageInfo.applicationInfo);

		// Kept in a field for the open handler, which runs after setValues returns.
		packname = packageInfo.packageName;

		icon_iv.setImageDrawable(icon);

		version_tv.setText("Version:" + packageInfo.versionName);

		targetsdk_tv.setText(Integer.toString(packageInfo.applicationInfo.targetSdkVersion));

		path_tv.setText(packageInfo.applicationInfo.sourceDir);



		open_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A null launch intent, for an app with no launcher activity, ends in the
					// empty catch, so the tap does nothing.
					startActivity(getPackageManager()
							.getLaunchIntentForPackage(packname));
				} catch (Exception e) {
				}

			}
		});

		update_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// fall back to the web store page when no store app is installed
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageInfo.packageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageInfo.packageName)));
				}

			}
		});




		// initialize the update checker with this activity as the result callback
		new UpdateChecker(this, this);

		// set the minimum checks required
		UpdateChecker.setSuccessfulChecksRequired(2);

		// Passes the installed versionName and packageName; the result arrives later through the
		// UpdateCheckerResult methods below.
		UpdateChecker.start(packageInfo.versionName, packageInfo.packageName);

	}

	@Override
	public void foundUpdateAndDontShowIt(String versionDownloadable, String versionDownloadInstall) {
		// Enabling update_tv lets its click handler run and open the store page.
		update_tv.setText("Click to Update available: " + versionDownloadable);
		btn.setBackgroundResource(R.drawable.button_round1);
		update_tv.setEnabled(true);
	}

	@Override
	public void foundUpdateAndShowIt(String versionDownloadable, String versionDownloadInstall) {
		// Does the same as foundUpdateAndDontShowIt, so both outcomes look alike to the user.
		update_tv.setText("Click to Update available: " + versionDownloadable );
		btn.setBackgroundResource(R.drawable.button_round1);
		update_tv.setEnabled(true);
	}

	@Override
	public void returnAppUnpublished() {
		update_tv.setText("App unpublished" );
		// This and the other error and up-to-date callbacks disable update_tv, so a tap opens no
		// store page.
		update_tv.setEnabled(false);
	}

	@Override
	public void returnMultipleApksPublished() {
		update_tv.setText("Error" );
		update_tv.setEnabled(false);
	}

	@Override
	public void returnNetworkError() {
		update_tv.setText("Network Error" );
		update_tv.setEnabled(false);
	}

	@Override
	public void returnStoreError() {
		update_tv.setText("Store Error" );
		update_tv.setEnabled(false);
	}

	@Override
	public void returnUpToDate(String versionDownloadable, String versionDownloadInstall) {
		// Shows the store's version, for example "No Update: 1.2".
		update_tv.setText("No Update: " + versionDownloadable );
		update_tv.setEnabled(false);
	}
}
