/*
 * Click handler for LaoBiMingXiFragment that flips the fragment's shared showingRecords flag and
 * either refetches the records or switches the screen to the period list. It reads and writes the
 * fragment's package-visible views and adapters directly, so periodList, winnersList,
 * noWinnersLayout and latestView must already be set when the first click arrives.
 */
package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.PeriodListAdapter;

/**
 * 切换明细与期数列表的显示
 */
class CurrentPeriodResetListener implements android.view.View.OnClickListener {

    final LaoBiMingXiFragment fragment;

    CurrentPeriodResetListener(final LaoBiMingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Same behaviour as CurrentPeriodToggleListener. Flipped first; true refetches through
        // requestRecords, false shows the period list under the current-period header.
        fragment.showingRecords = !fragment.showingRecords;
        if (fragment.showingRecords) {
            fragment.requestRecords();
        } else {
            fragment.latestView.setText("本期捞币明细");
            fragment.noWinnersLayout.setVisibility(View.GONE);
            fragment.periodList.setVisibility(View.VISIBLE);
            fragment.winnersList.setVisibility(View.GONE);
            // The period adapter is built once and kept in the fragment. Later clicks only call
            // notifyDataSetChanged on the adapter already attached to periodList.
            if (fragment.periodAdapter == null) {
                fragment.periodAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.periodList.setAdapter(fragment.periodAdapter);
            } else {
                fragment.periodAdapter.notifyDataSetChanged();
            }
        }
    }
}
