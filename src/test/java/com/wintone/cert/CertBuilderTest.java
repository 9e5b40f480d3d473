/*
 * Builds a root CA through a script, issues a user certificate signed by it, and checks signature,
 * subject, PKCS#12 password and extracted public key. It then reuses the root certificate as a
 * server certificate to test public-key extraction alone, and checks that a script's non-zero exit
 * becomes an exception. Every file lives in a per-test temporary folder.
 */
package com.wintone.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Needs openssl, and stubs/ on PATH for cmd.
public class CertBuilderTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String path(String name) {
		return dir.getRoot() + "/" + name;
	}

	private String script(String text) throws Exception {
		// Every call overwrites the same s.bat and returns its path.
		return Files.writeString(Path.of(path("s.bat")), text).toString();
	}

	private X509Certificate x509(String file) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream(file));
	}

	private void assertPubKey(Cert cert) throws Exception {
		// Stripping the PEM armour lines and whitespace leaves Base64 of the key encoding that
		// getEncoded returns.
		String pem = Files.readString(Path.of(cert.myPubKey)).replaceAll("-----[A-Z ]+-----|\\s", "");
		assertArrayEquals(x509(cert.myX509).getPublicKey().getEncoded(), Base64.getDecoder().decode(pem));
	}

	@Test
	public void certificates() throws Exception {
		// The root key is encrypted under rootpw, which rootPrivKeyPWD must match when the user
		// certificate is signed.
		new CertBuilder(new Cert("")).caCertBuilder(script("openssl req -x509 -newkey rsa:2048 -passout \"pass:rootpw\" -keyout \""
		        + path("ca.pem") + "\" -subj \"/CN=root\" -out \"" + path("ca.crt") + "\""));
		Cert cert = new Cert("sample_user");
		cert.myPrivKeyPWD = "userpw";
		cert.myPrivKey = path("u.pem");
		cert.myPubKey = path("u.ppk");
		cert.myCSR = path("u.csr");
		cert.myX509 = path("u.crt");
		cert.myP12 = path("u.p12");
		cert.days = "1";
		cert.rootPrivKeyPWD = "rootpw";
		cert.rootCert = path("ca.crt");
		cert.rootPrivKey = path("ca.pem");
		new CertBuilder(cert).userCertBuilder();
		X509Certificate user = x509(cert.myX509);
		// verify throws unless the root's key signed the user certificate.
		user.verify(x509(cert.rootCert).getPublicKey());
		assertEquals("CN=sample_user", user.getSubjectX500Principal().getName());
		// load throws on a wrong password or a malformed bundle.
		KeyStore.getInstance("PKCS12").load(new FileInputStream(cert.myP12), "userpw".toCharArray());
		assertPubKey(cert);

		Cert server = new Cert("");
		// The "true" script writes nothing, so the root certificate stands in as myX509 and only
		// the public-key step is exercised.
		server.myX509 = cert.rootCert;
		server.myPubKey = path("s.ppk");
		new CertBuilder(server).serverCertBuilder(script("true"));
		assertPubKey(server);
	}

	@Test(expected = Exception.class)
	public void failingStepThrows() throws Exception {
		// The script's exit code 3 must surface through run as an exception.
		new CertBuilder(new Cert("")).caCertBuilder(script("exit 3"));
	}
}
