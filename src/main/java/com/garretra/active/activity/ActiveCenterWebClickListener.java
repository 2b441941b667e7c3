/*
 * Opens the web page activity when clicked, passing the lottery URL from the shared locale
 * configuration under the "url" extra and starting it through the home page's animated launch.
 */
package com.garretra.active.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.common.locale.LocaleConfig;

class ActiveCenterWebClickListener implements View.OnClickListener {


    private final ActiveCenterHomePage activity;

    ActiveCenterWebClickListener(ActiveCenterHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActiveWebActivity.class);
        intent.putExtra("url", LocaleConfig.lotteryUrl);
        activity.startActivityWithAnim(intent);
    }

}
