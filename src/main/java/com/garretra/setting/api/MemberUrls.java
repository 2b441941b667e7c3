package com.garretra.setting.api;

import com.garretra.common.locale.LocaleConfig;

public interface MemberUrls {

	String SEND_EMAIL_URL = "http://ws.example/ws/v1/memberServiceWs/sentEmail2?param=";

	/**
	 * Built once at class initialization, so wsUrl must end with a slash.
	 */
	String MODIFY_PASSWORD_URL = (LocaleConfig.wsUrl)
			+ "v1/memberServiceWs/modifyLoginPwd";

	String MEMBER_NAME_UPDATE_URL = (LocaleConfig.wsUrl)
			+ "v1/memberServiceWs/memberNameUpdate";

}
