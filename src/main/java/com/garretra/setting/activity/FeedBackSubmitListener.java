/*
 * Submit handler that sends feedback only when the content field has non-whitespace text, and
 * shows a toast otherwise.
 */
package com.garretra.setting.activity;

import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.util.StringUtils;

class FeedBackSubmitListener implements View.OnClickListener {

    final FeedBackAcitivity activity;

    FeedBackSubmitListener(FeedBackAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input of only spaces counts as empty, so "   " shows the toast
        // instead of sending.
        if (StringUtils.isNotEmpty(activity.contentEdit.getText().toString().trim())) {
            activity.sendFeedback();
        } else {
            Toast.makeText(activity, R.string.content_isnull, Toast.LENGTH_SHORT).show();
        }
    }
}
