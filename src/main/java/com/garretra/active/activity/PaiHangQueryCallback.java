package com.garretra.active.activity;

import android.text.TextUtils;

import com.garretra.active.model.RankInfo;
import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

/**
 * Parses rank info for ActivePaiHangActivity and posts it to that activity's handler as message
 * 26.
 */
class PaiHangQueryCallback extends NetCallback
{
    final ActivePaiHangActivity paiHangActivity;
    
    PaiHangQueryCallback(ActivePaiHangActivity paiHangActivity)
    {
        this.paiHangActivity = paiHangActivity;
    }

    @Override
    public void onResult(String s)
    {
        // A null or empty body is dropped without posting any message.
        if(!TextUtils.isEmpty(s))
            try
            {
                RankInfo rankinfo = ResponseParser.parseUserScore(s);
                // A null parse result or a JSON error also posts nothing.
                if(rankinfo != null)
                    HandlerMessage.of(26).setObj(rankinfo).sendTo(paiHangActivity.messageHandler);
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
    }

    /**
     * Network failures are ignored, so no message reaches the activity.
     */
    @Override
    public void onFailure(HttpException httpexception, String s)
    {
    }
}
