/*
 * Turns the member-profile response into the app's shared login state. On result code "000000" it
 * copies gender, ID card, real name and phone from "ret" into a new MemberInfoVO, stores it in
 * LoginUtil.memberInfoVO, and sends message 16 to MainActivity's handler. Other codes and parse
 * errors change nothing. Both the result path and the failure path dismiss MainActivity's waiting
 * dialog.
 */
package com.garretra.main;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.vo.MemberInfoVO;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class MemberInfoCallback extends NetCallback {

    final MainActivity mainActivity;

    MemberInfoCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResult(final String result) {
        try {
            final JSONObject obj = new JSONObject(result);
            // getString throws JSONException when a key is missing; that lands in the catch below,
            // so a partial "ret" stores nothing.
            final String code = obj.getString("code");
            if ("000000".equals(code)) {
                final JSONObject ret = obj.getJSONObject("ret");
                final String gender = ret.getString("gender");
                final String idCard = ret.getString("idCard");
                final String trueName = ret.getString("trueName");
                final String phone = ret.getString("phone");

                final MemberInfoVO info = new MemberInfoVO();
                info.setGender(gender);
                info.setPhone(phone);
                info.setTrueName(trueName);
                info.setIdCard(idCard);

                // The static is set before message 16 is sent, so whatever handles 16 already sees
                // the new profile.
                LoginUtil.memberInfoVO = info;

                HandlerMessage.of(16).sendTo(this.mainActivity.messageHandler);

            } else if ("000001".equals(code)) {
            } else if ("000003".equals(code)) {
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so the dialog closes on every result path, including unknown codes and
            // JSON that fails to parse.
            DialogUtils.dismissWaitingDialog(this.mainActivity.progressDialog);
        }
    }

    @Override
    public void onFailure(final HttpException exception, final String message) {
        // Transport failures get a no-network toast instead, and the dialog is closed here too.
        Toast.makeText(this.mainActivity, R.string.no_net, Toast.LENGTH_SHORT).show();
        DialogUtils.dismissWaitingDialog(this.mainActivity.progressDialog);
    }
}
