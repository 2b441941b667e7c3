/*
 * Stores browser favorites as WebFavoritesVO rows through the xUtils DbUtils handle from MyDbUtil.
 * The add overloads fill a row, with the URL as the title when the title is empty, and all pass it
 * to saveFavorite, which creates the table when needed before inserting. Lookups and deletes match
 * on the url column alone. Every database error is printed and swallowed, so callers get false,
 * null or no effect instead of an exception.
 */
package com.garretra.web.storage;

import com.garretra.common.base.MyApplication;
import com.garretra.common.util.MyDbUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class FavoritesDao {

	/**
	 * 收藏夹添加记录标题
	 * @param title
	 * @param url
	 */
	public static void addFavorite(String title ,String url){

		WebFavoritesVO favorites = new WebFavoritesVO();
		favorites.setTitle(StringUtils.isEmpty(title) ? url : title);
		favorites.setUrl(url);

		saveFavorite(favorites);
	}
	
	/**
	 * 收藏夹记录带上userID
	 * @param title
	 * @param url
	 * @param userid
	 */
	public static void addFavorite(String title ,String url,String userid){

		WebFavoritesVO favorites = new WebFavoritesVO();
		favorites.setTitle(StringUtils.isEmpty(title) ? url : title);
		favorites.setUrl(url);
		favorites.setUserid(userid);
		saveFavorite(favorites);
	}
	
	/**
	 * 收藏夹记录带上（itemID）
	 * @param title
	 * @param url
	 * @param userid
	 * @param itemID
	 */
	public static void addFavorite(String title ,String url,String userid,String itemID){

		WebFavoritesVO favorites = new WebFavoritesVO();
		favorites.setTitle(StringUtils.isEmpty(title) ? url : title);
		favorites.setUrl(url);
		favorites.setUserid(userid);
		favorites.setItemID(itemID);
		saveFavorite(favorites);
	}
	
	/**
	 * 保存收藏夹  private static method
	 * @param favorite
	 */
	private static void saveFavorite(WebFavoritesVO favorite) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		// The table is created only on this save path. If creating it fails, the error is printed
		// and the insert is still attempted.
		try {
			// 建表
			db.createTableIfNotExist(WebFavoritesVO.class);

		} catch (DbException e) {
			e.printStackTrace();
		}

		try{
			// saveBindingId inserts the row and writes the generated id back into the object.
			// There is no duplicate check here; FavoriteClickListener checks isFavorite before
			// adding.
			db.saveBindingId(favorite);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * 删除收藏夹
	 * @param url
	 */
	public static void deleteFavorite(String url) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			// Removes every row with this URL, whatever its user id.
			db.delete(WebFavoritesVO.class, WhereBuilder.b("url", "=", url));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 更新收藏夹
	 * @param favorites
	 */
	public static void updateFavorite(WebFavoritesVO favorites) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		try {
			// Writes only the title column of the row that matches the object's id.
			db.update(favorites, "title");
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询一条收藏夹
	 * @param url
	 * @return
	 */
	public static boolean isFavorite(String url) {

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());

		try {
			// Matches any row with the URL, whatever its user id; any exception makes the method
			// return false.
			WebFavoritesVO favorite = db.findFirst(Selector.from(WebFavoritesVO.class).where("url", "=", url));
			if(favorite != null){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * 查询所有收藏夹
	 * @return
	 */
	public static List<WebFavoritesVO> getAllFavorites() {

		List<WebFavoritesVO> webFavoritesList = null;

		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			// Returns at most 100 rows, ordered by userID with the descending flag set; null is
			// returned when the query throws.
			webFavoritesList = db.findAll(Selector.from(WebFavoritesVO.class).orderBy("userID",true).limit(100));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return webFavoritesList;
	}


	/**
	 * 清空所有浏览器收藏夹记录
	 */
	public static void clearFavorites() {
		DbUtils db = MyDbUtil.getDb(MyApplication.getInstance());
		try {
			db.deleteAll(WebFavoritesVO.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
