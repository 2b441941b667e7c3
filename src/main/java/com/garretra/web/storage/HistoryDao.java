/*
 * Stores browsing history as WebHistoryVO rows through the xUtils DbUtils handle from MyDbUtil.
 * addHistory stamps each row with the current time, and that time orders getAllHistory. The url
 * and title lookups let PageWebViewClient skip pages already recorded. Every database error is
 * printed and swallowed, so callers get false, null or no effect.
 */
package com.garretra.web.storage;

import com.garretra.common.base.MyApplication;
import com.garretra.common.util.MyDbUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.web.vo.WebHistoryVO;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.Date;
import java.util.List;

public class HistoryDao {

	/**
	 * 历史记录添加标题
	 * @param title
	 * @param url
	 */
	public static void addHistory(String title ,String url){

		WebHistoryVO webHistoryVO = new WebHistoryVO();
		webHistoryVO.setTitle(StringUtils.isEmpty(title) ? url : title);
		webHistoryVO.setUrl(url);
		// This creation time is the sort key used by getAllHistory.
		webHistoryVO.setCrtdate(new Date());
		saveHistory(webHistoryVO);
	}


	/**
	 * 保存历史记录  private static method
	 * @param webHistoryVO
	 */
	private static void saveHistory(WebHistoryVO webHistoryVO) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		try{
			// Inserts without any duplicate check; the caller avoids repeats by checking
			// isUrlInHistory and isTitleInHistory first.
			db.saveBindingId(webHistoryVO);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 判断地址是否已在历史记录中
	 * @param url
	 * @return
	 */
	public static boolean isUrlInHistory(String url) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		try {
			// Any exception, such as a failing query, makes this return false, so the page would
			// be added again.
			WebHistoryVO webExplorerHis = db.findFirst(Selector.from(WebHistoryVO.class).where("url", "=", url));
			if(webExplorerHis != null){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断标题是否已在历史记录中
	 * @param title
	 * @return
	 */
	public static boolean isTitleInHistory(String title) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		try {
			// Exact title match; a null title comes from a page that has not reported one.
			WebHistoryVO webExplorerHis = db.findFirst(Selector.from(WebHistoryVO.class).where("title", "=", title));
			if(webExplorerHis != null){
				return true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 查询所有历史记录
	 * @return
	 */
	public static List<WebHistoryVO> getAllHistory() {

		List<WebHistoryVO> webExplorerHisList = null;

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			// Returns the 100 most recent entries, newest first; null is returned when the query
			// throws.
			webExplorerHisList = db.findAll(Selector.from(WebHistoryVO.class).orderBy("crtdate",true).limit(100));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return webExplorerHisList;
	}

	/**
	 * 删除一条历史记录
	 * @param url
	 */
	public static void deleteHistory(String url) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			// Removes every row with this URL, so repeated entries for one URL all go at once.
			db.delete(WebHistoryVO.class, WhereBuilder.b("url", "=", url));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 清空所有浏览器历史记录
	 */
	public static void clearHistory() {


		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			// Removes all history rows, but the table itself is kept.
			db.deleteAll(WebHistoryVO.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
