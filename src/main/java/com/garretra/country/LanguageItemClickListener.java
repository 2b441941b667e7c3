/*
 * Handles a tap in the language list: it takes the tapped language name and the language station
 * at the same index in the languages_mark array, and stores both in LocaleConfig. It then returns
 * RESULT_OK, finishes the activity and logs the language. Because one position indexes both
 * arrays, languages and languages_mark must match in order and length.
 */
package com.garretra.country;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.R;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.UIUtils;
import com.garretra.country.vo.LanguageItemVO;

import java.util.List;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
	final LanguageActivity activity;
	/**
	 * Raw list, cast to LanguageItemVO on use; it is the same instance the adapter shows.
	 */
	private final List languages;

	LanguageItemClickListener(LanguageActivity languageactivity,List list) {
		super();
		this.activity = languageactivity;
		languages = list;
	}
	// 子项被点击时触发事件方法
	@Override
	public void onItemClick(AdapterView<?> page, View view, int position,
			long val) {

		LanguageItemVO item = (LanguageItemVO) languages.get(position);
		String language = item.getName();
		String[] mark =  UIUtils.getStringArray(R.array.languages_mark);
		String languageStation = mark[position];
		
		LocaleConfig.setLanguage(language);
		//设置点击的语言对应的语言站
		LocaleConfig.setLanguageStation(languageStation);
		activity.setResult(Activity.RESULT_OK, new Intent());
		activity.finish();
		
		//统计点击的语言
		activity.passParameter.eventAnalysisParameter("LanguageActivity", "语言站_页面_" + language + "_被点击");

	}

}
