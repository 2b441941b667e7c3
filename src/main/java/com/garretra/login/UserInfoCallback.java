/*
 * Handles the member-info reply fetched after a successful login. It copies gender, idCard,
 * trueName and phone from ret into a MemberInfoVO kept in LoginUtil.memberInfoVO. It then closes
 * the login screen or not, depending on LoginUtil.loginOnCheck.
 */
package com.garretra.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.common.vo.MemberInfoVO;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class UserInfoCallback extends NetCallback {

    final LoginActivity activity;

    UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onResult(String result) {

		try {
			JSONObject userInfoJsonObject = new JSONObject(result);

			if ("000000".equals(userInfoJsonObject.getString("code"))) {
				JSONObject jsonObject = userInfoJsonObject.getJSONObject("ret");
				// getString throws when any of these keys is missing, which lands in the catch and
				// shows login_fail.
				String gender = jsonObject.getString("gender");
				String idCard = jsonObject.getString("idCard");
				String trueName = jsonObject.getString("trueName");
				String phone = jsonObject.getString("phone");
				MemberInfoVO mif = new MemberInfoVO();
				mif.setGender(gender);
				mif.setPhone(phone);
				mif.setTrueName(trueName);
				mif.setIdCard(idCard);
				LoginUtil.memberInfoVO = mif;
				// Mode 1 returns RESULT_OK with a success toast, and mode 3 returns RESULT_OK
				// silently. Any other value leaves the login screen open.
				if (LoginUtil.loginOnCheck == 1) {
					Intent data = new Intent();
					activity.setResult(Activity.RESULT_OK, data);
					Toast.makeText(activity, UIUtils.getString(R.string.login_sucess), Toast.LENGTH_SHORT).show();
					activity.finish();
				} else if (LoginUtil.loginOnCheck == 3) {
					Intent data = new Intent();
					activity.setResult(Activity.RESULT_OK, data);
					activity.finish();
				}
			} else {
				Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// A network failure only shows a toast; the LoginUtil.user set earlier stays as it is.
		Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
	}
}
