/*
 * Handles taps in a site grid. It fetches the tapped entry from the stored grid's adapter, posts
 * the entry's URL with source 2 and the position as message 5, then logs the position one-based
 * for analytics. All three with* setters must run before a tap, since onItemClick uses each field.
 */
package com.garretra.main.listener;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.MingzhanVO;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 首页 -- 酷站 -- 具体站的点击监听器
 */
public class OtherSiteItemClickListener implements AdapterView.OnItemClickListener {

	public PassParameter passParameter;// 自定义

	
	private GridView gridView;
	private Handler handler ;

	public OtherSiteItemClickListener withHandler(Handler h) {
		handler = h ;
		return this;
	}

	public OtherSiteItemClickListener withGridView(GridView gv) {
		gridView = gv;
		return this;
	}

	public OtherSiteItemClickListener withPassParameter(PassParameter pp) {
		passParameter = pp;
		return this;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MingzhanVO mingzhan = (MingzhanVO) gridView.getAdapter().getItem(
				position);
		// Source 2 tells these clicks apart from those of MingzhanItemClickListener, which sends
		// 1.
		HomeItemClickVO vo = new HomeItemClickVO(mingzhan.getSiteurl(),2,position);
        HandlerMessage.of(5).setObj(vo).sendTo(handler);
		// A tap at position 4 logs 位置：5.
		passParameter.eventAnalysisParameter("HomeFragment", "首页_酷站_位置："
				+ (position + 1));
	}

}
