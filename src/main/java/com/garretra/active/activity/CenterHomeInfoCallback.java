/*
 * Parses a user score response into a RankInfo with ResponseParser.parseUserScore and hands it to
 * ActiveCenterHomePage's messageHandler as message 26, so the page applies it in its handler;
 * network failures are ignored.
 */
package com.garretra.active.activity;

import android.text.TextUtils;

import com.garretra.active.model.RankInfo;
import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class CenterHomeInfoCallback extends NetCallback
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeInfoCallback(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onResult(String result)
    {
        // A null or empty result, a null RankInfo and a JSON error all post nothing, so the page
        // keeps whatever values it showed before.
        if(!TextUtils.isEmpty(result))
            try
            {
                RankInfo rankInfo = ResponseParser.parseUserScore(result);
                if(rankInfo != null)
                    HandlerMessage.of(26).setObj(rankInfo).sendTo(centerHomePage.messageHandler);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    }
}
