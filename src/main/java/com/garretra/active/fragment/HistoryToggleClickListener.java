/*
 * Alternates LaoBiMingXiFragment between a record list and the period list, using the fragment's
 * shared showingRecords flag and its three view containers. Unlike the current-period toggles it
 * never fetches anything. The records are always the list passed in at construction.
 */
package com.garretra.active.fragment;

import android.view.View;

import com.garretra.active.adapter.LaoBiDetailAdapter;
import com.garretra.active.adapter.PeriodListAdapter;

import java.util.List;

/**
 * Switches between the detail list and the period list. showingRecords is flipped first, and its new
 * value picks the view.
 */
class HistoryToggleClickListener implements android.view.View.OnClickListener {

    final LaoBiMingXiFragment fragment;
    /**
     * The records to display. Null selects the no-winners layout instead of a list.
     */
    private final List items;

    HistoryToggleClickListener(final LaoBiMingXiFragment fragment, final List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onClick(View view) {

        fragment.showingRecords = !fragment.showingRecords;
        if (fragment.showingRecords) {
            // A null list hides both lists and shows noWinnersLayout. An empty but non-null list
            // still goes to winnersList.
            if (items == null) {
                fragment.periodList.setVisibility(View.GONE);
                fragment.winnersList.setVisibility(View.GONE);
                fragment.noWinnersLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.noWinnersLayout.setVisibility(View.GONE);
                fragment.periodList.setVisibility(View.GONE);
                fragment.winnersList.setVisibility(View.VISIBLE);
                // recordAdapter is a fragment field, so an adapter created earlier is reused and
                // only refreshed. In that case this listener's items list is not handed to it.
                if (fragment.recordAdapter == null) {
                    fragment.recordAdapter = new LaoBiDetailAdapter(fragment.getActivity(), false, items);
                    fragment.winnersList.setAdapter(fragment.recordAdapter);
                } else {
                    fragment.recordAdapter.notifyDataSetChanged();
                }
            }
        } else {
            fragment.periodList.setVisibility(View.VISIBLE);
            fragment.winnersList.setVisibility(View.GONE);
            fragment.noWinnersLayout.setVisibility(View.GONE);
            if (fragment.periodAdapter == null) {
                fragment.periodAdapter = new PeriodListAdapter(fragment.getActivity(), fragment.periodNames);
                fragment.periodList.setAdapter(fragment.periodAdapter);
            } else {
                fragment.periodAdapter.notifyDataSetChanged();
            }
        }

    }
}
