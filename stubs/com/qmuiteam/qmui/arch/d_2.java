package com.qmuiteam.qmui.arch;

import android.app.Application;

/** Stand-in for QMUI arch's init (not served): keeps the application. */
public final class d_2 {
	public static Application application;

	public static void d(Application app) {
		application = app;
	}
}
