/*
 * Endpoint addresses for the password-reset and email flows. All but the first are
 * LocaleConfig.wsUrl plus a memberServiceWs path, concatenated once when the class initializes.
 */
package com.garretra.resetpwd.api;

import com.garretra.common.locale.LocaleConfig;

public class ApiUrls {
    public static final String smsSendUrl = "http://sms-gateway.example/smsBigSend.api.php";

    /**
     * POST target used by ResetPasswordActivity with the wrapped JSON body.
     */
    public static final String resetPasswordUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/resetLoginPwdByPhone";

    /**
     * GET target used by SendMailSuccessActivity.sendMail.
     */
    public static final String sentResetEmailUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/sentResetEmail?param=";

    public static final String fastEnterEmailUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/fastEnterEmail?param=";

    public static final String checkEmailRegisterUrl = LocaleConfig.wsUrl + "v1/memberServiceWs/checkEmailIsRegister?param=";

}
