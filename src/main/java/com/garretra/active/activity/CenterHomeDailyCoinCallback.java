package com.garretra.active.activity;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class CenterHomeDailyCoinCallback extends NetCallback
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeDailyCoinCallback(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onResult(String s)
    {
        try
        {
            String s1 = (new JSONObject(s)).getString("code");
            // Only code 000000 posts message 37 with the parsed count. Any other code posts
            // nothing.
            if("000000".equals(s1))
            {
                int i = ResponseParser.parseResultCode(s, centerHomePage);
                HandlerMessage.of(37).setObj(Integer.valueOf(i)).sendTo(centerHomePage.messageHandler);
                return;
            }
        }
        catch(Exception exception)
        {
            // A parse error posts 37 with -1 and a network failure posts 37 with 0, so the two
            // cases carry different values.
            HandlerMessage.of(37).setObj(Integer.valueOf(-1)).sendTo(centerHomePage.messageHandler);
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        HandlerMessage.of(37).setObj(Integer.valueOf(0)).sendTo(centerHomePage.messageHandler);
    }
}
