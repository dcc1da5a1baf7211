/*
 * Robolectric tests for the system-app and user-app lists. Each test installs made-up packages
 * through TestApps, reads the rendered row labels, taps a row, and builds the started info screen
 * from the recorded intent to check its text fields. The open button is checked for an app with a
 * launcher activity and for one without.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    /**
     * Renders every row through the adapter with no recycled view, so the labels are exactly what
     * getView produces.
     */
    static List<String> labels(Activity screen) {
        ListView list = screen.findViewById(R.id.applist);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.app_name))
                    .getText().toString());
        }
        return labels;
    }

    /**
     * The expected "30" matches the targetSdkVersion that TestApps gives every package.
     */
    static void assertDetails(Activity info, PackageInfo app, String label) {
        assertEquals(label, ((TextView) info.findViewById(R.id.appname_tv)).getText().toString());
        assertEquals("Version:" + app.versionName, ((TextView) info.findViewById(R.id.version_tv)).getText().toString());
        assertEquals("30", ((TextView) info.findViewById(R.id.targetsdk_tv)).getText().toString());
        assertEquals(app.applicationInfo.sourceDir, ((TextView) info.findViewById(R.id.path_tv)).getText().toString());
    }

    @Test
    public void systemAppsListsOnlySystemPackagesAndOpensTheirInfo() throws Exception {
        PackageInfo clock = TestApps.install("com.example.clock", "Clock", true, "3.1");
        TestApps.install("com.example.notes", "Notes", false, "1.0");
        // Started with the same "sysapp" extra that MainActivityTest sees SystemUpdateMain add.
        SystemAppUpdate screen = Robolectric.buildActivity(SystemAppUpdate.class,
                new Intent().putExtra("sysapp", "sysapp")).setup().get();
        // Only Clock has FLAG_SYSTEM, so the list must hold exactly that one label.
        assertEquals(List.of("Clock"), labels(screen));

        ((ListView) screen.findViewById(R.id.applist)).performItemClick(null, 0, 0);
        // Robolectric records the intent instead of launching anything, so the next screen is
        // built from it by hand.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemAppUpdateInfo.class.getName(), started.getComponent().getClassName());
        SystemAppUpdateInfo info = Robolectric.buildActivity(SystemAppUpdateInfo.class, started).setup().get();
        assertDetails(info, clock, "Clock");
    }

    @Test
    public void userAppsListsOnlyUserPackagesAndOpenLaunchesTheApp() throws Exception {
        TestApps.install("com.example.clock", "Clock", true, "3.1");
        PackageInfo notes = TestApps.install("com.example.notes", "Notes", false, "1.0");
        ComponentName launcher = new ComponentName("com.example.notes", "com.example.notes.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a MAIN/LAUNCHER activity for Notes, so the open button has something to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);

        AppUpdate screen = Robolectric.setupActivity(AppUpdate.class);
        List<String> labels = labels(screen);
        // Uses contains rather than equals, because the package manager may report packages
        // besides the two installed here.
        assertTrue(labels.contains("Notes"));
        assertTrue(!labels.contains("Clock"));

        ((ListView) screen.findViewById(R.id.applist)).performItemClick(null, labels.indexOf("Notes"), 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppUpdateInfo.class.getName(), started.getComponent().getClassName());
        AppUpdateInfo info = Robolectric.buildActivity(AppUpdateInfo.class, started).setup().get();
        assertDetails(info, notes, "Notes");

        info.findViewById(R.id.open_tv).performClick();
        // The started component must be the launcher activity registered above.
        assertEquals(launcher, shadowOf(info).getNextStartedActivity().getComponent());
    }

    @Test
    public void openIsANoOpForAnAppWithoutLauncher() throws Exception {
        PackageInfo clock = TestApps.install("com.example.clock", "Clock", true, "3.1");
        // Builds the info screen directly with the "info" extra, the same key DownLoadAppDetails
        // fills in.
        SystemAppUpdateInfo info = Robolectric.buildActivity(SystemAppUpdateInfo.class,
                new Intent().putExtra("info", clock)).setup().get();
        info.findViewById(R.id.open_tv).performClick();
        // Clock has no launcher activity, so the tap must start nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
