/*
 * Drives the uninstall and share flows from MainActivity's menu: row 3 opens AppUninstall and row
 * 4 opens AppShare. Tapping an app opens its info screen, and the tests then check the intents
 * that screen starts. Each next screen is built from the intent Robolectric recorded, since
 * nothing is really launched.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UninstallShareTest {

    /**
     * Takes the next recorded intent, then builds and sets up the activity class it names.
     */
    static Activity startNext(Activity from) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
    }

    /** From MainActivity, opens the list of a menu row and taps the app named label in it. */
    static Activity openFromMenu(int row, String label) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ListView) main.findViewById(R.id.menu_list)).performItemClick(null, row, row);
        Activity list = startNext(main);
        ((ListView) list.findViewById(R.id.applist)).performItemClick(null, AppListsTest.labels(list).indexOf(label), 0);
        return startNext(list);
    }

    @Test
    public void uninstallAsksTheSystemAndClosesOnceDone() throws Exception {
        PackageInfo notes = TestApps.install("com.example.notes", "Notes", false, "1.0");
        Activity info = openFromMenu(3, "Notes");
        assertTrue(info instanceof AppUninstallInfo);
        AppListsTest.assertDetails(info, notes, "Notes");

        info.findViewById(R.id.uninstall_tv).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(info).getNextStartedActivityForResult();
        // Expects a platform uninstall request for the package's "package:" URI that asks for a
        // result, with request code 1.
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.intent.getData());
        assertTrue(uninstall.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertEquals(1, uninstall.requestCode);
        // Robolectric records the request in both queues; taking it here keeps the later null
        // check about new starts only.
        assertEquals(uninstall.intent, shadowOf(info).getNextStartedActivity());

        // A cancelled uninstall leaves the screen open and starts nothing, while RESULT_OK
        // finishes it and returns to MainActivity.
        shadowOf(info).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        assertFalse(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());
        shadowOf(info).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareTargetsSendTheApkThroughAChooser() throws Exception {
        PackageInfo notes = TestApps.install("com.example.notes", "Notes", false, "1.0");
        Activity share = openFromMenu(4, "Notes");
        assertTrue(share instanceof Share_activtiy);
        AppListsTest.assertDetails(share, notes, "Notes");
        Uri apk = Uri.fromFile(new File(notes.applicationInfo.sourceDir));

        // The first three targets send to a fixed package, while more_share leaves the package
        // unset so any app can take it.
        int[] targets = {R.id.lin_blue, R.id.lin_drive, R.id.lin_gmail, R.id.more_share};
        String[] packages = {"com.android.bluetooth", "com.google.android.apps.docs", "com.google.android.gm", null};
        for (int i = 0; i < targets.length; i++) {
            share.findViewById(targets[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(share).getNextStartedActivityForResult();
            // Only lin_gmail uses request code 12; the others report -1, the code Robolectric
            // records for a plain startActivity.
            assertEquals(targets[i] == R.id.lin_gmail ? 12 : -1, started.requestCode);
            Intent chooser = started.intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Each target wraps an ACTION_SEND in a chooser and carries the APK's file URI as
            // EXTRA_STREAM.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(apk, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
