/*
 * Receives the full home-page payload from both cache and network and parses it into
 * fragment.homeData. When the parsed code is 0, it posts message 17 to the fragment's handler. The
 * cached result is posted at once and also ends the pull-to-refresh animation, while the network
 * result is posted after a one-second delay. On failure it shows the empty layout or the scroll
 * view, depending on whether homeData, mingzhanList or kuzhanList still holds any items.
 */
package com.garretra.main.fragment;

import android.view.View;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.lidroid.xutils.exception.HttpException;

/** 首页全局数据回调 */
class HomeDataCallback extends NetCallback {
    final MainHomeFragment fragment;

    HomeDataCallback(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCacheResult(String result) {
        fragment.refreshScrollView.onRefreshComplete();
        // onRefreshComplete runs before the emptiness check, so even a blank cache ends the
        // refresh animation.
        if (!StringUtils.isNotEmpty(result)) return;
        fragment.homeData = ApiParser.parseHomeAll(result);
        if (fragment.homeData.getCode() == 0) {
            HandlerMessage.of(17).setObj(fragment.homeData).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        // homeData is replaced before the code check, so a reply with a nonzero code still
        // overwrites earlier data without being posted.
        fragment.homeData = ApiParser.parseHomeAll(result);
        if (fragment.homeData.getCode() == 0) {
            HandlerMessage.of(17)
                .setObj(fragment.homeData)
                .sendDelayed(fragment.obtainHandler(), 1000L);
        }
    }

    /**
     * 首页数据请求失败
     *
     * @param t 失败原因
     * @param s 服务器响应信息
     */
    @Override
    public void onFailure(HttpException t, String s) {
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshScrollView.onRefreshComplete();
        if ((fragment.homeData != null && fragment.homeData.getRet().size() > 0) ||
            (fragment.mingzhanList != null && fragment.mingzhanList.size() > 0) ||
            (fragment.kuzhanList != null && fragment.kuzhanList.size() > 0)) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.refreshScrollView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.refreshScrollView.setVisibility(View.GONE);
        }
    }
}
