package com.dranoto.xiao.base;

public final class AppConfig {
	/** No Umeng key is issued to this build. */
	public static final String UMENG_APPKEY = "";
	public static final boolean adDisabled = false;
}
