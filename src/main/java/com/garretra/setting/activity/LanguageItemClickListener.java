/*
 * Applies the language chosen in the list: it stores the matching language mark in LocaleConfig,
 * logs it, and returns the language's display name to the calling activity as a RESULT_OK extra
 * before finishing.
 */
package com.garretra.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.R;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.UIUtils;
import com.garretra.country.vo.LanguageItemVO;

import java.util.List;

class LanguageItemClickListener implements AdapterView.OnItemClickListener{
	
	final SettingLanguageActivity activity;
	private final List languageList;
	
	LanguageItemClickListener(SettingLanguageActivity activity, List languages){
		this.activity = activity;
		this.languageList = languages;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String localLanguageName = ((LanguageItemVO) languageList.get(position))
				.getName();
		String[] languageMarks = UIUtils
				.getStringArray(R.array.languages_mark);
		// The same position indexes languageList and R.array.languages_mark, so both must list
		// languages in the same order; for example, row 2 picks the third mark.
		String localLanguageMark = languageMarks[position];
		LocaleConfig.setLocalLanguage(localLanguageMark);

		activity.analytics.eventAnalysisParameter(
				"SettingLanguageActivity", "设置_语言_选项" + localLanguageMark);

		Intent intent = new Intent();
		intent.putExtra("localLanguageName", localLanguageName);
		activity.setResult(Activity.RESULT_OK, intent);

		activity.finish();
	}

	
}
