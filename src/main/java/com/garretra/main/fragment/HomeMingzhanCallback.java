/*
 * Feeds the mingzhan site list to the home fragment: text from cache or network is parsed by
 * ApiParser.parseMingzhanList and handed to the fragment's handler. It shares that parser with
 * HomeKuzhanCallback and differs only in posting message 3 instead of 13, so the handler tells the
 * two lists apart by message number alone.
 */
package com.garretra.main.fragment;

import android.view.View;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.MingzhanVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/** 名站数据回调 */
class HomeMingzhanCallback extends NetCallback {
    final MainHomeFragment fragment;

    HomeMingzhanCallback(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCacheResult(String result) {
        // onCacheResult and onResult follow the same rule. Blank text is ignored, and only a
        // non-empty parsed list is posted as message 3.
        if (!StringUtils.isNotEmpty(result)) return;
        List<MingzhanVO> items = ApiParser.parseMingzhanList(result);
        if (items != null && items.size() > 0) {
            HandlerMessage.of(3).setObj(items).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        List<MingzhanVO> list = ApiParser.parseMingzhanList(result);
        if (list != null && list.size() > 0) {
            HandlerMessage.of(3).setObj(list).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Only the progress bar is touched on failure, and the null check covers a fragment whose
        // bar was never set.
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
    }
}
