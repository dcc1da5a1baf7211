/*
 * Checks MainActivity's menu row by row against the expected labels and screen classes, then
 * SystemUpdateMain's two buttons and its back image. Each screen the menu starts is also built
 * from its intent, to show it sets up and has a back image.
 */
package creative.photo.video.tool.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuRowStartsItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView menu = main.findViewById(R.id.menu_list);
        // Same order as MainActivity.SCREENS and R.array.menu_items; a mismatch would send a row
        // to the wrong screen.
        String[] rows = {"System update", "App update", "Downloaded apps", "Uninstall apps", "Share apps"};
        Class<?>[] screens = {SystemUpdateMain.class, AppUpdate.class, UpdateForDownLoadedApp.class,
                AppUninstall.class, AppShare.class};
        // The row count must equal the length of SCREENS, since a tap past its end would throw.
        assertEquals(rows.length, menu.getCount());
        for (int i = 0; i < rows.length; i++) {
            // A simple_list_item_1 row is itself a TextView, hence the direct cast.
            assertEquals(rows[i], ((TextView) menu.getAdapter().getView(i, null, menu)).getText().toString());
            menu.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // asSubclass lets buildActivity accept the Class<?> entries.
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started)
                    .setup().get().findViewById(R.id.iv_back));
        }
    }

    @Test
    public void systemUpdateOpensSystemAppsAndAboutPhone() {
        SystemUpdateMain screen = Robolectric.setupActivity(SystemUpdateMain.class);
        screen.findViewById(R.id.system_app_update).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemAppUpdate.class.getName(), started.getComponent().getClassName());
        // The same extra AppListsTest passes when it starts SystemAppUpdate directly.
        assertEquals("sysapp", started.getStringExtra("sysapp"));

        screen.findViewById(R.id.phone_update).performClick();
        // The about-phone button must use startActivityForResult with request code 0 and the
        // platform's device info settings action.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.DEVICE_INFO_SETTINGS", settings.intent.getAction());
        assertEquals(0, settings.requestCode);

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
