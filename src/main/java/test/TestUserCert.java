/*
 * Builds one user's certificate. The private key, public key, request, certificate and PKCS#12
 * paths all come from the username under a per-user directory. The CA certificate and private key
 * come from the root directory. userCertBuilder is then called with no script path.
 */
package test;

import com.wintone.cert.Cert;
import com.wintone.cert.CertBuilder;

public class TestUserCert {
	public static void main(String[] args) {
		Cert cert = new Cert("sample_user");//创建用户证书
		cert.myPrivKeyPWD = "YOUR_PRIVKEY_PASSWORD";
		String userpath = "E:\\website\\cert\\" + cert.username;
		cert.myPrivKey = userpath + "\\" + cert.username + "_privkey.pem";
		cert.myPubKey = userpath + "\\" + cert.username + "_pub.ppk";
		cert.myCSR = userpath + "\\" + cert.username + "_req.csr";
		cert.myX509 = userpath + "\\" + cert.username + "_cert.crt";
		cert.myP12 = userpath + "\\" + cert.username + "_cert.p12";
		// Validity is given as a string of days: 3650 days is about ten years.
		cert.days = "3650";
		cert.rootPrivKeyPWD = "YOUR_ROOT_PRIVKEY_PASSWORD";
		String rootpath = "E:\\website\\cert\\root";
		cert.rootCert = rootpath + "\\ca_cert.crt";
		cert.rootPrivKey = rootpath + "\\ca_privkey.pem";

		try {
			//生成用户证书
			CertBuilder certBuilder = new CertBuilder(
			        cert);
			certBuilder.userCertBuilder();
		    System.out.println("已生成用户证书");
		} catch (Exception e) {
			System.out.println("生成证书过程中出现错误！");
			e.printStackTrace();

		}
	}

}
