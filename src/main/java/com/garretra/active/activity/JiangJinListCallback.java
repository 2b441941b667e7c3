/*
 * Parses the bonus record list response and posts message 34 to ActiveJiangJinActivity's
 * messageHandler, attaching the list only when it has entries. A network failure posts message 51
 * instead.
 */
package com.garretra.active.activity;

import com.garretra.active.model.BonusRecord;
import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class JiangJinListCallback extends NetCallback {
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinListCallback(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onResult(String result)
    {
    	System.out.println("活动奖金===========" + result);
        // When isNotEmpty fails, no message is sent at all, so the activity gets neither 34 nor 51
        // for that request.
        if(StringUtils.isNotEmpty(result)){
            try
            {
                List<BonusRecord> list = ResponseParser.parseBalanceList(result);
                // An empty or null list and a JSON error both send 34 with no object, so the
                // handler must treat a missing obj as no records.
                if(list != null && list.size() > 0)
                	HandlerMessage.of(34).setObj(list).sendTo(jiangJinActivity.messageHandler);
                else
                	HandlerMessage.of(34).sendTo(jiangJinActivity.messageHandler);
            }
            catch(JSONException e)
            {
            	HandlerMessage.of(34).sendTo(jiangJinActivity.messageHandler);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    	HandlerMessage.of(51).sendTo(jiangJinActivity.messageHandler);
    }
}
