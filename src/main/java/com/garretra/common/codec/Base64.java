/*
 * Converts bytes to standard-alphabet Base64 text and back. encode packs every 3 bytes into 24
 * bits and emits four 6-bit indexes into ALPHABET, padding 1 or 2 leftover bytes with "=" and
 * adding a space after each 60 characters. decode runs decodeTo, which skips characters at or
 * below space, so those spaces decode cleanly.
 */
package com.garretra.common.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {

	/** BASE64处理的字符组 */
	private static final char[] ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			+ "abcdefghijklmnopqrstuvwxyz" + "0123456789+/").toCharArray();

	/**
	 * BASE64编码字节数组
	 * 
	 * @param in
	 *            要编码的字节数组
	 * @return BASE64编码的字符串
	 */
	public static String encode(byte[] in) {
		int iLen = in.length;
		StringBuffer out = new StringBuffer((iLen * 3) / 2); // output建议大小为输入的1.5倍
		// end is the last start index of a full 3-byte group: for 7 bytes end is 4, so groups
		// start at 0 and 3 and one byte is left.
		int end = iLen - 3;
		int i = 0;
		int n = 0;

		while (i <= end) {
			int d = ((((int) in[i]) & 0x0ff) << 16)
					| ((((int) in[i + 1]) & 0x0ff) << 8)
					| (((int) in[i + 2]) & 0x0ff);

			out.append(Base64.ALPHABET[(d >> 18) & 63]);
			out.append(Base64.ALPHABET[(d >> 12) & 63]);
			out.append(Base64.ALPHABET[(d >> 6) & 63]);
			out.append(Base64.ALPHABET[d & 63]);

			i += 3;

			// 每15组（60个字符）后插入一个空格
			if (n++ >= 14) {
				n = 0;
				out.append(" ");
			}
		}

		// Two leftover bytes give three characters plus "=", and one gives two characters plus
		// "==".
		if (i == iLen - 2) {
			int d = ((((int) in[i]) & 0x0ff) << 16)
					| ((((int) in[i + 1]) & 255) << 8);

			out.append(Base64.ALPHABET[(d >> 18) & 63]);
			out.append(Base64.ALPHABET[(d >> 12) & 63]);
			out.append(Base64.ALPHABET[(d >> 6) & 63]);
			out.append("=");
		} else if (i == iLen - 1) {
			int d = (((int) in[i]) & 0x0ff) << 16;

			out.append(Base64.ALPHABET[(d >> 18) & 63]);
			out.append(Base64.ALPHABET[(d >> 12) & 63]);
			out.append("==");
		}

		return out.toString();
	}

	/**
	 * "=" maps to 0 so padding adds no bits; any character outside the alphabet throws.
	 */
	private static int decodeChar(char c) {
		if (c >= 'A' && c <= 'Z')
			return ((int) c) - 65;
		else if (c >= 'a' && c <= 'z')
			return ((int) c) - 97 + 26;
		else if (c >= '0' && c <= '9')
			return ((int) c) - 48 + 26 + 26;
		else
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
	}

	/**
	 * Decodes the given Base64 encoded String to a new byte array. The byte
	 * array holding the decoded data is returned.
	 * 
	 */

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeTo(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodedBytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: " + ex.toString());
		}
		return decodedBytes;
	}

	/**
	 * Decodes the given Base64 encoded String to the given OutputStream.
	 * 
	 */

	private static void decodeTo(String s, OutputStream out) throws IOException {

		int i = 0;

		int len = s.length();

		while (true) {

			while (i < len && s.charAt(i) <= ' ')
				i++;

			if (i == len)
				break;

			int tri = (decodeChar(s.charAt(i)) << 18)

					+ (decodeChar(s.charAt(i + 1)) << 12)

					+ (decodeChar(s.charAt(i + 2)) << 6)

					+ (decodeChar(s.charAt(i + 3)));

			out.write((tri >> 16) & 255);

			// A "=" as third character means one byte and as fourth means two; the first padded
			// group ends decoding.
			if (s.charAt(i + 2) == '=')
				break;

			out.write((tri >> 8) & 255);

			if (s.charAt(i + 3) == '=')
				break;

			out.write(tri & 255);

			i += 4;
		}
	}
}
