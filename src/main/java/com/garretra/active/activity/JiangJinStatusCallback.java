/*
 * Reads a true or false flag from the response with ResponseParser.parseBoolean and posts it as a
 * Boolean in message 33 to ActiveJiangJinActivity's messageHandler. Network failures post message
 * 51.
 */
package com.garretra.active.activity;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class JiangJinStatusCallback extends NetCallback
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinStatusCallback(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            // An empty result or a JSON error sends no message, so neither 33 nor 51 reaches the
            // activity for that request.
            if(!TextUtils.isEmpty(result))
            {
                boolean isBind = ResponseParser.parseBoolean(result);
                HandlerMessage.of(33).setObj(Boolean.valueOf(isBind)).sendTo(jiangJinActivity.messageHandler);
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    	HandlerMessage.of(51).sendTo(jiangJinActivity.messageHandler);
    }
}
