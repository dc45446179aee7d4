package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Media picker stand-in's helper: adds a file to the media store. */
public class h_2 {
	public static void d(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
	}
}
