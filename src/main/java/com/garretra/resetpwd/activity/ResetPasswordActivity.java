/*
 * Screen that sets a new login password for the phone number passed in the "phone" intent extra.
 * The submit listener trims both fields and calls validatePasswords. If they pass, resetPassword
 * checks connectivity, and postResetRequest shows the waiting dialog and posts the body from
 * buildRequestParams. ResetPasswordCallback handles the reply and dismisses that shared dialog.
 * dispatchTouchEvent also hides the soft keyboard when a touch starts where KeyBoardUtil says it
 * should.
 */
package com.garretra.resetpwd.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.util.CheckUtil;
import com.garretra.common.util.ConnUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.lidroid.xutils.http.RequestParams;
import com.garretra.resetpwd.api.ApiUrls;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity {

  /**
   * The annotated view fields are filled by InjectUtil.injectView in onCreate and are null before
   * that.
   */
  @FieldBinding(value = R.id.returnButtonBig)
  LinearLayout returnButton;

  @FieldBinding(value = R.id.titleTextViewName)
  public TextView titleTextView;

  @FieldBinding(value = R.id.et_password)
  public EditText passwordEdit;

  @FieldBinding(value = R.id.et_ensure_password)
  public EditText ensurePasswordEdit;

  @FieldBinding(value = R.id.btn_commit)
  public Button commitButton;

  /**
   * Assigned by postResetRequest and dismissed by ResetPasswordCallback; each new request replaces
   * the reference.
   */
  ProgressDialog waitingDialog;

  /**
   * Sent as "loginMobile"; read once in onCreate.
   */
  private String phone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    // Runs after setContentView so the annotated fields can bind to this layout's views, and
    // before initViews, which uses them.
    InjectUtil.injectView(this);
    initMessageHandler(this);
    Bundle bundle = getIntent().getExtras();
    // getExtras() returns null when the intent has no extras, so the starter must supply "phone".
    phone = bundle.getString("phone");
    initViews();
  }

  private void initViews() {
    initTitle();
    initListeners();
  }

  private void initTitle() {
    titleTextView.setText(R.string.reset_password);
  }

  private void initListeners() {
    returnButton.setOnClickListener(new ResetPasswordBackListener(this));
    commitButton.setOnClickListener(new ResetPasswordSubmitListener(this));
  }

  protected void resetPassword(String password) {
    // Offline, only a toast is shown; no dialog is opened, so nothing needs dismissing.
    boolean isNetworkAvailable = ConnUtil.isNetworkAvailable(this);
    if (!isNetworkAvailable) {
      Toast.makeText(this, getResources().getString(R.string.no_net), Toast.LENGTH_SHORT).show();
    } else {
      postResetRequest(password);
    }
  }

  /**
   * Builds the POST body: {"loginPwd": encoded password, "loginMobile": phone} is serialized,
   * passed through NetJson.des3, and wrapped as {"paramPo":{"param": that string}} in a text/json
   * entity. If any step throws, the trace is printed and the params are returned without a body
   * entity.
   */
  public RequestParams buildRequestParams(String password) {
    RequestParams params = new RequestParams();
    try {

      JSONObject paramJson = new JSONObject();
      paramJson.put("loginPwd", PasswordCodec.encode(password))
              .put("loginMobile", phone);

      String paramJsonString = NetJson.des3(paramJson.toString());

      JSONObject postFieldJson = new JSONObject();
      postFieldJson.putOpt("paramPo", new JSONObject().put("param", paramJsonString));

      String postFieldJsonString = postFieldJson.toString();
      StringEntity bodyEntity = new StringEntity(postFieldJsonString);
      bodyEntity.setContentType("text/json");
      params.setBodyEntity(bodyEntity);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return params;
  }

  private void postResetRequest(String password) {
    String title = null;
    String text = getResources().getString(R.string.connecting);
    waitingDialog = DialogUtils.showWaitingDialog(this, title, text, false, null);

    NetPostRequest requst = new NetPostRequest(ApiUrls.resetPasswordUrl, buildRequestParams(password));
    NetCallback cb = new ResetPasswordCallback(this);
    Net.post(requst, cb);
  }

  /**
   * Checks run in order and only the first failure is toasted: empty password, empty confirmation,
   * fewer than 6 characters, more than 16, CheckUtil.checkPassWrod, then mismatch. For example,
   * "abc12" with a matching confirmation fails at the 6-character check. The method returns true
   * only when every check passes.
   */
  final boolean validatePasswords(String password, String ensurePassword) {
    boolean result = false;
    boolean valid = false;
    if (TextUtils.isEmpty(password)) {
      Toast.makeText(this, R.string.hint_enter_new_password, Toast.LENGTH_SHORT).show();
    } else if (TextUtils.isEmpty(ensurePassword)) {
      Toast.makeText(this, R.string.hint_ensure_new_password, Toast.LENGTH_SHORT).show();
    } else if (password.length() < 6) {
      Toast.makeText(this, R.string.regist_wrong_password_less6, Toast.LENGTH_SHORT).show();
    } else if (password.length() > 16) {
      Toast.makeText(this, R.string.regist_wrong_password_more16, Toast.LENGTH_SHORT).show();
    } else if (!CheckUtil.checkPassWrod(password)) {
      // Reuses the under-6 message for a CheckUtil rejection.
      Toast.makeText(this, R.string.regist_wrong_password_less6, Toast.LENGTH_SHORT).show();
    } else if (!password.equals(ensurePassword)) {
      Toast.makeText(this, R.string.wrong_ensure_password, Toast.LENGTH_SHORT).show();
    } else {
      valid = true;
    }
    if (valid)
      result = true;
    return result;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {

    // On ACTION_DOWN the keyboard may be hidden first, then the event goes through normal activity
    // dispatch.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (KeyBoardUtil.isShouldHideInput(v, event)) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
          manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(event);
    }
    // Other actions go straight to the window and fall back to onTouchEvent when it does not
    // consume them, which matches Activity's own dispatch apart from its onUserInteraction call on
    // ACTION_DOWN.
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }
}
