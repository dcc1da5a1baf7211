/*
 * Backs a list view of installed apps: the constructor pads the given list with placeholder
 * entries at ad slot positions, getView binds each entry's icon, name, size and install date into
 * a recycled row, and a tap on the row or its button opens DownLoadAppDetails for that package
 * when a network is active. The Filter narrows the rows by name prefix against fullList and swaps
 * the result into dataList, which getCount, getItem and getView all read, so the list a filter
 * publishes is what the view shows next.
 */
package creative.photo.video.tool.systemupdate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import creative.photo.video.tool.systemupdate.DownLoadAppDetails;
import creative.photo.video.tool.systemupdate.R;
import creative.photo.video.tool.systemupdate.UpdateForDownLoadedApp;
import creative.photo.video.tool.systemupdate.UpdateUtils;
import creative.photo.video.tool.systemupdate.modal.AppDetail;

import java.util.ArrayList;
import java.util.List;

public class DownloadedAppListViewAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private LayoutInflater inflater;
    private List<AppDetail> dataList;
    /**
     * Starts as the same list object as dataList, so the placeholders the constructor inserts
     * appear here too; filtering always searches this list, while dataList is the one replaced.
     */
    private List<AppDetail> fullList;
    /**
     * Compared case-insensitively with UpdateUtils.KEY_UPDATE_FOUND in getView to decide the
     * button label.
     */
    private  String type;
   private PackageManager packageManager;

    /**
     * getItemViewType returns one of these two values, and getViewTypeCount reports two so the
     * list keeps recycled rows apart by type.
     */
    private final int TYPE_VIEW_ADS=0;
    private final int TYPE_VIEW_LIST=1;


    public DownloadedAppListViewAdapter(Context context, List<AppDetail> applicationInfos, String type) {
        this.context=context;
        dataList = applicationInfos;
        fullList = applicationInfos;
        this.type = type;
        inflater = LayoutInflater.from(context);

        // Insert placeholder entries at the ad slot positions
        for (int i = 0; i < dataList.size(); i++) {
            // Each insertion grows dataList, and the bound i < size is re-read every pass; for 25
            // entries a placeholder goes in at 6 (size 26) and at 20 (size 27), and 30 is then
            // past the end. Position 10 gets none because the rule needs i > 10.
            if (i != 0) {
                if (i == 6 || (i % 10 == 0 && i > 10)) {
                    AppDetail appDetail=new AppDetail();
                    appDetail.setAppName("demo");
                    appDetail.setInstallDate("demo");
                    appDetail.setAppSize("demo");
                    appDetail.setPkgName("demo");
                    appDetail.setImage(context.getResources().getDrawable(R.mipmap.ic_launcher));
                    appDetail.setApklength(1);
                    appDetail.setVersion("demo");
                    // add(i, …) shifts the real entry at i one place later, so the placeholder
                    // takes the slot and the real entry follows it.
                    dataList.add(i, appDetail);
                }
            }
        }


    }

    /**
     * Replaces only the displayed list, leaving fullList as it was, then redraws; publishResults
     * calls it with filter output.
     */
    public void setListMenu(List<AppDetail>dataList) {
       this.dataList = dataList;
        notifyDataSetChanged();
    }

  @Override
  public int getItemViewType(int position) {
        // Decided by position alone with the constructor's rule (6, then 20, 30, …), so after
        // filtering the row at position 6 still reports the ad type whatever entry it now holds.
        if (position == 6 || (position % 10 == 0 && position > 10)) {
            return TYPE_VIEW_ADS;
        }
        return TYPE_VIEW_LIST;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as tag, so the findViewById lookups run
        // only for newly inflated rows.
        if (convertView == null) {

            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.updatedownloadedapplistview, parent, false);

            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.iconList);
           viewHolder.appName=(TextView)convertView.findViewById(R.id.listViewAppDisplay);
            viewHolder.appUpdate=(TextView)convertView.findViewById(R.id.listViewClickUpdate);
            viewHolder.apkSize=(TextView)convertView.findViewById(R.id.listViewApkSize);
            viewHolder.installDate=(TextView)convertView.findViewById(R.id.listViewInstallationDate);
            // Looked up by the same id as appUpdate, so both holder fields refer to one view.
            viewHolder.appUpdateButton=(Button)convertView.findViewById(R.id.listViewClickUpdate);
            viewHolder.layout=(LinearLayout)convertView.findViewById(R.id.holeLayoutClick);
            convertView.setTag(viewHolder);

        } else {
           viewHolder=(ViewHolder)convertView.getTag();
        }

        viewHolder.imageView.setImageDrawable(dataList.get(position).getImage());
        viewHolder.appName.setText(dataList.get(position).getAppName());
        viewHolder.apkSize.setText(String.valueOf(dataList.get(position).getAppSize()));
        viewHolder.installDate.setText(dataList.get(position).getInstallDate());

        // The label is set only when the type matches; otherwise the button keeps the text from
        // its layout or from an earlier bind of the recycled row.
        if (type.equalsIgnoreCase(UpdateUtils.KEY_UPDATE_FOUND)){
            System.out.println("here is button text change "+type);
            viewHolder.appUpdateButton.setText("UPDATE NOW");
        }

        // The listener captures position and reads dataList at click time, so it takes whatever
        // entry sits at that index in the list current when tapped.
        viewHolder.appUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (isInternetConnected()) {
                    // context must be both an Activity and an UpdateForDownLoadedApp, or these
                    // casts throw ClassCastException. The result comes back under REQUEST_CODE_TWO (74).
                    Intent intent=new Intent(context,
                            DownLoadAppDetails.class);
                            intent.putExtra("PackageName", dataList.get(position).getPkgName());
                    System.out.println("package name is here "+dataList.get(position).getPkgName());
                    ((Activity) context).startActivityForResult(intent, UpdateUtils.REQUEST_CODE_TWO);
                    ((UpdateForDownLoadedApp)context).showAdmobIntrestitial();

                } else {

                    Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The whole row opens the same details screen as the button, with the same network check,
        // extra and casts.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInternetConnected()) {
                    Intent intent=new Intent(context,
                            DownLoadAppDetails.class);
                    intent.putExtra("PackageName", dataList.get(position).getPkgName());

                    System.out.println("package name is here "+dataList.get(position).getPkgName());
                    ((Activity) context).startActivityForResult(intent, UpdateUtils.REQUEST_CODE_TWO);
                    ((UpdateForDownLoadedApp)context).showAdmobIntrestitial();

                } else {

                    Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                }
            }
        });


        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and all of them share the searchList field.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                System.out.println("here is the final 0432 "+constraint);


                FilterResults filterResults = new FilterResults();
                // searchList is a field, not a local, and gets a fresh list on each run.
                searchList = new ArrayList<>();

                // A null or empty query restores fullList, placeholders included.
                if (constraint != null && constraint.length() != 0) {
                    System.out.println("here is the final 0432  else "+constraint+"  "+dataList.size());


                    constraint = constraint.toString().toLowerCase();

                    for (int i =0 ; i < fullList.size(); i++) {
                        System.out.println("here is the final dummy"+fullList.size());
                        // Matching is a lowercase prefix test on the app name: query "ca" keeps
                        // "Camera" but not "Notepad Calc".
                        String appName=String.valueOf(fullList.get(i).getAppName()).toLowerCase();

                        // count and values are set only when a name matches, so a query with no
                        // matches returns values null and count 0, which publishResults turns into
                        // an empty list.
                        if (appName.startsWith(constraint.toString())) {


                            // Matches are copied into fresh AppDetail objects; version is not
                            // among the copied values.
                            AppDetail appDetail=new AppDetail();

                            appDetail.setAppName(fullList.get(i).getAppName());
                            appDetail.setAppSize(fullList.get(i).getAppSize());
                            appDetail.setApklength(fullList.get(i).getApklength());
                            appDetail.setInstallDate(fullList.get(i).getInstallDate());
                            appDetail.setPkgName(fullList.get(i).getPkgName());
                            appDetail.setImage(fullList.get(i).getImage());

                            searchList.add(appDetail);
                            System.out.println("here is the final data "+ searchList.size());



                            // Filtered list size
                            filterResults.count = searchList.size();

                            // Filtered list
                            filterResults.values = searchList;
                        }
                    }
                } else {
                    System.out.println("here is the final 0432  if ");
                    // Filtered list size
                    filterResults.count = fullList.size();

                    // Filtered list
                    filterResults.values = fullList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                System.out.println("constraint "+constraint);
                System.out.println("here if the final result value "+results.values);
                System.out.println("here is final  result count "+results.count);
                System.out.println("here is the final count "+results.count);
                // Null values with a non-positive count means no name matched; the view then shows
                // a new empty list rather than fullList.
                if (results.values == null && results.count <= 0) {

                    dataList = new ArrayList<>();
                    notifyDataSetChanged();

                    System.out.println("here is the final count array "+ dataList.size());

                } else {
                    // For search results the value is the ArrayList built above; for an empty
                    // query it is fullList, the constructor's list, so this cast relies on that
                    // list being an ArrayList.
                    dataList = (ArrayList<AppDetail>) results.values;
                    setListMenu(dataList);

                }
            }
        };
    }

    /**
     * Holds the matches of the latest filter run; performFiltering reassigns it before filling it.
     */
    private ArrayList<AppDetail> searchList;


    private class ViewHolder{
        private ImageView imageView;
        private TextView appName;
        private TextView version;
        private TextView apkSize;
        private TextView installDate;
        private TextView appUpdate;
        private Button appUpdateButton;
        private LinearLayout layout;

    }

    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * gives null when there is no default network, which counts as offline.
     */
    private boolean isInternetConnected(){

        ConnectivityManager connectivityManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork=connectivityManager.getActiveNetworkInfo();

        if (activeNetwork!=null && activeNetwork.isConnected()){

            return true;
        }

        return false;
    }

}
