/*
 * Shared stateless b_2 callback for the images-to-GIF transform; it logs only the current value at
 * error level and ignores total.
 */
package com.dranoto.xiao;

import android.util.Log;

import d.e.a.b_2;

final class ImageProgressLogger implements b_2 {
	public static final ImageProgressLogger INSTANCE = new ImageProgressLogger();

	@Override
	public final void a(int current, int total) {
		Log.e("MainActivity", "current : " + current);
	}
}
