/*
 * Holds the three fields getVerifyPlainParam splits from decrypted text.
 */
package com.wintone.Adaptor;

public class VerifyParam {
	public String datasource;
	public String param;
	public String password;
}
