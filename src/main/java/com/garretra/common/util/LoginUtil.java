/*
 * Holds the logged-in user and member details in static fields shared across the app, and restores
 * saved credentials from preferences.
 */
package com.garretra.common.util;

import android.content.Context;

import com.garretra.common.codec.CodecUtil;
import com.garretra.common.vo.MemberInfoVO;
import com.garretra.login.model.UserInfo;

public class LoginUtil {
	public static UserInfo user = null;
	public static MemberInfoVO memberInfoVO=null;
	public static int loginOnCheck = 1;

	public static boolean isLogin() {
		// A null user means not logged in; otherwise the user's own active flag decides.
		return user == null ? false : user.isActive();
	}
	
	public static boolean isJoinActive(){
		// Requires member info, a login, and all four member fields to pass isNotEmpty; the checks
		// short-circuit from left to right.
		return memberInfoVO!=null && isLogin() && StringUtils.isNotEmpty(memberInfoVO.getIdCard()) && 
				StringUtils.isNotEmpty(memberInfoVO.getTrueName()) && StringUtils.isNotEmpty(memberInfoVO.getGender())
				&& StringUtils.isNotEmpty(memberInfoVO.getPhone());
	}

	public static UserInfo getUserFromSharePreferences(Context context) {
		UserInfo userInfo = null;
		String loginStr = SharePreferencesUtils.getString(context,
				"login", null);
		if (loginStr != null) {
			try {
				// The stored text is decoded and split on commas into email, password and member
				// id in that order; with fewer than three parts the index error is caught after
				// the object was created, so a partly filled user is returned.
				String[] infos = CodecUtil.decode(loginStr).split(",");
				userInfo = new UserInfo();
				userInfo.setEmail(infos[0]);
				userInfo.setPassword(infos[1]);
				userInfo.setMemberId(infos[2]);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return userInfo;
	}

}
