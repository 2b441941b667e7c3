/*
 * Reads code from the click count response and shows a short "+1" toast when it equals "1000". Any
 * other code, a parse error or a network failure produces no visible result, only logging.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.common.base.MyApplication;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class WebClickCountCallback extends NetCallback
{
    final ActiveWebActivity webActivity;
    
    WebClickCountCallback(ActiveWebActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            String code = (new JSONObject(result)).getString("code");
            System.out.println("click=" + code);
            // The application instance is the toast's Context, so showing it does not use
            // webActivity at all.
            if("1000".equals(code))
                Toast.makeText(MyApplication.getInstance(), "+1", Toast.LENGTH_SHORT).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    }
}
