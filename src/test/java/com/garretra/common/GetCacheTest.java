/*
 * Tests the GET cache behind the home tab. A first start with the stub server reachable fills the
 * cache. Setting http.proxyPort to 1 then makes the server unreachable, so a second start can only
 * show cached data. The tests check that cached replies fill the grids, that they reach the
 * fragment only through its main looper, and that expired cache rows show nothing but the empty
 * view.
 */
package com.garretra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.garretra.R;
import com.garretra.common.cache.GetSqliteCacheVO;
import com.garretra.common.cache.NetGetSqliteCache;
import com.garretra.main.MainActivity;
import com.garretra.main.MainTestCase;
import com.garretra.main.fragment.MainHomeFragment;
import com.garretra.main.vo.HomeAllVO;
import com.lidroid.xutils.db.sqlite.Selector;

public class GetCacheTest extends MainTestCase {

	@Test
	public void homeTabStartedWithTheServerDownShowsItsGridsFromTheCache() throws Exception {
		// This start reaches the server, so its replies are stored in the cache.
		homeLoaded(startMain().homeFragment);

		System.setProperty("http.proxyPort", "1"); // the server is out of reach
		MainHomeFragment home = startMain().homeFragment;
		homeLoaded(home);
		// These are the same counts that a start with the server online shows.
		assertEquals(8, home.mingzhanUpGridView.getAdapter().getCount());
		assertEquals(8, home.kuzhanGridView.getAdapter().getCount());
		assertEquals(View.VISIBLE, home.refreshScrollView.getVisibility());
		assertEquals(View.GONE, home.getView().findViewById(R.id.homeImptyRelativeLayout).getVisibility());
	}

	@Test
	public void cachedRepliesReachTheHomeTabOnItsMainThread() throws Exception {
		onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE); // the pager keeps one neighbour page
		MainActivity main = startMain();
		MainHomeFragment home = main.homeFragment;
		homeLoaded(home);
		// This keeps the object currently shown, so the next step can tell whether the cache
		// replaced it.
		HomeAllVO shown = home.homeData;

		System.setProperty("http.proxyPort", "1");
		main.viewPager.setCurrentItem(4, false); // the pager drops the home view
		main.viewPager.setCurrentItem(0, false); // and makes it again, which loads from the cache
		Thread.sleep(500); // the main looper stands still meanwhile
		// Had the cache set the data from its own thread, homeData would already be a new object
		// here. It stays the same because the main looper has not run.
		assertSame(shown, home.homeData);
		homeLoaded(home);
	}

	@Test
	public void homeTabStartedWithTheServerDownShowsNothingFromAnExpiredCache() throws Exception {
		homeLoaded(startMain().homeFragment);
		// Every cache row gets a timeout one second in the past, so all of them count as expired.
		List<GetSqliteCacheVO> rows = NetGetSqliteCache.db.findAll(Selector.from(GetSqliteCacheVO.class));
		for (GetSqliteCacheVO row : rows) {
			row.setTimeoutDate(new Date(System.currentTimeMillis() - 1000));
			NetGetSqliteCache.db.update(row);
		}

		System.setProperty("http.proxyPort", "1");
		MainHomeFragment home = startMain().homeFragment;
		View empty = home.getView().findViewById(R.id.homeImptyRelativeLayout);
		// After the empty view shows, the 500 ms sleep and two seconds of idle time give any late
		// cache answer the chance to reach the fragment. The grid must still have no adapter.
		settle(() -> empty.getVisibility() == View.VISIBLE);
		Thread.sleep(500); // time for the cache to answer, were it to
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(home.kuzhanGridView.getAdapter());
		assertEquals(View.VISIBLE, empty.getVisibility());
	}
}
