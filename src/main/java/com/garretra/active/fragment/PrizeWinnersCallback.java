package com.garretra.active.fragment;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

/**
 * Stores the parsed winner list in fragment.records and hands it to the winner adapter already on
 * the list. Adapters built afterwards read it too.
 */
class PrizeWinnersCallback extends NetCallback {

    final PCZhongJiangMingDanFragment fragment;

    PrizeWinnersCallback(final PCZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        // An empty result, a parse failure or an HTTP failure leaves the previous records in
        // place.
        if (!StringUtils.isEmpty(result)) {
            try {
                fragment.records = ResponseParser.parseWinnerList(result);
                if (fragment.winnersAdapter != null) {
                    fragment.winnersAdapter.setWinners(fragment.records);
                    fragment.winnersAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
    }
}
