/*
 * Phone registration form. The send-code button runs checkPhone, which validates the number, shows
 * a waiting dialog and asks the member service through CheckPhoneCallback whether the number is
 * already registered. sendVerificationSms sends a random code through VerificationSms and keeps it
 * in savedVerificationCode, while startCountDown locks the send button for the remaining validity.
 * initData restores the saved number, code and countdown from preferences while an earlier code is
 * still valid. The submit button runs validateInput and then sendRegistRequest, whose reply goes
 * to RegistCallback.
 */
package com.garretra.regist.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.NumberUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.regist.api.ApiUrls;

/**
 * 手机注册：检查号码未注册 → 发送短信验证码 → 核对验证码后提交注册
 */
public class RegistByPhoneFragment extends BaseFragment {

    @FieldBinding(value = R.id.regist_phone_et_phone)
    EditText phoneEdit;
    @FieldBinding(value = R.id.regist_phone_et_code)
    EditText verificationCodeEdit;
    @FieldBinding(value = R.id.regist_phone_btn_code)
    Button sendCodeButton;
    @FieldBinding(value = R.id.regist_phone_et_password)
    EditText passwordEdit;
    @FieldBinding(value = R.id.regist_phone_cb_agreement)
    CheckBox agreementCheck;
    @FieldBinding(value = R.id.regist_phone_tv_agreement)
    TextView agreementView;
    @FieldBinding(value = R.id.regist_phone_btn_submit)
    Button submitButton;

    /**
     * Shown by checkPhone and sendRegistRequest; it is package-private so the callbacks in this
     * package can dismiss it.
     */
    ProgressDialog waitingDialog;
    /**
     * Both start as empty strings, not null, so they can be compared before any code has been
     * sent.
     */
    String savedVerificationCode = "";
    String savedPhone = "";
    /**
     * At most one timer exists at a time, because startCountDown cancels the previous one before
     * creating another.
     */
    private SendCodeCountDown countDown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.regist_by_phone_fragment, null);
    }

    @Override
    public void initViews() {
        InjectUtil.injectView(this);
        initMessageHandler(this);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        submitButton.setOnClickListener(new RegistSubmitClickListener(this));
        agreementView.setOnClickListener(new PhoneProtocolClickListener(this));
    }

    /**
     * 上次发送的验证码仍在有效期内时，恢复号码、验证码和倒计时
     */
    @Override
    public void initData() {
        // The registration keys differ from the password-reset ones, so the two flows keep
        // separate timers and codes. A code sent 60 seconds ago leaves 120000 ms, so the button
        // stays locked for two more minutes. If nothing was ever recorded, millisLeft returns 0
        // and nothing is restored.
        long left = VerificationSms.millisLeft(getActivity(), "clickTimeRegist");
        if (left > 0) {
            savedPhone = SharePreferencesUtils.getString(getActivity(), "RegistByPhone", "");
            savedVerificationCode = SharePreferencesUtils.getString(getActivity(), "RegistByPhoneVerificationCode", "");
            startCountDown(left);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer holds the send button and would keep writing to it after the view is gone, so
        // it is cancelled here.
        super.onDestroyView();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    final void checkPhone() {
        String phone = phoneEdit.getText().toString().trim();
        // An invalid number stops here, before any dialog or request.
        if (!NumberUtils.isPhoneNumberEasy(phone)) {
            Toast.makeText(getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null, getResources().getString(R.string.connecting), false, null);
        String params = NetJson.getInstance().start().add("phone", phone).end();
        Net.get(new NetGetRequest(ApiUrls.checkMobileRegisterUrl, params), new CheckPhoneCallback(this));
    }

    /**
     * 验证码经短信网关发到输入的号码；网关原样返回号码
     */
    void sendVerificationSms() {
        // The returned six-digit code replaces any earlier one, so only the latest code sent is
        // held.
        savedVerificationCode = VerificationSms.send(getActivity(), phoneEdit.getText().toString().trim(), new SendCodeCallback(this));
    }

    /**
     * @param millis 倒计时长度；0 表示停止倒计时，可立即重新获取
     */
    void startCountDown(long millis) {
        // Cancelling first keeps two timers from writing to the same button.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        if (millis > 0) {
            countDown = new SendCodeCountDown(sendCodeButton, millis);
            countDown.start();
        } else {
            // Zero or a negative value stops the countdown and unlocks the button at once.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(R.string.get_verification_code);
        }
    }

    /**
     * Same password rules as the email form, checked after the number and after the code field is
     * confirmed non-empty. Only the first failing check is toasted.
     */
    boolean validateInput() {
        String phone = phoneEdit.getText().toString().trim();
        String code = verificationCodeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (!NumberUtils.isPhoneNumberEasy(phone)) {
            Toast.makeText(getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
        } else if (CheckUtil.isEmpty(code)) {
            Toast.makeText(getActivity(), R.string.input_code, Toast.LENGTH_SHORT).show();
        } else if (CheckUtil.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.null_password, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6 || !CheckUtil.checkPassWrod(password)) {
            Toast.makeText(getActivity(), R.string.regist_wrong_password_less6, Toast.LENGTH_SHORT).show();
        } else if (password.length() > 16) {
            Toast.makeText(getActivity(), R.string.regist_wrong_password_more16, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    void sendRegistRequest() {
        waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null, getResources().getString(R.string.connecting), false, null);
        // Phone and password are read again from the fields at send time.
        String params = NetJson.getInstance().start()
                .add("phone", phoneEdit.getText().toString().trim())
                .add("password", PasswordCodec.encode(passwordEdit.getText().toString().trim()))
                .end();
        Net.get(new NetGetRequest(ApiUrls.registByPhoneUrl, params), new RegistCallback(this));
    }

    /**
     * Runs for messages whose what is 8: it confirms the code was sent and moves focus to the code
     * field so the user can type it.
     */
    @MessageBinding(what = 8)
    private void onCodeSent(Message msg) {
        Toast.makeText(getActivity(), R.string.verificationcode_sent, Toast.LENGTH_SHORT).show();
        verificationCodeEdit.requestFocus();
    }
}
