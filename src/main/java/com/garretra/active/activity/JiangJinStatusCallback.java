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
    public void onResult(String s)
    {
        try
        {
            // An empty body posts nothing. Otherwise message 33 carries the parsed flag, whether
            // it is true or false.
            if(!TextUtils.isEmpty(s))
            {
                boolean flag = ResponseParser.parseBoolean(s);
                HandlerMessage.of(33).setObj(Boolean.valueOf(flag)).sendTo(jiangJinActivity.messageHandler);
            }
        }
        catch(JSONException jsonexception)
        {
            // A JSON error posts nothing.
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
    	// Network failure posts message 51 with no object.
    	HandlerMessage.of(51).sendTo(jiangJinActivity.messageHandler);
    }
}
