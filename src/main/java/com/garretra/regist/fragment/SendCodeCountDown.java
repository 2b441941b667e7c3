/*
 * Created by both phone screens for each send and cancelled by them; it keeps only the button,
 * which onTick and onFinish write to once per second and at the end.
 */
package com.garretra.regist.fragment;

import android.os.CountDownTimer;
import android.widget.Button;

import com.garretra.R;

/**
 * 验证码倒计时：倒计时期间按钮不可点，显示剩余秒数；结束后恢复为“获取验证码”
 */
public class SendCodeCountDown extends CountDownTimer {
    private final Button button;

    public SendCodeCountDown(Button button, long millis) {
        super(millis, 1000L);
        this.button = button;
        // Disabled in the constructor, before start, so the button is locked even before the first
        // tick.
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 179500 ms left shows 179 seconds.
        button.setText(button.getResources().getString(R.string.resend_code_after, millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.get_verification_code);
    }
}
