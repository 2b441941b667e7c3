package com.garretra.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.view.View;

import com.garretra.R;
import com.garretra.main.MainTestCase;
import com.garretra.main.fragment.MainHomeFragment;

public class GetCacheTest extends MainTestCase {

	private static void homeLoaded(MainHomeFragment home) throws Exception {
		settle(() -> home.mingzhanUpGridView.getAdapter() != null && home.kuzhanGridView.getAdapter() != null
				&& home.mainLayout.getChildCount() == 2);
	}

	@Test
	public void homeTabStartedWithTheServerDownShowsItsGridsFromTheCache() throws Exception {
		homeLoaded(startMain().homeFragment);

		System.setProperty("http.proxyPort", "1"); // the server is out of reach
		MainHomeFragment home = startMain().homeFragment;
		homeLoaded(home);
		assertEquals(8, home.mingzhanUpGridView.getAdapter().getCount());
		assertEquals(8, home.kuzhanGridView.getAdapter().getCount());
		assertEquals(View.VISIBLE, home.refreshScrollView.getVisibility());
		assertEquals(View.GONE, home.getView().findViewById(R.id.homeImptyRelativeLayout).getVisibility());
	}
}
