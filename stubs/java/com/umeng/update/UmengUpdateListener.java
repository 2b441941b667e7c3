/*
 * Stand-in for umeng's UmengUpdateListener: the answer to an update check (status 0 update, 1 none, 3 timeout).
 */
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int statusCode, UpdateResponse updateInfo);
}
