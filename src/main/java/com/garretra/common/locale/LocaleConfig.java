/*
 * Static locale settings: language station, country code, language and country names, and the
 * device's local language. Each is kept in a field and mirrored in SharedPreferences. Getters read
 * the field first, then preferences, then a derived default. Lookups pair string-array resources
 * by index: languages_mark with languages or with country_mark, and email_country_code with
 * email_country_net. A country code of "0" switches getLanguageName, getCountryName and
 * getEmailNet over to the language station.
 */
package com.garretra.common.locale;

import android.content.SharedPreferences;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.common.util.NetWorkUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.country.data.LocalDataQuery;
import com.garretra.country.vo.CountryItemVO;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleConfig {
	public static String baseUrl = "http://app1.appsite.example";
	public static String wsUrl = "http://app.ws.appsite.example/ws/";
	public static String siteUrl = "http://app1.appsite.example/";
	public static String lotteryUrl = "http://m.appsite.example/active/lottery.html";
	public static String operationUrl = "http://m.appsite.example/active/operation_066_1.html";
	public static String specificationUrl = "http://m.appsite.example/active/specification.html";
	public static String bonusUrl = "http://m.appsite.example/active/bonus.html";
	public final static String contentType = "text/json";
	
	/**
	 * These arrays are reloaded from resources on each lookup that uses them, so they only hold
	 * the latest copy.
	 */
	public static String[] languages = null;
	public static String[] languagesMark = null;
	public static String[] countryMark = null;
	private static String languageName = null;
	private static String countryName = null;
	private static String countryCode = null;
	private static String languageStation = null;
	private static String localLanguage = null;
	private static String[] emailCountryCodes = null;
	private static String[] emailCountryNets = null;
	/**
	 * Returns 10 items per page when the network type is "2G" and 20 otherwise.
	 */
	public static int getPageSize(){
		if(NetWorkUtils.getCurrentNetworkType().equals("2G"))
			return 10;
		else {
			return 20;
		}
	}
	
	/**
	 * 中国区域判断
	 */
	public static boolean isChineseRegion() {
		// True for any of five listed country codes or for station "zh_CN" or "zh_TW"; each call
		// may reread preferences while countryCode is unset.
		return getCountryCode().equals("110") || getCountryCode().equals("122")
				|| getCountryCode().equals("11081") || getCountryCode().equals("11071")
				|| getCountryCode().equals("11082") || getLanguageStation().equals("zh_CN")
				|| getLanguageStation().equals("zh_TW");
	}

	public static boolean isJapanOrKorea() {
		// True for codes "114", "113" or "112", or for station "ja_JP" or "ko_KR".
		return getCountryCode().equals("114") || getCountryCode().equals("113")
				|| getCountryCode().equals("112") || getLanguageStation().equals("ja_JP")
				|| getLanguageStation().equals("ko_KR");
	}

	public static int getLayoutType() {
		int index = 3;
		// The same test as isChineseRegion without code "122": a match gives 4, anything else
		// gives 3.
		if (getCountryCode().equals("110") || getLanguageStation().equals("zh_CN")
				|| getCountryCode().equals("11081") || getCountryCode().equals("11082")
				|| getCountryCode().equals("11071") || getLanguageStation().equals("zh_TW")) {
			index = 4;
		}

		return index;
	}

	public static String getLanguageName() {
		String result = null;
		// A name is produced only when no country is set, i.e. the code is "0"; otherwise the
		// result is null.
		if (getCountryCode().equals("0")) {
			result = getLanguageNameByMark(getLanguageStation());
		}

		return result;
	}

	public static String getCountryName() {
		String result = null;
		String countryCode = getCountryCode();
		// Looked up only for a real country code, in the device's local language.
		if (countryCode != null && !countryCode.equals("0")) {
			result = findCountryName(countryCode, getLocalLanguage());
		}
		return result;
	}

	public static String findCountryName(String country, String language) {
		String result = null;
		if (country.equals("7") && language.equals("en_US")) {//南极洲翻译需要特殊处理
			result = "Antarctica";
		}else{
			// Takes the name of the first match, or null when the query finds nothing.
			List<CountryItemVO> countrys = LocalDataQuery.findCountryById(country, language);
			if (countrys != null && countrys.size() > 0) {
				result = countrys.get(0).getName();
			}
		}
		return result;
	}

	/**
	 * A language choice and a country choice exclude each other: setting one clears the other,
	 * both in memory and in preferences. Null input is ignored.
	 */
	public static void setLanguage(String languageName) {
		if (languageName != null) {
			LocaleConfig.languageName = languageName;
			LocaleConfig.countryName = null;
			SharePreferencesUtils.putString(MyApplication.getInstance(), "languageName", languageName);
			SharePreferencesUtils.putString(MyApplication.getInstance(), "countryName", null);
		}
	}

	public static void setCountry(String name) {
		if (name != null) {
			LocaleConfig.countryName = name;
			LocaleConfig.languageName = null;
			SharePreferencesUtils.putString(MyApplication.getInstance(), "countryName", name);
			SharePreferencesUtils.putString(MyApplication.getInstance(), "languageName", null);
		}
	}

	public static void setRegion(String countryId, String countryMark) {
		// With both values the station and code are stored in memory and preferences; if either is
		// null, only the in-memory code becomes "0" and the station stays as it was.
		if (countryId != null && countryMark != null) {
			LocaleConfig.languageStation = countryMark;
			SharePreferencesUtils.putString(MyApplication.getInstance(), "languageStation", countryMark);
			LocaleConfig.countryCode = countryId;
			SharePreferencesUtils.putString(MyApplication.getInstance(), "countryCode", countryId);
		}else{
			LocaleConfig.countryCode = "0";
		}
	}

	public static String getCountryCode() {
		// A preferences value is returned without being cached, so later calls read preferences
		// again until setRegion or setLanguageStation sets the field.
		if (countryCode != null) {
			return countryCode;
		} else {
			return SharePreferencesUtils.getString(MyApplication.getInstance(), "countryCode", getDefaultCountryCode());
		}
	}

	private static String getDefaultCountryCode() {
		// The default comes from the station's index in languages_mark mapped to country_mark, or
		// "0" when the station is not listed.
		String code = getCountryCodeByMark(getLanguageStation());
		if (code == null) {
			code = "0";
		}
		return code;
	}

	public static void setLanguageStation(String language_area) {
		if (language_area != null) {
			LocaleConfig.languageStation = language_area;
			SharePreferencesUtils.putString(MyApplication.getInstance(), "languageStation", language_area);
			// Picking a station always resets the country to "0", so station-based lookups apply.
			LocaleConfig.countryCode = "0";
			SharePreferencesUtils.putString(MyApplication.getInstance(), "countryCode", "0");
		}
	}

	public static String getLanguageStation() {
		if (languageStation != null) {
			return languageStation;
		} else {
			// Cached after the first read; the fallback is the local language, which may itself be
			// detected.
			languageStation = SharePreferencesUtils.getString(MyApplication.getInstance(), "languageStation", getLocalLanguage());
			return languageStation;
		}
	}
	
	public static void setLocalLanguage(String language_area) {
		if (language_area != null) {
			LocaleConfig.localLanguage = language_area;
			// The key is spelled "loaclLanguage" and must stay so to read values already stored
			// under it.
			SharePreferencesUtils.putString(MyApplication.getInstance(), "loaclLanguage", language_area);
		}
	}

	public static String getLocalLanguage() {
		if (localLanguage != null) {
			return localLanguage;
		} else {
			// A stored value wins; otherwise detection runs, and its result is saved so detection
			// happens at most once per stored value.
			String loaclLanguage = SharePreferencesUtils.getString(MyApplication.getInstance(), "loaclLanguage", null);
			if (loaclLanguage == null) {
				loaclLanguage = detectLocalLanguage();
			}
			setLocalLanguage(loaclLanguage);
			return localLanguage;
		}
	}

	private static String detectLocalLanguage() {
		String languageLower = Locale.getDefault().getLanguage();
		String languageUpper = Locale.getDefault().getCountry();
		// Built from the default Locale; language "pt" with country "BR" gives "pt_BR".
		String language = languageLower + "_" + languageUpper;
		languagesMark = UIUtils.getStringArray(R.array.languages_mark);
		boolean supportLanguage = Arrays.asList(languagesMark).contains(language);
		// A string not found in languages_mark falls back to "en_US" and also stores region
		// "110"/"zh_CN" through setRegion.
		if (!supportLanguage) {
			language = "en_US";
			setRegion("110", "zh_CN");
		}

		return language;
	}

	public static String selectLanguage(String mark) {
		String result = "0";
		languagesMark = UIUtils.getStringArray(R.array.languages_mark);
		boolean include = Arrays.asList(languagesMark).contains(mark);
		// An unknown mark returns "0" and changes nothing; a known mark stores its country code,
		// or "0" if it has none, together with the mark as the station.
		if (include) {
			String countryCode = getCountryCodeByMark(mark);
			if (countryCode == null) {
				countryCode = "0";
			}
			result = countryCode;
			setRegion(countryCode, mark);
		}
		return result;
	}

	public static String getLanguageNameByMark(String mark) {
		String localLanguageName = null;
		languages = UIUtils.getStringArray(R.array.languages);
		languagesMark = UIUtils.getStringArray(R.array.languages_mark);
		// The mark must not be null; languages must be at least as long as languages_mark, since
		// it is read at the same index. Returns null when the mark is not found.
		for (int i = 0; i < languagesMark.length; i++) {
			if (mark.equals(languagesMark[i])) {
				localLanguageName = languages[i];
				break;
			}
		}
		return localLanguageName;
	}

	public static String getCountryCodeByMark(String mark) {
		String countryCode = null;
		languagesMark = UIUtils.getStringArray(R.array.languages_mark);
		countryMark = UIUtils.getStringArray(R.array.country_mark);
		// Same index pairing with country_mark; null when the mark is absent.
		for (int i = 0; i < languagesMark.length; i++) {
			if (mark.equals(languagesMark[i])) {
				countryCode = countryMark[i];
				break;
			}
		}
		return countryCode;
	}

	public static String getEmailNet() {
		String emailNet = null;
		emailCountryCodes = UIUtils.getStringArray(R.array.email_country_code);
		emailCountryNets = UIUtils.getStringArray(R.array.email_country_net);
		String countryCode = getCountryCode();
		String languageStation = getLanguageStation();
		// A set country is matched by code; with code "0" the station is matched against the same
		// email_country_code array. Returns null when nothing matches.
		if (!countryCode.equals("0")) {
			for (int i = 0; i < emailCountryCodes.length; i++) {
				if (countryCode.equals(emailCountryCodes[i])) {
					emailNet = emailCountryNets[i];
					break;
				}
			}
		} else {
			for (int i = 0; i < emailCountryCodes.length; i++) {
				if (languageStation.equals(emailCountryCodes[i])) {
					emailNet = emailCountryNets[i];
					break;
				}
			}
		}

		return emailNet;
	}

	public static String[] getFixStrings(String locale) {
		// The locale is prefixed with "fix_", so "de_DE" selects fix_de_DE; any unlisted locale,
		// including null which becomes "fix_null", falls back to fix_zh_CN.
		String fix_str = "fix_" + locale;
		if (fix_str.equals("fix_zh_CN")) {
			return UIUtils.getStringArray(R.array.fix_zh_CN);
		} else if (fix_str.equals("fix_ar_SA")) {
			return UIUtils.getStringArray(R.array.fix_ar_SA);
		} else if (fix_str.equals("fix_de_DE")) {
			return UIUtils.getStringArray(R.array.fix_de_DE);
		} else if (fix_str.equals("fix_en_US")) {
			return UIUtils.getStringArray(R.array.fix_en_US);
		} else if (fix_str.equals("fix_es_ES")) {
			return UIUtils.getStringArray(R.array.fix_es_ES);
		} else if (fix_str.equals("fix_fr_FR")) {
			return UIUtils.getStringArray(R.array.fix_fr_FR);
		} else if (fix_str.equals("fix_in_ID")) {
			return UIUtils.getStringArray(R.array.fix_in_ID);
		} else if (fix_str.equals("fix_it_IT")) {
			return UIUtils.getStringArray(R.array.fix_it_IT);
		} else if (fix_str.equals("fix_ja_JP")) {
			return UIUtils.getStringArray(R.array.fix_ja_JP);
		} else if (fix_str.equals("fix_ko_KR")) {
			return UIUtils.getStringArray(R.array.fix_ko_KR);
		} else if (fix_str.equals("fix_ms_MY")) {
			return UIUtils.getStringArray(R.array.fix_ms_MY);
		} else if (fix_str.equals("fix_pt_PT")) {
			return UIUtils.getStringArray(R.array.fix_pt_PT);
		} else if (fix_str.equals("fix_ru_RU")) {
			return UIUtils.getStringArray(R.array.fix_ru_RU);
		} else if (fix_str.equals("fix_th_TH")) {
			return UIUtils.getStringArray(R.array.fix_th_TH);
		} else if (fix_str.equals("fix_vi_VN")) {
			return UIUtils.getStringArray(R.array.fix_vi_VN);
		} else if (fix_str.equals("fix_zh_TW")) {
			return UIUtils.getStringArray(R.array.fix_zh_TW);
		} else {
			return UIUtils.getStringArray(R.array.fix_zh_CN);
		}
	}
	
	public static void clearLocale(){
		SharedPreferences sp = SharePreferencesUtils.getSp();
		languageName = null;
		languageStation = null;
		countryCode = null;
		countryName = null;
		// Clears every key in the preferences returned by getSp and commits synchronously;
		// localLanguage is not among the fields reset here.
		sp.edit().clear().commit();
	}
}
