/*
 * Toggles the single prizeList of PCZhongJiangMingDanFragment between the winner list and the
 * period list by swapping its adapter. The shared showingWinners flag, flipped first, picks the
 * side.
 */
package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.adapter.WinnerSimpleAdapter;

class PrizeListToggleListener implements android.view.View.OnClickListener {

    final PCZhongJiangMingDanFragment fragment;

    PrizeListToggleListener(final PCZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showingWinners = !fragment.showingWinners;
        if (fragment.showingWinners) {
            // Only one adapter is live at a time. The other is set to null, so switching back
            // always builds a new adapter and reattaches it to prizeList.
            if (fragment.winnersAdapter == null) {
                fragment.winnersAdapter = new WinnerSimpleAdapter(fragment.getActivity(), fragment.records);
                fragment.prizeList.setAdapter(fragment.winnersAdapter);
                // rulesButton appears only with the winner list and is hidden again on the period
                // side.
                fragment.rulesButton.setVisibility(View.VISIBLE);
            }
            fragment.periodAdapter = null;
            fragment.winnersAdapter.notifyDataSetChanged();
        } else {
            if (fragment.periodAdapter == null) {
                fragment.periodAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.prizeList.setAdapter(fragment.periodAdapter);
            }
            fragment.winnersAdapter = null;
            fragment.periodAdapter.notifyDataSetChanged();
            fragment.rulesButton.setVisibility(View.GONE);
        }


    }
}
