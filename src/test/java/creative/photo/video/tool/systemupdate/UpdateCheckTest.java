package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import creative.photo.video.tool.systemupdate.updatechecker.UpdateChecker;
import creative.photo.video.tool.systemupdate.updatechecker.UpdateCheckerResult;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The info screens against the store stand-in, stubs/StoreServer.java. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Static so that the file outlives each test instance. The server rereads it on every request,
     * so rewriting it changes the next answer.
     */
    static File versions;
    /**
     * Zero means the server has not been started yet; JUnit makes a new instance per test, so only
     * a static field keeps the server to one start.
     */
    static int storePort;
    String storeUrl;

    /**
     * Binding port 0 lets the OS pick a free port, and the socket is closed on return. The test
     * also uses this to get a port with no listener, so connections there are refused.
     */
    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the stand-in once for this JVM, then points the app at it. */
    @Before
    public void pointAtStore() throws Exception {
        if (storePort == 0) {
            versions = File.createTempFile("versions", ".txt");
            versions.deleteOnExit();
            storePort = freePort();
            // Loaded by name through reflection. Its main returns once the server is started, so
            // this call does not block.
            Class.forName("StoreServer").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[] {String.valueOf(storePort), versions.getPath()});
        }
        // Saved before serve overwrites it, so that the @After method can put it back.
        storeUrl = System.getProperty("store.url");
        // With an empty file every package gets a 404 until a test serves its own lines.
        serve("http://127.0.0.1:" + storePort + "/store/apps/details?id=", "");
    }

    @After
    public void restoreStoreUrl() {
        System.setProperty("store.url", storeUrl);
    }

    static void serve(String url, String lines) throws Exception {
        System.setProperty("store.url", url);
        // The whole file is replaced, not appended to.
        Files.write(versions.toPath(), lines.getBytes("UTF-8"));
    }

    static TextView check(Class<? extends Activity> screen, String packageName, String installed) throws Exception {
        Intent intent = new Intent().putExtra("info", TestApps.install(packageName, packageName, false, installed));
        Activity info = Robolectric.buildActivity(screen, intent).setup().get();
        TextView update = info.findViewById(R.id.update_tv);
        // The check finishes in the background, so this polls until the placeholder text is
        // replaced by a result.
        TestApps.waitFor(() -> !update.getText().toString().equals("Checking for update"));
        return update;
    }

    @Test
    public void infoScreensShowWhatTheStoreSays() throws Exception {
        serve(System.getProperty("store.url"),
                "com.example.old=2.0\ncom.example.same=1.0\ncom.example.varies=Varies with device\n");

        TextView update = check(AppUpdateInfo.class, "com.example.old", "1.0");
        assertEquals("Click to Update available: 2.0", update.getText().toString());
        assertTrue(update.isEnabled());
        Activity screen = (Activity) update.getContext();
        assertEquals(R.drawable.button_round1,
                shadowOf(screen.findViewById(R.id.button_update).getBackground()).getCreatedFromResId());

        update = check(SystemAppUpdateInfo.class, "com.example.same", "1.0");
        assertEquals("No Update: 1.0", update.getText().toString());
        assertFalse(update.isEnabled());
        // com.example.gone is not in the file, so the server answers 404.
        assertEquals("App unpublished", check(AppUpdateInfo.class, "com.example.gone", "1.0").getText().toString());
        // "Varies with device" is not a dotted number, which gives the Error text rather than an
        // update.
        assertEquals("Error", check(SystemAppUpdateInfo.class, "com.example.varies", "1.0").getText().toString());

        // Nothing listens on a fresh free port, so the connection fails and the screen shows
        // Network Error.
        System.setProperty("store.url", "http://127.0.0.1:" + freePort() + "/store/apps/details?id=");
        update = check(AppUpdateInfo.class, "com.example.old", "1.0");
        assertEquals("Network Error", update.getText().toString());
        assertFalse(update.isEnabled());
    }

    @Test
    public void updateOpensTheStoreAppOrElseTheStorePage() throws Exception {
        Intent intent = new Intent().putExtra("info", TestApps.install("com.example.old", "Old", false, "1.0"));
        AppUpdateInfo info = Robolectric.buildActivity(AppUpdateInfo.class, intent).setup().get();
        info.findViewById(R.id.update_tv).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.old"), shadowOf(info).getNextStartedActivity().getData());

        // With checkActivities on, Robolectric throws on intents that no activity resolves. Only
        // the http page intent is registered, so the market intent fails and the click falls back
        // to the web page.
        shadowOf(info.getApplication()).checkActivities(true);
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.old")), new android.content.pm.ResolveInfo());
        info.findViewById(R.id.update_tv).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.old"),
                shadowOf(info).getNextStartedActivity().getData());
    }

    /** Runs one check and gives the callback it ended in, with its arguments. */
    static String start(List<String> calls, String installed) throws Exception {
        // Recording the size first means only the callback from this run is returned, even though
        // earlier runs stay in the list.
        int before = calls.size();
        UpdateChecker.start(installed, "com.example.app");
        TestApps.waitFor(() -> calls.size() > before);
        return calls.get(before);
    }

    @Test
    public void versionsCountChecksAndStoreErrorsDecideTheCallback() throws Exception {
        List<String> calls = new ArrayList<>();
        // The proxy records each callback as its method name followed by Arrays.toString of its
        // arguments, for example "returnUpToDate[1.10, 2]". A call with no arguments has null
        // args, so it is recorded as the bare name, as in "returnStoreError".
        new UpdateChecker(Robolectric.setupActivity(Activity.class), (UpdateCheckerResult) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {UpdateCheckerResult.class},
                (proxy, method, args) -> calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));
        // With two required checks, the first check that finds 1.10 newer than 1.9 does not show
        // the update, and the second one does. A new store version, 1.11, starts the count again.
        UpdateChecker.setSuccessfulChecksRequired(2);
        serve(System.getProperty("store.url"), "com.example.app=1.10\n");

        // dotted parts compare as numbers; a missing part counts as 0
        assertEquals("returnUpToDate[1.10, 1.10.0]", start(calls, "1.10.0"));
        // 2 against 1.10 compares the first parts, 2 and 1, so the installed version is newer and
        // counts as up to date.
        assertEquals("returnUpToDate[1.10, 2]", start(calls, "2"));
        // the update shows once the same store version was found newer twice
        assertEquals("foundUpdateAndDontShowIt[1.10, 1.9]", start(calls, "1.9"));
        assertEquals("foundUpdateAndShowIt[1.10, 1.9]", start(calls, "1.9"));
        serve(System.getProperty("store.url"), "com.example.app=1.11\n");
        assertEquals("foundUpdateAndDontShowIt[1.11, 1.9]", start(calls, "1.9"));

        // The package is still listed, so the server returns 200 with an empty version div, and
        // that ends in returnStoreError.
        serve(System.getProperty("store.url"), "com.example.app=\n");
        assertEquals("returnStoreError", start(calls, "1.9"));
    }
}
