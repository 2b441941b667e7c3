/*
 * Opens WebActivity on the URL of the tapped news item and logs the tap to analytics before
 * starting the activity.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.main.vo.NewsItemVO;
import com.garretra.web.WebActivity;

/** 新闻条目点击监听器 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final MainNewsFragment fragment;

    NewsItemClickListener(MainNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // 列表数据前有 3 个位置偏移，需从 position 中减去
        NewsItemVO vo = fragment.adapter.getItems().get(position - 3);
        // With the offset of 3, position 3 maps to item 0 and is logged as place 1; position 7
        // maps to item 4 and place 5.
        intent.putExtra("url", vo.getUrl());
        fragment.passParameter.eventAnalysisParameter(
                "MainActivity.MainNewsFragment",
                "新闻_频道_条目_位置:" + (position - 3 + 1)
        );
        fragment.startActivityWithAnim(intent);
    }
}
