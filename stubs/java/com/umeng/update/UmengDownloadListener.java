/*
 * Stand-in for umeng's UmengDownloadListener: progress of an update download (the stand-in never downloads).
 */
package com.umeng.update;

public interface UmengDownloadListener {

	void OnDownloadStart();

	void OnDownloadUpdate(int percent);

	void OnDownloadEnd(int result, String file);
}
