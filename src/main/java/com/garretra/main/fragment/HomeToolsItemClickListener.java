/*
 * Handles taps in a home tools grid built from a list of HomeNewsItemVO. A computed position marks
 * the "more" cell, which opens HomeMoreToolsActivity with the block's typeId and name. Any other
 * cell sends message 5 with a HomeItemClickVO for that item's URL. Every tap is logged with its
 * 1-based position.
 */
package com.garretra.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.main.activity.HomeMoreToolsActivity;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.HomeNewsItemVO;

import java.util.List;

/**
 * 首页工具条目点击监听器。
 */
class HomeToolsItemClickListener implements AdapterView.OnItemClickListener {
    final MainHomeFragment fragment;
    private final List<HomeNewsItemVO> items;
    private final int typeId;
    private final String name;

    HomeToolsItemClickListener(MainHomeFragment f, List<HomeNewsItemVO> items, int typeId, String name) {
        this.fragment = f;
        this.items = items;
        this.typeId = typeId;
        this.name = name;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 最后一个可见位置为"更多"入口
        int limit = items.size() - 1;
        // limit is the last index, capped at 9 in the Chinese region and at 7 elsewhere. With 15
        // items it becomes 9 or 7. With 5 items it stays 4 in either region.
        if (LocaleConfig.isChineseRegion()) {
            if (limit >= 9) {
                limit = 9;
            }
        } else {
            if (limit >= 7) {
                limit = 7;
            }
        }

        if (position != limit) {
            HomeNewsItemVO vo = items.get(position);
            HomeItemClickVO clickVO = new HomeItemClickVO(vo.getUrl(), 4, position);
            HandlerMessage.of(5).setObj(clickVO).sendTo(fragment.getMessageHandler());
        } else {
            Intent intent = new Intent(fragment.getActivity(), HomeMoreToolsActivity.class);
            intent.putExtra("typeid", typeId);
            intent.putExtra("name", name);
            fragment.startActivityWithAnim(intent);
        }

        fragment.passParameter.eventAnalysisParameter(
                "HomeFragment",
                "首页_工具_版块下的第" + (position + 1) + "个位置的条目被点击"
        );
    }
}
