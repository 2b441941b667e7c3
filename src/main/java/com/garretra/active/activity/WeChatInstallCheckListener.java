/*
 * Click handler that calls openWeixin on the message screen when the screen's isAppInstalled finds
 * the package "com.tencent.mm"; otherwise it shows a toast saying the app is not installed.
 */
package com.garretra.active.activity;

import android.view.View;
import android.widget.Toast;

class WeChatInstallCheckListener implements View.OnClickListener {

    private final ActiveMessageActivity activity;

    WeChatInstallCheckListener(ActiveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isAppInstalled("com.tencent.mm", activity)) {//判断微信是否安装
            activity.openWeixin();
        } else {
            Toast.makeText(activity, "您还没安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
