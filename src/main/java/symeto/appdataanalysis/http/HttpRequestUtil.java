/*
 * Uploads one analytics record per call: each public method fixes the method value and the order
 * of its name/value pairs and hands them to post, which builds the form body, opens a fresh
 * connection, writes the body and reads the whole reply. No static state is shared between calls,
 * but each call blocks its caller for the full exchange, and on Android's main thread the platform
 * refuses network access, which post turns into null. All methods but sendMessage begin with
 * webSite, uniqueCode and mobileType. A null return covers a missing url, a network or HTTP error
 * and a malformed pair list alike.
 */
package symeto.appdataanalysis.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import symeto.appdataanalysis.util.MyLog;

/**
 * Synchronous uploads of analytics records. Every call is an HTTP POST to url with a form body
 * "method=<name of the Java method>" followed by "&<parameter name>=<value>" for each parameter
 * (UTF-8, URL-encoded, null sent as empty). Returns the response body, or null on any failure.
 */
public class HttpRequestUtil {

	/**
	 * Fifteen values follow url, sent in declaration order; the start time travels as time, right
	 * after ipAddress.
	 */
	public static String startApp(String url, String webSite, String uniqueCode, String mobileType, String ipAddress, String time, String returnCount, String version, String channel, String models, String systems, String screenSize, String operators, String netType, String appFirstTime, String appLastTime) {
		return post(url, "startApp", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "ipAddress", ipAddress, "time", time, "returnCount", returnCount, "version", version, "channel", channel, "models", models, "systems", systems, "screenSize", screenSize, "operators", operators, "netType", netType, "appFirstTime", appFirstTime, "appLastTime", appLastTime);
	}

	/**
	 * Same fifteen names as startApp except that closeTime replaces time and is sent after version
	 * instead of after ipAddress.
	 */
	public static String closeApp(String url, String webSite, String uniqueCode, String mobileType, String ipAddress, String returnCount, String version, String closeTime, String channel, String models, String systems, String screenSize, String operators, String netType, String appFirstTime, String appLastTime) {
		return post(url, "closeApp", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "ipAddress", ipAddress, "returnCount", returnCount, "version", version, "closeTime", closeTime, "channel", channel, "models", models, "systems", systems, "screenSize", screenSize, "operators", operators, "netType", netType, "appFirstTime", appFirstTime, "appLastTime", appLastTime);
	}

	/**
	 * entryPage, entryEventAnalysis and entryPersistAnalysis send identical pair lists and differ
	 * only in the method value.
	 */
	public static String entryPage(String url, String webSite, String uniqueCode, String mobileType, String returnCount, String activityName, String pageName, String time) {
		return post(url, "entryPage", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "returnCount", returnCount, "activityName", activityName, "pageName", pageName, "time", time);
	}

	/**
	 * exitPage and exitPersistAnalysis send the entry list without returnCount and differ only in
	 * the method value.
	 */
	public static String exitPage(String url, String webSite, String uniqueCode, String mobileType, String activityName, String pageName, String time) {
		return post(url, "exitPage", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "activityName", activityName, "pageName", pageName, "time", time);
	}

	public static String entryEventAnalysis(String url, String webSite, String uniqueCode, String mobileType, String returnCount, String activityName, String pageName, String time) {
		return post(url, "entryEventAnalysis", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "returnCount", returnCount, "activityName", activityName, "pageName", pageName, "time", time);
	}

	public static String entryPersistAnalysis(String url, String webSite, String uniqueCode, String mobileType, String returnCount, String activityName, String pageName, String time) {
		return post(url, "entryPersistAnalysis", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "returnCount", returnCount, "activityName", activityName, "pageName", pageName, "time", time);
	}

	public static String exitPersistAnalysis(String url, String webSite, String uniqueCode, String mobileType, String activityName, String pageName, String time) {
		return post(url, "exitPersistAnalysis", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "activityName", activityName, "pageName", pageName, "time", time);
	}

	/**
	 * Posts userName like any other record; the return is the raw response body, not a name read
	 * back from the server.
	 */
	public static String getUserName(String url, String webSite, String uniqueCode, String mobileType, String userName) {
		return post(url, "getUserName", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "userName", userName);
	}

	/**
	 * Ten goods values follow the shared three; the category levels go as goodsCate, goodsSubcate
	 * and goodsThreecate.
	 */
	public static String viewGoods(String url, String webSite, String uniqueCode, String mobileType, String goodsId, String goodsName, String goodsCode, String goodsCate, String goodsSubcate, String goodsThreecate, String goodsBrand, String userFlag, String referfer, String time) {
		return post(url, "viewGoods", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "goodsId", goodsId, "goodsName", goodsName, "goodsCode", goodsCode, "goodsCate", goodsCate, "goodsSubcate", goodsSubcate, "goodsThreecate", goodsThreecate, "goodsBrand", goodsBrand, "userFlag", userFlag, "referfer", referfer, "time", time);
	}

	public static String addCartItem(String url, String webSite, String uniqueCode, String mobileType, String goodsId, String goodsPrice, String goodsNum, String userName, String time) {
		return post(url, "addCartItem", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "goodsId", goodsId, "goodsPrice", goodsPrice, "goodsNum", goodsNum, "userName", userName, "time", time);
	}

	/**
	 * checkoutCart and emptyCart send the same four pairs and differ only in the method value.
	 */
	public static String checkoutCart(String url, String webSite, String uniqueCode, String mobileType, String time) {
		return post(url, "checkoutCart", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "time", time);
	}

	/**
	 * Totals, tax and offer are posted as the strings given, so any number formatting is the
	 * caller's choice.
	 */
	public static String addOrder(String url, String webSite, String uniqueCode, String mobileType, String orderId, String orderTotal, String orderTax, String orderOffer, String orderNum, String userName, String payMethod, String time) {
		return post(url, "addOrder", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "orderTotal", orderTotal, "orderTax", orderTax, "orderOffer", orderOffer, "orderNum", orderNum, "userName", userName, "payMethod", payMethod, "time", time);
	}

	public static String addOrderItem(String url, String webSite, String uniqueCode, String mobileType, String orderId, String goodsId, String goodsPrice, String goodsOffer, String goodsNum, String time) {
		return post(url, "addOrderItem", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "goodsId", goodsId, "goodsPrice", goodsPrice, "goodsOffer", goodsOffer, "goodsNum", goodsNum, "time", time);
	}

	public static String addOrderPay(String url, String webSite, String uniqueCode, String mobileType, String orderId, String payMethod, String time) {
		return post(url, "addOrderPay", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "payMethod", payMethod, "time", time);
	}

	public static String addOrderComplate(String url, String webSite, String uniqueCode, String mobileType, String orderId, String time) {
		return post(url, "addOrderComplate", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "time", time);
	}

	/**
	 * Sends goodsId and time only; no order id is included, unlike delorderItem.
	 */
	public static String delcartItem(String url, String webSite, String uniqueCode, String mobileType, String goodsId, String time) {
		return post(url, "delcartItem", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "goodsId", goodsId, "time", time);
	}

	public static String emptyCart(String url, String webSite, String uniqueCode, String mobileType, String time) {
		return post(url, "emptyCart", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "time", time);
	}

	/**
	 * Sends both orderId and goodsId, so the server can tell which line of which order is meant.
	 */
	public static String delorderItem(String url, String webSite, String uniqueCode, String mobileType, String orderId, String goodsId, String time) {
		return post(url, "delorderItem", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "goodsId", goodsId, "time", time);
	}

	/**
	 * delorDerPay and delorDer send the same pairs and differ only in the method value.
	 */
	public static String delorDerPay(String url, String webSite, String uniqueCode, String mobileType, String orderId, String time) {
		return post(url, "delorDerPay", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "time", time);
	}

	public static String delorDer(String url, String webSite, String uniqueCode, String mobileType, String orderId, String time) {
		return post(url, "delorDer", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "orderId", orderId, "time", time);
	}

	/**
	 * The error text is URL-encoded like any value, so line breaks or '&' inside it cannot split
	 * the form into extra fields.
	 */
	public static String error(String url, String webSite, String uniqueCode, String mobileType, String error, String time) {
		return post(url, "error", "webSite", webSite, "uniqueCode", uniqueCode, "mobileType", mobileType, "error", error, "time", time);
	}

	/**
	 * The only method with type before mobileType and with mobileSystem; the body lists the pairs
	 * in exactly this order.
	 */
	public static String sendMessage(String url, String webSite, String uniqueCode, String type, String mobileType, String mobileSystem, String time) {
		return post(url, "sendMessage", "webSite", webSite, "uniqueCode", uniqueCode, "type", type, "mobileType", mobileType, "mobileSystem", mobileSystem, "time", time);
	}

	/** Posts method and the name/value pairs as a form; null url means nothing is sent. */
	private static String post(String url, String method, String... pairs) {
		// Returns before any logging or connection, so a null url leaves no trace in MyLog.
		if (url == null) {
			return null;
		}
		// Declared outside the try so the finally block can disconnect whatever was opened.
		HttpURLConnection conn = null;
		try {
			// The method value is encoded too, though every caller here passes plain ASCII
			// letters.
			StringBuilder body = new StringBuilder("method=").append(URLEncoder.encode(method, "UTF-8"));
			// pairs alternate name, value; an odd count makes pairs[i + 1] throw
			// ArrayIndexOutOfBoundsException, which the catch turns into null.
			for (int i = 0; i < pairs.length; i += 2) {
				// Names go in unencoded and values encoded: post(url, "emptyCart", "webSite", "a
				// b", "time", null) builds "method=emptyCart&webSite=a+b&time=".
				body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
			}
			// Encoding happens before the connection opens, so an encoding failure never opens a
			// socket.
			byte[] data = body.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Each limit is 10000 ms, so one call can block up to about 10 s to connect plus up to
			// 10 s for each stalled read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			// Without this flag getOutputStream refuses to give a stream for the request body.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Closing the stream sends the full body before the response is requested.
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// For a status of 400 or above HttpURLConnection throws here, so an error page is
			// never returned, only null.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Copies 1024-byte chunks until read returns -1; an empty body ends up as "".
			for (int n; (n = in.read(buffer)) != -1;) {
				response.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the response declares.
			return response.toString("UTF-8");
		} catch (Exception e) {
			// MyLog prints only when FinalContent.logflag is set, so with the default false
			// failures are silent.
			MyLog.e("HttpRequestUtil", method + " failed: " + e);
			return null;
		} finally {
			// Runs on success and failure alike; conn is still null only when the failure came
			// before openConnection.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
