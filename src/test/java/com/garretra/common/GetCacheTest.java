package com.garretra.common;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.garretra.AppTestCase;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetCallback;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.lidroid.xutils.exception.HttpException;

public class GetCacheTest extends AppTestCase {

	private final List<String> fromServer = new CopyOnWriteArrayList<String>();
	private final List<String> fromCache = new CopyOnWriteArrayList<String>();

	private void getMemberInfo() {
		String p = NetJson.getInstance().start().add("tbMemberId", "10001").end();
		Net.get(new NetGetRequest(ApiUrls.getMemberInfoUrl, p, NetGetRequest.USE_CACHE_AND_HTTP), new NetCallback() {
			@Override
			public void onResult(String result) {
				fromServer.add(result);
			}

			@Override
			public void onCrashResult(String result) {
				fromCache.add(result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	@Test
	public void cacheAndHttpAnswersFromTheCacheThenFromTheServer() throws Exception {
		getMemberInfo();
		waitFor(() -> fromServer.size() == 1);
		assertTrue(fromCache.isEmpty());
		server.state.accountById("10001").trueName = "李四";
		getMemberInfo();
		waitFor(() -> fromServer.size() == 2 && fromCache.size() == 1);
		assertTrue(fromCache.get(0).contains("张三"));
		assertTrue(fromServer.get(1).contains("李四"));
	}
}
