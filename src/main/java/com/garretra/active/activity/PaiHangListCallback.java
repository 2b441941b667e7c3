/*
 * Parses the ranking response into a list of UserAccount entries with
 * ResponseParser.parseRankPairs and posts it as message 25 to ActivePaiHangActivity's
 * messageHandler. Network failures are ignored.
 */
package com.garretra.active.activity;

import com.garretra.active.model.UserAccount;
import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class PaiHangListCallback extends NetCallback {
    final ActivePaiHangActivity paiHangActivity;
    
    PaiHangListCallback(ActivePaiHangActivity paiHangActivity)
    {
        this.paiHangActivity = paiHangActivity;
    }

    @Override
    public void onResult(String result)
    {
    	System.out.println(result);
        // list.size() is called right away, so parseRankPairs has to return a list here, possibly
        // empty but not null.
        ArrayList<UserAccount> list = ResponseParser.parseRankPairs(result);
        System.out.println(list.size());
        HandlerMessage.of(25).setObj(list).sendTo(paiHangActivity.messageHandler);
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    }
}
