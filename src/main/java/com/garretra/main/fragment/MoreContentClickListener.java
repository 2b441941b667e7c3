/*
 * Opens MoreContentActivity for a middle home block's "more" link, passing its title, type id and
 * click block, then logs the tap with the title in the label.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.main.activity.MoreContentActivity;

/**
 * 首页中部"更多"点击监听器。
 */
class MoreContentClickListener implements View.OnClickListener {
    final MainHomeFragment fragment;
    private final String title;
    private final int typeId;
    private final int clickBlock;

    MoreContentClickListener(MainHomeFragment f, String title, int typeId, int clickBlock) {
        this.fragment = f;
        this.title = title;
        this.typeId = typeId;
        this.clickBlock = clickBlock;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), MoreContentActivity.class);
        intent.putExtra("title", title);
        // typeId goes out as a String here, while HomeToolsItemClickListener puts an int under the
        // same typeid key.
        intent.putExtra("typeid", typeId + "");
        intent.putExtra("CLICK_BLOCK", clickBlock);
        fragment.startActivityWithAnim(intent);

        fragment.passParameter.eventAnalysisParameter(
                "HomeFragment",
                "首页_" + title + "_版块（中层）的蓝色“点击更多”_条目_被点击"
        );
    }
}
