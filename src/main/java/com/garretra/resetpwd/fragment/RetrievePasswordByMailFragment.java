/*
 * Email password-recovery form that drives a chain of three requests. checkEmail validates the
 * address and asks whether it is registered, sendResetMail sends the reset email, and
 * requestMailboxUrl fetches the mailbox address for the success page. Each step is started by the
 * previous step's callback. One waiting dialog, shown in checkEmail, stays up until the chain ends
 * or fails.
 */
package com.garretra.resetpwd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.resetpwd.api.ApiUrls;

/**
 * 邮箱找回密码：检查邮箱已注册 → 发送重设密码邮件 → 打开“发送成功”页面
 */
public class RetrievePasswordByMailFragment extends BaseFragment {

	@FieldBinding(value = R.id.retrieve_mail_et_email)
	EditText emailEdit;
	@FieldBinding(value = R.id.retrieve_mail_btn_submit)
	Button submitButton;

	/**
	 * Shared by CheckEmailCallback, ResetMailCallback and MailboxUrlCallback, which is why it is
	 * package-private.
	 */
	ProgressDialog waitingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.retrieve_password_by_mail_fragment, null);
	}

	@Override
	public void initViews() {
		InjectUtil.injectView(this);
		submitButton.setOnClickListener(new RetrieveMailSubmitListener(this));
	}

	/**
	 * Read again on every call, so each request in the chain uses the field's current text.
	 */
	private String getEmail() {
		return emailEdit.getText().toString().trim();
	}

	final void checkEmail() {
		// Same pattern as the registration form: one @, a dot after it, and no whitespace.
		if (!getEmail().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			Toast.makeText(getActivity(), R.string.input_right_email, Toast.LENGTH_SHORT).show();
			return;
		}
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null, getResources().getString(R.string.connecting), false, null);
		String params = NetJson.getInstance().start().add("email", getEmail()).end();
		Net.get(new NetGetRequest(ApiUrls.checkEmailRegisterUrl, params), new CheckEmailCallback(this));
	}

	/**
	 * 参数与“发送成功”页面重发邮件时相同
	 */
	void sendResetMail() {
		// Link base for the reset page, carrying the country code and sent to the server as
		// phpUrl.
		String url = LocaleConfig.getEmailNet() + "/login/resetPasswordStep3.shtm?countryid=" + LocaleConfig.getCountryCode();
		String params = NetJson.getInstance().start()
				.add("email", getEmail())
				.add("phpUrl", url)
				.add("language", LocaleConfig.getLocalLanguage())
				.add("emailTitle", getResources().getString(R.string.lao16))
				.end();
		Net.get(new NetGetRequest(ApiUrls.sentResetEmailUrl, params), new ResetMailCallback(this));
	}

	void requestMailboxUrl() {
		String params = NetJson.getInstance().start().add("email", getEmail()).end();
		// The address goes to the callback so the success page can show it.
		Net.get(new NetGetRequest(ApiUrls.fastEnterEmailUrl, params), new MailboxUrlCallback(this, getEmail()));
	}
}
