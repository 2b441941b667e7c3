/*
 * Handles a tap on a period row in LaoBiMingXiFragment. It labels the header with that period's
 * name, takes the bout string at the same position in the constructor's list, and asks the
 * fragment to load that bout.
 */
package com.garretra.active.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class HistoryItemClickListener implements
        AdapterView.OnItemClickListener {

    final LaoBiMingXiFragment fragment;
    private final List items;

    HistoryItemClickListener(final LaoBiMingXiFragment fragment, final List list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        fragment.latestView.setText(fragment.periodNames.get(position) + "捞币明细");
        // The position indexes both periodNames and items, so the two must list the periods in the
        // same order. The elements of items must be Strings, or the cast fails.
        String bout = (String) items.get(position);
        System.out.println(position);
        System.out.println(bout);
        fragment.requestBout(bout);
        // Flips showingRecords, which the toggle listeners read to decide which list to show next.
        fragment.showingRecords = !fragment.showingRecords;

    }
}
