/*
 * Turns the daily coin response into text for ActiveCenterHomePage's laoBiForDayView. A success
 * code shows progress, each known error code shows its own fixed message, and parse errors and
 * network failures each show a separate message.
 */
package com.garretra.active.activity;

import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class CenterHomeDailyCoinCallback extends NetCallback
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeDailyCoinCallback(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            // Code "1000" shows ret as progress out of a fixed 60, so ret "12" ends the text with
            // "12/60". The return skips the error-code chain below.
            if("1000".equals(code))
            {
                centerHomePage.laoBiForDayView.setText("当日捞币进度: " + json.getString("ret") + "/60");
                return;
            }
            if("-1000".equals(code))
            	centerHomePage.laoBiForDayView.setText("输入参数不合法");
            else if("-2000".equals(code))
            	centerHomePage.laoBiForDayView.setText("系统异常");
            else if("9000".equals(code))
            	centerHomePage.laoBiForDayView.setText("自定义异常");
            else
            	centerHomePage.laoBiForDayView.setText("未知错误,请稍后进行查询");
        }
        catch(Exception exception)
        {
        	// Any exception lands here, for example non-JSON text or a missing code or ret key,
        	// because JSONObject.getString throws when a key is absent.
        	centerHomePage.laoBiForDayView.setText("系统错误,请稍后进行查询");
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
    	centerHomePage.laoBiForDayView.setText("获取捞币失败,请稍后进行查询");
    }
}
