/*
 * Shows the activity rules page. onCreate loads the layout, injects the bound views, titles the
 * page and gives this activity to the close and explanation-link listeners.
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
 * 活动规则
 */
public class ActiveHuoDongGuiZeActivity extends BaseActivity {

	@FieldBinding(R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(R.id.titleTextViewName)
	TextView titleText;
	// 去活动说明
	@FieldBinding(R.id.active_rule_tv_explain)
	TextView explainText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_huodongguize_activity);
		// Injection has to come first, because the lines after it dereference the bound fields.
		InjectUtil.injectView(this);
		titleText.setText(R.string.active_rule_title);
		backButton.setOnClickListener(new RuleCloseClickListener(this));
		explainText.setOnClickListener(new RuleExplainClickListener(this));
	}
}
