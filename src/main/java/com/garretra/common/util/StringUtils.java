/*
 * Null-tolerant string helpers for emptiness, truncation, and masking of mail addresses and ID
 * numbers.
 */
package com.garretra.common.util;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		// Unlike CheckUtil.isEmpty this does not trim, so " " is not empty.
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 截取前 maxLength 个字符，appendEllipsis 为 true 时被截断的文字后加 "…"
	 */
	public static String getSubstring(int maxLength, String str, boolean appendEllipsis) {
		// Example: maxLength 3 on "abcdef" with the flag set gives "abc…"; a null string becomes
		// "".
		if (str == null || str.length() <= maxLength) {
			return str == null ? "" : str;
		}
		return str.substring(0, maxLength) + (appendEllipsis ? "…" : "");
	}

	/**
	 * 隐藏邮箱（或昵称）中间部分，如 ab***@mail.com
	 */
	public static String hiddenMail(String mail) {
		if (isEmpty(mail)) {
			return "";
		}
		int at = mail.indexOf('@');
		String name = at < 0 ? mail : mail.substring(0, at);
		String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
		return keep + "***" + (at < 0 ? "" : mail.substring(at));
	}

	/**
	 * 隐藏身份证号中间部分，保留前四位和后四位
	 */
	public static String hiddenIdCard(String idCard) {
		// Eight characters or fewer are returned unmasked; an 18-character ID keeps 4 + 4
		// characters around 10 stars.
		if (isEmpty(idCard) || idCard.length() <= 8) {
			return idCard == null ? "" : idCard;
		}
		StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
		for (int i = 4; i < idCard.length() - 4; i++) {
			masked.append('*');
		}
		return masked.append(idCard.substring(idCard.length() - 4)).toString();
	}
}
