/*
 * Shows a static about screen with a title and a back button, and reports page entry and exit to
 * two analytics tools whenever the screen is resumed or paused. The view fields are filled by
 * annotation-driven injection after the layout is set, and the analytics helper is created in
 * onCreate so it exists before the first onResume.
 */
package com.garretra.setting.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.umeng.analytics.MobclickAgent;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 关于我们
 *
 */
public class AboutActivity extends BaseActivity {
    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleView;

    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout backButton;

    private PassParameter analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_activity);

        // Injection resolves the FieldBinding IDs against the layout just set, so it has to follow
        // setContentView; until it runs, both view fields are null.
        InjectUtil.injectView(this);
        initMessageHandler(this);

        analytics = new PassParameter(this);

        titleView.setText(R.string.about);
        backButton.setOnClickListener(new AboutCloseListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // 添加进入流量分析
        analytics.entryPageParameter("AboutActivity", "关于我们页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // 添加退出流量分析
        analytics.exitPageParameter("AboutActivity", "关于我们页面_退出");
    }

}
