/*
 * Shows the details of one installed app, received as a PackageInfo extra under "info", and lets
 * the user open it or ask the system to remove it. onCreate finds the views, tints the status bar,
 * reads the extra and then calls setValues, which fills the labels and attaches the click
 * handlers. The removal request is started for a result with UNINSTALL_REQUEST_CODE, and
 * onActivityResult uses the returned code to decide whether to go back to MainActivity.
 */
package creative.photo.video.tool.systemupdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

public class AppUninstallInfo extends AppCompatActivity {
	PackageInfo packageInfo;
	TextView appname_tv, version_tv, targetsdk_tv,  path_tv,open_tv, uninstall_tv;
	ImageView icon_iv;
	Context context;
	RelativeLayout layout;
	String packname;

	Toolbar animtoolbar;
	/**
	 * Only needs to match the value checked in onActivityResult.
	 */
	int UNINSTALL_REQUEST_CODE = 1;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private InterstitialAd interstitialAdOld;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_uninstall_info);

		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		context = this;

		layout = (RelativeLayout) findViewById(R.id.adView);

		// setStatusBarColor exists only from API 21, and the translucent-status flag would make
		// the color ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();

			// draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// finally change the color
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

		icon_iv = (ImageView) findViewById(R.id.icon_iv);
		appname_tv = (TextView) findViewById(R.id.appname_tv);
		version_tv = (TextView) findViewById(R.id.version_tv);
		targetsdk_tv = (TextView) findViewById(R.id.targetsdk_tv);
		path_tv = (TextView) findViewById(R.id.path_tv);
		open_tv = (TextView) findViewById(R.id.open_tv);
		uninstall_tv = (TextView) findViewById(R.id.uninstall_tv);

		try {
			// The catch only prints the stack trace, so a missing extra leaves packageInfo unset.
			packageInfo = (PackageInfo) getIntent().getExtras().get("info");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// setValues reads packageInfo throughout, so it must run after the read above.
		setValues();

	}

	@SuppressLint("NewApi")
	private void setValues() {

		appname_tv.setText(getPackageManager().getApplicationLabel(
				packageInfo.applicationInfo));

		Drawable icon = getPackageManager().getApplicationIcon(
				packageInfo.applicationInfo);

		// Kept in a field so the click handlers, which run later, can build their intents from it.
		packname = packageInfo.packageName;

		icon_iv.setImageDrawable(icon);

		version_tv.setText("Version:" + packageInfo.versionName);

		// targetSdkVersion is an int, so it is turned into text, for example 23 becomes "23".
		targetsdk_tv.setText(Integer.toString(packageInfo.applicationInfo.targetSdkVersion));

		path_tv.setText(packageInfo.applicationInfo.sourceDir);



		open_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getLaunchIntentForPackage gives null for an app with no launcher activity; any
				// exception from startActivity is swallowed, so the tap then does nothing.
				try {
					startActivity(getPackageManager()
							.getLaunchIntentForPackage(packname));
				} catch (Exception e) {
				}

			}
		});

		uninstall_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent uninstall_intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
				// For a package "com.example.app" the data is "package:com.example.app";
				// EXTRA_RETURN_RESULT makes the system report the outcome to onActivityResult.
				uninstall_intent.setData(Uri.parse("package:"+packname));
				uninstall_intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
				startActivityForResult(uninstall_intent, UNINSTALL_REQUEST_CODE);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == UNINSTALL_REQUEST_CODE) {
			// RESULT_OK means the app was removed, so its details are stale and the user is sent
			// back to MainActivity.
			if (resultCode == RESULT_OK) {
				Log.e("TAG", "onActivityResult: user accepted the (un)install");
				finish();
				startActivity(new Intent(AppUninstallInfo.this, MainActivity.class));
				finish();
			} else if (resultCode == RESULT_CANCELED) {
				Log.e("TAG", "onActivityResult: user canceled the (un)install");
			} else if (resultCode == RESULT_FIRST_USER) {
				Log.e("TAG", "onActivityResult: failed to (un)install");
			}
		}
	}
}
