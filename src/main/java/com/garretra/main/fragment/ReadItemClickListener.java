/*
 * Opens WebActivity on the URL of the tapped book and logs the tap before starting the activity.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.main.vo.ReadBookVO;
import com.garretra.web.WebActivity;

/** 阅读书单点击监听器 */
class ReadItemClickListener implements AdapterView.OnItemClickListener {
    final MainReadFragment fragment;

    ReadItemClickListener(MainReadFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Items sit one position after the list's start, so position 1 is item 0. The analytics
        // label logs the raw position, so item 0 appears there as 1.
        ReadBookVO vo = fragment.adapter.getItems().get(position - 1);
        String url = vo.getUrl();
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        fragment.passParameter.eventAnalysisParameter("MainActivityReadFragment", "阅读_频道_位置：" + position);
        fragment.startActivityWithAnim(intent);
    }
}
