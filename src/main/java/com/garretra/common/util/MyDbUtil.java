/*
 * Builds a new xUtils DbUtils handle from a DaoConfig bound to the given context, with the
 * database name set on the config before creation.
 */
package com.garretra.common.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * 创建数据库
 * 
 * 
 */
public class MyDbUtil {
	public static DbUtils getDb(Context context) {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
		config.setDbName("");
		return DbUtils.create(config);
	}

}
