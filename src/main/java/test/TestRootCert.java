/*
 * Generates a CA certificate by giving CertBuilder a Cert with an empty username and running the
 * CA script from the root directory.
 */
package test;

import com.wintone.cert.Cert;
import com.wintone.cert.CertBuilder;

public class TestRootCert {
	public static void main(String[] args) {
		String rootpath = "E:\\website\\cert\\root";
		Cert cert = new Cert("");
		
		try {
			//生成CA证书
			CertBuilder certBuilder = new CertBuilder(
			        cert);
			certBuilder.caCertBuilder(rootpath + "\\create_ca_cert.bat");
			System.out.println("已生成CA证书");
		} catch (Exception e) {
			System.out.println("生成证书过程中出现错误！");
			e.printStackTrace();

		}
	}

}
