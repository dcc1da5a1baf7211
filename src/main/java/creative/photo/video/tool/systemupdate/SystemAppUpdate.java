/*
 * Lists the installed packages that carry the system flag and opens SystemAppUpdateInfo for the
 * one tapped. onCreate asks PackageManager for every installed package with flags 0 and filters
 * them through isSystemPackage into systemPackageList. It then hands that list and the
 * PackageManager to ApkAdapter for the ListView. A tap reads the PackageInfo back from the adapter
 * and forwards it under the "info" key, which SystemAppUpdateInfo reads.
 */
package creative.photo.video.tool.systemupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;

import creative.photo.video.tool.systemupdate.adapter.ApkAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemAppUpdate extends AppCompatActivity {

    ListView list;
    Context context;
    ApkAdapter adapter;
    /**
     * All installed packages and the system ones among them
     **/
    List<PackageInfo> packageList;
    List<PackageInfo> systemPackageList;
    /**
     * PackageManager
     **/
    PackageManager packageManager;
    /**
     * Static, so it is shared by every instance. Each onCreate overwrites it from the "sysapp"
     * extra, leaving it null when that extra is absent.
     */
    static String sysapp;


    Toolbar animtoolbar;
    PackageInfo packageinfo;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAdFB;
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_app_update);
        sysapp=getIntent().getStringExtra("sysapp");
        ImageView iv_back=(ImageView)findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        context = this;

        //Initialization Of PackageManager

        packageManager = getPackageManager();

        //Getting installed package

        packageList = packageManager.getInstalledPackages(0);


        //Fill System Apps
        systemPackageList = new ArrayList<PackageInfo>();

        // Keeps the order that getInstalledPackages returned. An empty result gives an empty list.
        for (PackageInfo pi : packageList) {
            if (isSystemPackage(pi)) {

                systemPackageList.add(pi);
            }
        }
        list = (ListView) findViewById(R.id.applist);

        // The adapter gets the filtered list, so list positions index systemPackageList, not
        // packageList.
        adapter = new ApkAdapter(SystemAppUpdate.this, systemPackageList, packageManager);

        list.setAdapter(adapter);

        // listener for ListView item


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Selected Package Data
                packageinfo = (PackageInfo) parent.getItemAtPosition(position);
                // PackageInfo is Parcelable, so the whole object travels in the extra and the next
                // screen needs no second lookup.
                Intent i = new Intent(SystemAppUpdate.this, SystemAppUpdateInfo.class);
                i.putExtra("info", packageinfo);
                startActivity(i);
            }
        });
    }


    //Finding System Application or Not

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        // A bitwise test of the FLAG_SYSTEM bit. Any flags value with that bit set gives a nonzero
        // result and counts as system, whatever the other bits are.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
