/*
 * Shows the menu labels from resources and, when a row is tapped, starts the screen class at the
 * same position in SCREENS.
 */
package creative.photo.video.tool.systemupdate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher menu: one row for each screen, in the order of R.array.menu_items.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Indexed by the tapped row's position, so it must keep the same length and order as
     * R.array.menu_items. A row past its end would throw ArrayIndexOutOfBoundsException.
     */
    static final Class<?>[] SCREENS = {SystemUpdateMain.class, AppUpdate.class,
            UpdateForDownLoadedApp.class, AppUninstall.class, AppShare.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView menu = (ListView) findViewById(R.id.menu_list);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.menu_items)));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 2 starts UpdateForDownLoadedApp.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
