/*
 * Click handler for LaoBiMingXiFragment that acts exactly like CurrentPeriodResetListener. It
 * toggles showingRecords and then either reloads the records or shows the period list, working
 * directly on the fragment's shared views and adapter fields.
 */
package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.PeriodListAdapter;

/**
 * 切换明细与期数列表的显示
 */
class CurrentPeriodToggleListener implements android.view.View.OnClickListener {

    final LaoBiMingXiFragment fragment;

    CurrentPeriodToggleListener(final LaoBiMingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Flipped first. True fetches the detail again through requestRecords; false shows the
        // period list with the header reset to the current period.
        fragment.showingRecords = !fragment.showingRecords;
        if (fragment.showingRecords) {
            fragment.requestRecords();
        } else {
            // The header is set back to the current-period label here because
            // HistoryItemClickListener replaces it with a period name.
            fragment.latestView.setText("本期捞币明细");
            fragment.noWinnersLayout.setVisibility(View.GONE);
            fragment.periodList.setVisibility(View.VISIBLE);
            fragment.winnersList.setVisibility(View.GONE);
            // The adapter is created lazily and then shared through the fragment, so it may
            // already have been built by another listener.
            if (fragment.periodAdapter == null) {
                fragment.periodAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.periodList.setAdapter(fragment.periodAdapter);
            } else {
                fragment.periodAdapter.notifyDataSetChanged();
            }
        }

    }
}
