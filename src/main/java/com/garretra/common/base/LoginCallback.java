/*
 * Handles the reply to the stored-credential login started by MyApplication.autoLogin. A code of
 * "000000" sets LoginUtil.user and requests member info; any other code leaves the user unchanged.
 * A parse error or network failure clears LoginUtil.user.
 */
package com.garretra.common.base;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.lidroid.xutils.exception.HttpException;
import com.garretra.login.parser.UserInfoParser;

import org.json.JSONObject;

class LoginCallback extends NetCallback {

    final MyApplication app;

    LoginCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if (code.equals("000000")) {
                JSONObject ret = jsonObject.getJSONObject("ret");
                // The user is set before refreshMemberInfo because that call reads its member id.
                LoginUtil.user = UserInfoParser.parse(jsonObject);
                app.refreshMemberInfo();
            }
        } catch (Exception e) {
            LoginUtil.user = null;
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoginUtil.user = null;
    }
}
