/*
 * Shared stateless task that makes sure the app's Pictures output folder exists, creating any
 * missing parent folders as well.
 */
package com.dranoto.xiao;

import java.io.File;

final class CacheDirCreator implements Runnable {
	public static final CacheDirCreator INSTANCE = new CacheDirCreator();

	@Override
	public final void run() {
		File dir = new File(App.getContext().getPicturesPath());
		if (!dir.exists()) {
			dir.mkdirs();
		}

	}
}
