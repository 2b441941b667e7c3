package com.garretra.common.cache;

import android.content.Context;

import com.garretra.common.base.MyApplication;
import com.garretra.common.db.DatabaseHelper;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.DataCleanmanagerUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 针对url的键值存储
 * 
 */
public class NetGetSqliteCache {
	static Context mContext = MyApplication.getInstance();
	/**
	 * Opened when the class loads, so MyApplication must already have an instance.
	 */
	public static DbUtils db = DatabaseHelper.getDbUtils();

	/**
	 * 获取缓存
	 * @param url 地址
	 * @return 缓存数据字符串
	 */
	public static String get(String url) {
		// Keys drop the base URL prefix. replaceFirst treats baseUrl as a regular expression.
		url = url.replaceFirst(LocaleConfig.baseUrl, "");
		GetSqliteCacheVO result = null;
		try {
			result = db.findFirst(Selector.from(GetSqliteCacheVO.class).where(
					"url", "=", url));
			if (result != null && isNotCacheTimeOut(result.getTimeoutDate())) {
				return result.getResult();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on a miss, on a passed timeout date or on any database error.
		return null;
	}

	/**
	 * 判断时间是否超时
	 * @param date 截至时间
	 * @return 是否超时
	 */
	public static boolean isNotCacheTimeOut(Date date) {
		Date now = new Date();
		return now.getTime() < date.getTime();
	}

	/**
	 * 新增缓存
	 * @param url url地址（作为key）
	 * @param result 要缓存的字符串
	 */
	public static void add(String url, String result) {
		// Default lifetime of one day.
		NetGetSqliteCache.add(url, result, 1);
	}

	/**
	 * 增加缓存
	 * @param url url地址（作为key）
	 * @param result 要缓存的字符串
	 * @param timeOutDay 缓存截至时间是n天后（n为参数传入）
	 */
	public static void add(String url, String result, int timeOutDay) {
		url = url.replaceFirst(LocaleConfig.baseUrl, "");
		try {
			// Delete before save keeps at most one row per url.
			db.delete(GetSqliteCacheVO.class, WhereBuilder.b("url", "=", url));
			GetSqliteCacheVO vo = new GetSqliteCacheVO();
			vo.setUrl(url);
			vo.setResult(result);
			vo.setTimeoutDate(getTimeoutDate(timeOutDay));
			db.saveBindingId(vo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有的缓存
	 */
	public static void deleteAll() {
		try {
			db.deleteAll(GetSqliteCacheVO.class);
			delCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除外部缓存目录
	 */
	private static void delCache() {
		DataCleanmanagerUtils.cleanExternalCache(mContext);
	}

	/**
	 * 缓存的过期时间
	 * @param afterDay 从当前时间开始，距离目标时间的差值
	 * @return 截至时间
	 */
	private static Date getTimeoutDate(int afterDay) {
		GregorianCalendar gcalendar = new GregorianCalendar();
		gcalendar.setTime(new Date()); // 当前日期
		// At 15:30 on the 10th, afterDay 1 moves to 15:30 on the 11th and truncates to 00:00 on
		// the 11th, which is the next midnight.
		gcalendar.add(Calendar.DATE, afterDay); // 加afterDay天
		gcalendar.set(Calendar.HOUR_OF_DAY, 0);
		gcalendar.set(Calendar.MINUTE, 0);
		gcalendar.set(Calendar.SECOND, 0);
		gcalendar.set(Calendar.MILLISECOND, 0);

		return gcalendar.getTime();
	}

}
