/*
 * Opens the URL given at construction in RegistWebActivity as the "url" extra.
 * SendMailSuccessActivity wires it to its go button, using the url from its own intent extras.
 */
package com.garretra.resetpwd.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.regist.activity.RegistWebActivity;

class SendMailOpenUrlListener implements View.OnClickListener {
  /**
   * Fixed at construction; a null url is passed on unchanged as the extra.
   */
  private final String url;
  final SendMailSuccessActivity activity;

  SendMailOpenUrlListener(SendMailSuccessActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, RegistWebActivity.class);
    intent.putExtra("url", url);
    activity.startActivity(intent);
  }
}
