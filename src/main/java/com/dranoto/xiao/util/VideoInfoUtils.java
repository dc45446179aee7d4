/*
 * Text helpers reached through the static Companion: the current local time as yyyy-MM-dd
 * HH:mm:ss, and a media file's length as elapsed time.
 */
package com.dranoto.xiao.util;

import android.media.MediaMetadataRetriever;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.IOException;

public final class VideoInfoUtils {
	public static final Companion Companion = new Companion();

	public static final class Companion {
		public String getCurrentDate() {
			return DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString();
		}

		public String getDuration(String path) {
			long ms = 0;
			try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
				retriever.setDataSource(path);
				ms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			} catch (IOException | RuntimeException e) {
				Log.w("VideoInfoUtils", path, e);
			}
			// Any read failure is logged and leaves ms at 0, giving 00:00; 125000 ms gives 125 s,
			// shown as 02:05.
			return DateUtils.formatElapsedTime(ms / 1000);
		}
	}
}
