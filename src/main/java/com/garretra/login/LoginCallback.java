/*
 * Turns the login reply into a what code for LoginActivity's messageHandler. Code 1 carries the
 * UserInfo, 2 and 3 carry the server message, 4 signals failure, and 5 carries the email that
 * needs activation. These numbers match LoginActivity's @MessageBinding methods, while three
 * server codes bypass the handler and call showError directly.
 */
package com.garretra.login;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.login.model.UserInfo;
import com.garretra.login.parser.UserInfoParser;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends NetCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResult(String s) {
		try {
			JSONObject jsonObject = new JSONObject(s);
			String code = jsonObject.getString("code");
			if (code.equals("000000")) {
				UserInfo userinfo = UserInfoParser.parse(jsonObject);
				if (userinfo != null) {
					// The password comes from what attemptLogin read from the field, not from the
					// reply, so the UserInfo holds the text as typed.
					userinfo.setPassword(activity.password);
				}
				if (userinfo == null) {
					HandlerMessage.of(4).sendTo(activity.messageHandler);// 无用户信息：登录失败
				} else if ("Y".equals(userinfo.getActiveText())) {
					HandlerMessage.of(1).setObj(userinfo).sendTo(activity.messageHandler);
				} else {
					HandlerMessage.of(5).setObj(userinfo.getEmail()).sendTo(activity.messageHandler); //验证邮件
				}
			} else {
				if (code.equals("003011")) {
					HandlerMessage.of(2).setObj(jsonObject.getString("message")).sendTo(activity.messageHandler);// 账号不存在
				} else if (code.equals("003018")) {
					activity.showError(R.string.more_than_limit);// 多次登录
				} else if (code.equals("003019")) {
					HandlerMessage.of(3).setObj(jsonObject.getString("message")).sendTo(activity.messageHandler);// 密码错误
				} else if (code.equals("003020")) {
					activity.showError(R.string.frozen); // 账户冻结
				} else if (code.equals("003021")) {
					activity.showError(R.string.forbidden); // 禁用
				} else {
					HandlerMessage.of(4).setObj(jsonObject.getString("message")).sendTo(activity.messageHandler);// 登录失败
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			HandlerMessage.of(4).sendTo(activity.messageHandler);// 无法解析的回复：登录失败
		} catch (Exception e) {
			// No message is sent for these other exceptions, so nothing reaches the activity.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
			HandlerMessage.of(4).sendTo(activity.messageHandler);
	}
}
