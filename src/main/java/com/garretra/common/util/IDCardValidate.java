/*
 * Checks Chinese resident ID numbers: a 15-digit number needs a valid birth date with "19"
 * prefixed, and an 18-digit number needs a valid date plus a matching check character.
 */
package com.garretra.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 居民身份证号码校验（15 位或 18 位，18 位校验末位校验码）
 */
public class IDCardValidate {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public static boolean isIDNumber(String idCard) {
		if (idCard == null) {
			return false;
		}
		// Upper-casing lets a lower-case x as the last character pass.
		String id = idCard.trim().toUpperCase();
		if (id.matches("\\d{15}")) {
			// A 15-digit number carries a two-digit year at positions 6 to 11, so "19" is put in
			// front before the date check.
			return isDate("19" + id.substring(6, 12));
		}
		if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Weighted sum of the first 17 digits; sum % 11 indexes CHECK_CODES, so a remainder of
			// 2 requires the number to end in X.
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
	}

	private static boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects dates such as 19990230 instead of rolling them over into
		// March.
		format.setLenient(false);
		try {
			format.parse(yyyyMMdd);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
