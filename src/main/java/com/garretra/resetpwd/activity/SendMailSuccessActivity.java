/*
 * Confirmation screen shown after a reset email is sent, reading "email" and "url" from the intent
 * extras. It shows the address, opens the url in RegistWebActivity from the go button, and lets
 * the underlined resend link call sendMail again. sendMail shows the waiting dialog and issues a
 * GET whose result goes to SendMailResultCallback, constructed with this activity.
 */
package com.garretra.resetpwd.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.resetpwd.api.ApiUrls;

public class SendMailSuccessActivity extends BaseActivity {

  @FieldBinding(value = R.id.returnButtonBig)
  LinearLayout returnButton;

  @FieldBinding(value = R.id.titleTextViewName)
  private TextView titleTextView;

  @FieldBinding(value = R.id.btn_go)
  private Button goButton;

  @FieldBinding(value = R.id.send_again)
  private TextView sendAgainTextView;

  @FieldBinding(value = R.id.tv_email)
  private TextView emailTextView;

  /**
   * Replaced on every sendMail call, so only the latest dialog is referenced.
   */
  ProgressDialog waitingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.send_mail_success);
    InjectUtil.injectView(this);
    initMessageHandler(this);
    Bundle bundle = getIntent().getExtras();
    String email = bundle.getString("email");
    String url = bundle.getString("url");
    initViews(email, url);
  }

  private void initViews(String email, String url) {
    titleTextView.setText(R.string.send_success);
    // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
    // switched back on next.
    sendAgainTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    sendAgainTextView.getPaint().setAntiAlias(true);
    sendAgainTextView.setTextColor(Color.BLUE);
    // A missing "email" extra is shown as the text "null".
    emailTextView.setText(getResources().getString(R.string.your_email) + email);
    goButton.setOnClickListener(new SendMailOpenUrlListener(this, url));
    sendAgainTextView.setOnClickListener(new SendMailResendListener(this, email));
    returnButton.setOnClickListener(new SendMailBackListener(this));
  }

  protected void sendMail(String email) {
    String title = null;
    String text = getResources().getString(R.string.connecting);
    waitingDialog = DialogUtils.showWaitingDialog(this, title, text, false, null);
    // The link in the mail points at resetPasswordStep3.shtm on LocaleConfig.getEmailNet with the
    // country code as countryid; it is sent as "phpUrl".
    String url = LocaleConfig.getEmailNet() + "/login/resetPasswordStep3.shtm?countryid=" + LocaleConfig.getCountryCode();
    // Builds the JSON with email, phpUrl, language and emailTitle (string lao16), which becomes
    // the GET request's second argument.
    String json = NetJson.getInstance()
            .start()
            .add("email", email)
            .add("phpUrl", url)
            .add("language", LocaleConfig.getLocalLanguage())
            .add("emailTitle", UIUtils.getString(R.string.lao16))
            .end();

    NetGetRequest request = new NetGetRequest(ApiUrls.sentResetEmailUrl, json);
    NetCallback cb = new SendMailResultCallback(this);
    Net.get(request, cb);
  }

}
