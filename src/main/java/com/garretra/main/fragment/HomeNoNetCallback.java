/*
 * Loads the full home payload from the network, stores the parse in fragment.homeData and posts
 * message 17 right away when the code is 0. Unlike HomeDataCallback, a failure changes no views
 * and only shows the no_net toast on the application context.
 */
package com.garretra.main.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.lidroid.xutils.exception.HttpException;

/** 首页数据回调，失败时提示无网络 */
class HomeNoNetCallback extends NetCallback {
    final MainHomeFragment fragment;

    HomeNoNetCallback(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        fragment.homeData = ApiParser.parseHomeAll(result);
        if (fragment.homeData.getCode() == 0) {
            HandlerMessage.of(17).setObj(fragment.homeData).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onFailure(HttpException t, String s) {
        Toast.makeText(MyApplication.getInstance(), R.string.no_net, Toast.LENGTH_SHORT).show();
    }
}
