/*
 * Back-button listener for SendMailSuccessActivity; a click finishes that activity and does
 * nothing else.
 */
package com.garretra.resetpwd.activity;

import android.view.View;

class SendMailBackListener implements View.OnClickListener {
  final SendMailSuccessActivity activity;

  SendMailBackListener(SendMailSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
