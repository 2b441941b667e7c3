/*
 * Turns the repeat-check response into a message for ActivePersonalInformationAddActivity.
 * ResponseParser.parseBoolean gives the flag: true posts message 41 and false posts 42, each
 * carrying the flag as a Boolean. Parse errors and network failures instead close the waiting
 * dialog and show a short toast.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class PersonalInfoAddIdRepeatCallback extends NetCallback
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddIdRepeatCallback(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onResult(String result)
    {
    	System.out.println("身份证重复验证----------"+result);
        try
        {
            // The waiting dialog is not touched when a message is posted, so it stays open until
            // the activity closes it while handling 41 or 42.
            boolean exists = ResponseParser.parseBoolean(result);
            if(exists)
                HandlerMessage.of(41).setObj(Boolean.valueOf(exists)).sendTo(personalInfoAddActivity.messageHandler);
            else
                HandlerMessage.of(42).setObj(Boolean.valueOf(exists)).sendTo(personalInfoAddActivity.messageHandler);
        }
        catch(JSONException e)
        {
            // A JSON error posts nothing, so the waiting dialog is closed here.
            DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
            Toast.makeText(personalInfoAddActivity, "网络异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    	// A network failure posts no message, so this is where the dialog closes on that path.
    	DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
    	Toast.makeText(personalInfoAddActivity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
