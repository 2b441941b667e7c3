/*
 * Binds AppVO entries to rows of main_app_view, and each row shows a logo, name, title and
 * introduction. At most one row is expanded at a time: the detail button toggles expandedPosition
 * and refreshes the list, so every visible row re-checks its intro layout. Download and
 * see-introduction clicks go to listeners that log an analytics event with the row position. They
 * then forward the item's URL to the download or detail listener given to the constructor. The
 * list passed in is held by reference, so addItems grows the caller's list.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.main.listener.AppDetailListener;
import com.garretra.main.listener.AppDownloadListener;
import com.garretra.main.vo.AppVO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class AppListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<AppVO> items;
    /**
     * Index of the single row whose introduction is shown, or -1 when none is shown; only
     * ExpandClickListener changes it, and getView reads it.
     */
    private int expandedPosition=-1;
    /**
     * These three fields are package-private, so DownloadClickListener and
     * DetailDownloadClickListener reach them through their adapter reference.
     */
    PassParameter analytics;
    AppDownloadListener downloadListener;
    AppDetailListener detailListener;

    public AppListAdapter(Context context,List<AppVO> items,
                          PassParameter analytics,
                          AppDownloadListener downloadListener,
                          AppDetailListener detailListener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.analytics = analytics;

        this.downloadListener = downloadListener;
        this.detailListener = detailListener;
    }

    public void setItems(List<AppVO> items) {
        this.items = items;
    }
    public void addItems(List<AppVO> items) {
         // Appends to the held list in place; when no list is held yet, the given list itself is
         // adopted, so later additions also change it.
         if (this.items != null) {
             this.items.addAll(items);
         } else {
             this.setItems(items);
         }
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so a row's id changes when items are inserted before it.
     */
    public long getItemId(int pos) {

        return pos;
    }

    public static class ViewHolder {
        ImageView logo;
        TextView appName;
        TextView title;
        ImageButton detailButton;
        ImageButton downloadButton;
        LinearLayout introLayout;
        TextView introduction;
        TextView seeIntroduction;
    }
    public View getView(int pos, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in its tag, so the findViewById lookups run only
        // once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_app_view, parent, false);
            holder = new ViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.app_img_applogo);
            holder.appName = (TextView) convertView.findViewById(R.id.app_text_appname);
            holder.title = (TextView)convertView.findViewById(R.id.app_text_apptitle);
            holder.detailButton = (ImageButton)convertView.findViewById(R.id.app_imgbtn_showparticular);
            holder.downloadButton = (ImageButton)convertView.findViewById(R.id.app_imgbtn_down);
            holder.introLayout = (LinearLayout)convertView.findViewById(R.id.app_layout_introduction);
            holder.introduction = (TextView)convertView.findViewById(R.id.app_text_introduction);
            holder.seeIntroduction = (TextView)convertView.findViewById(R.id.app_text_seeintroduction);
            convertView.setTag(holder);
        }else{
        	holder = (ViewHolder)convertView.getTag();
        }

        AppVO theAppVO = items.get(pos);
       
        ImageLoader.getInstance().displayImage(theAppVO.getImageUrl(), holder.logo, ImageLoaderUtils.getWholeOptions());
        holder.appName.setText(theAppVO.getAppname());
        holder.title.setText(theAppVO.getTitle());
        holder.introduction.setText(theAppVO.getIntroduction());

        if (theAppVO != null) {
            // Listeners are recreated on every bind because a recycled row may now show a
            // different position.
            holder.detailButton.setOnClickListener(new ExpandClickListener(pos));
            // Visibility is set in both branches because a recycled row may still carry the
            // expanded state of the row it showed before.
            if (expandedPosition == pos) {
                holder.introLayout.setVisibility(View.VISIBLE);
            } else {
                holder.introLayout.setVisibility(View.GONE);
            }

            holder.downloadButton.setOnClickListener(new DownloadClickListener(AppListAdapter.this,pos,theAppVO));

            holder.seeIntroduction.setOnClickListener(new DetailDownloadClickListener(AppListAdapter.this,pos,theAppVO));
        }
        return convertView;
    }

    /**
     * Toggles expansion for one position: with row 2 expanded, clicking row 5 gives 5, and
     * clicking row 5 again gives -1, collapsing all rows.
     */
    private class ExpandClickListener implements View.OnClickListener {
        private int position;

        public ExpandClickListener(int position) {
            this.position = position;
        }

         public void onClick(View v) {
            if(v.getId() == R.id.app_imgbtn_showparticular){
             if (expandedPosition == position) {
                 expandedPosition = -1;
             } else {
                 expandedPosition = position;
             }
             analytics.eventAnalysisParameter("MainActivity.MainAppFragment","应用_频道_详情展开收起："); //数据统计
             // Rebinds the visible rows so the old expanded row collapses and the new one opens.
             notifyDataSetChanged();
            }
         }
    }


}
