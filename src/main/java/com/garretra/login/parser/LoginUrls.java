/*
 * Holds the login endpoint address: the locale's web-service base followed by a path ending in an
 * empty "param=" query. Its value is fixed once, when the interface is initialized.
 */
package com.garretra.login.parser;

import com.garretra.common.locale.LocaleConfig;

public interface LoginUrls {
	
	String LOGIN_URL = LocaleConfig.wsUrl + "v1/memberServiceWs/userLogin?param=";

}
