/*
 * Adapts a list of PackageInfo for a ListView, drawing each row from apk_list_item with the icon
 * and label the PackageManager gives for its applicationInfo. The adapter keeps the list reference
 * it was given, so getCount and getItem follow that list's current contents. After changing the
 * list, callers must notify the adapter as BaseAdapter requires.
 */
package creative.photo.video.tool.systemupdate.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import creative.photo.video.tool.systemupdate.R;

import java.util.List;

/**
 * Shows each package's icon and label; getItem gives that row's PackageInfo.
 */
public class ApkAdapter extends BaseAdapter {

    private Activity activity;
    private List<PackageInfo> packageList;
    private PackageManager packageManager;

    public ApkAdapter(Activity activity, List<PackageInfo> packageList, PackageManager packageManager) {
        this.activity = activity;
        this.packageList = packageList;
        this.packageManager = packageManager;
    }

    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids don't stay with a package when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one. New rows are inflated without
        // attaching, because the ListView adds the view itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.apk_list_item, parent, false);
        }
        // Icon and label are set on every call, recycled row or not, so a reused row never keeps
        // another package's data. Both are looked up again each time.
        PackageInfo packageInfo = packageList.get(position);
        ((ImageView) convertView.findViewById(R.id.app_icon))
                .setImageDrawable(packageManager.getApplicationIcon(packageInfo.applicationInfo));
        ((TextView) convertView.findViewById(R.id.app_name))
                .setText(packageManager.getApplicationLabel(packageInfo.applicationInfo));
        return convertView;
    }
}
