/*
 * Phone password-recovery form. sendVerificationSms validates the number, shows a waiting dialog
 * and sends a code through VerificationSms. RetrieveSendCodeCallback then records the confirmed
 * number, starts the countdown and saves the state. checkCode compares the typed code and number
 * with savedVerificationCode and savedPhone before it opens ResetPasswordActivity. initData
 * restores that state from preferences while a code is still valid, using keys separate from
 * registration.
 */
package com.garretra.resetpwd.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.NumberUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.regist.fragment.SendCodeCountDown;
import com.garretra.regist.fragment.VerificationSms;
import com.garretra.resetpwd.activity.ResetPasswordActivity;

/**
 * 手机找回密码：短信验证码核对无误后进入重设密码页面
 */
public class RetrievePasswordByPhoneFragment extends BaseFragment {

	@FieldBinding(value = R.id.retrieve_phone_et_phone)
	EditText phoneEdit;
	@FieldBinding(value = R.id.retrieve_phone_et_code)
	EditText codeEdit;
	@FieldBinding(value = R.id.retrieve_phone_btn_code)
	Button sendCodeButton;
	@FieldBinding(value = R.id.retrieve_phone_btn_next)
	Button nextButton;

	ProgressDialog waitingDialog;
	/**
	 * Filled by sendVerificationSms, the callback and initData; savedPhone comes from the gateway
	 * reply or from preferences, never from the text field.
	 */
	String savedVerificationCode = "";
	String savedPhone = "";
	private SendCodeCountDown countDown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.retrieve_password_by_phone_fragment, null);
	}

	@Override
	public void initViews() {
		InjectUtil.injectView(this);
		sendCodeButton.setOnClickListener(new RetrieveSendCodeListener(this));
		nextButton.setOnClickListener(new RetrieveNextListener(this));
	}

	/**
	 * 上次发送的验证码仍在有效期内时，恢复号码、验证码和倒计时（重设密码成功后 clickTime 被置 0）
	 */
	@Override
	public void initData() {
		long left = VerificationSms.millisLeft(getActivity(), "clickTime");
		if (left > 0) {
			savedPhone = SharePreferencesUtils.getString(getActivity(), "RetrieveByPhone", "");
			savedVerificationCode = SharePreferencesUtils.getString(getActivity(), "RetrieveByPhoneVerificationCode", "");
			startCountDown(left);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the timer so it no longer writes to the button once the view is destroyed.
		if (countDown != null) {
			countDown.cancel();
		}
	}

	/**
	 * Has no stop branch; the callers here pass only positive values, either the remaining time
	 * from initData or the full CODE_MILLIS.
	 */
	void startCountDown(long millis) {
		if (countDown != null) {
			countDown.cancel();
		}
		countDown = new SendCodeCountDown(sendCodeButton, millis);
		countDown.start();
	}

	final void sendVerificationSms() {
		String phone = phoneEdit.getText().toString().trim();
		if (!NumberUtils.isPhoneNumberEasy(phone)) {
			Toast.makeText(getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
			return;
		}
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null, getResources().getString(R.string.connecting), false, null);
		savedVerificationCode = VerificationSms.send(getActivity(), phone, new RetrieveSendCodeCallback(this));
	}

	final void checkCode() {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		// An empty saved code, as after a fresh start or a successful check, gives the same
		// missing-code message.
		if (CheckUtil.isEmpty(code) || CheckUtil.isEmpty(savedVerificationCode)) {
			Toast.makeText(getActivity(), R.string.input_code, Toast.LENGTH_SHORT).show();
		} else if (!savedVerificationCode.equals(code) || !savedPhone.equals(phone)) {
			// Both must match, so a correct code typed with a different number is rejected.
			Toast.makeText(getActivity(), R.string.wrong_code, Toast.LENGTH_SHORT).show();
		} else {
			// Cleared before leaving, so the same code cannot pass checkCode again in this
			// fragment.
			savedVerificationCode = "";
			Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
			intent.putExtra("phone", phone);
			startActivityWithAnim(intent);
			// Finishing removes the recovery screen from the back stack.
			getActivity().finish();
		}
	}
}
