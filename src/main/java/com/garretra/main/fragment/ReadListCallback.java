/*
 * Handles the book list from the network. A non-empty parse is posted to the fragment's handler as
 * message 9 and clears MainActivity's read-load flag. Any exception during parsing or posting is
 * routed through onFailure. That method shows the list or the empty layout depending on whether
 * the adapter holds items, hides the progress bar and shows the no_net toast.
 */
package com.garretra.main.fragment;

import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.ReadBookVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/** 阅读书单回调 */
class ReadListCallback extends NetCallback {
    final MainReadFragment fragment;

    ReadListCallback(MainReadFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (!StringUtils.isNotEmpty(result)) return;
        try {
            List<ReadBookVO> items = ApiParser.parseReadBooks(result);
            if (items != null && items.size() > 0) {
                // Only a non-empty list is posted as message 9. An empty parse hides the progress
                // bar and shows the last-page toast.
                HandlerMessage.of(9).setObj(items).sendTo(fragment.messageHandler);
                ((MainActivity) fragment.getActivity()).setReadNeedsLoad(false);
            } else {
                if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
                // 提示没有更多加载信息
                Toast.makeText(fragment.getActivity(), R.string.msg_last, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Calling onFailure reuses its view switching. Since onFailure also shows no_net, a
            // bad reply produces two toasts, no_net followed by no_data.
            onFailure(new HttpException(e.getMessage()), null);
            Toast.makeText(MyApplication.getInstance(), R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // If the adapter already has rows, they stay visible after a failure. Only an empty or
        // absent adapter switches to the empty layout.
        if (fragment.adapter != null && fragment.adapter.getCount() > 0) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
        }
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(MyApplication.getInstance(), R.string.no_net, Toast.LENGTH_SHORT).show();
    }
}
