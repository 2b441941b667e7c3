/*
 * Shows the activity explanation page. onCreate sets the layout, injects the bound views, sets the
 * title and hands this activity to the close and rule-link listeners.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;

/**
 * 活动说明
 */
public class ActiveExplainActivity extends BaseActivity {

	@FieldBinding(R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(R.id.titleTextViewName)
	TextView titleText;
	// 去活动规则
	@FieldBinding(R.id.active_explain_tv_rule)
	TextView ruleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_explain_activity);
		// Must run before the bound fields are used below, or they would still be null.
		InjectUtil.injectView(this);
		titleText.setText(R.string.active_explain_title);
		backButton.setOnClickListener(new ExplainCloseClickListener(this));
		ruleText.setOnClickListener(new ExplainRuleClickListener(this));
	}
}
