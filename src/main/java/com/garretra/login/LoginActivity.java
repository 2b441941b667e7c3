/*
 * Runs the login screen. Views are bound by @FieldBinding, saved credentials are restored, and the
 * login button validates the form before sending the encoded password and the username through
 * Net. LoginCallback answers with numbered messages that reach the @MessageBinding methods below.
 * On success the user is stored in LoginUtil.user, credentials and login info are saved, and
 * member info and favorites are requested from their own callbacks. username, password and
 * waitingDialog are shared across these steps and with the listener and callback classes.
 */
package com.garretra.login;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.base.MyApplication;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.CommonURL;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NumberUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.view.MarqueeTextView;
import com.garretra.login.model.UserInfo;
import com.garretra.login.parser.LoginUrls;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity which displays a login screen to the user.
 */
public class LoginActivity extends BaseActivity {

	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout returnButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;
	@FieldBinding(value = R.id.bt_right)
	TextView rightButton;
	@FieldBinding(value = R.id.right_layout)
	LinearLayout rightLayout;
	@FieldBinding(value = R.id.forget_password)
	MarqueeTextView forgetPasswordView;
	@FieldBinding(value = R.id.login_edtext_username)
	private EditText usernameEdit;
	@FieldBinding(value = R.id.login_edtext_password)
	private EditText passwordEdit;
	@FieldBinding(value = R.id.login_cb_savepassword)
	private CheckBox savePasswordCheck;

	private String username;
	/**
	 * Package-visible so that LoginCallback can copy the typed password into the parsed UserInfo.
	 * It is set by attemptLogin and restoreCredentials.
	 */
	String password;

	/**
	 * Created in attemptLogin and dismissed by showError and the message methods. It stays null
	 * until the first valid login attempt.
	 */
	ProgressDialog waitingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_activity);
		InjectUtil.injectView(this);
		initMessageHandler(this);

		Button loginBtn = findView(R.id.login_btn_login);

		rightButton.setText(R.string.regist_string);
		titleTextView.setText(R.string.login);

		forgetPasswordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// 抗锯齿
		forgetPasswordView.getPaint().setAntiAlias(true);
		forgetPasswordView.setTextColor(Color.BLUE);

		// Restoring runs before the check listener is attached below, so the setChecked call
		// inside it does not trigger updateSavedCredentials.
		restoreCredentials();

		forgetPasswordView.setOnClickListener(new ForgotPasswordClickListener(this));
		loginBtn.setOnClickListener(new LoginClickListener(this));
		rightLayout.setOnClickListener(new RegistClickListener(this));
		returnButton.setOnClickListener(new CloseClickListener(this));
		savePasswordCheck.setOnCheckedChangeListener(new RememberPasswordListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			View view = getCurrentFocus();
			// On a touch down, the keyboard is hidden when KeyBoardUtil decides the touch falls
			// outside the focused input; the event is then dispatched normally.
			if (KeyBoardUtil.isShouldHideInput(view, ev)) {
				InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (manager != null) {
					manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			result = super.dispatchTouchEvent(ev);
			break;
		default:
			// Other actions take the same path Activity.dispatchTouchEvent uses for them: the
			// window first, then onTouchEvent if no view consumed the event.
			result = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Attempts to sign in the account specified by the login form.
	 * If there are form errors (invalid email, missing fields, etc.), the
	 * errors are presented and no actual login attempt is made.
	 */
	final void attemptLogin() {

		username = usernameEdit.getText().toString();
		password = passwordEdit.getText().toString();

		if (!validateInput()) {
			// On invalid input any showing dialog is closed, since validateInput has already shown
			// the reason as a toast.
			if (waitingDialog != null && waitingDialog.isShowing()) {
				DialogUtils.dismissWaitingDialog(waitingDialog);
			}
		} else {
			waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources().getString(R.string.connecting), true, null);
			requestLogin();
		}
	}

	public void requestLogin() {
		// Only the password goes through PasswordCodec; the username is sent as typed.
		String params = NetJson.getInstance().start().add("password", PasswordCodec.encode(password)).add("username", username).end();
		Net.get(new NetGetRequest(LoginUrls.LOGIN_URL, params), new LoginCallback(this));
	}

	public boolean validateInput() {
		// Checks run in order and stop at the first failure, each with its own toast: empty
		// username, then empty password, then a username that has no '@' and fails
		// NumberUtils.isPhoneNumberEasy. Any username containing '@' passes the last check.
		if (username != null && !CheckUtil.isEmpty(username)) {
			if (password != null && !CheckUtil.isEmpty(password)) {
				if (!username.contains("@") && !NumberUtils.isPhoneNumberEasy(username)) {
					Toast.makeText(LoginActivity.this, UIUtils.getString(R.string.input_rignt_emailorphonenumber), Toast.LENGTH_LONG).show();
				} else {
					return true;
				}
			} else {
				Toast.makeText(LoginActivity.this, UIUtils.getString(R.string.null_password), Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(LoginActivity.this, UIUtils.getString(R.string.user_name_null), Toast.LENGTH_LONG).show();
		}
		return false;
	}

	private void saveCredentials() {
		try {
			SharedPreferences sp = getSharedPreferences("upw", MODE_PRIVATE);
			// The username and password are joined with a comma and encoded by CodecUtil, then
			// stored under key "upw" in the private "upw" preferences. The values come from the
			// edit fields, not from the username and password fields.
			String value = CodecUtil.encode(usernameEdit.getText().toString() + "," + passwordEdit.getText().toString());
			Editor editor = sp.edit();
			editor.putString("upw", value);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearCredentials() {
		try {
			SharedPreferences sp = getSharedPreferences("upw", MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.clear();
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void restoreCredentials() {
		try {
			SharedPreferences sp = getSharedPreferences("upw", MODE_PRIVATE);
			String value = sp.getString("upw", "");
			if (value.length() > 0) {
				value = CodecUtil.decode(value);
			}

			// With nothing stored, the value stays empty, so "".split(",") yields one element and
			// uw[1] throws. The catch then leaves the fields and the checkbox untouched.
			String[] uw = value.split(",");
			username = uw[0];
			password = uw[1];

			usernameEdit.setText(username);
			passwordEdit.setText(password);

			if (username != null && !username.equals("")) {
				savePasswordCheck.setChecked(true);
			} else {
				savePasswordCheck.setChecked(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveLoginInfo() {
		try {
			// Needs LoginUtil.user to be set already, which onLoginSuccess does first. Username,
			// password and member id are stored comma-joined under "login", separately from the
			// "upw" credentials.
			String value = CodecUtil.encode(username + "," + password + "," + LoginUtil.user.getMemberId());
			SharePreferencesUtils.putString(MyApplication.getInstance(), "login", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void updateSavedCredentials() {
		// Called on every checkbox toggle and again after a successful login, so the stored pair
		// always follows the box's current state.
		if (savePasswordCheck.isChecked()) {
			saveCredentials();
		} else {
			clearCredentials();
		}
	}

	/**
	 * Used by the message methods and also called directly by LoginCallback for server codes that
	 * have no message of their own.
	 */
	public void showError(int res) {
		Toast.makeText(LoginActivity.this, UIUtils.getString(res), Toast.LENGTH_SHORT).show();
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	@MessageBinding(what = 1)
	public void onLoginSuccess(Message msg) {
		// Set before the calls below, because saveLoginInfo, the member-info request and
		// loadFavorites all read the member id from it.
		LoginUtil.user = (UserInfo) msg.obj;
		updateSavedCredentials();
		saveLoginInfo();

		// 加载用户信息
		String params = NetJson.getInstance().start().add("tbMemberId", LoginUtil.user.getMemberId()).end();
		Net.get(new NetGetRequest(com.garretra.active.api.ApiUrls.getMemberInfoUrl, params), new UserInfoCallback(this));

		// 加载用户收藏信息
		loadFavorites(LoginUtil.user.getMemberId());
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	private void loadFavorites(String userId) {
		// Asks for page 1 with a page size of 1000, filtered by the current language station and
		// country, so at most 1000 favorites arrive in one reply. NO_CACHE is passed to the
		// request.
		String params = NetJson.getInstance().start().add("userid", userId).add("pageSize", 1000).add("pageNumber", 1).add("dataSourceId", LocaleConfig.getLanguageStation())
				.add("countryid", LocaleConfig.getCountryCode()).end();
		Net.get(new NetGetRequest(CommonURL.LOAD_FAVORITE, params, NetGetRequest.NO_CACHE), new FavoritesCallback(this));
	}

	@MessageBinding(what = 2)
	public void onNoUser(Message msg) {
		showError(R.string.no_user);
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	@MessageBinding(what = 3)
	public void onWrongPassword(Message msg) {
		showError(R.string.wrong_password);
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	@MessageBinding(what = 4)
	public void onLoginFail(Message msg) {
		showError(R.string.login_fail);
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	@MessageBinding(what = 5)
	public void onActivationRequired(Message msg) {
		// The activation link is built from the email host and the country code and ends in
		// "email="; the address itself travels in the separate email parameter.
		String doActivation = LocaleConfig.getEmailNet() + "/login/doActivation.shtm?countryid=" + LocaleConfig.getCountryCode() + "&email=";
		// msg.obj is the address that LoginCallback attached to message 5.
		final String email = msg.obj.toString();
		String params = NetJson.getInstance().start().add("email", email).add("dourl", doActivation).add("language", LocaleConfig.getLocalLanguage()).add("emailTitle", "Portal导航").end();
		Net.get(new NetGetRequest(com.garretra.regist.api.ApiUrls.sentEmailUrl, params), new SendEmailCallback(this, email));
	}

}
