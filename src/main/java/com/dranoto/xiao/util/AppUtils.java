/*
 * Keeps the Application passed to init for static helpers; getApp returns null until init has run.
 */
package com.dranoto.xiao.util;

import android.app.Application;

public final class AppUtils {
	private static Application app;

	public static void init(Application application) {
		app = application;
	}

	public static Application getApp() {
		return app;
	}
}
