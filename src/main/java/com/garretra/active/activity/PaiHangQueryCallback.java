/*
 * Parses a user score response into a RankInfo via ResponseParser.parseUserScore and sends it as
 * message 26 to ActivePaiHangActivity's messageHandler. Network failures leave the screen
 * unchanged.
 */
package com.garretra.active.activity;

import android.text.TextUtils;

import com.garretra.active.model.RankInfo;
import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class PaiHangQueryCallback extends NetCallback
{
    final ActivePaiHangActivity paiHangActivity;
    
    PaiHangQueryCallback(ActivePaiHangActivity paiHangActivity)
    {
        this.paiHangActivity = paiHangActivity;
    }

    @Override
    public void onResult(String result)
    {
        // Nothing is posted for a null or empty result, a null RankInfo, or a JSON error, so
        // message 26 from this callback always carries a non-null RankInfo.
        if(!TextUtils.isEmpty(result))
            try
            {
                RankInfo rankInfo = ResponseParser.parseUserScore(result);
                if(rankInfo != null)
                    HandlerMessage.of(26).setObj(rankInfo).sendTo(paiHangActivity.messageHandler);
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
