/*
 * Stand-in for umeng's UmengDialogButtonListener: a button of the update dialog (the stand-in never shows one).
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

	void onClick(int status);
}
