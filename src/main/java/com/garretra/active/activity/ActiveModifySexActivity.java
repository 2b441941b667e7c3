/*
 * Lets the user switch their recorded gender between two radio options and save it. The `gender`
 * field holds "man" or "woman". `initGender` sets it from the launching intent, radio changes are
 * reported to `SexCheckedChangeListener`, and `buildModifyParams` sends it. Saving first asks the
 * server whether editing is allowed (`checkEditable`), and `handleVerifyResult` (what 50) then
 * submits or shows the blocking notice.
 */
package com.garretra.active.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.garretra.common.util.LoginUtil;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/** 修改用户性别
 */
public class ActiveModifySexActivity extends BaseActivity {
	/**
	 * 返回按钮
	 */
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	/**
	 * 标题TextView
	 */
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;
	/**
	 * 性别RadioGroup
	 */
	@FieldBinding(value = R.id.active_sex_radiogroup_sex)
	RadioGroup genderRadioGroup;
	/**
	 * 男性别
	 */
	@FieldBinding(value = R.id.active_sex_radiobtn_man)
	RadioButton manRadioButton;
	/**
	 * 女性别
	 */
	@FieldBinding(value = R.id.active_sex_radiobtn_woman)
	RadioButton womanRadioButton;
	/**
	 * 确认按钮
	 */
	@FieldBinding(value = R.id.active_sex_btnok)
	TextView okButton;
	/**
	 * 等待对话框
	 */
	ProgressDialog waitingDialog;
	
	/**
	 * Starts as "" but `initGender` overwrites it during `onCreate`, before any listener can run.
	 */
	String gender= "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.active_modifysex_activity);
		// Views must be injected and the message handler created before `initViews` uses them.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}
	
	/**
	 * 初始化视图
	 */
	public void initViews(){
		titleTextView.setText(this.getResources().getString(R.string.title_modifiysex));
		backButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(1));
		initGender(); 
		setListeners();
	}
	/**
	 * 初始化性别
	 */
	public void initGender(){
		String sex = this.getIntent().getStringExtra("sex");
		// `"男".equals(sex)` is null-safe. Any other value, including a missing extra, selects
		// "woman".
		if("男".equals(sex)){ 
			gender = "man";
			manRadioButton.setChecked(true);
		}else{
			gender = "woman";
			womanRadioButton.setChecked(true);
		}
	}
	/**
	 * 设置监听
	 */
	public void setListeners(){
		// Listeners are attached after `initGender` has checked the initial button, so that
		// programmatic selection happens before the change listener is in place.
		genderRadioGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
		okButton.setOnClickListener(new ModifySexClickListener(this));
	}
	/**
	 * 显示等待对话框
	 */
	public void showWaitingDialog(){
		// Cancellable, with ModifySexCancelListener, unlike the fixed dialog in checkEditable.
		waitingDialog =	DialogUtils.showWaitingDialog(this, null, this.getResources().getString(R.string.connectingCN), true, new ModifySexCancelListener(this));
	}
	/**
	 * 查询是否允许修改
	 */
	public void checkEditable(){
		// This dialog is not cancellable and is closed by `showNoticeDialog` when editing is
		// blocked.
		waitingDialog =	DialogUtils.showWaitingDialog(this, null, this.getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.updateAppUserUrl),  new ModifySexEditableCallback(this));
	}
	/**
	 * 创建修改接口调用的参数
	 * @return 修改接口的参数
	 */
	public RequestParams buildModifyParams(){
		RequestParams params = new RequestParams();
		try{
			JSONObject json = new JSONObject();
			// The encrypted payload holds the member id and the current `gender` field. It is
			// DES3-encrypted and wrapped as {"paramPo":{"param":<cipher>}} in a `text/json` body.
			json.put("tbMemberId",LoginUtil.user.getMemberId()).put("gender",gender);
	 		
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
	 		// Errors are only printed, and the params are returned even if no body was set.
	 		e.printStackTrace();
	 	} 
		return params;
	}
	/**
	 * 提交修改
	 */
	public void submitModifySex(){
		Net.post(new NetPostRequest(ApiUrls.modifyMemberDetailsUrl, buildModifyParams()), new ModifySexCallback(this));
	}
	/***
	 * 显示通知框
	 */
	public void showNoticeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("开奖期间（中奖后10个工作日，包含第10个，即北京时间每个月16日0:00点到26日0:00点），不允许修改姓名信息、性别信息、手机号码以及身份证号");  
		builder.setTitle("提示"); 
		builder.setPositiveButton("确认", new ModifySexDismissListener(this)); 
		builder.show();
		// The waiting dialog is dismissed once the notice is up.
		DialogUtils.dismissWaitingDialog(waitingDialog);
		
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	/**
	 * 验证结果处理
	 * @param message
	 */
	@MessageBinding(what = 50)
	private void handleVerifyResult(Message message){
		// Unboxing the `Boolean` obj throws if obj is null.
		boolean allowed  = (Boolean)message.obj;
		if(allowed)
		{ 
			// Unlike the name and phone screens, no client-side input check runs before
			// submitting.
			submitModifySex();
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
	
	
}
