/*
 * Handles a tap on a period row of ZhongJiangMingDanFragment. It sets detailText to that period's
 * name plus a label, then requests the winners for the bout at the same position in the
 * constructor's list.
 */
package com.garretra.active.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PrizeListItemClickListener implements AdapterView.OnItemClickListener {

    final ZhongJiangMingDanFragment fragment;
    private final List items;

    PrizeListItemClickListener(final ZhongJiangMingDanFragment fragment, final List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        fragment.detailText.setText(fragment.periodNames.get(position) + "中奖名单");
        // The position indexes both periodNames and items, so the two lists must match in length
        // and order. Each element of items must be a String for the cast.
        String bout = (String) items.get(position);
        System.out.println(position);
        System.out.println(bout);
        fragment.requestWinners(bout);
        // Flips showingWinners, which PrizeListViewToggleListener reads to pick the list on the next
        // click.
        fragment.showingWinners = !fragment.showingWinners;
    }

}
