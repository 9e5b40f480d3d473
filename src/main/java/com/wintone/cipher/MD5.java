/*
 * Hashes bytes with MD5 and returns the lowercase hex as ASCII bytes, which the tests turn into
 * the 32-byte AES key string.
 */
package com.wintone.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class MD5 {
	// 32 lowercase hex digits in ASCII.
	public byte[] doMD5(byte[] data) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(data);
		return HexFormat.of().formatHex(digest).getBytes(StandardCharsets.US_ASCII);
	}
}
