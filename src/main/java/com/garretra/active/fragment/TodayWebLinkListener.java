/*
 * A click opens ActiveWebActivity for LaoBiTodayFragment on LocaleConfig.operationUrl, unlike the
 * prize-page listeners, which use lotteryUrl. The activity is launched through
 * startActivityWithAnim.
 */
package com.garretra.active.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.common.locale.LocaleConfig;

class TodayWebLinkListener implements android.view.View.OnClickListener {

    final LaoBiTodayFragment fragment;

    TodayWebLinkListener(final LaoBiTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActiveWebActivity.class);
        intent.putExtra("url", LocaleConfig.operationUrl);
        fragment.startActivityWithAnim(intent);
    }
}
