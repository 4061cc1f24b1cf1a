/*
 * Holds integer request codes, each offset from a shared base of zero.
 */
package com.evnovik.alixpay;

final public class AlixId {

	public final static int BASE_ID			= 0;
	public final static int	RQF_PAY			= BASE_ID + 1;
	public final static int RQF_INSTALL_CHECK	= BASE_ID + 2;

}
