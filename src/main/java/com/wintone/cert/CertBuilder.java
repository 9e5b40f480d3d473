/*
 * Runs openssl or a cmd script as child processes, taking every path and password from the shared
 * Cert. userCertBuilder chains key, request, signed certificate, PKCS#12 bundle and public key,
 * each step reading the file the previous one wrote, so the order is required. The CA and server
 * paths delegate to a script instead.
 */
package com.wintone.cert;

// Makes certificates with the openssl command; each method throws when a command exits non-zero.
public class CertBuilder {
	public Cert cert;

	public CertBuilder(Cert cert) {
		this.cert = cert;
	}

	public void caCertBuilder(String script) throws Exception {
		run("cmd", "/c", script);
	}

	public void serverCertBuilder(String script) throws Exception {
		run("cmd", "/c", script);
		// Reads cert.myX509, so the script must already have written that file.
		writePubKey();
	}

	public void userCertBuilder() throws Exception {
		// The "pass:" prefix makes openssl take the rest of the argument literally as the
		// password.
		String pass = "pass:" + cert.myPrivKeyPWD;
		run("openssl", "genrsa", "-aes256", "-passout", pass, "-out", cert.myPrivKey, "2048");
		run("openssl", "req", "-new", "-key", cert.myPrivKey, "-passin", pass,
		        "-subj", "/CN=" + cert.username, "-out", cert.myCSR);
		// -CAcreateserial creates the CA serial file when it does not yet exist.
		run("openssl", "x509", "-req", "-in", cert.myCSR, "-CA", cert.rootCert, "-CAkey", cert.rootPrivKey,
		        "-passin", "pass:" + cert.rootPrivKeyPWD, "-CAcreateserial", "-days", cert.days, "-out", cert.myX509);
		run("openssl", "pkcs12", "-export", "-in", cert.myX509, "-inkey", cert.myPrivKey,
		        "-passin", pass, "-passout", pass, "-out", cert.myP12);
		writePubKey();
	}

	private void writePubKey() throws Exception {
		run("openssl", "x509", "-in", cert.myX509, "-pubkey", "-noout", "-out", cert.myPubKey);
	}

	private static void run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).inheritIO().start();
		int exit = process.waitFor();
		if (exit != 0) {
			// Only the first two arguments appear, e.g. "openssl genrsa exited with 1" or "cmd /c
			// exited with 3".
			throw new Exception(command[0] + " " + command[1] + " exited with " + exit);
		}
	}
}
