/*
 * Tests the country and language pickers. Each pick is saved in LocaleConfig, and the picker
 * finishes with RESULT_OK. One test holds the DbUtils monitor so the first area's query stays
 * blocked while the loading dialog is cancelled and the seventh area is tapped. Another sets the
 * unsupported device locale nl_NL and checks that a chosen language is read back after the locale
 * state is cleared.
 */
package com.garretra.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.widget.ListView;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.db.DatabaseHelper;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.UIUtils;
import com.garretra.country.adpter.CountryAdapter;
import com.garretra.country.vo.CountryItemVO;

public class PickersTest extends AppTestCase {

	@Test
	public void pickingACountrySavesTheRegion() throws Exception {
		CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
		// The country list gets its adapter only after the first area's countries have loaded.
		waitFor(() -> activity.countryListView.getAdapter() != null);
		shadowOf(activity.areaListView).performItemClick(1);
		waitFor(() -> activity.countryListView.getAdapter().getCount() > 0);
		// The first country is read before it is tapped, so the expected code and language come
		// from the adapter's own data.
		CountryItemVO europe = ((CountryAdapter) activity.countryListView.getAdapter()).getCountry(0);
		shadowOf(activity.countryListView).performItemClick(0);
		// The country code is saved as the country's id written as a string.
		assertEquals(String.valueOf(europe.getId()), LocaleConfig.getCountryCode());
		assertEquals(europe.getLangCode(), LocaleConfig.getLanguageStation());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void seventhAreaListsItselfWhileTheFirstLoadIsCancelledAndWhenTappedAgain() throws Exception {
		CountryActivity activity;
		synchronized (DatabaseHelper.getDbUtils()) { // the first area's query waits until the tap is done
			activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
			// The loading dialog is cancelled while its query is still blocked.
			ShadowDialog.getLatestDialog().cancel();
			shadowOf(activity.areaListView).performItemClick(6);
		}
		// The seventh area lists a single entry, itself.
		CountryItemVO area = ((CountryAdapter) activity.countryListView.getAdapter()).getCountry(0);
		assertEquals("Antarctica", area.getName());
		assertEquals(1, activity.countryListView.getAdapter().getCount());
		shadowOf(activity.areaListView).performItemClick(6); // tapped again: still listed
		assertEquals(1, activity.countryListView.getAdapter().getCount());
	}

	@Test
	public void pickingALanguageSavesTheLanguageStation() {
		LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.languageListView);
		shadowOf(list).performItemClick(2);
		// Position 2 on screen matches entry 2 of the languages_mark array. Picking a language
		// sets the country code to "0".
		assertEquals(UIUtils.getStringArray(R.array.languages_mark)[2], LocaleConfig.getLanguageStation());
		assertEquals("0", LocaleConfig.getCountryCode());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void languageChosenOnAnUnsupportedDeviceLocaleSurvivesARestart() throws Exception {
		Locale deviceLocale = Locale.getDefault();
		Locale.setDefault(new Locale("nl", "NL"));
		try {
			clearLocaleState();
			// The station is read once under the unsupported locale, so whatever default it
			// settles on is in place before the pick.
			LocaleConfig.getLanguageStation();
			LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
			shadowOf((ListView) activity.findViewById(R.id.languageListView)).performItemClick(3);
			// Clearing the state again stands for a restart, so the station can only come from
			// what the pick saved.
			clearLocaleState();
			assertEquals(UIUtils.getStringArray(R.array.languages_mark)[3], LocaleConfig.getLanguageStation());
		} finally {
			// The device locale is restored so later tests run under it.
			Locale.setDefault(deviceLocale);
		}
	}
}
