/*
 * Deletes everything inside the app's external cache directory while external storage is mounted,
 * leaving the directory itself in place.
 */
package com.garretra.common.util;

import java.io.File;

import android.content.Context;
import android.os.Environment;

/**
 * 清除缓存
 */
public class DataCleanmanagerUtils {

	public static void cleanExternalCache(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContents(context.getExternalCacheDir());
		}
	}

	private static void deleteContents(File dir) {
		// listFiles returns null for a missing or unreadable directory; that case and a null dir
		// both end the walk.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Children go first because a directory that still has entries cannot be deleted;
				// a failed delete is ignored.
				deleteContents(file);
			}
			file.delete();
		}
	}
}
