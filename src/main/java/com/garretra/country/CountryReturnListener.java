/*
 * Click listener for the country screen's back button; it finishes the activity without setting a
 * result, so the caller gets the default canceled result.
 */
package com.garretra.country;

import android.view.View;

/**
 * 返回上一页面
 *
 *
 */

class CountryReturnListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryReturnListener(CountryActivity countryActivity) {
        activity = countryActivity;
    }

    public void onClick(View view) {

        activity.finish();
    }
}
