/*
 * Turns the feedback submission response into a message for the activity's handler. It sends
 * message 1 when the JSON "code" equals "000000". It sends message 2 for any other code, for a
 * JSON parse error and for a network failure.
 */
package com.garretra.setting.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackResultCallback extends NetCallback {

    final FeedBackAcitivity activity;

    FeedBackResultCallback(FeedBackAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try{
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when "code" is missing or the text is not JSON. That
            // lands in the catch and also yields message 2.
            if(jsonObject.getString("code").equals("000000")){
                HandlerMessage.of(1).sendTo(activity.messageHandler);
            }else{
                HandlerMessage.of(2).sendTo(activity.messageHandler);
            }
        }catch (JSONException e){
            HandlerMessage.of(2).sendTo(activity.messageHandler);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException ex, String strMsg) {
        HandlerMessage.of(2).sendTo(activity.messageHandler);
    }
}
