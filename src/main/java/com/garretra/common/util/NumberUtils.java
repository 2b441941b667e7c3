/*
 * Loosely checks phone numbers.
 */
package com.garretra.common.util;

import java.util.regex.Pattern;

/**
 * 号码校验
 */
public class NumberUtils {

	/** 宽松的手机号校验：可带 + 号的 6 到 15 位数字 */
	private static final Pattern PHONE = Pattern.compile("\\+?\\d{6,15}");

	public static boolean isPhoneNumberEasy(String number) {
		// Input is trimmed first, so " 123456 " passes, while "123-456" fails.
		return number != null && PHONE.matcher(number.trim()).matches();
	}
}
