/*
 * Handles the bind response for ActivePersonalInformationAddActivity by reading code and ret from
 * the JSON. Code "000000" with ret "success" posts message 20, "000000" with any other ret posts
 * 21, and any other code shows a toast. JSON errors and network failures also post 21, and the
 * finally block closes the waiting dialog whichever branch ran.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalInfoAddBindCallback extends NetCallback
{
    final ActivePersonalInformationAddActivity personalInfoAddActivity;
    
    PersonalInfoAddBindCallback(ActivePersonalInformationAddActivity personalInfoAddActivity)
    {
        this.personalInfoAddActivity = personalInfoAddActivity;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            // For example, {"code":"000000","ret":"fail"} takes this branch and posts 21, while
            // code "003017" or "123" shows a toast and posts nothing.
            if("000000".equals(code))
            {            	
            	if("success".equals(json.getString("ret"))){
            		HandlerMessage.of(20).sendTo(personalInfoAddActivity.messageHandler);
            	}else{
            		HandlerMessage.of(21).sendTo(personalInfoAddActivity.messageHandler);
            	}                
            }else if("003017".equals(code))
            {
            	DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
            	Toast.makeText(personalInfoAddActivity, "会员不存在", Toast.LENGTH_SHORT).show();
            }else
            {
            	DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
            	Toast.makeText(personalInfoAddActivity, "其他错误", Toast.LENGTH_SHORT).show();
            }
        }
        catch(JSONException e)
        {
        	// The return here still runs the finally block below, so the waiting dialog is also
        	// closed on the JSON error path.
        	HandlerMessage.of(21).sendTo(personalInfoAddActivity.messageHandler);
            e.printStackTrace();
            return;
        }finally{
            DialogUtils.dismissWaitingDialog(personalInfoAddActivity.waitingDialog);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    	HandlerMessage.of(21).sendTo(personalInfoAddActivity.messageHandler);
    }
}
