/*
 * Gathers the name, file paths, passwords and validity days that CertBuilder hands to openssl; the
 * constructor sets only username.
 */
package com.wintone.cert;

public class Cert {
	public String username;
	public String myPrivKeyPWD;
	public String myPrivKey;
	public String myPubKey;
	public String myCSR;
	public String myX509;
	public String myP12;
	public String days;
	public String rootPrivKeyPWD;
	public String rootCert;
	public String rootPrivKey;

	public Cert(String username) {
		this.username = username;
	}
}
