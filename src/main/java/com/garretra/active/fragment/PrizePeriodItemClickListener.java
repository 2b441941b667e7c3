/*
 * Handles a tap on a period row of PCZhongJiangMingDanFragment. It titles detailText with that
 * period and replaces the period adapter on prizeList with a winner adapter over fragment.records.
 */
package com.garretra.active.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garretra.active.adapter.WinnerSimpleAdapter;

class PrizePeriodItemClickListener implements AdapterView.OnItemClickListener {

    final PCZhongJiangMingDanFragment fragment;

    PrizePeriodItemClickListener(final PCZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        fragment.detailText.setText(fragment.periodNames.get(position).toString());
        // Clearing periodAdapter makes PrizeListToggleListener build a new one and reattach it
        // when the user switches back.
        fragment.periodAdapter = null;
        if (fragment.winnersAdapter == null) {
            fragment.winnersAdapter = new WinnerSimpleAdapter(fragment.getActivity(), fragment.records);
            fragment.prizeList.setAdapter(fragment.winnersAdapter);
        }
        // The refresh runs on both paths, so an existing adapter is redrawn too. rulesButton is
        // then shown, as with the winner side of the toggle.
        fragment.winnersAdapter.notifyDataSetChanged();
        fragment.showingWinners = !fragment.showingWinners;
        fragment.rulesButton.setVisibility(View.VISIBLE);
    }
}
