package com.qmuiteam.qmui.arch;

import android.app.Application;

/** Stand-in for the init call of QMUI's arch module, which is not served: it keeps the application. */
public final class d_2 {
	public static Application application;

	public static void d(Application app) {
		application = app;
	}
}
