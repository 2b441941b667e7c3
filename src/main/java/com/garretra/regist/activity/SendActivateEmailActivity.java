/*
 * Account-activation screen showing the email passed in the intent and offering two actions. The
 * goto button runs sendActivateEmail, whose ActivateEmailCallback opens RegistWebActivity on
 * success. The underlined resend button runs requestEmail, whose SendEmailCallback only reports
 * the outcome in a toast. Both click paths call showWaitingDialog first, and the callbacks dismiss
 * that dialog. email and waitingDialog are package-visible state read by the listeners and
 * callbacks.
 */
package com.garretra.regist.activity;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.regist.api.ApiUrls;

/**
 * 账户激活邮件页面
 */
public class SendActivateEmailActivity extends BaseActivity {

	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleView;

	@FieldBinding(value = R.id.send_activate_email)
	TextView resendButton;
	@FieldBinding(value = R.id.goto_activate_email)
	TextView gotoButton;
	@FieldBinding(value = R.id.activate_accounts)
	TextView accountTextView;

	String email;
	/**
	 * Set only by showWaitingDialog. Each call replaces the reference that the callbacks dismiss.
	 */
	ProgressDialog waitingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_accounts);
		initViews();
	}

	public void initViews() {
		// Here injection runs inside initViews, which onCreate calls after setContentView, so the
		// bound fields exist before they are used below.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		String title = getIntent().getStringExtra("title");
		titleView.setText(title);
		backButton.setOnClickListener(new EmailCloseListener(this));
		resendButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		resendButton.getPaint().setAntiAlias(true); // 抗锯齿
		// showEmail runs before the listeners are set, so email is filled before any click can
		// read it.
		showEmail();
		setButtonListeners();
	}

	public void showWaitingDialog() {
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources()
				.getString(R.string.connecting), false, null);
	}

	public void showEmail() {
		email = getIntent().getStringExtra("email");
		// A missing extra leaves email null, and the concatenation then shows the text "null".
		accountTextView.setText(getResources().getString(R.string.activate_email) + email);
	}

	public void setButtonListeners() {
		gotoButton.setOnClickListener(new SendEmailClickListener(this));
		resendButton.setOnClickListener(new ActivateEmailClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public void sendActivateEmail(String email) {
		// The request carries a single email parameter, sent as a GET to fastEnterEmailUrl.
		String params = NetJson.getInstance().start().add("email", email).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.fastEnterEmailUrl,
				params);
		Net.get(request, new ActivateEmailCallback(this));
	}

	/**
	 * Builds "<email host>/login/doActivation.shtm?countryid=<country code>&email=" with the email
	 * value left empty. The address travels separately as the email parameter in requestEmail.
	 */
	public String getActivateUrl() {
		return LocaleConfig.getEmailNet()
				+ "/login/doActivation.shtm?" + "countryid="
				+ LocaleConfig.getCountryCode() + "&email=";
	}

	public void requestEmail(String email) {
		String dataUrl = getActivateUrl();
		String params = NetJson
				.getInstance()
				.start()
				.add("email", email)
				.add("dourl", dataUrl)
				.add("language", LocaleConfig.getLocalLanguage())
				.add("emailTitle", "ExampleNav导航").end();

		NetGetRequest request = new NetGetRequest(ApiUrls.sentEmailUrl, params);
		Net.get(request, new SendEmailCallback(this));
	}

}
