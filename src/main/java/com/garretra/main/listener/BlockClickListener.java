/*
 * Handles a tap on an item in a home-screen block. It posts the view's tag to the handler as
 * message 5, then records an analytics event naming the block. A position of -1 makes the event
 * name the item's title instead of its position.
 */
package com.garretra.main.listener;

import android.os.Handler;
import android.view.View;

import com.garretra.common.message.HandlerMessage;

import symeto.appdataanalysis.entity.PassParameter;

public class BlockClickListener implements View.OnClickListener {

    // 构造函数
    public BlockClickListener(Handler handler, PassParameter passParameter,String blockName, int position) {
        this.handler = handler;
        this.passParameter = passParameter;
        this.position = position;
        this.blockName = blockName;
    };
    
    // 构造函数
    public BlockClickListener(Handler handler, PassParameter passParameter,String blockName, int position, String itemTitle) {
        this.handler = handler;
        this.passParameter = passParameter;
        this.position = position;
        this.blockName = blockName;
        this.itemTitle = itemTitle;
    };

    /**
     * These public fields are set by the constructors, and only the five-argument one sets
     * itemTitle.
     */
    public Handler handler;
    public int position;
    public PassParameter passParameter;
    public String blockName;
    public String itemTitle;

    @Override
    public void onClick(View v) {
        HandlerMessage.of(5).setObj(v.getTag()).sendTo(handler);
        // With -1 the event text quotes itemTitle. Otherwise it gives the position as passed, so 3
        // logs 第3个位置.
        if (position == -1) {
			passParameter.eventAnalysisParameter("HomeFragment", "首页_" + blockName
	                + "_版块下的_“" + itemTitle + "”_条目被点击");
		} else {
			passParameter.eventAnalysisParameter("HomeFragment", "首页_" + blockName
					+ "_版块下的第" + position + "个位置的条目被点击");
		}
    }
}
