package com.garretra.common.codec;

import java.security.MessageDigest;

/**
 * One-way digest of a password as the app sends it to its servers: MD5 of the UTF-8 bytes,
 * lower-case hex.
 */
public class PasswordCodec {

	public static String encode(String plainPassword) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(plainPassword.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0x0f, 16));
				hex.append(Character.forDigit(b & 0x0f, 16));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
