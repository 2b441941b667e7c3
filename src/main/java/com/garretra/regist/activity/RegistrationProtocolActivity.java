/*
 * Shows the service-agreement text: a title, opening and closing paragraphs from string resources,
 * and a contact email line chosen by the station language. Analytics sessions are reported to
 * MobclickAgent in onResume and onPause. The back button and the system back key both close the
 * screen.
 */
package com.garretra.regist.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.InjectUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 显示【服务协议】
 *
 */
public class RegistrationProtocolActivity extends BaseActivity {

	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registrationprotocol);
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume ();
		// Each onResume is paired with the onPause call below, so the analytics library can
		// measure time spent on this screen.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause ();    
		MobclickAgent.onPause(this);
	}	
	
	public void initViews(){
		backButton.setOnClickListener(new ProtocolCloseListener(this));
		// In the opening and closing texts, each "@" becomes a line break and each "#" a blank
		// line. For example, "A@B#C" becomes "A", "B", an empty line, then "C".
		titleView.setText(getResources().getString(R.string.agreement));
		((TextView)findViewById(R.id.agreement_tv_title)).setText(R.string.dragon_service_agreement);
		((TextView)findViewById(R.id.agreement_tv_start))
			.setText(getResources().getString(R.string.regist_start).replace("@", "\n").replace("#", "\n\n"));
		
		// Default address, kept when no language mark matches the station.
		String email = "service@mail.example";
		TextView emailTextView = (TextView)findViewById(R.id.agreement_tv_email);
		String[] emails = getResources().getStringArray(R.array.email_language);
		String[] marks = getResources().getStringArray(R.array.languages_mark);
		// marks and emails are parallel arrays, and emails needs an entry for each index of marks.
		// A match at index i picks emails[i]; later matches override earlier ones.
		for(int i=0;i<marks.length;i++){
			if(LocaleConfig.getLanguageStation().equals(marks[i])){
				email = emails[i];
			}
		}
		// The chosen address is substituted into the regist_email format string.
		emailTextView.setText(String.format(getResources().getString(R.string.regist_email), email));
		((TextView)findViewById(R.id.agreement_tv_end))
			.setText(getResources().getString(R.string.regist_end).replace("@", "\n").replace("#", "\n\n"));
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
