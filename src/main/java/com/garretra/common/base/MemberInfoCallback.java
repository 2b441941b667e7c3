/*
 * Handles the member-info reply requested by MyApplication.refreshMemberInfo. It copies gender, ID
 * card, true name and phone from the ret object into a new MemberInfoVO stored in
 * LoginUtil.memberInfoVO. On network failure it shows a no-network toast.
 */
package com.garretra.common.base;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.vo.MemberInfoVO;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class MemberInfoCallback extends NetCallback {

    final MyApplication app;

    MemberInfoCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if ("000000".equals(code)) {
                JSONObject ret = jsonObject.getJSONObject("ret");
                // getString throws if any of the four keys is missing, and the catch then skips
                // the assignment, so memberInfoVO is replaced only by a complete record.
                String gender = ret.getString("gender");
                String idCard = ret.getString("idCard");
                String trueName = ret.getString("trueName");
                String phone = ret.getString("phone");
                MemberInfoVO memberInfoVO = new MemberInfoVO();
                memberInfoVO.setGender(gender);
                memberInfoVO.setPhone(phone);
                memberInfoVO.setTrueName(trueName);
                memberInfoVO.setIdCard(idCard);
                LoginUtil.memberInfoVO = memberInfoVO;
            } else if ("000001".equals(code)) {
            } else if ("000003".equals(code)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Uses the application context, so the toast needs no activity.
        Toast.makeText(app, R.string.no_net, Toast.LENGTH_SHORT).show();
    }
}
