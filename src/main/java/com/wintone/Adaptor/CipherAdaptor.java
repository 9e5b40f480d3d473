/*
 * Joins three verification fields into one pipe-separated string, encrypts it with AES-GCM keyed
 * by the password's MD5 hex text, and undoes both steps on the receiving side. Senders call
 * setVerifyPlainParam then sentEncodeOnce, and receivers call receiveDecodeOnce then
 * getVerifyPlainParam, with the same passwordmd5 on both sides.
 */
package com.wintone.Adaptor;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherAdaptor {
	public String setVerifyPlainParam(String datasource, String param, String password) {
		return datasource + "|" + param + "|" + password;
	}

	public VerifyParam getVerifyPlainParam(String strsrc) {
		// The limit of 3 keeps trailing empty fields, so "ds||" gives "ds", "", "", and lets the
		// password hold "|"; a pipe in datasource or param shifts the fields, and fewer than two
		// pipes throws ArrayIndexOutOfBoundsException.
		String[] fields = strsrc.split("\\|", 3);
		VerifyParam verifyParam = new VerifyParam();
		verifyParam.datasource = fields[0];
		verifyParam.param = fields[1];
		verifyParam.password = fields[2];
		return verifyParam;
	}

	// paramdata: Base64 of a 12-byte IV and strsrc under AES-GCM, keyed by passwordmd5.
	public void sentEncodeOnce(String username, String passwordmd5, String strsrc, DataPackage data)
	        throws Exception {
		byte[] iv = new byte[12];
		new SecureRandom().nextBytes(iv);
		// Each call draws a fresh IV; GCM adds a 16-byte tag, so the 5 bytes of "a|b|c" become 21,
		// then 33 with the IV, then 44 Base64 characters.
		byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, passwordmd5, iv).doFinal(strsrc.getBytes(UTF_8));
		byte[] paramdata = Arrays.copyOf(iv, iv.length + encrypted.length);
		System.arraycopy(encrypted, 0, paramdata, iv.length, encrypted.length);
		data.username = Base64.getEncoder().encodeToString(username.getBytes(UTF_8));
		data.paramdata = Base64.getEncoder().encodeToString(paramdata);
	}

	public String getUserName(String username) {
		return new String(Base64.getDecoder().decode(username), UTF_8);
	}

	public void receiveDecodeOnce(String username, String passwordmd5, String paramdata, DataPlain plain)
	        throws Exception {
		byte[] bytes = Base64.getDecoder().decode(paramdata);
		plain.username = getUserName(username);
		// doFinal checks the tag, so a wrong key or altered bytes throw instead of yielding text.
		plain.strsrc = new String(cipher(Cipher.DECRYPT_MODE, passwordmd5, Arrays.copyOf(bytes, 12))
		        .doFinal(bytes, 12, bytes.length - 12), UTF_8);
	}

	private static Cipher cipher(int mode, String passwordmd5, byte[] iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		// The 32 hex characters of an MD5 give 32 key bytes, so AES-256.
		cipher.init(mode, new SecretKeySpec(passwordmd5.getBytes(UTF_8), "AES"),
		        new GCMParameterSpec(128, iv));
		return cipher;
	}
}
