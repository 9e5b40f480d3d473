/*
 * Runs a client-to-server round trip in one process. A client CipherAdaptor packs datasource,
 * param and password into one string. It encodes that string with a username and an MD5-derived
 * password into a DataPackage. A second CipherAdaptor decodes the package into a DataPlain and
 * unpacks its string into a VerifyParam, whose fields are printed.
 */
package test;

import com.wintone.Adaptor.CipherAdaptor;
import com.wintone.Adaptor.DataPackage;
import com.wintone.Adaptor.DataPlain;
import com.wintone.Adaptor.VerifyParam;
import com.wintone.cipher.MD5;

public class TestPhoneVerify {
	public static void main(String[] args) {
		System.out.println("=======================手机调用的核验方法=======================");

		System.out.println("=======================客户端请求前的处理=======================");
		CipherAdaptor clientAdaptor = new CipherAdaptor();
		String strsrc = clientAdaptor
		        .setVerifyPlainParam("datasource", "param", "YOUR_PASSWORD");
		DataPackage data = new DataPackage();
		MD5 md5 = new MD5();
		try {
			String password = "YOUR_PASSWORD";
			// The password is passed as the MD5 digest bytes turned into a String with the
			// platform default charset, so the server side has to derive it the same way.
			clientAdaptor.sentEncodeOnce("demo_user", new String(md5.doMD5(password.getBytes())),
			        strsrc, data);
		} catch (Exception e) {
			System.out.println("加密错误");
			e.printStackTrace();
		}

		System.out.println("=======================服务器端接收后的处理=======================");
		CipherAdaptor serverAdaptor = new CipherAdaptor();
		DataPlain plainparam = new DataPlain();
		try {
			serverAdaptor.getUserName(data.username);
			String password = "YOUR_PASSWORD";
			// Repeats the client's derivation with the shared MD5 instance, so both sides feed
			// receiveDecodeOnce and sentEncodeOnce the same password string.
			String passwordmd5 = new String(md5.doMD5(password.getBytes()));
			serverAdaptor.receiveDecodeOnce(data.username, passwordmd5,
			        data.paramdata, plainparam);
		} catch (Exception e) {
			System.out.println("解密错误");
			e.printStackTrace();
		}
		VerifyParam verifyParam = serverAdaptor.getVerifyPlainParam(plainparam.strsrc);

		System.out.println("服务器解密后username:" + plainparam.username);
		System.out.println("服务器解密后param:" + verifyParam.param);
		System.out.println("服务器解密后datasource:" + verifyParam.datasource);
		System.out.println("服务器解密后password:" + verifyParam.password);
		System.out.println("=======================服务器返回结果前的处理同手机识别的相关处理=======================");

		System.out.println("=======================客户端收到结果后处理同手机识别的相关处理=======================");

	}

}
