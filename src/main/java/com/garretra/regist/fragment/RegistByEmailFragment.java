/*
 * Email registration form: initViews binds the annotated views and wires the submit button and
 * agreement text. A submit click runs validateInput and, only if it passes, sendRegistRequest.
 * That method shows a waiting dialog and sends the email, encoded password and activation link
 * prefix to the member service. RegistEmailCallback later reads waitingDialog from this fragment
 * to dismiss it, and it handles the server's reply.
 */
package com.garretra.regist.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.garretra.common.base.BaseFragment;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.regist.api.ApiUrls;

/**
 * 邮箱注册：提交邮箱和密码，服务器建立未激活账号并发出激活邮件
 */
public class RegistByEmailFragment extends BaseFragment {

    @FieldBinding(value = R.id.regist_email_et_email)
    EditText emailEdit;
    @FieldBinding(value = R.id.regist_email_et_password)
    EditText passwordEdit;
    @FieldBinding(value = R.id.regist_email_cb_agreement)
    CheckBox agreementCheck;
    @FieldBinding(value = R.id.regist_email_tv_agreement)
    TextView agreementView;
    @FieldBinding(value = R.id.regist_email_btn_submit)
    Button submitButton;

    /**
     * Set in sendRegistRequest and dismissed by RegistEmailCallback, which is why it is
     * package-private.
     */
    ProgressDialog waitingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.regist_by_email_fragment, null);
    }

    @Override
    public void initViews() {
        // The annotated view fields are assigned nowhere else in this class, so injection must
        // come before the listener wiring below.
        InjectUtil.injectView(this);
        submitButton.setOnClickListener(new RegistEmailSubmitListener(this));
        agreementView.setOnClickListener(new ProtocolClickListener(this));
    }

    boolean validateInput() {
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            Toast.makeText(getActivity(), R.string.input_right_email, Toast.LENGTH_SHORT).show();
        } else if (CheckUtil.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.null_password, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6 || !CheckUtil.checkPassWrod(password)) {
            Toast.makeText(getActivity(), R.string.regist_wrong_password_less6, Toast.LENGTH_SHORT).show();
        } else if (password.length() > 16) {
            Toast.makeText(getActivity(), R.string.regist_wrong_password_more16, Toast.LENGTH_SHORT).show();
        } else if (!agreementCheck.isChecked()) {
            Toast.makeText(getActivity(), R.string.tip_regist_agreement, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * dourl 为激活链接前缀（服务器在其后接上邮箱地址）
     */
    void sendRegistRequest() {
        waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null, getResources().getString(R.string.connecting), false, null);
        String email = emailEdit.getText().toString().trim();
        String doActivation = LocaleConfig.getEmailNet() + "/login/doActivation.shtm?countryid=" + LocaleConfig.getCountryCode() + "&email=";
        String params = NetJson.getInstance().start()
                .add("email", email)
                .add("password", PasswordCodec.encode(passwordEdit.getText().toString().trim()))
                .add("dourl", doActivation)
                .add("language", LocaleConfig.getLocalLanguage())
                .add("emailTitle", getResources().getString(R.string.login_activate_email))
                .end();
        // The trimmed email goes to the callback, so the activation page shows the address that
        // was submitted even if the field changes afterwards.
        Net.get(new NetGetRequest(ApiUrls.registByEmailUrl, params), new RegistEmailCallback(this, email));
    }
}
