/*
 * Handles taps in a site grid. It looks up the tapped site through the stored grid's adapter,
 * posts the site's URL with source 1 and the position to the handler as message 5, then logs an
 * analytics event. withHandler, withGridView and withPassParameter must all be called before the
 * first tap.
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

public class MingzhanItemClickListener implements AdapterView.OnItemClickListener{

	public PassParameter passParameter;//自定义
	
	private GridView gridView;
	private Handler handler;

	public MingzhanItemClickListener withHandler(Handler h) {
		handler = h;
		return this;
	}

	public MingzhanItemClickListener withGridView(GridView gv) {
		gridView = gv;
		return this;
	}

	public MingzhanItemClickListener withPassParameter(PassParameter pp) {
		passParameter = pp;
		return this;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads from the stored grid rather than from parent, so that grid must be the one holding
		// the tapped item.
		MingzhanVO mingzhan = (MingzhanVO) gridView.getAdapter().getItem(
				position);
		HomeItemClickVO vo = new HomeItemClickVO(mingzhan.getSiteurl(),1,position);
        HandlerMessage.of(5).setObj(vo).sendTo(handler);
		// The logged position is one-based, so a tap at 0 logs 位置：1.
		passParameter.eventAnalysisParameter("HomeFragment", "首页_名站（上）_位置："
				+ (position + 1));

	}

}
