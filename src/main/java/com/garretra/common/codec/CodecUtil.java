package com.garretra.common.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES3 (DESede/CBC/PKCS5Padding) + Base64 text, UTF-8. Encrypts the "param" of every request and
 * decrypts every reply body of the app's own servers; also keeps the credentials stored in prefs.
 */
public class CodecUtil {

	/** 3DES key shared with the app's servers (24 bytes). */
	private static final String DES3_PROTOCOL_KEY = "Gx7qLm2PzR9vTk4NwB8sHd3F";
	/** CBC initial vector shared with the app's servers (8 bytes). */
	private static final String DES3_PROTOCOL_IV = "Qa1Ws2Ed";

	private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
	private static final String ENCODING = "UTF-8";

	/**
	 * 3DES加密, 结果为Base64文本; null 返回 ""
	 */
	public static String des3Encrypt(String plainText) throws Exception {
		if (plainText == null) {
			return "";
		}
		byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(ENCODING));
		return Base64.encode(data);
	}

	/**
	 * 3DES解密 (输入为Base64文本)
	 */
	public static String des3Decrypt(String encryptText) throws Exception {
		byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText));
		return new String(data, ENCODING);
	}

	public static String encode(String plainText) throws Exception {
		return des3Encrypt(plainText);
	}

	public static String decode(String encryptText) throws Exception {
		return des3Decrypt(encryptText);
	}

	private static Cipher cipher(int mode) throws Exception {
		SecretKeySpec key = new SecretKeySpec(DES3_PROTOCOL_KEY.getBytes(ENCODING), "DESede");
		IvParameterSpec iv = new IvParameterSpec(DES3_PROTOCOL_IV.getBytes(ENCODING));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, key, iv);
		return cipher;
	}
}
