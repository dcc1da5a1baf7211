/*
 * Shows one package's details from the "info" extra, lets the user launch it or open its Play
 * Store page, and asks UpdateChecker whether a newer version is published. onCreate binds the
 * views and reads packageInfo, then calls setValues, which fills the text, installs both click
 * listeners and finally starts the check. Results arrive through the UpdateCheckerResult
 * callbacks, which all rewrite update_tv. The two found-update callbacks enable it and restyle
 * btn; the rest disable it, so its Play Store click is off.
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
import android.widget.TextView;

import creative.photo.video.tool.systemupdate.updatechecker.UpdateChecker;
import creative.photo.video.tool.systemupdate.updatechecker.UpdateCheckerResult;

public class SystemAppUpdateInfo extends AppCompatActivity implements UpdateCheckerResult {

    Context context;
    ImageView icon_iv;
    TextView appname_tv, version_tv, targetsdk_tv, path_tv, open_tv, update_tv;
    LinearLayout btn;
    PackageInfo packageInfo;
    String packname;
    Toolbar  animtoolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as the framework rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_app_update_info);
        animtoolbar=(Toolbar)findViewById(R.id.toolbar) ;
        ImageView iv_back=(ImageView)findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        context = this;


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Same Lollipop status bar setup as elsewhere, but using color2.
            window.setStatusBarColor(getResources().getColor(R.color.color2));
        }

        icon_iv = (ImageView) findViewById(R.id.icon_iv);
        appname_tv = (TextView) findViewById(R.id.appname_tv);
        version_tv = (TextView) findViewById(R.id.version_tv);
        targetsdk_tv = (TextView) findViewById(R.id.targetsdk_tv);
        path_tv = (TextView) findViewById(R.id.path_tv);
        open_tv = (TextView) findViewById(R.id.open_tv);
        update_tv = (TextView) findViewById(R.id.update_tv);
        // The container behind update_tv. Its background changes only when an update is found.
        btn = (LinearLayout) findViewById(R.id.button_update);
        try {
            // Expects the PackageInfo that SystemAppUpdate puts under "info". Any exception is
            // only printed.
            packageInfo = (PackageInfo) getIntent().getExtras().get("info");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setValues();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fills the labels the same way as the share screen, then wires the open and update actions
     * and starts the version check. The check comes last, so callbacks find update_tv already
     * bound and its listener set.
     */
    @SuppressLint("NewApi")
    private void setValues() {


        //To Set App Name

        appname_tv.setText(getPackageManager().getApplicationLabel(packageInfo.applicationInfo));

        //To Set App Icon
        Drawable icon = getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
        packname = packageInfo.packageName;
        icon_iv.setImageDrawable(icon);

        //To Set App Version
        version_tv.setText("Version:" + packageInfo.versionName);

        //To Set App Target Sdk Version
        targetsdk_tv.setText(Integer.toString(packageInfo.applicationInfo.targetSdkVersion));

        //To Set APK Path
        path_tv.setText(packageInfo.applicationInfo.sourceDir);

        open_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity. startActivity then throws, the empty catch swallows it, and the
                    // tap does nothing.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packname);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

// Update apps........


        update_tv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageInfo.packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageInfo.packageName)));
                }

            }
        });

// check new version......

        // initialize plugin


        new UpdateChecker(this, this);

        // Set before start(), so the value is in place when this check begins.
        UpdateChecker.setSuccessfulChecksRequired(2);


        // Passes the displayed package's installed version name and package name, not those of
        // this app.
        UpdateChecker.start(packageInfo.versionName, packageInfo.packageName);

    }

    /**
     * Shows the store version, for example "Click to Update available: 2.0", swaps btn to
     * button_round1 and enables update_tv. A disabled view delivers no clicks, so this turns the
     * Play Store link on.
     */
    @Override
    public void foundUpdateAndDontShowIt(String versionDownloadable, String versionDownloadInstall) {
        update_tv.setText("Click to Update available: " + versionDownloadable);
        btn.setBackgroundResource(R.drawable.button_round1);
        update_tv.setEnabled(true);

    }

    /**
     * Reacts exactly like foundUpdateAndDontShowIt. The second version argument is unused in both.
     */
    @Override
    public void foundUpdateAndShowIt(String versionDownloadable, String versionDownloadInstall) {
        update_tv.setText("Click to Update available: " + versionDownloadable);
        btn.setBackgroundResource(R.drawable.button_round1);
        update_tv.setEnabled(true);

    }

    /**
     * This and the following error callbacks put a short status in update_tv and disable it, so
     * tapping it no longer opens the store.
     */
    @Override
    public void returnAppUnpublished() {
        update_tv.setText("App unpublished");
        update_tv.setEnabled(false);
    }

    @Override
    public void returnMultipleApksPublished() {
        update_tv.setText("Error");
        update_tv.setEnabled(false);
    }

    @Override
    public void returnNetworkError() {
        update_tv.setText("Network Error");
        update_tv.setEnabled(false);
    }

    @Override
    public void returnStoreError() {
        update_tv.setText("Store Error");
        update_tv.setEnabled(false);
    }

    @Override
    public void returnUpToDate(String versionDownloadable, String versionDownloadInstall) {
        // The store version appears after the prefix, for example "No Update: 1.2", and the link
        // stays disabled.
        update_tv.setText("No Update: " + versionDownloadable);
        update_tv.setEnabled(false);
    }
}
