package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

/**
 * Handles the IdRepeat check response for ActivePersonalInformationAddActivity.
 */
class PersonalInfoAddIdRepeatCallback extends NetCallback
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddIdRepeatCallback(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onResult(String s)
    {
    	System.out.println("身份证重复验证----------"+s);
        try
        {
            boolean flag = ResponseParser.parseBoolean(s);
            // Success posts message 41 and anything else posts 42. Each carries the flag as a
            // Boolean.
            if(flag)
                HandlerMessage.of(41).setObj(Boolean.valueOf(flag)).sendTo(personalInfoAddActivity.messageHandler);
            else
                HandlerMessage.of(42).setObj(Boolean.valueOf(flag)).sendTo(personalInfoAddActivity.messageHandler);
        }
        catch(JSONException jsonexception)
        {
            // A JSON error posts nothing, so the waiting dialog is closed here.
            DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
            Toast.makeText(personalInfoAddActivity, "网络异常", 0).show();
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
    	DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
    	Toast.makeText(personalInfoAddActivity, "网络异常", 0).show();
    }
}
