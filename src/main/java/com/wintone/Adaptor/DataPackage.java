/*
 * Carries the Base64 username and IV-plus-ciphertext that sentEncodeOnce fills.
 */
package com.wintone.Adaptor;

public class DataPackage {
	public String username;
	public String paramdata;
}
