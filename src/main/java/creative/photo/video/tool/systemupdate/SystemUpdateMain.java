/*
 * Opens the menu screen with two entries. One starts the SystemAppUpdate list, passing a "sysapp"
 * extra; the other opens the system's device information settings page through its action string.
 */
package creative.photo.video.tool.systemupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;

public class SystemUpdateMain extends AppCompatActivity {

    LinearLayout systemappUpdate, phoneUpdate;
    Context context;

    private InterstitialAd interstitialAdFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob,mInterstitialAdMob1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.system_update_main);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        context = this;
        systemappUpdate = (LinearLayout) findViewById(R.id.system_app_update);
        phoneUpdate = (LinearLayout) findViewById(R.id.phone_update);

        systemappUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SystemUpdateMain.this, SystemAppUpdate.class);
                // SystemAppUpdate copies this value into its static sysapp field.
                i.putExtra("sysapp","sysapp");
                startActivity(i);
            }
        });

        phoneUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action string matches Settings.ACTION_DEVICE_INFO_SETTINGS, and the screen
                // is started with request code 0.
                startActivityForResult(new Intent("android.settings.DEVICE_INFO_SETTINGS"), 0);


            }
        });






    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
