/*
 * Turns the reply of a message-count request into message 37 for the centre home page's handler:
 * the count from ResponseParser when the reply's code is "000000", -1 when any step throws, and 0
 * when the request fails.
 */
package com.garretra.active.activity;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class CenterHomeMessageCountCallback extends NetCallback
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeMessageCountCallback(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            String code = (new JSONObject(result)).getString("code");
            // Any other code sends no message at all, so the page keeps its last count.
            if("000000".equals(code))
            {
                int count = ResponseParser.parseResultCode(result, centerHomePage);
                HandlerMessage.of(37).setObj(Integer.valueOf(count)).sendTo(centerHomePage.messageHandler);
                return;
            }
        }
        catch(Exception exception)
        {
            HandlerMessage.of(37).setObj(Integer.valueOf(-1)).sendTo(centerHomePage.messageHandler);
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // On failure the count is 0, not the -1 of an unreadable reply.
        HandlerMessage.of(37).setObj(Integer.valueOf(0)).sendTo(centerHomePage.messageHandler);
    }
}
