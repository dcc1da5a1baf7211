/*
 * Feeds a list of promoted apps from AppList entries, each row showing the app's name and an icon
 * loaded by Glide. The row layout is chosen from the adapter's two flags: the exit layout when
 * isExit is set, otherwise one of two splash layouts picked by isFirstList. New rows get a
 * ViewHolder as tag and recycled rows reuse it, so child lookups happen once per inflated row.
 */
package creative.photo.video.tool.systemupdate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import creative.photo.video.tool.systemupdate.R;
import creative.photo.video.tool.systemupdate.modal.AppList;

import java.util.ArrayList;

public class SplashAppListAdapter extends BaseAdapter {

    ArrayList<AppList> appLists = new ArrayList<>();

    private Activity dactivity;
    boolean isFirstList;
    boolean isExit;

    SparseBooleanArray mSparseBooleanArray;

    public SplashAppListAdapter(Activity dAct, ArrayList<AppList> appLists1, boolean isFirstList, boolean isExit) {
        appLists = appLists1;
        dactivity = dAct;

        inflater = (LayoutInflater) dactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSparseBooleanArray = new SparseBooleanArray(appLists.size());
        this.isFirstList = isFirstList;
        this.isExit = isExit;
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AppList entry at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static LayoutInflater inflater = null;


    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            // The layout depends only on flags fixed at construction, so every row this adapter
            // recycles has the same layout and the same child ids.
            if (!isExit) {
                if (isFirstList) {
                    row = LayoutInflater.from(dactivity).inflate(
                            R.layout.splash_list_item1, parent, false);
                } else {
                    row = LayoutInflater.from(dactivity).inflate(
                            R.layout.splash_list_item, parent, false);
                }
            } else {
                row = LayoutInflater.from(dactivity).inflate(R.layout.exit_list_item, parent, false);
            }

            holder = new ViewHolder();

            holder.imgIcon = (ImageView) row.findViewById(R.id.ivApp);
            holder.txtname = (TextView) row.findViewById(R.id.txtName);
            holder.card_view = (LinearLayout) row.findViewById(R.id.card_view);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.txtname.setText(appLists.get(position).getAppName());
        // Marks the name selected so that, where its layout uses marquee ellipsizing, a long name
        // scrolls.
        holder.txtname.setSelected(true);

        // Glide shows the launcher icon while the image loads, center-crops it and cross-fades it
        // in; the request follows dactivity's lifecycle.
        Glide.with(dactivity).load(appLists.get(position).getAppImage()).centerCrop()
                .placeholder(R.mipmap.ic_launcher).crossFade().into(holder.imgIcon);

        // setClipToOutline exists from API 21 (Lollipop), so older devices skip clipping the icon
        // to its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.imgIcon.setClipToOutline(true);
        }
        System.gc();
        return row;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView txtname;
        LinearLayout llApp;
        LinearLayout card_view;
    }
}
