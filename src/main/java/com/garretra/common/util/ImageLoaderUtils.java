/*
 * Builds one shared Universal Image Loader option set and hands image display to the loader
 * singleton.
 */
package com.garretra.common.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（Universal Image Loader）
 */
public class ImageLoaderUtils {

	private static DisplayImageOptions wholeOptions;

	public static DisplayImageOptions getWholeOptions() {
		// Built on the first call with memory and disk caching and EXIF orientation, then reused
		// by every later call.
		if (wholeOptions == null) {
			wholeOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).build();
		}
		return wholeOptions;
	}

	public static void displayImage(ImageView imageView, String url, DisplayImageOptions options) {
		// ImageLoader must already be initialised with a configuration, or the library throws.
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
