/*
 * Places a database bundled as a raw resource into the app's database folder and hands out one
 * shared DbUtils opened on that file. initDatabase copies the bundled file only when no database
 * file exists yet, so an existing file, even an empty one, is never replaced.
 */
package com.garretra.common.db;

import android.content.Context;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.lidroid.xutils.DbUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper {

	/**
	 * 数据库名称
	 */
	public static final String DATABASE_NAME = "mylao_db.db";
	private static Context appContext;
	private static DbUtils dbUtils;
	private static String dbPath;

	/**
	 * 初始化数据库文件
	 */
	public static void initDatabase() {
		appContext = MyApplication.getInstance();
		dbPath = appContext.getDatabasePath(DATABASE_NAME).getParent();
		copyDatabaseFile(appContext, dbPath);
	}

	public static DbUtils getDbUtils() {
		appContext = MyApplication.getInstance();
		dbPath = appContext.getDatabasePath(DATABASE_NAME).getParent();

		// Created once and reused; the path is recomputed on every call but only the first call's
		// path is used to open the database.
		if (dbUtils == null) {
			dbUtils = DbUtils.create(MyApplication.getInstance(), dbPath,
					DATABASE_NAME);
		}
		return dbUtils;
	}

	/**
	 * 从raw资源拷贝原始数据库文件到数据库路径
	 */
	public static void copyDatabaseFile(Context context, String dbPath) {
		try {
			File dbFile = context.getDatabasePath(DATABASE_NAME);
			File filePath = new File(dbPath);

			if (!filePath.exists()) {
				filePath.mkdirs();
			}
			// 第一次访问，拷贝原始数据库文件
			if (!dbFile.exists()) {
				dbFile.createNewFile();
				InputStream inputStream = appContext.getResources()
						.openRawResource(R.raw.mylao_db);
				FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
				// Copies in 8 KB chunks; read returns -1 at end of stream, and only the size bytes
				// actually read from each chunk are written.
				byte[] buffer = new byte[8192];
				int size;
				while ((size = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, size);
				}
				inputStream.close();
				fileOutputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
