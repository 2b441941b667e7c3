/*
 * Static helpers shared by the phone registration and phone reset screens. send builds and
 * dispatches the SMS and returns its code. remember stores the send time, number and code in
 * preferences, and millisLeft turns the stored time into the remaining validity.
 */
package com.garretra.regist.fragment;

import java.net.URLEncoder;
import java.util.Random;

import android.content.Context;

import com.garretra.R;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.resetpwd.api.ApiUrls;

/**
 * 短信验证码：生成 6 位验证码，经短信网关发到号码（注册和手机找回密码共用）
 */
public class VerificationSms {

    /** 验证码有效期，也是重新获取前的倒计时 */
    public static final long CODE_MILLIS = 180000L;

    /**
     * @return 发出的验证码
     */
    public static String send(Context context, String phone, NetCallback callback) {
        // nextInt(900000) gives 0 to 899999, so the code always has six digits, from 100000 to
        // 999999.
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        String content = context.getResources().getString(R.string.sms_verification_code, code);
        NetGetNativeRequest request = new NetGetNativeRequest(ApiUrls.smsSendUrl);
        // Both values are URL-encoded as UTF-8, so spaces and non-ASCII message text survive the
        // query string.
        try {
            request.add("mobile", URLEncoder.encode(phone, "UTF-8"));
            request.add("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Net.get(request, callback);
        return code;
    }

    /**
     * 记下发出验证码的时间、号码和验证码，离开页面后回来时可恢复
     */
    public static void remember(Context context, String timeKey, String phoneKey, String codeKey, String phone, String code) {
        SharePreferencesUtils.putLong(context, timeKey, System.currentTimeMillis());
        SharePreferencesUtils.putString(context, phoneKey, phone);
        SharePreferencesUtils.putString(context, codeKey, code);
    }

    /**
     * @return 上次发出的验证码仍在有效期内时的剩余毫秒，否则 0
     */
    public static long millisLeft(Context context, String timeKey) {
        // A missing timestamp defaults to 0, which gives a large negative value and so 0. The
        // upper bound also yields 0 when the stored time lies in the future. Sent 60000 ms ago:
        // 180000 - 60000 = 120000.
        long left = CODE_MILLIS - (System.currentTimeMillis() - SharePreferencesUtils.getLong(context, timeKey, 0L));
        return left > 0 && left <= CODE_MILLIS ? left : 0L;
    }
}
