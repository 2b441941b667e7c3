/*
 * Handles one page of news from the network. A reply that parses to a non-empty list is posted to
 * the fragment's handler as message 11, clears MainActivity's news-load flag and advances
 * fragment.page. Blank text does nothing. A parse error, an empty page or a network failure each
 * shows a toast and posts message 34.
 */
package com.garretra.main.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.NewsItemVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** 新闻列表回调 */
class NewsListCallback extends NetCallback {
    final MainNewsFragment fragment;

    NewsListCallback(MainNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (StringUtils.isEmpty(result)) return;
        List<NewsItemVO> items = null;
        try {
            items = new ArrayList<>();
            if (items != null) {
                items.clear();
                // If parsing throws, no_data is shown and message 34 is posted once; nothing more
                // is done with the reply.
                List<NewsItemVO> parsed = ApiParser.parseNewsItems(result);
                if (parsed != null && parsed.size() > 0) {
                    // The cast needs the host activity to be MainActivity. The flag is cleared
                    // only when parsing yielded items.
                    items.addAll(parsed);
                    ((MainActivity) fragment.getActivity()).setNewsNeedsLoad(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getInstance(), R.string.no_data, Toast.LENGTH_SHORT).show();
            HandlerMessage.of(34).sendTo(fragment.messageHandler);
            return;
        }
        if (items != null && items.size() > 0) {
            HandlerMessage.of(11).setObj(items).sendTo(fragment.messageHandler);
            // page is incremented after posting, so NewsRefreshListener's page limit counts only
            // successful loads. A failed or empty reply leaves page unchanged.
            fragment.page++;
        } else {
            // An empty list is treated as the end of the feed and shown with msg_last.
            Toast.makeText(MyApplication.getInstance(), R.string.msg_last, Toast.LENGTH_SHORT).show();
            HandlerMessage.of(34).sendTo(fragment.messageHandler);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Toast.makeText(MyApplication.getInstance(), R.string.no_net, Toast.LENGTH_SHORT).show();
        HandlerMessage.of(34).sendTo(fragment.messageHandler);
    }
}
