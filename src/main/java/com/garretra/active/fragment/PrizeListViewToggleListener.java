/*
 * Switches ZhongJiangMingDanFragment between two separate list views, winnersList and periodList,
 * by changing their visibility rather than by swapping adapters. Each list keeps its adapter once
 * it has been created, so later switches only refresh it.
 */
package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.adapter.WinnerSimpleAdapter;

import java.util.List;

/**
 * Flips showingWinners first, then shows winnersList when it is true and periodList when it is false.
 */
class PrizeListViewToggleListener implements android.view.View.OnClickListener {

    final ZhongJiangMingDanFragment fragment;
    /**
     * These winner rows are read only when winnersAdapter is still null. Once an adapter exists,
     * this list is no longer passed on.
     */
    private final List items;

    PrizeListViewToggleListener(final ZhongJiangMingDanFragment fragment, final List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
   public void onClick(View view) {
        fragment.showingWinners = !fragment.showingWinners;
        if (fragment.showingWinners) {
                fragment.periodList.setVisibility(View.GONE);
                fragment.winnersList.setVisibility(View.VISIBLE);
                // winnersAdapter lives in the fragment, so an adapter built by another listener is
                // reused here, whatever list it was created with.
                if (fragment.winnersAdapter == null) {
                    fragment.winnersAdapter = new WinnerSimpleAdapter(fragment.getActivity(), items);
                    fragment.winnersList.setAdapter(fragment.winnersAdapter);
                } else {
                    fragment.winnersAdapter.notifyDataSetChanged();
                }
        } else {
            fragment.periodList.setVisibility(View.VISIBLE);
            fragment.winnersList.setVisibility(View.GONE);
            if (fragment.periodAdapter == null) {
                fragment.periodAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.periodList.setAdapter(fragment.periodAdapter);
            } else {
                fragment.periodAdapter.notifyDataSetChanged();
            }
        }

    }
}
