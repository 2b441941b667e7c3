/*
 * Collects feedback text and contact details, sends them as a JSON parameter in an HTTP GET, and
 * reacts to the outcome through handler messages. The submit listener drives sendFeedback, and a
 * result that reaches this activity's handler as message code 1 or 2 is routed by
 * initMessageHandler to the matching MessageBinding method. Touches outside the focused input can
 * dismiss the soft keyboard, and page entry and exit are reported to analytics on resume and
 * pause.
 */
package com.garretra.setting.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.umeng.analytics.MobclickAgent;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 意见反馈.
 *
 */
public class FeedBackAcitivity extends BaseActivity {

    @FieldBinding(value = R.id.feedback_ed_content)
    EditText contentEdit;

    @FieldBinding(value = R.id.feedback_ed_linkme)
    EditText contactEdit;

    @FieldBinding(value = R.id.feedback_btn_submit)
    Button submitButton;

    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout backButton;

    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleView;

    private PassParameter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        InjectUtil.injectView(this);
        initMessageHandler(this);

        analytics = new PassParameter(this);

        titleView.setText(R.string.feedback);
        backButton.setOnClickListener(new FeedBackBackListener(this));
        submitButton.setOnClickListener(new FeedBackSubmitListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // 添加进入流量分析
        analytics.entryPageParameter("FeedBackActivity", "意见反馈页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // 添加退出流量分析
        analytics.exitPageParameter("FeedBackActivity", "意见反馈页面_退出");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 发送反馈.
     */
    public void sendFeedback() {
        // Builds a three-line body: the content label plus the trimmed content, a fixed "from"
        // line, then the contact label plus the trimmed contact. For content "  page is slow  "
        // and an empty contact, the first line becomes label+"page is slow" and the last is the
        // bare contact label. Empty fields are not rejected here.
        StringBuffer sb = new StringBuffer();
        sb.append(getResources().getString(R.string.content)
                + contentEdit.getText().toString().trim() + "\n");
        sb.append(getResources().getString(R.string.feedback_from) + "\n");
        sb.append(getResources().getString(R.string.linkme)
                + contactEdit.getText().toString().trim() + "\n");
        // The NetJson builder is opened with start() and closed with end(); the JSON string it
        // returns is given to NetGetRequest together with the base address that ends in param=.
        String postParams = NetJson.getInstance().start().add("Content", sb.toString())
                .add("email", "feedback@mail.example").end();

        Net.get(new NetGetRequest("http://app.example/ws/v1/memberServiceWs/sentEmail2?param=",
                        postParams),
                new FeedBackResultCallback(this));
    }

    /**
     * Bound to what = 1; shows the success toast and closes the screen, returning the user to the
     * previous page.
     */
    @MessageBinding(what = 1)
    public void onSendSuccess(Message msg) {
        Toast.makeText(this,getResources().getString(R.string.feedback_success),Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Bound to what = 2; only a toast is shown, so the typed text stays in place for another
     * attempt.
     */
    @MessageBinding(what = 2)
    public void onSendFailure(Message message) {
        Toast.makeText(this,getResources().getString(R.string.feedback_fail),Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, checks whether the focused view should lose the keyboard before the event is
        // delivered; hideSoftInputFromWindow needs that view's window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtil.isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Down events still go through normal dispatch, so the tapped view receives them as
            // well.
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // When no view in the window consumed the event, it falls back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

}
