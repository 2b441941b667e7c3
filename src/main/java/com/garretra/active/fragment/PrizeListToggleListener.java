package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.adapter.WinnerSimpleAdapter;

/**
 * Switches prizeList between the winner adapter and the period adapter. Both share one ListView,
 * so only one adapter is kept at a time.
 */
class PrizeListToggleListener implements android.view.View.OnClickListener {

    final PCZhongJiangMingDanFragment fragment;

    PrizeListToggleListener(final PCZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isFirstLoad = !fragment.isFirstLoad;
        if (fragment.isFirstLoad) {
            if (fragment.listAdapter == null) {
                fragment.listAdapter = new WinnerSimpleAdapter(fragment.getActivity(), fragment.records);
                fragment.prizeList.setAdapter(fragment.listAdapter);
                fragment.rulesButton.setVisibility(View.VISIBLE);
            }
            // Nulling the other adapter makes the next switch back build and reattach a fresh one,
            // since setAdapter runs only when the field is null.
            fragment.secondAdapter = null;
            fragment.listAdapter.notifyDataSetChanged();
        } else {
            if (fragment.secondAdapter == null) {
                fragment.secondAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.prizeList.setAdapter(fragment.secondAdapter);
            }
            fragment.listAdapter = null;
            fragment.secondAdapter.notifyDataSetChanged();
            fragment.rulesButton.setVisibility(View.GONE);
        }


    }
}
