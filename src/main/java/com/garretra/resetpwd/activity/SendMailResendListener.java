/*
 * Resend-link listener: each click calls SendMailSuccessActivity.sendMail with the address
 * captured at construction, so every tap issues a new request.
 */
package com.garretra.resetpwd.activity;

import android.view.View;

class SendMailResendListener implements View.OnClickListener {
  private final String email;

  final SendMailSuccessActivity activity;

  SendMailResendListener(SendMailSuccessActivity activity, String email) {
    this.activity = activity;
    this.email = email;
  }

  @Override
  public void onClick(View v) {
    activity.sendMail(email);
  }
}
