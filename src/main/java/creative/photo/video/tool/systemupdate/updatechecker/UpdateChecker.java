/*
 * Fetches the store details page for a package on a background thread, pulls the version out of
 * the itemprop="softwareVersion" element, and posts exactly one outcome to the UI thread through
 * UpdateCheckerResult. The constructor must run first, since it stores the application context and
 * callback in static fields that start and report read; a later constructor call replaces both. An
 * update is announced only once it has been seen in successfulChecksRequired checks, counted per
 * package and store version in SharedPreferences.
 */
package creative.photo.video.tool.systemupdate.updatechecker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Compares an installed versionName with the one on the store's details page and reports the
 * outcome through UpdateCheckerResult. The store's address is the system property "store.url",
 * the prefix to which the package name is appended.
 */
public class UpdateChecker {

    /**
     * The default prefix, which the "store.url" property overrides. The package name is appended
     * as is, e.g. id=com.example.notes.
     */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Name of the SharedPreferences file that holds the per-version sighting counters.
     */
    static final String PREFS = "update_checker";
    /**
     * Text the page shows in place of a single version; it is compared ignoring case.
     */
    static final String VARIES_WITH_DEVICE = "Varies with device";

    /**
     * Holds only the application context, so this static field never keeps an activity.
     */
    private static Context context;
    private static UpdateCheckerResult result;
    /**
     * The default of 1 shows an update on its first sighting. Since the counter is at least 1, a
     * value of 0 or less also shows it at once.
     */
    private static int successfulChecksRequired = 1;

    public UpdateChecker(Context context, UpdateCheckerResult result) {
        UpdateChecker.context = context.getApplicationContext();
        UpdateChecker.result = result;
    }

    /**
     * Affects checks reported after the call, because report reads the field at that time.
     */
    public static void setSuccessfulChecksRequired(int checksRequired) {
        successfulChecksRequired = checksRequired;
    }

    /**
     * Reads the store page off the UI thread, then calls back on the UI thread.
     */
    public static void start(final String installedVersion, final String packageName) {
        // Captured now, so a later constructor call doesn't change where this check reports.
        final UpdateCheckerResult callback = result;
        // Bound to the main looper, so every callback runs on the UI thread whatever thread calls
        // start.
        final Handler uiThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String storeVersion = null;
                int code;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            System.getProperty("store.url", STORE_URL) + packageName).openConnection();
                    // A 404 is passed on as unpublished. Any other code besides 200 leaves
                    // storeVersion null and ends as a store error.
                    code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        // The whole page is read into memory, line by line, before it is searched.
                        StringBuilder page = new StringBuilder();
                        for (String line; (line = in.readLine()) != null; ) {
                            page.append(line).append('\n');
                        }
                        in.close();
                        storeVersion = findVersion(page.toString());
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    // -1 marks a failure to connect or read, and report turns it into
                    // returnNetworkError.
                    code = -1;
                }
                final int responseCode = code;
                final String version = storeVersion;
                uiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        report(callback, responseCode, version, installedVersion, packageName);
                    }
                });
            }
        }).start();
    }

    private static void report(UpdateCheckerResult callback, int code, String storeVersion,
                               String installedVersion, String packageName) {
        // Order matters here. A network failure or 404 wins over anything found on the page, and a
        // missing version is caught before any text comparison.
        if (code == -1) {
            callback.returnNetworkError();
        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
            callback.returnAppUnpublished();
        } else if (storeVersion == null || storeVersion.isEmpty()) {
            callback.returnStoreError();
        } else if (storeVersion.equalsIgnoreCase(VARIES_WITH_DEVICE)) {
            callback.returnMultipleApksPublished();
        } else if (compareVersions(storeVersion, installedVersion) > 0) {
            // Counts this sighting under "package:version", e.g. "com.example.notes:2.1". Each new
            // store version starts from 0, and apply writes the counter asynchronously.
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String key = packageName + ":" + storeVersion;
            int checks = prefs.getInt(key, 0) + 1;
            prefs.edit().putInt(key, checks).apply();
            // For example, with successfulChecksRequired 3, the first two checks that see 2.1 call
            // foundUpdateAndDontShowIt, and the third and later ones call foundUpdateAndShowIt.
            if (checks >= successfulChecksRequired) {
                callback.foundUpdateAndShowIt(storeVersion, installedVersion);
            } else {
                callback.foundUpdateAndDontShowIt(storeVersion, installedVersion);
            }
        } else {
            // Both equal and older store versions end up here.
            callback.returnUpToDate(storeVersion, installedVersion);
        }
    }

    /**
     * The text of the element marked itemprop="softwareVersion", or null when the page has none.
     */
    private static String findVersion(String page) {
        int mark = page.indexOf("itemprop=\"softwareVersion\"");
        if (mark < 0) {
            return null;
        }
        // If no '>' follows the mark, indexOf gives -1, start becomes 0, and the result is null.
        // For 'itemprop="softwareVersion"> 2.1 </div>', the text between '>' and the next '<' is
        // trimmed to "2.1".
        int start = page.indexOf('>', mark) + 1;
        int end = page.indexOf('<', start);
        return start == 0 || end < 0 ? null : page.substring(start, end).trim();
    }

    /**
     * Compares dotted versions part by part as numbers (1.10 is newer than 1.9); a missing part
     * counts as 0, and only the digits of a part count.
     */
    private static int compareVersions(String first, String second) {
        // String.valueOf turns a null version into "null", which has no digits and so counts as 0.
        String[] a = String.valueOf(first).split("\\.");
        String[] b = String.valueOf(second).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // For example, "1.10" against "1.9" compares 1 with 1, then 10 with 9, and returns a
            // positive number; "1.0" against "1" gives 0.
            int order = Long.compare(part(a, i), part(b, i));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        // Every non-digit is dropped, so "2b" reads as 2 and "beta" as 0.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
