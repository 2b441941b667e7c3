/*
 * Shows category names in a list and highlights one selected row. The selected position starts at
 * 0, so the first category is highlighted before any selection is made.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.UIUtils;
import com.garretra.main.vo.UserAddMingzhanTypeVO;

import java.util.List;

/**
 * 类型listview里的适配器
 */
public class UserAddTypeAdapter extends BaseAdapter {

	private Context context;
	// 数据
	private List<UserAddMingzhanTypeVO> types;
	private int selectedPosition = 0;// 选中的位置
	
	// 构造函数
	public UserAddTypeAdapter(List<UserAddMingzhanTypeVO> types, Context context) {
		this.types = types;
		this.context = context;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/** 选中位置 */
	public void setSelectedPosition(int selectedPosition) {
		// Only stores the index. The highlight moves when the host next refreshes the adapter.
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	public Object getItem(int position) {
		return getType(position);
	}

	public UserAddMingzhanTypeVO getType(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so both branches below set the text color and the background. Leaving
		// either out would carry the previous row's style over.
		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// 获得自定义界面
			view = inflater.inflate(R.layout.main_home_user_add_type_listview_item, null);
		}
		UserAddMingzhanTypeVO type = getType(position);
		TextView textView = (TextView) view
				.findViewById(R.id.mainHomeUserMingzhanItemTypeTextView);
		textView.setText(type.getStpname());
		// The selected row uses the blue_bg3 text color on text_white_ffffff. Other rows use
		// text_black on bg_duck_e1e1e1.
		if (selectedPosition == position) {
			textView.setTextColor(UIUtils.getColor(R.color.blue_bg3));
			textView.setBackgroundResource(R.color.text_white_ffffff);
		} else {
			textView.setTextColor(UIUtils.getColor(R.color.text_black));
			textView.setBackgroundResource(R.color.bg_duck_e1e1e1);
		}
		
		return view;
	}

}
