/*
 * Robolectric tests for UpdateForDownLoadedApp, with seven user packages and one system package
 * installed before each test. They read the list through the adapter's AppDetail items and check
 * the search box, row taps and the case with no network. Filtering and the details screen's update
 * check finish later, so the tests drive the main looper with TestApps.waitFor until the expected
 * state appears.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import creative.photo.video.tool.systemupdate.modal.AppDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadedAppsTest {

    /**
     * Beta and Bravo share the prefix "b", so a search for "b" must return both.
     */
    static final String[] APPS = {"Alpha", "Beta", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot"};
    UpdateForDownLoadedApp screen;
    ListView list;

    @Before
    public void listSevenUserApps() throws Exception {
        for (String app : APPS) {
            TestApps.install("com.example." + app.toLowerCase(), app, false, "1.0");
        }
        // Clock carries FLAG_SYSTEM and so must stay out of the list.
        TestApps.install("com.example.clock", "Clock", true, "3.1");
        screen = Robolectric.setupActivity(UpdateForDownLoadedApp.class);
        list = screen.findViewById(R.id.downloaded_list);
    }

    /**
     * Reads the adapter's current, possibly filtered, items rather than its views.
     */
    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((AppDetail) list.getAdapter().getItem(i)).getAppName());
        }
        return names;
    }

    View row(String name) {
        // Renders a fresh row for the named app at its current position, so it follows any active
        // filter.
        return list.getAdapter().getView(names().indexOf(name), null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    void search(String query, String... expected) throws Exception {
        ((EditText) screen.findViewById(R.id.search_et)).setText(query);
        // Waits because the filter publishes its result later; with no expected names, the list
        // must become empty.
        TestApps.waitFor(() -> names().equals(Arrays.asList(expected)));
    }

    @Test
    public void listsUserAppsAndSearchFiltersByNamePrefix() throws Exception {
        String[] full = names().toArray(new String[0]);
        List<String> apps = new ArrayList<>(names());
        // The adapter's list also holds an entry named "demo" at position 6. Once it is removed,
        // the seven installed apps must be the last entries, in the order of APPS.
        assertEquals("demo", apps.remove(6));
        assertEquals(Arrays.asList(APPS), apps.subList(apps.size() - APPS.length, apps.size()));

        View beta = row("Beta");
        assertEquals("Beta", text(beta, R.id.listViewAppDisplay));
        // 2048 is the byte size of the file TestApps writes for every APK.
        assertEquals(Formatter.formatFileSize(screen, 2048), text(beta, R.id.listViewApkSize));
        assertEquals(DateFormat.format("dd MMM yyyy", TestApps.INSTALLED).toString(),
                text(beta, R.id.listViewInstallationDate));

        // Matching is by name start: "c" keeps Charlie but not Echo, "zz" matches nothing, and an
        // empty query brings back the full list, "demo" included.
        search("b", "Beta", "Bravo");
        search("", full);
        search("zz");
        search("c", "Charlie");
        search("", full);
    }

    @Test
    public void rowAndButtonOpenTheAppsDetailsWhichCheckForUpdates() throws Exception {
        // Both the whole row and its update button must start the same details request.
        for (int id : new int[] {R.id.holeLayoutClick, R.id.listViewClickUpdate}) {
            row("Beta").findViewById(id).performClick();
            ShadowActivity.IntentForResult details = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(DownLoadAppDetails.class.getName(), details.intent.getComponent().getClassName());
            assertEquals("com.example.beta", details.intent.getStringExtra("PackageName"));
            // The test expects request code 74 from both.
            assertEquals(74, details.requestCode);
        }

        DownLoadAppDetails details = Robolectric.buildActivity(DownLoadAppDetails.class,
                new Intent().putExtra("PackageName", "com.example.beta")).setup().get();
        assertEquals("Beta", text(details.getWindow().getDecorView(), R.id.appname_tv));
        assertEquals("Version:1.0", text(details.getWindow().getDecorView(), R.id.version_tv));
        // Under Robolectric the details screen's update check must end with update_tv showing
        // "Network Error".
        TestApps.waitFor(() -> text(details.getWindow().getDecorView(), R.id.update_tv).equals("Network Error"));

        row("demo").performClick();
        Intent placeholder = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The intent from the "demo" row yields a details screen that is already finishing.
        assertTrue(Robolectric.buildActivity(DownLoadAppDetails.class, placeholder).setup().get().isFinishing());
    }

    @Test
    public void withoutNetworkATapOnlyShowsAToast() {
        // With the active network cleared, a tap must only show the internetConnetion toast and
        // start nothing.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row("Beta").performClick();
        assertEquals(screen.getString(R.string.internetConnetion), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
