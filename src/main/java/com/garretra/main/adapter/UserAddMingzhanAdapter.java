/*
 * Lists sites the user can add, and each row has a name, an optional icon and an add/delete
 * button. Data arrives through setMingzhans after construction, so getCount reports 0 until a
 * non-empty list is set. Button clicks go through UserAddMingzhanClickListener, which posts the
 * row's entry to the handler held here.
 */
package com.garretra.main.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.main.activity.UserAddMingzhanActivity;
import com.garretra.main.vo.UserAddMingzhanVO;

import java.util.List;

public class UserAddMingzhanAdapter extends BaseAdapter{
	
	private List<UserAddMingzhanVO> mingzhans;
	private UserAddMingzhanActivity activity;
	/**
	 * Package-private so UserAddMingzhanClickListener can post messages to it.
	 */
	Handler handler;
	
	public UserAddMingzhanAdapter(UserAddMingzhanActivity activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Null or empty input is ignored, and any earlier list stays in place.
	 */
	public void setMingzhans(List<UserAddMingzhanVO> mingzhans){
		if(mingzhans!=null&&mingzhans.size()>0)
			this.mingzhans = mingzhans;
	}

	public List<UserAddMingzhanVO> getMingzhans() {
		return mingzhans;
	}


	@Override
	public int getCount() {
		if(mingzhans!=null&&mingzhans.size()>0)
			return mingzhans.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return getMingzhan(position);
	}

	public UserAddMingzhanVO getMingzhan(int position) {
		if(mingzhans!=null&&mingzhans.size()>0)
			return mingzhans.get(position);
		else
			return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is inflated on every call, and convertView is not reused.
	 */
	public View getView(int i, View convertView, ViewGroup parent) {
		UserAddMingzhanVO vo = getMingzhan(i);
		
		View view= View.inflate(activity, R.layout.main_home_user_add_listview_item, null);
		
		TextView siteName =(TextView) view.findViewById(R.id.mainHomeUserMingzhanItemTextView);
		ImageView imageView = (ImageView) view.findViewById(R.id.mainHomeUserMingzhanItemImageView);
		Button button = (Button)view.findViewById(R.id.mainHomeUserMingzhanItemButton);
		
		button.setOnClickListener(new UserAddMingzhanClickListener(this,vo));
		
		siteName.setText(vo.getSitename());
		// An empty icon URL hides the image but keeps its space, and displayImage is still called.
		if(StringUtils.isEmpty(vo.getIconurl())){
			imageView.setVisibility(View.INVISIBLE);
		}else{
			imageView.setVisibility(View.VISIBLE);
		}
		ImageLoaderUtils.displayImage(imageView, vo.getIconurl(), ImageLoaderUtils.getWholeOptions());
		
		// Top entries show no button. The others show delete if already saved and add if not.
		if(vo.getIsTop()){
			button.setVisibility(View.INVISIBLE);
		}else{
			button.setVisibility(View.VISIBLE);
			if(vo.getIsSaved()){
				button.setText(R.string.delete);
			}else{
				button.setText(R.string.add);
			}
		}
		
		return view ;
	}

}
