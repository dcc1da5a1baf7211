/*
 * Test helper that registers fake packages with Robolectric's package manager, each backed by a
 * real 2048-byte temporary file as its APK, and polls a condition while draining the main looper.
 * Every package gets the same install time and target SDK 30, which the other tests check against.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Installs made-up packages into Robolectric's package manager, and waits on the main looper. */
final class TestApps {

    /**
     * Shared firstInstallTime in milliseconds, so tests can format the expected install date.
     */
    static final long INSTALLED = 1700000000000L;

    static PackageInfo install(String packageName, String label, boolean system, String version)
            throws IOException {
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        // 2048 zero bytes, so every listed size is Formatter.formatFileSize of 2048.
        Files.write(apk.toPath(), new byte[2048]);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.firstInstallTime = INSTALLED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Only FLAG_SYSTEM is set or left clear; the app lists split packages on this bit.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.targetSdkVersion = 30;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so one that is already true returns at once;
        // 1000 rounds of 10 ms give the ten-second limit.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs posted main-thread work, such as filter results and callbacks posted from
            // background threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }
}
