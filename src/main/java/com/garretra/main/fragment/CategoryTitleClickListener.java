/*
 * Opens MoreZhanActivity for one lower-block category when its title is tapped, then logs an
 * analytics event. It sends the same four extras under the same keys as the arrow listener.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.main.activity.MoreZhanActivity;

/**
 * 首页下层版块分类标题点击监听器。
 */
class CategoryTitleClickListener implements View.OnClickListener {
    final MainHomeFragment fragment;
    private final String name;
    private final String url;
    private final int hang;
    private final int clickBlock;
    private final String blockTitle;

    /**
     * All values are stored as given, so a null name or url passes unchecked into the intent and
     * the label.
     */
    CategoryTitleClickListener(MainHomeFragment f, String name, String url, int hang, int clickBlock, String blockTitle) {
        this.fragment = f;
        this.name = name;
        this.url = url;
        this.hang = hang;
        this.clickBlock = clickBlock;
        this.blockTitle = blockTitle;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), MoreZhanActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("hang", hang);
        intent.putExtra("CLICK_BLOCK", clickBlock);
        fragment.startActivityWithAnim(intent);
        // Only the title marker in the label separates this event from the arrow tap. Because
        // blockTitle and name are joined by string concatenation, a null shows up as the text
        // null.
        fragment.passParameter.eventAnalysisParameter(
                "HomeFragment",
                "首页_" + blockTitle + "版块（下层）的蓝色分类_" + name + "_标题_被点击"
        );
    }
}
