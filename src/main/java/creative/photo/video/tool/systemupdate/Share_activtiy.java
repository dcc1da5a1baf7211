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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.io.File;

@SuppressLint("NewApi")
public class Share_activtiy extends AppCompatActivity {

    /**
     * Holds this activity and is set in onCreate.
     */
    Context context;
    ImageView icon_iv;
    TextView appname_tv, version_tv, targetsdk_tv, path_tv, open_tv, update_tv;
    LinearLayout lin_blue,lin_drive,lin_gmail;
    PackageInfo packageInfo;
    String packname;
    Button btn_moreshare;

    Toolbar animtoolbar;

    private InterstitialAd interstitialAdFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAdOld;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_activity);
        context = this;


        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // setStatusBarColor exists only from Lollipop on, and it only takes effect when system bar
        // backgrounds are drawn and the translucent status flag is cleared.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        icon_iv = (ImageView) findViewById(R.id.icon_iv);
        appname_tv = (TextView) findViewById(R.id.appname_tv);
        version_tv = (TextView) findViewById(R.id.version_tv);
        targetsdk_tv = (TextView) findViewById(R.id.targetsdk_tv);
        path_tv = (TextView) findViewById(R.id.path_tv);
        open_tv = (TextView) findViewById(R.id.open_tv);
        update_tv = (TextView) findViewById(R.id.update_tv);

        try {
            // The extra must be a PackageInfo, which is Parcelable, stored under the key "info".
            // Any exception here is only printed.
            packageInfo = (PackageInfo) getIntent().getExtras().get("info");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the TextViews are bound, because setValues writes into them.
        setValues();
        lin_blue = findViewById(R.id.lin_blue);
        lin_drive = findViewById(R.id.lin_drive);
        lin_gmail = findViewById(R.id.lin_gmail);
        btn_moreshare = (Button) findViewById(R.id.more_share);


        lin_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The APK path is read when the user taps, so it reflects whatever packageInfo
                // holds at that moment.
                String originalApkPath = packageInfo.applicationInfo.sourceDir;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("*/*");
                // setPackage limits the intent to the Bluetooth app, so the chooser shows only
                // that app's targets.
                sharingIntent.setPackage("com.android.bluetooth");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(originalApkPath)));
                startActivity(Intent.createChooser(sharingIntent, "Share app via"));
            }
        });

        lin_drive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String originalApkPath = packageInfo.applicationInfo.sourceDir;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("*/*");
                // Same intent as the Bluetooth share, but pinned to the Drive app.
                sharingIntent.setPackage("com.google.android.apps.docs");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(originalApkPath)));
                startActivity(Intent.createChooser(sharingIntent, "Share app via"));
            }
        });

        lin_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String originalApkPath = packageInfo.applicationInfo.sourceDir;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("*/*");
                sharingIntent.setPackage("com.google.android.gm");
                // Grants the receiving app read access to the Uri in the stream extra. This is the
                // only share handler that adds it.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(originalApkPath)));
                // Unlike the other shares, this one is started for a result with request code 12.
                startActivityForResult(Intent.createChooser(sharingIntent, "Send email..."), 12);
            }
        });

        btn_moreshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String originalApkPath = packageInfo.applicationInfo.sourceDir;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("*/*");
                // No package is set, so the chooser lists every app that accepts ACTION_SEND for
                // any MIME type.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(originalApkPath)));
                startActivity(Intent.createChooser(sharingIntent, "Share app via"));
            }
        });

    }

    /**
     * Fills the header from packageInfo. Label and icon come from PackageManager because they are
     * resolved from applicationInfo, not stored as plain fields. The version shows with no space
     * after the prefix, for example "Version:1.2", and a target SDK of 28 shows as "28".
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
    }
}
