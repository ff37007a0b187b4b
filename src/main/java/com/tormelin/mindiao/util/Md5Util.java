/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 hex digits.
 */
package com.tormelin.mindiao.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	// 字符串的 MD5，32 位十六进制；upper 为 true 时大写
	public static String md5(String str, boolean upper) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Each byte gives two digits, high nibble first; masking with 0xf removes sign
				// extension, so byte -1 becomes "ff" and byte 10 becomes "0a".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return upper ? hex.toString().toUpperCase() : hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must support MD5 and UTF-8, so neither catch is expected to run.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
