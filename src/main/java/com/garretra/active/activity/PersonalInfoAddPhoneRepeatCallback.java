/*
 * Maps the parseBoolean flag to messages for the activity's messageHandler: true posts 40 and
 * false posts 39, both carrying the Boolean. This is the reverse numeric order from the ID check's
 * 41 and 42. Parse and network failures close the waiting dialog and show a toast instead of
 * posting.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

/**
 * Handles the phone repeat check response for ActivePersonalInformationAddActivity.
 */
class PersonalInfoAddPhoneRepeatCallback extends NetCallback
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddPhoneRepeatCallback(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            // For example, a response that parses to false sends 39 with Boolean.FALSE. The dialog
            // stays up on both message paths, so the activity's handler has to close it.
            boolean exists = ResponseParser.parseBoolean(result);
            if(exists)
                HandlerMessage.of(40).setObj(Boolean.valueOf(exists)).sendTo(personalInfoAddActivity.messageHandler);
            else
                HandlerMessage.of(39).setObj(Boolean.valueOf(exists)).sendTo(personalInfoAddActivity.messageHandler);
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
    	// Network failure mirrors the JSON-error path: no message is posted, so the dialog is
    	// closed here.
    	DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
    	Toast.makeText(personalInfoAddActivity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
