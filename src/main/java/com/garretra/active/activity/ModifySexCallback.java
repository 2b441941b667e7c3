/*
 * Applies the reply to a gender change request directly on the sex screen, without a handler
 * message. Code "000000" with "ret" equal to "success" closes the waiting dialog, stores the
 * screen's gender in LoginUtil.memberInfoVO, returns RESULT_OK with a "sex" extra and finishes the
 * screen. A different "ret", code "003017" or a parse error shows a toast, and the finally block
 * closes the waiting dialog on every path.
 */
package com.garretra.active.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.LoginUtil;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class ModifySexCallback extends NetCallback {

    private final ActiveModifySexActivity activity;

    ModifySexCallback(ActiveModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {

            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            // Codes other than "000000" and "003017" show the failed-update toast.
            if ("000000".equals(code)) {
                //数据返回成功
                String result = object.getString("ret");
                if ("success".equals(result)) {
                    //修改成功
                    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                    Toast.makeText(activity, "性别更新成功", Toast.LENGTH_SHORT).show();
                    // The stored value is activity.gender, which SexCheckedChangeListener sets to
                    // "man" or "woman", so the shared member info takes that same word.
                    LoginUtil.memberInfoVO.setGender(activity.gender);
                    Intent intent = new Intent(activity, ActiveCenterHomePage.class);
                    intent.putExtra("sex", activity.gender);
                    // The intent names ActiveCenterHomePage, but setResult hands it to whichever
                    // activity started this screen for a result, and that caller reads the "sex"
                    // extra.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {//修改失败
                    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                    Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
                }

            } else if ("003017".equals(code)) {
                //会员不存在
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, "会员不存在", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

}
