/*
 * Endpoint addresses for the registration screens, each joined once at class initialisation from
 * LocaleConfig.wsUrl and a member-service path, ending in "?param=" so a request can append its
 * parameters.
 */
package com.garretra.regist.api;

import com.garretra.common.locale.LocaleConfig;

public class ApiUrls {
    public static final String sentEmailUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/sentEmail?param=";

    /**
     * Taken from the password-reset URLs, so both flows call the same endpoint.
     */
    public static final String fastEnterEmailUrl = com.garretra.resetpwd.api.ApiUrls.fastEnterEmailUrl;

    public static final String checkMobileRegisterUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/checkMobileIsRegister?param=";

    public static final String registByPhoneUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/registerByPhone?param=";

    public static final String registByEmailUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/registerByEmail?param=";

}
