/*
 * Lets the user replace their mobile number after confirming the current one. The flow is a chain
 * of asynchronous steps driven by bound messages. `checkEditable` asks the server whether editing
 * is allowed, and `handleVerifyResult` (what 50) validates both inputs and then asks whether the
 * new number already exists. `handleVerifyExists` (what 39) submits the change when the number is
 * free, and `handlePhoneExists` (what 40) reports a taken number. `handleSaveSuccess` (what 27)
 * stores the returned number in `LoginUtil.memberInfoVO` and returns it to the caller. The
 * `waitingDialog` field spans the whole chain.
 */
package com.garretra.active.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NumberUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.view.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 修改手机号码界面
 * 
 */
public class ActiveModifyPhoneNumberActivity extends BaseActivity {

	/**
	 * View fields are filled by `InjectUtil.injectView` in `onCreate`, after the layout is set.
	 */
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;
	/**
	 * 输入原先的手机号码EditText
	 */
	@FieldBinding(value = R.id.active_cet_oldphonenumber)
	ClearEditText oldPhoneEditText;
	/**
	 * 输入手机号码EditText
	 */
	@FieldBinding(value = R.id.active_cet_changephonenumber)
	ClearEditText newPhoneEditText;
	/**
	 * 确认提交TextView
	 */
	@FieldBinding(value = R.id.modifyphone_btn_ok)
	TextView okButton;
	/**
	 * 当前手机号码
	 */
	@FieldBinding(value = R.id.active_current_state_phone)
	TextView currentPhoneTextView;
	/**
	 * 等待框
	 */
	ProgressDialog waitingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.active_modifyphonenumber_activity);
		// Injection and `initMessageHandler` must both precede `initViews`, which uses the bound
		// views and `messageHandler`.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		titleTextView
				.setText(UIUtils.getString(R.string.title_modifiyphonenumber));
		// Message what 1 is handled by `handleClose`.
		backButton.setOnClickListener(new MessageClickListener()
				.setHandler(messageHandler).setMessageWhat(1));
		// The label is the "current state" string followed by the "phone" extra. If that extra is
		// missing, Java string concatenation appends the text "null".
		currentPhoneTextView
				.setText(UIUtils.getString(R.string.current_state) + this.getIntent().getStringExtra("phone"));
		okButton.setOnClickListener(new ModifyPhoneClickListener(this));
	}

	/**
	 * 显示等待对话框
	 */
	public void showWaitingDialog() {
		// Unlike the dialog in checkEditable, this one is cancellable and reports cancellation to
		// ModifyPhoneCancelListener.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, this
				.getResources().getString(R.string.connectingCN), true,
				new ModifyPhoneCancelListener(this));
	}

	/**
	 * 是否输入有效
	 * 
	 * @return true表示有效，false表示输入内容无效
	 */
	public boolean isInputValid() {
		// The checks run in a fixed order: old number empty, new number empty, old format, new
		// format. The first failure shows its own toast and stops. For example, an empty old
		// number with a malformed new one reports only the missing old number.
		if (StringUtils.isEmpty(oldPhoneEditText.getText().toString().trim())) {
			Toast.makeText(this, "请输入当前的手机号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isEmpty(newPhoneEditText.getText().toString().trim())) {
			Toast.makeText(this, "请输入要更换的手机号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!NumberUtils.isPhoneNumberEasy(oldPhoneEditText.getText()
				.toString().trim())) {
			Toast.makeText(this, "输入的当前手机号码格式不正确", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		if (!NumberUtils.isPhoneNumberEasy(newPhoneEditText.getText()
				.toString().trim())) {
			Toast.makeText(this, "输入的更新手机号码格式不正确", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

	/**
	 * 查询是否允许修改
	 */
	public void checkEditable() {
		// This dialog is not cancellable, so the user waits until a handler dismisses it.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, this
				.getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.updateAppUserUrl),
				new ModifyPhoneEditableCallback(this));
	}

	private void checkPhoneExists(final String phone) {
		// The query is a one-key JSON string {"phone": <number>} built with the `NetJson` builder
		// and passed to the GET request.
		String phoneJson = NetJson.getInstance().start().add("phone", phone)
				.end();
		Net.get(new NetGetRequest(ApiUrls.isMobileExistsUrl, phoneJson),
				new PhoneVerifyCallback(this));
	}

	/**
	 * 创建修改接口调用的参数
	 * 
	 * @return 修改接口的参数
	 */
	public RequestParams buildModifyParams() {
		RequestParams params = new RequestParams();
		try {
			JSONObject json = new JSONObject();
			// The encrypted payload carries the member id, the trimmed old number and the trimmed
			// new number, all read from the fields when `submitModifyPhone` runs.
			json.put("tbMemberId", LoginUtil.user.getMemberId())
					.put("oldPhone", oldPhoneEditText.getText().toString().trim())
					.put("phone", newPhoneEditText.getText().toString().trim());

			// The plain JSON is DES3-encrypted and wrapped as {"paramPo":{"param":<cipher>}} in a
			// `text/json` body.
			String des3Json = NetJson.des3(json.toString());

			JSONObject paramJson = new JSONObject();
			JSONObject paramOBJ = new JSONObject();

			paramOBJ.put("param", des3Json);
			paramJson.putOpt("paramPo", paramOBJ);
			String jsonStr = paramJson.toString();

			StringEntity entity = new StringEntity(jsonStr);
			entity.setContentType("text/json");
			params.setBodyEntity(entity);
		} catch (Exception e) {
			// A failure is only printed. The params are still returned and posted, possibly
			// without a body.
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * 提交修改
	 */
	public void submitModifyPhone() {
		// This is reached only from `handleVerifyExists`, after the edit permission, input
		// validity and number availability checks.
		Net.post(new NetPostRequest(ApiUrls.changeMobileUrl,
				buildModifyParams()), new ModifyPhoneCallback(this));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(v, event)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	/***
	 * 显示开奖期间不允许修改的提示框
	 */
	public void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("开奖期间（中奖后10个工作日，包含第10个，即北京时间每个月16日0:00点到26日0:00点），不允许修改姓名信息、性别信息、手机号码以及身份证号");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ModifyPhoneDismissListener(this));
		builder.show();
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	/**
	 * 结果处理
	 * 
	 * @param message
	 */
	@MessageBinding(what = 50)
	private void handleVerifyResult(Message message) {
		// The obj is unboxed from `Boolean`, so a null obj would throw.
		boolean allowed = (Boolean) message.obj;
		if (allowed) {
			if (isInputValid()) {
				// The new number is checked for existence on the server before anything is
				// submitted. The waiting dialog stays open across this request.
				checkPhoneExists(newPhoneEditText.getText().toString().trim());
			} else {
				// `isInputValid` has already shown the specific toast, so only the dialog needs
				// closing here.
				DialogUtils.dismissWaitingDialog(waitingDialog);
			}
		} else {
			showNoticeDialog();
		}
	}

	/**
	 * 关闭界面
	 * 
	 * @param message
	 */
	@MessageBinding(what = 1)
	public void handleClose(Message message) {
		this.finish();
	}

	@MessageBinding(what = 39)
	public void handleVerifyExists(Message message) {
		// Only a false value leads to submission, and the dialog stays open during the save. A
		// true value does nothing in this handler.
		boolean exists = (Boolean) message.obj;
		if (!exists) {
			submitModifyPhone();
		}
	}

	@MessageBinding(what = 40)
	public void handlePhoneExists(Message message) {
		// Closes the dialog opened for the check chain and tells the user the new number is
		// already registered.
		DialogUtils.dismissWaitingDialog(waitingDialog);
		Toast.makeText(this, "手机号码已经存在", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 处理保存成功，返回前面
	 * 
	 * @param message
	 */
	@MessageBinding(what = 27)
	public void handleSaveSuccess(Message message) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		// The saved number is read from the message obj. It is written to the shared member info
		// and returned under "newPhoneNumber" with `RESULT_OK`.
		String resultString = message.obj.toString();
		Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
		System.out.println(resultString);
		LoginUtil.memberInfoVO.setPhone(resultString);
		Intent intent = new Intent(this, ActiveCenterHomePage.class);
		intent.putExtra("newPhoneNumber", resultString);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
}
