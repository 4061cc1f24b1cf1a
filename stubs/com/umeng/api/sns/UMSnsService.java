/*
 * Stand-in for the share SDK's UMSnsService, which can't be had here: only the two static flags
 * that BaseActivity's constructor sets. Nothing reads them in this app.
 */
package com.umeng.api.sns;

public class UMSnsService {
	public static boolean UseLocation;
	public static boolean LocationAuto;
}
