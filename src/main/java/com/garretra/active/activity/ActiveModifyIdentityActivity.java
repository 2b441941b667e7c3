/*
 * Lets the user replace the ID-card number on file after a series of server checks. checkEditable
 * opens a waiting dialog and asks whether changes are currently allowed. The what=50 handler
 * either shows the restriction dialog or validates both inputs and checks whether the new number
 * is taken. A what=39 message with false submits the change as an encrypted POST; what=28 stores
 * the new number in LoginUtil.memberInfoVO and returns it to the caller, and what=40 reports that
 * the number is taken. The shared waitingDialog is dismissed on the restriction,
 * validation-failure, success and taken paths.
 */
package com.garretra.active.activity;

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
import com.garretra.common.util.IDCardValidate;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.view.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 修改身份证号码
 */
public class ActiveModifyIdentityActivity extends BaseActivity {
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleText;
	@FieldBinding(value = R.id.active_cet_oldiddentitycard)
	ClearEditText oldIdCardInput;
	@FieldBinding(value = R.id.active_cet_changeidentitycard)
	ClearEditText newIdCardInput;
	@FieldBinding(value = R.id.active_identitycard_btnok)
	TextView confirmButton;
	@FieldBinding(value = R.id.active_current_State_idcard)
	TextView currentStateText;
	/**
	 * Holds whichever waiting dialog was shown last, since checkEditable and showCancelableWaiting
	 * both overwrite it.
	 */
	ProgressDialog waitingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_modifyidentitycard_activity);
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}

	/**
	 * 初始化
	 */
	public void initViews() {
		// 标题
		titleText.setText(UIUtils.getString(R.string.title_modifiyidentity));
		// 返回
		backButton.setOnClickListener(new MessageClickListener()
				.setHandler(messageHandler).setMessageWhat(1));
		// 传入的当前身份证号
		String idCard = getIntent().getStringExtra("idCard");
		// 显示当前绑定的身份证号
		currentStateText.setText(UIUtils.getString(R.string.current_state)
				+ idCard);
		// 修改
		confirmButton.setOnClickListener(new ModifyIdentityClickListener(this));

	}

	/**
	 * 验证输入
	 * 
	 * @return
	 */
	public boolean validateInputs() {
		// Checks run in order: old number empty, new number empty, old number invalid, new number
		// invalid. The first failure shows its toast and returns false, so at most one message
		// appears. For example, a blank old field with a malformed new number reports only the
		// old-number text.
		boolean result = false;
		if (StringUtils.isEmpty(oldIdCardInput.getText().toString().trim())) {
			Toast.makeText(this, "当前号码输入错误", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(newIdCardInput.getText().toString()
				.trim())) {
			Toast.makeText(this, "请输入真实有效的身份证号", Toast.LENGTH_SHORT).show();
		} else if (!IDCardValidate.isIDNumber(oldIdCardInput.getText()
				.toString().trim())) {
			Toast.makeText(this, "当前号码输入错误", Toast.LENGTH_SHORT).show();
		} else if (!IDCardValidate.isIDNumber(newIdCardInput.getText()
				.toString().trim())) {
			Toast.makeText(this, "请输入真实有效的身份证号", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 验证 身份证号是否已被占用
	 * 
	 * @param userIdCard
	 */
	private void checkIdCardAvailable(String userIdCard) {
		// No dialog is opened here; the one from checkEditable() stays up through this check.
		final String params = NetJson.getInstance().start()
				.add("idCard", userIdCard).end();
		Net.get(new NetGetRequest(ApiUrls.isIdCardExistsUrl, params),
				new ModifyIdentityStatusCallback(this));
	}

	/**
	 * 查询是否允许修改
	 */
	public void checkEditable() {
		// The dialog is not cancelable, so it stays up until a later handler dismisses it.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources()
				.getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.updateAppUserUrl),
				new ModifyIdentityEditableCallback(this));
	}

	public void showCancelableWaiting() {
		// Cancelable variant handled by ModifyIdentityCancelListener. It replaces the reference
		// held in waitingDialog.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources()
				.getString(R.string.connectingCN), true,
				new ModifyIdentityCancelListener(this));
	}

	public RequestParams buildModifyParams() {
		RequestParams params = new RequestParams();
		try {
			JSONObject param = new JSONObject();
			// The member id and both trimmed numbers form the inner JSON, which passes through
			// NetJson.des3 and is then wrapped as {"paramPo":{"param":<that string>}}.
			param.put("tbMemberId", LoginUtil.user.getUserId())
					.put("oldIdCard", oldIdCardInput.getText().toString().trim())
					.put("idCard", newIdCardInput.getText().toString().trim());

			String des3Json = NetJson.des3(param.toString());

			JSONObject json = new JSONObject();
			json.putOpt("paramPo", new JSONObject().put("param", des3Json));

			StringEntity entity = new StringEntity(json.toString());
			// The body is sent with content type text/json.
			entity.setContentType("text/json");
			params.setBodyEntity(entity);
		} catch (Exception e) {
			// Any exception is printed, and params is returned without a body entity because
			// setBodyEntity is the last step of the try.
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * 提交修改
	 */
	public void submitModify() {
		// The body is built at call time, so it reads the input fields as they stand when the
		// what=39 result arrives.
		Net.post(new NetPostRequest(ApiUrls.changeIdCardUrl, buildModifyParams()), new ModifyIdentityNumberCallback(this));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * 限制修改
	 */
	public void showRestrictionDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage("开奖期间（中奖后10个工作日，包含第10个，即北京时间每个月16日0:00点到26日0:00点），不允许修改姓名信息、性别信息、手机号码以及身份证号");
		b.setTitle("提示");
		b.setPositiveButton("确认", new ModifyIdentityDismissListener(this));
		b.show();
		// Closes the checkEditable waiting dialog once the restriction dialog is showing.
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	/**
	 * 完成请求
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 1)
	public void onFinishRequest(Message msg) {
		finish();
	}

	/**
	 * 限制修改结果
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 50)
	private void onConfirmResult(Message msg) {
		// msg.obj must be a Boolean; true means editing is currently allowed.
		boolean result = (Boolean) msg.obj;
		if (result) {
			if (validateInputs()) {
				String newIdCard = newIdCardInput.getText().toString().trim();
				checkIdCardAvailable(newIdCard);
			} else {
				// Invalid input ends the flow here, so the dialog is closed. Valid input leaves
				// the dialog open for the availability check.
				DialogUtils.dismissWaitingDialog(waitingDialog);
			}
		} else {
			showRestrictionDialog();
		}
	}

	/**
	 * 修改成功
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 28)
	public void onModifySuccess(Message msg) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		// The string form of msg.obj is taken as the new number.
		String newIdCard = msg.obj.toString();
		Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
		LoginUtil.memberInfoVO.setIdCard(newIdCard);
		// The component in this intent does not affect setResult; only the IDNumber extra reaches
		// the caller.
		Intent intent = new Intent(this, ActiveCenterHomePage.class);
		intent.putExtra("IDNumber", newIdCard);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 身份证号占用检测结果
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 39)
	public void onCheckResult(Message msg) {
		boolean status = (Boolean) msg.obj;
		// Only a false status proceeds to submitModify.
		if (!status) {
			submitModify();
		}
	}

	/**
	 * 身份证号被占用
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 40)
	public void onIdCardTaken(Message msg) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		Toast.makeText(this, "该身份证号已被占用", Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On touch-down the keyboard is hidden when KeyBoardUtil.isShouldHideInput returns true
		// for the focused view and this event; normal dispatch then runs.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// Other actions follow the same steps as Activity's default dispatch: the window gets the
		// event first, then onTouchEvent runs if nothing consumed it.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
}
