/*
 * Generates a server certificate from a Cert with an empty username that is given certificate and
 * public key paths, then runs the server script from that directory.
 */
package test;

import com.wintone.cert.Cert;
import com.wintone.cert.CertBuilder;

public class TestServerCert {
	public static void main(String[] args) {
		String serverpath = "E:\\website\\cert\\server";
		Cert cert = new Cert("");
		cert.myX509 = serverpath+"\\server_1_cert.crt";
		cert.myPubKey = serverpath+"\\server_1_pub.ppk";
		try {
			//生成服务器证书
			CertBuilder certBuilder = new CertBuilder(
			        cert);
			certBuilder.serverCertBuilder(serverpath + "\\create_server_cert.bat");
			System.out.println("已生成Server证书");
		} catch (Exception e) {
			System.out.println("生成证书过程中出现错误！");
			e.printStackTrace();

		}
	}

}
