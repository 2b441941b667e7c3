/*
 * Stores the flag that ResponseParser.parseBoolean reads from the response into the page's
 * editable field. The raw response is printed before it is parsed.
 */
package com.garretra.active.activity;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class CenterHomeModifyCallback extends NetCallback
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeModifyCallback(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onResult(String result)
    {
    	System.out.println("是否可以修改========="+result);
        try
        {
            // On a JSON error or a network failure, editable keeps the value it already had.
            centerHomePage.editable = ResponseParser.parseBoolean(result);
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
