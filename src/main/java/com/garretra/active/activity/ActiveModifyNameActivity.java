/*
 * Lets the user change their real name in four steps. The screen pre-fills the current name from
 * the launching intent, then `checkEditable` shows a waiting dialog and asks the server whether
 * editing is allowed right now. `handleVerifyResult` (message what 50) either shows the blocking
 * notice or validates the name and posts it. `handleSaveSuccess` (what 2) stores the new name in
 * `LoginUtil.memberInfoVO` and returns it to the caller. The `waitingDialog` field is shared
 * across these steps and is dismissed on whichever path ends the attempt.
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
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NameUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.common.view.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 修改姓名界面
 */
public class ActiveModifyNameActivity extends BaseActivity{

	/**
	 * These view fields stay null until `InjectUtil.injectView` runs in `onCreate`.
	 */
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;
	@FieldBinding(value = R.id.active_cet_oldname)
	ClearEditText oldNameEditText;
	@FieldBinding(value = R.id.modifyname_ok)
	TextView okButton;
	
	
	/**
	 * Opened by `checkEditable`. Dismissed by the invalid-name branch, by `showNoticeDialog` or by
	 * `handleSaveSuccess`, so a successful check keeps it visible during the save request.
	 */
	ProgressDialog waitingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.active_modifyname_activity);
		// Injection must follow `setContentView` because it looks views up in that layout.
		// `initViews` must come after both injection and `initMessageHandler`, since it uses the
		// bound views and `messageHandler`.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}
	
	/**
	 * 初始化视图
	 */
	public void initViews(){
		loadOldName();
		titleTextView.setText(this.getResources().getString(R.string.title_modifiyname));
		// The back button sends message what 1 through `messageHandler`, which `handleClose` turns
		// into `finish`.
		backButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(1));
		okButton.setOnClickListener(new ModifyNameClickListener(this));
	}
	/**
	 * 加载旧的姓名
	 */
	public void loadOldName(){
		// `getStringExtra` returns null when the caller passed no "name" extra.
		oldNameEditText.setText(this.getIntent().getStringExtra("name"));
	}
	/**
	 * 检查姓名的有效性
	 * @return true 有效，false 无效
	 */
	public boolean isNameValid(){
		// Both checks use the trimmed text, so input of only spaces trims to "" and counts as
		// empty. The Chinese-name check is skipped once the text is empty.
		if(StringUtils.isEmpty(oldNameEditText.getText().toString().trim()) 
				|| NameUtils.isNotChineseName(oldNameEditText.getText().toString().trim())){
			return false;
		}
		return true;
	}
	/**
	 * 查询是否允许修改
	 */
	public void checkEditable(){
		waitingDialog =	DialogUtils.showWaitingDialog(this, null, this.getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.updateAppUserUrl),  new ModifyNameEditableCallback(this));
	}
	/**
	 * 创建修改接口调用的参数
	 * @return 修改接口的参数
	 */
	public RequestParams buildModifyParams(){
		RequestParams params = new RequestParams();
		try{
			JSONObject json = new JSONObject();
			// The member id comes from the shared `LoginUtil.user`, and `trueName` is the trimmed
			// field text at the moment of submission.
			json.put("tbMemberId",LoginUtil.user.getMemberId())
			.put("trueName", oldNameEditText.getText().toString().trim());
	 		
	 		// The plain JSON is DES3-encrypted by `NetJson.des3`. The ciphertext is then wrapped
	 		// as {"paramPo":{"param":<cipher>}} and sent as a `text/json` body.
	 		String des3Json = NetJson.des3(json.toString());
	 		
	 		JSONObject paramJson = new JSONObject();
	 		JSONObject paramOBJ = new JSONObject();
	 		
	 		paramOBJ.put("param",des3Json);
	 		paramJson.putOpt("paramPo", paramOBJ);
	 		String jsonStr = paramJson.toString();
	 		
	 		StringEntity entity  = new StringEntity(jsonStr);
	 		entity.setContentType("text/json");
	 		params.setBodyEntity(entity);
	 	} catch (Exception e) {
	 		e.printStackTrace();
	 	} 
		// Any exception while building is only printed. In that case the returned params may carry
		// no body, and `submitModifyName` still posts them.
		return params;
	}
	/**
	 * 提交修改
	 */
	public void submitModifyName(){
		// This is called only from `handleVerifyResult` after the server allowed editing and the
		// name passed `isNameValid`.
		Net.post(new NetPostRequest(ApiUrls.modifyMemberDetailsUrl, buildModifyParams()), new ModifyNameCallback(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On touch-down, the soft keyboard is hidden when `KeyBoardUtil` decides the touch falls
		// outside the focused input. The event is still dispatched normally afterwards.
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
	public void showNoticeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("开奖期间（中奖后10个工作日，包含第10个，即北京时间每个月16日0:00点到26日0:00点），不允许修改姓名信息、性别信息、手机号码以及身份证号");  
		builder.setTitle("提示"); 
		builder.setPositiveButton("确认", new ModifyNameDismissListener(this)); 
		builder.show();
		// The waiting dialog from `checkEditable` is closed here so only the notice remains on
		// screen.
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}
	/**
	 * 数据更新结果
	 * @param message
	 */
	@MessageBinding(what = 50)
	private void handleVerifyResult(Message message){
		// The obj is cast to `Boolean` and unboxed, so a message whose obj is null would throw a
		// `NullPointerException`.
		boolean allowed  = (Boolean)message.obj;
		if(allowed)
		{
			// Format validation happens only after the server allows editing. An invalid name
			// shows a toast and closes the dialog without sending any request.
			if(isNameValid()){
				submitModifyName();
			}else{
				Toast.makeText(this, "姓名格式不正确", Toast.LENGTH_SHORT).show();
				DialogUtils.dismissWaitingDialog(waitingDialog);
			}
		}else{ 
			showNoticeDialog();
		}
	}
	
	/**
	 * 关闭界面
	 * @param message
	 */
	@MessageBinding(what = 1)
	public void handleClose(Message message){
		this.finish();
	}
	
	/**
	 * 处理保存成功，返回前面 
	 * @param message
	 */
	@MessageBinding(what = 2)
	public void handleSaveSuccess(Message message){
		// The new name is taken from the message obj via `toString`.
		String newName = message.obj.toString();

		DialogUtils.dismissWaitingDialog(waitingDialog);
		// The shared cached member info is updated before the screen closes.
		LoginUtil.memberInfoVO.setTrueName(newName);
		Intent intent = new Intent(this, ActiveCenterHomePage.class);
		intent.putExtra("newName",newName);
		// The caller receives `RESULT_OK` with the new name under the extra "newName".
		this.setResult(Activity.RESULT_OK,intent);
		Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		this.finish();
	}
}
