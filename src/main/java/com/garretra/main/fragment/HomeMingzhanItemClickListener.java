/*
 * Handles taps in the lower mingzhan grid. The last cell acts as a "more" entry and sends message
 * 26. Any other cell sends message 5 carrying a HomeItemClickVO with that site's URL. Both
 * messages go to the fragment's message handler, and both taps are logged to analytics.
 */
package com.garretra.main.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.MingzhanVO;

/** 首页下方名站条目点击监听器 */
class HomeMingzhanItemClickListener implements AdapterView.OnItemClickListener {
    final MainHomeFragment fragment;

    HomeMingzhanItemClickListener(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MingzhanVO vo = (MingzhanVO) fragment.mingzhanDownGridView.getAdapter().getItem(position);
        if (position == fragment.mingzhanDownGridView.getAdapter().getCount() - 1) {
            HandlerMessage.of(26).sendTo(fragment.getMessageHandler());

            fragment.passParameter.eventAnalysisParameter(
                    "HomeActivity",
                    "首页_名站_“更多”按钮："
            );
        } else {
            // The third argument offsets position by 12, so the first cell is reported as 12 and
            // the fifth as 16. The analytics label instead counts from 1.
            HomeItemClickVO clickVO = new HomeItemClickVO(vo.getSiteurl(), 1, position + 12);
            HandlerMessage.of(5).setObj(clickVO).sendTo(fragment.getMessageHandler());

            fragment.passParameter.eventAnalysisParameter(
                    "HomeFragment",
                    "首页_名站（下）_位置：" + (position + 1)
            );
        }
    }
}
