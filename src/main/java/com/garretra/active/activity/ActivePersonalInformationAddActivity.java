/*
 * Collects a member's real name, gender, phone and ID card number and saves them to the server.
 * Submitting is a chain: checkPhone shows a waiting dialog and asks whether the phone exists. A
 * false result (what 39) runs checkIdCard, and a false result there (what 42) runs submitInfo,
 * which posts the encrypted details. Success (what 20) copies the values into
 * LoginUtil.memberInfoVO and opens ActiveCenterHomePage, while what 21, 40 and 41 close the dialog
 * with a toast.
 */
package com.garretra.active.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.IDCardValidate;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NameUtils;
import com.garretra.common.util.NumberUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.view.ClearEditText;
import com.garretra.common.vo.MemberInfoVO;
import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

// 活动个人信息填写界面
public class ActivePersonalInformationAddActivity extends BaseActivity
{
	// 返回按钮控件
	@FieldBinding(R.id.returnButtonBig)
	LinearLayout returnLayout;
	// 标题
	@FieldBinding(R.id.titleTextViewName)
	TextView titleText;
	// 右上按钮
	@FieldBinding(R.id.bt_right)
	TextView rightButton;
	@FieldBinding(R.id.right_layout)
	LinearLayout rightLayout;

	// 新填姓名 性别 联系方式 身份证号等填写框
	@FieldBinding(R.id.active_personalinformationadd_cet_newname)
	ClearEditText nameEdit;
	// 男女单选按钮
	@FieldBinding(R.id.active_personalinformationadd_radiobtn_man)
	RadioButton manRadio;
	@FieldBinding(R.id.active_personalinformationadd_radiobtn_woman)
	RadioButton womanRadio;
	// 男女单选按钮组
	@FieldBinding(R.id.active_personalinformationadd_radiogroup_sex)
	RadioGroup sexGroup;
	// 新填电话填写框
	@FieldBinding(R.id.active_psersonalinformationadd_cet_newphone)
	ClearEditText phoneEdit;
	// 身份证填写框
	@FieldBinding(R.id.active_psersonalinformationadd_cet_newidentitycard)
	ClearEditText idCardEdit;
	// 确认按钮
	@FieldBinding(R.id.active_sex_btnok)
	TextView okButton;

	/**
	 * Shared by the whole chain: set by checkPhone or showWaitingDialog, and dismissed by the what
	 * 20, 21, 40 and 41 handlers.
	 */
	ProgressDialog waitingDialog;

	/**
	 * 性别
	 */
	String gender = "男";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_personalinformationadd);
		InjectUtil.injectView(this);
		this.initMessageHandler(this);
		initUi();
	}


	/**
	 * 初始化界面
	 */
	public void initUi()
	{
		setupHeader();
		setupSexAndConfirm();
	}

	public void setupHeader(){
		// The listener sits on the surrounding right_layout rather than on bt_right, so a tap
		// anywhere in that container reaches PersonalInfoAddLotteryClickListener.
		this.rightLayout.setOnClickListener(new PersonalInfoAddLotteryClickListener(this));
		
		//关闭按钮
		returnLayout.setOnClickListener(new PersonalInfoAddCloseClickListener(this));
		//标题
		titleText.setText(UIUtils.getString(R.string.custominformation));
		//右上按钮
		rightButton.setText(UIUtils.getString(R.string.active_rule2));
		rightButton.setVisibility(View.VISIBLE);	
	}
	
	public void setupSexAndConfirm(){
		// 性别选择按钮
		manRadio.setChecked(true);
		sexGroup.setOnCheckedChangeListener(new PersonalInfoAddRadioCheckListener(this));
		// 确定按钮的点击操作
		okButton.setOnClickListener(new PersonalInfoAddSubmitClickListener(this));
	}
	/**
	 * 检查电话号码是否已经存在
	 */
	void checkPhone(String phone)
	{
		// This dialog gets false for the cancelable flag and no cancel listener, unlike
		// showWaitingDialog.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources().getString(
				R.string.connectingCN), false, null);
		// Builds a JSON string holding only the phone key and sends it as the GET request's data.
		String jsonPhone = NetJson.getInstance().start().add("phone", phone).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.isMobileExistsUrl, jsonPhone);
		Net.get(request, new PersonalInfoAddPhoneRepeatCallback(this));

	}

	/**
	 * 检查身份证号是否已经存在
	 */
	private void checkIdCard(String idCard)
	{
		// Same pattern as checkPhone, but no dialog is opened here; the one checkPhone showed
		// stays up.
		String jsonIdCard = NetJson.getInstance().start().add("idCard", idCard).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.isIdCardExistsUrl, jsonIdCard);
		Net.get(request, new PersonalInfoAddIdRepeatCallback(this));
	}
	
	public boolean validateInput()
	{
		// 验证姓名
		if (StringUtils.isEmpty(nameEdit.getText().toString().trim())
				|| NameUtils.isNotChineseName(nameEdit.getText().toString().trim()))
		{
			Toast.makeText(this, "姓名格式不正确", Toast.LENGTH_SHORT).show();
			return false;
		}
		// 验证手机
		if (StringUtils.isEmpty(phoneEdit.getText().toString().trim()) || !NumberUtils.isPhoneNumberEasy(phoneEdit.getText().toString().trim()))
		{
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		// 验证身份证
		if (StringUtils.isEmpty(idCardEdit.getText().toString().trim()) || !IDCardValidate.isIDNumber(idCardEdit.getText().toString().trim()))
		{
			Toast.makeText(this, "请输入真实有效的身份证号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		// 验证性别
		if (StringUtils.isEmpty(gender))
		{
			Toast.makeText(this, "性别未填写", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	public void showWaitingDialog()
	{
		// Cancelable variant of the waiting dialog; cancelling goes to PersonalInfoAddCancelListener.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources().getString(
				R.string.connectingCN), true, new PersonalInfoAddCancelListener(this));
	}

	public RequestParams buildParams()
	{
		RequestParams params = new RequestParams();
		JSONObject json;
		try
		{
			json = new JSONObject();
			// 放入参数
			json.put("tbMemberId", LoginUtil.user.getMemberId()).put("trueName",
					nameEdit.getText().toString().trim()).put("gender", "男".equals(gender) ? "man" : "woman").put("phone",
							phoneEdit.getText().toString().trim()).put("idCard", idCardEdit.getText().toString().trim());
			// 3des加密处理
			String des3Json = NetJson.des3(json.toString());
			// 放入key : param ,value : json格式原值-被加密

			JSONObject paramJson = new JSONObject();
			JSONObject paramObj = new JSONObject();
			paramObj.put("param", des3Json);
			// The final body has the shape {"paramPo":{"param":<3DES ciphertext>}}, so only the
			// encrypted JSON is sent.
			paramJson.putOpt("paramPo", paramObj);

			String jsonStr = paramJson.toString();

			StringEntity entity = new StringEntity(jsonStr);
			// 设置请求头信息json
			entity.setContentType("text/json");

			params.setBodyEntity(entity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return params;
	}

	public void submitInfo()
	{
		// buildParams runs only at submit time, so the posted values are whatever the fields hold
		// when the ID card check returns.
		NetPostRequest post = new NetPostRequest(ApiUrls.modifyMemberDetailsUrl, buildParams());
		Net.post(post, new PersonalInfoAddBindCallback(this));
	}

	@MessageBinding(what = 20)
	public void onSaveSuccess(Message msg)
	{
		DialogUtils.dismissWaitingDialog(waitingDialog);
		// Created on demand so the cached member info exists even if it was never loaded.
		if (LoginUtil.memberInfoVO == null)
			LoginUtil.memberInfoVO = new MemberInfoVO();
		
		LoginUtil.memberInfoVO.setPhone(phoneEdit.getText().toString().trim());
		LoginUtil.memberInfoVO.setTrueName(nameEdit.getText().toString().trim());
		LoginUtil.memberInfoVO.setIdCard(idCardEdit.getText().toString().trim());
		// Uses the same 男 to man/woman mapping as buildParams, so the cached copy matches what was
		// posted.
		LoginUtil.memberInfoVO.setGender("男".equals(gender) ? "man" : "woman");
		
		finish();
		// The form is finished before the home page starts, so it is removed rather than left
		// under the new screen.
		startActivityByClass(ActiveCenterHomePage.class);
	}

	@MessageBinding(what = 21)
	public void onSaveError(Message msg)
	{
		DialogUtils.dismissWaitingDialog(waitingDialog);
		Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	@MessageBinding(what = 39)
	private void onPhoneCheckResult(Message msg)
	{
		boolean result = (Boolean) msg.obj;
		// False moves on to the ID card check; true does nothing in this method.
		if (!result)
		{
			checkIdCard(idCardEdit.getText().toString().trim());
		}
	}

	@MessageBinding(what = 42)
	public void onIdCardCheckResult(Message msg)
	{
		boolean result = (Boolean) msg.obj;
		// False leads to submitInfo. The waiting dialog stays open until the what 20 or 21 handler
		// dismisses it.
		if (!result)
		{
			submitInfo();
		}
	}

	@MessageBinding(what = 40)
	public void onPhoneExists(Message msg)
	{
		Toast.makeText(this, "手机号码已经存在", Toast.LENGTH_SHORT).show();
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	@MessageBinding(what = 41)
	public void onIdCardExists(Message msg)
	{
		Toast.makeText(this, "身份证号码已经存在", Toast.LENGTH_SHORT).show();
		DialogUtils.dismissWaitingDialog(waitingDialog);
	}

	/**
	 * 监听用户触屏点击事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// On a touch down, hides the soft keyboard when KeyBoardUtil.isShouldHideInput accepts the
		// focused view and event, then dispatches normally.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			View view = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(view, event))
			{
				InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null)
				{
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
				}
			}

			return super.dispatchTouchEvent(event);
		}

		// Other actions go straight to the window and then to onTouchEvent, the same path
		// Activity.dispatchTouchEvent takes for events that are not a down.
		if (getWindow().superDispatchTouchEvent(event))
		{
			return true;
		}
		return onTouchEvent(event);
	}

}
