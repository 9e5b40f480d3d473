/*
 * Tests the full round trip: pack three fields, encrypt under an MD5-derived key, decrypt, split,
 * and compare each field; a second case expects a key from another password to be rejected.
 */
package com.wintone.Adaptor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.wintone.cipher.MD5;

public class CipherAdaptorTest {
	private final CipherAdaptor adaptor = new CipherAdaptor();

	private String md5(String password) throws Exception {
		// getBytes() uses the platform charset, which matches UTF-8 for these ASCII passwords.
		return new String(new MD5().doMD5(password.getBytes()));
	}

	@Test
	public void serverRecoversWhatThePhoneSent() throws Exception {
		// Pins the key format to 32 lowercase hex characters.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5(""));
		DataPackage data = new DataPackage();
		// Empty param and password check that the split keeps trailing empty fields; the non-ASCII
		// name checks UTF-8 through Base64.
		adaptor.sentEncodeOnce("用户", md5("pw"), adaptor.setVerifyPlainParam("ds", "", ""), data);
		DataPlain plain = new DataPlain();
		adaptor.receiveDecodeOnce(data.username, md5("pw"), data.paramdata, plain);
		VerifyParam verifyParam = adaptor.getVerifyPlainParam(plain.strsrc);
		assertEquals("用户", plain.username);
		assertEquals("ds", verifyParam.datasource);
		assertEquals("", verifyParam.param);
		assertEquals("", verifyParam.password);
	}

	@Test(expected = Exception.class)
	public void wrongPasswordIsRefused() throws Exception {
		DataPackage data = new DataPackage();
		adaptor.sentEncodeOnce("u", md5("pw"), "a|b|c", data);
		// GCM tag verification throws here because the two MD5 keys differ.
		adaptor.receiveDecodeOnce(data.username, md5("other"), data.paramdata, new DataPlain());
	}
}
