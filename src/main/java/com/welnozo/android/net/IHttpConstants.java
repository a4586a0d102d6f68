/*
 * Shared HTTP settings: the method names, the form content type, the UTF-8 charset, 20-second
 * timeouts and a reconnection count of one.
 */
package com.welnozo.android.net;

public abstract interface IHttpConstants
{
	public static final String GET_METHOD = "GET";
	public static final String POST_METHOD = "POST";
	public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
	public static final String CHART_SET = "UTF-8";

	public static final int TIMEOUT_IN_MILLIONS = 20000;
	public static final int READ_TIMEOUT = 20000;
	public static final int RECONNECTION_COUNT = 1;
}
