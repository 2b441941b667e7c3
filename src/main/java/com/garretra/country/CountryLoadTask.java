/*
 * Runnable that CountryActivity.loadCountries runs on a new thread to query one area's countries
 * from local data. The 0-based area position becomes a 1-based continent string, so position 2
 * queries "3". The outcome goes to the activity's messageHandler as COUNTRY_RESULT carrying the
 * list, or as COUNTRY_ERROR.
 */
package com.garretra.country;

import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.country.constants.MessageCodes;
import com.garretra.country.data.LocalDataQuery;
import com.garretra.country.vo.CountryItemVO;

import java.util.List;

/**
 * 加载国家的异步线程类
 *
 *
 *
 */

class CountryLoadTask implements Runnable {
	final CountryActivity activity;
	private final int position;

	CountryLoadTask(CountryActivity countryactivity, int position) {

		this.activity = countryactivity;
		this.position = position;
	}

	public void run() {
		List<CountryItemVO> newCountryItems;

		// 获取匹配的国家站信息List<CountryItemVO>
		newCountryItems = LocalDataQuery.findCountriesByContinent(
				LocaleConfig.getLocalLanguage(), (position + 1) + "");
		// A null list and an empty list both count as failure and send COUNTRY_ERROR.
		if (newCountryItems != null && newCountryItems.size() > 0) {
            HandlerMessage.of(MessageCodes.COUNTRY_RESULT)
                    .setObj(newCountryItems)
                    .sendTo(activity.messageHandler);
		} else {
            HandlerMessage.of(MessageCodes.COUNTRY_ERROR)
                    .sendTo(activity.messageHandler);
		}
	}

}
