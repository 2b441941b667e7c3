/*
 * Click handler for ZhongJiangJiLuFragment that opens ActiveWebActivity with
 * LocaleConfig.lotteryUrl in the "url" extra, started through the fragment's
 * startActivityWithAnim.
 */
package com.garretra.active.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.common.locale.LocaleConfig;

class PrizeRecordHelpListener implements android.view.View.OnClickListener {

    final ZhongJiangJiLuFragment fragment;

    PrizeRecordHelpListener(final ZhongJiangJiLuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity is the Intent's context, so the fragment has to be attached when
        // the click arrives.
        Intent intent = new Intent(fragment.getActivity(), ActiveWebActivity.class);
        intent.putExtra("url", LocaleConfig.lotteryUrl);
        fragment.startActivityWithAnim(intent);
    }
}
