/*
 * Static read-only lookups on the local database through the shared xUtils DbUtils. Each builds a
 * Selector on one VO class, filters by locale and sometimes by further columns, and returns the
 * list found, or null when the query throws.
 */
package com.garretra.country.data;

import com.garretra.common.db.DatabaseHelper;
import com.garretra.common.vo.IndicatorVO;
import com.garretra.country.vo.AreaItemVO;
import com.garretra.country.vo.CountryItemVO;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

/**
 * 
 *@Description 本地数据库查询
 *
 */
public class LocalDataQuery {

	/**
	 * Taken once when the class loads, so DatabaseHelper must be ready before any query here runs.
	 */
	static DbUtils dbUtils = DatabaseHelper.getDbUtils();


	/**
	 * 按语言查询区域
	 */
	public static List<AreaItemVO> findAreas(String locale) {
		List<AreaItemVO> areas = null;
		try {
			areas = dbUtils.findAll(Selector.from(AreaItemVO.class).where("locale","=",locale));
		} catch (Exception e) {
			// The error is printed and swallowed, so callers get null and must check for it.
			e.printStackTrace();
		}
		return areas;
	}

	/**
	 * 按语言和区域查询国家
	 */
    public static List<CountryItemVO> findCountriesByContinent(String locale, String continentId) {
        List<CountryItemVO> countries = null;
        try {
            countries = dbUtils.findAll(Selector.from(CountryItemVO.class).where("locale", "=", locale).and("continentid", "=", continentId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }
	
	/**
	 * Takes the id first and the locale second, the reverse of findCountriesByContinent's order.
	 * It returns a list even though it filters on a single id.
	 */
	public static List<CountryItemVO> findCountryById(String countryId, String locale) {
		List<CountryItemVO> countries = null;
		try {
			countries = dbUtils.findAll(Selector.from(CountryItemVO.class).where("locale","=",locale).and("id", "=", countryId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return countries;
	}
	
	public static List<IndicatorVO> findIndicators(String lang) {
	    List<IndicatorVO> indicatorList = null;
	    try {
	        indicatorList = dbUtils.findAll(Selector.from(IndicatorVO.class).where("locale","=",lang));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
        return indicatorList;
	}
}
