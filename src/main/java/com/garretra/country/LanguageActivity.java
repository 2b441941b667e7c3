/*
 * Screen for picking the app language from a fixed list read from the languages string array
 * resource. On create it injects the annotated views, builds one LanguageItemVO per array entry,
 * sets the title and back button and attaches a LanguageAdapter. The same list instance goes to
 * the adapter and to the item click listener, so a tapped position maps to the entry shown in that
 * row. Umeng and PassParameter page tracking are paired in onResume and onPause.
 */
package com.garretra.country;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.country.adpter.LanguageAdapter;
import com.garretra.country.vo.LanguageItemVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * @explain：语言站（语言选择页面）
 *
 */
public class LanguageActivity extends BaseActivity {
	

	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;
	
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout returnButton;
	
	@FieldBinding(value = R.id.languageListView)
	ListView languageListView;
	
	/**
	 * Analytics helper shared with LanguageItemClickListener; created in onCreate before initView.
	 */
	PassParameter passParameter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.main_language_activity);
		 passParameter = new PassParameter(this);
		 initView();
	}
	
	
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	    passParameter.entryPageParameter("LanguageActivity", "语言站_页面_进入");
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    passParameter.exitPageParameter("LanguageActivity", "语言站_页面_退出");
	}




	/**
	 * Views are injected first because every later step uses titleTextView, returnButton or
	 * languageListView.
	 */
	private void initView() {

		// bind the annotated views
		InjectUtil.injectView(this);

		// fill up the language list
		 ArrayList<LanguageItemVO> languages = buildLanguageList();

		// setup title
		 titleTextView.setText(UIUtils.getString(R.string.language_change));

		// bind onclick listener to the return button
		 returnButton.setOnClickListener(new LanguageReturnListener(this));

		// attach the adapter to the listview
		 LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
		 languageListView.setAdapter(languageAdapter);

		// bind item click listener
		 languageListView.setOnItemClickListener(new LanguageItemClickListener(this, languages));
	 }



	// 创建语言对象的List
	private ArrayList<LanguageItemVO> buildLanguageList() {
		// Order follows the resource array, which the click listener relies on to index
		// languages_mark by the same position.
		ArrayList<LanguageItemVO> items = new ArrayList<LanguageItemVO>();
		final String[] languages = UIUtils.getStringArray(R.array.languages);// array
		for (String name : languages) {
			items.add(new LanguageItemVO(name));
		}

		return items;
	}









}
