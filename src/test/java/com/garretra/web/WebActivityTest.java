package com.garretra.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.storage.HistoryDao;

public class WebActivityTest extends AppTestCase {

	@Test
	public void typedAddressLoadsIntoHistoryAndFooterDrivesTheWebView() {
		WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.web_webview);
		ShadowWebView engine = shadowOf(webView);
		// Runs the WebViewClient callbacks of one successful load, standing for the page the
		// activity opened at setup.
		engine.performSuccessfulPageLoadClientCallbacks();

		((EditText) activity.findViewById(R.id.web_edittxt_searchtxt)).setText("b.example/page");
		activity.findViewById(R.id.web_btn_search).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("http://b.example/page", engine.getLastLoadedUrl());
		assertTrue(HistoryDao.isUrlInHistory("http://b.example/page"));

		// These entries give the shadow's history somewhere to go back and forward to; the shadow
		// counts the calls checked below.
		engine.pushEntryToHistory("http://a.example/");
		engine.pushEntryToHistory("http://b.example/page");
		activity.findViewById(R.id.web_footerbar_btn1).performClick();
		assertEquals(1, engine.getGoBackInvocations());
		// Reports a.example as the page now loading; the reload on button 5 is expected to load
		// exactly this url.
		engine.getWebViewClient().onPageStarted(webView, "http://a.example/", null);
		activity.findViewById(R.id.web_footerbar_btn5).performClick();
		assertEquals("http://a.example/", engine.getLastLoadedUrl());
		activity.findViewById(R.id.web_footerbar_btn2).performClick();
		assertEquals(1, engine.getGoForwardInvocations());
		activity.findViewById(R.id.web_footerbar_btn3).performClick();
		// Button 3 closes the browser activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void starTogglesTheFavourite() {
		// The "url" extra is the page the activity opens, and the star acts on that url.
		Intent intent = new Intent().putExtra("url", "http://c.example/");
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

		activity.findViewById(R.id.web_footerbar_btn4_LL).performClick();
		assertTrue(FavoritesDao.isFavorite("http://c.example/"));
		assertEquals(activity.getString(R.string.add_collect_suc), ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.web_footerbar_btn4_LL).performClick();
		// A second tap on the same star removes the favourite, so the area toggles rather than
		// only adding.
		assertEquals(false, FavoritesDao.isFavorite("http://c.example/"));
	}
}
