/*
 * Validates input strings: blank detection and a password character check.
 */
package com.garretra.common.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtil {

	/** 密码只能由字母、数字和英文符号组成 */
	private static final Pattern PASSWORD = Pattern.compile("[\\x21-\\x7E]+");

	public static boolean isEmpty(String str) {
		// trim() makes whitespace-only input such as "  " count as empty.
		return str == null || str.trim().length() == 0;
	}

	public static boolean checkPassWrod(String password) {
		// matches() needs every character to fall within 0x21 to 0x7E, so an empty string or one
		// containing a space fails.
		return password != null && PASSWORD.matcher(password).matches();
	}
}
