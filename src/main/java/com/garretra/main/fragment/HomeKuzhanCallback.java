/*
 * Parses a site list from cached or network text with ApiParser.parseMingzhanList and posts a
 * non-empty result to the fragment's handler as message 13. Blank text, or a null or empty list,
 * posts nothing. A failure only hides the progress bar and leaves whatever the page shows in
 * place.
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

/** 酷站数据回调 */
class HomeKuzhanCallback extends NetCallback {
    final MainHomeFragment fragment;

    HomeKuzhanCallback(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onCacheResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        List<MingzhanVO> items = ApiParser.parseMingzhanList(result);
        if (items != null && items.size() > 0) {
            // The list goes to the handler instead of being stored on the fragment, so a cache hit
            // followed by a network reply posts message 13 twice.
            HandlerMessage.of(13).setObj(items).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        List<MingzhanVO> list = ApiParser.parseMingzhanList(result);
        if (list != null && list.size() > 0) {
            HandlerMessage.of(13).setObj(list).sendTo(fragment.obtainHandler());
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
    }
}
