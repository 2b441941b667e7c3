/*
 * Stand-in for xUtils 2's HttpUtils: sends each request with java.net.HttpURLConnection on a background thread
 * and delivers the UTF-8 response body to the RequestCallBack on the main looper. A 2xx status calls onSuccess,
 * any other status or an I/O failure calls onFailure. Headers come from RequestParams.addHeader, the body from
 * its entity (whose Content-Type is used unless a header sets one). No response cache is kept.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "HttpUtils");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final int connTimeout;
	private int soTimeout;

	/** The timeout is used for connecting and, until configSoTimeout, for reading. */
	public HttpUtils(int connTimeout) {
		this.connTimeout = connTimeout;
		this.soTimeout = connTimeout;
	}

	public void configSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	/** Nothing to expire: this stand-in keeps no response cache. */
	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	/**
	 * Nothing is returned here, and only onSuccess or onFailure is called. xUtils's send returns
	 * an HttpHandler that can cancel the request, and also calls the callback's onStart first.
	 */
	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				request(method, url, params, callBack);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private <T> void request(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(connTimeout);
			connection.setReadTimeout(soTimeout);
			connection.setRequestMethod(method.name());
			boolean hasContentType = false;
			HttpEntity entity = null;
			if (params != null) {
				for (String[] header : params.getHeaders()) {
					connection.addRequestProperty(header[0], header[1]);
					hasContentType |= "Content-Type".equalsIgnoreCase(header[0]);
				}
				entity = params.getBodyEntity();
			}
			if (entity != null) {
				if (!hasContentType && entity.getContentType() != null) {
					connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
				}
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String body = in == null ? "" : readUtf8(in);
			if (status >= 200 && status < 300) {
				final ResponseInfo<T> info = new ResponseInfo<T>((T) body);
				post(new Runnable() {
					@Override
					public void run() {
						callBack.onSuccess(info);
					}
				});
			} else {
				fail(callBack, new HttpException("HTTP " + status + " " + connection.getResponseMessage()));
			}
		} catch (IOException e) {
			fail(callBack, new HttpException(e));
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static void fail(final RequestCallBack<?> callBack, final HttpException error) {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, error.getMessage());
			}
		});
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private static String readUtf8(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
