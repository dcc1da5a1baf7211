/*
 * Checks SplashAppListAdapter's rows for each tested pair of its two boolean flags (name text, row
 * orientation and icon width), then waits for the icons to load. One app points at a real PNG
 * written for the test and one at a path with no file, so both a loaded icon and the default icon
 * are covered.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import creative.photo.video.tool.systemupdate.adapter.SplashAppListAdapter;
import creative.photo.video.tool.systemupdate.modal.AppList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashAppListAdapterTest {

    static boolean placeholder(ImageView icon) {
        // True when the ImageView shows the drawable made from R.mipmap.ic_launcher, the icon that
        // stays when a load fails.
        return icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_launcher;
    }

    @Test
    public void rowsShowNamesInTheLayoutTheFlagsPickAndGlideLoadsIcons() throws Exception {
        File camera = File.createTempFile("camera", ".png");
        // The file is deleted when the JVM exits.
        camera.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(camera)) {
            // An 8×8 PNG is enough for the icon load to produce a real drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<AppList> apps = new ArrayList<>();
        apps.add(new AppList("Camera", camera.getPath()));
        apps.add(new AppList("Gallery", camera.getPath() + ".missing"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);

        // first list: icon above name; other lists: icon beside name; exit list: small icon
        boolean[][] flags = {{true, false}, {false, false}, {true, true}};
        // Expected row orientation for each flag pair, in the same order as flags.
        int[] orientations = {LinearLayout.VERTICAL, LinearLayout.HORIZONTAL, LinearLayout.VERTICAL};
        // Icon widths in dp, converted to pixels below with the screen density; e.g. 48 dp at
        // density 2.0 is 96 px.
        int[] iconSizes = {64, 48, 40};
        ImageView[] icons = new ImageView[apps.size()];
        for (int f = 0; f < flags.length; f++) {
            // Each pass puts a new adapter on the same ListView. icons keeps the views from the
            // last pass, and those are the ones the final wait inspects.
            list.setAdapter(new SplashAppListAdapter(activity, apps, flags[f][0], flags[f][1]));
            for (int i = 0; i < apps.size(); i++) {
                LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
                assertEquals(apps.get(i).getAppName(), ((TextView) row.findViewById(R.id.txtName)).getText().toString());
                assertEquals(orientations[f], row.getOrientation());
                icons[i] = row.findViewById(R.id.ivApp);
                assertEquals(Math.round(iconSizes[f] * activity.getResources().getDisplayMetrics().density),
                        icons[i].getLayoutParams().width);
            }
        }
        // the placeholder shows until the load arrives, and stays where none can
        TestApps.waitFor(() -> placeholder(icons[1]) && icons[0].getDrawable() != null && !placeholder(icons[0]));
    }
}
