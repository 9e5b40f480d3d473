/*
 * Receives the decoded username and plaintext written by receiveDecodeOnce.
 */
package com.wintone.Adaptor;

public class DataPlain {
	public String username;
	public String strsrc;
}
