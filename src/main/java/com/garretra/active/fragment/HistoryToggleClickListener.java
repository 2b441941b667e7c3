package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.LaoBiDetailAdapter;
import com.garretra.active.adapter.PeriodListAdapter;

import java.util.List;

/**
 * Switches between the detail list and the period list. isFirstLoad is flipped first, and its new
 * value picks the view.
 */
class HistoryToggleClickListener implements android.view.View.OnClickListener {

    final LaoBiMingXiFragment fragment;
    private final List items;

    HistoryToggleClickListener(final LaoBiMingXiFragment fragment, final List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onClick(View view) {

        fragment.isFirstLoad = !fragment.isFirstLoad;
        if (fragment.isFirstLoad) {
            // Items is fixed at construction. A null list shows the empty layout, while an empty
            // non-null list still shows the detail list.
            if (items == null) {
                fragment.periodList.setVisibility(View.GONE);
                fragment.winnersList.setVisibility(View.GONE);
                fragment.noWinnersLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.noWinnersLayout.setVisibility(View.GONE);
                fragment.periodList.setVisibility(View.GONE);
                fragment.winnersList.setVisibility(View.VISIBLE);
                // The adapter is built once over items and set on the list; later clicks only
                // refresh it.
                if (fragment.winnersAdapter == null) {
                    fragment.winnersAdapter = new LaoBiDetailAdapter(fragment.getActivity(), false, items);
                    fragment.winnersList.setAdapter(fragment.winnersAdapter);
                } else {
                    fragment.winnersAdapter.notifyDataSetChanged();
                }
            }
        } else {
            fragment.periodList.setVisibility(View.VISIBLE);
            fragment.winnersList.setVisibility(View.GONE);
            fragment.noWinnersLayout.setVisibility(View.GONE);
            // Same create-once rule for the period adapter, built over periodNames.
            if (fragment.resultAdapter == null) {
                fragment.resultAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.periodList.setAdapter(fragment.resultAdapter);
            } else {
                fragment.resultAdapter.notifyDataSetChanged();
            }
        }

    }
}
