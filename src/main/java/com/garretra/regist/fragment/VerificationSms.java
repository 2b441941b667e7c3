package com.garretra.regist.fragment;

import java.net.URLEncoder;
import java.util.Random;

import android.content.Context;

import com.garretra.R;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.resetpwd.api.ApiUrls;

/**
 * 短信验证码：生成 6 位验证码，经短信网关发到号码（注册和手机找回密码共用）
 */
public class VerificationSms {

    /**
     * @return 发出的验证码
     */
    public static String send(Context context, String phone, NetCallback callback) {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        String content = context.getResources().getString(R.string.sms_verification_code, code);
        NetGetNativeRequest request = new NetGetNativeRequest(ApiUrls.smsSendUrl);
        try {
            request.add("mobile", URLEncoder.encode(phone, "UTF-8"));
            request.add("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Net.get(request, callback);
        return code;
    }
}
