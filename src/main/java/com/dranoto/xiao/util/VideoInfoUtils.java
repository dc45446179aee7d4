package com.dranoto.xiao.util;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VideoInfoUtils {
	public static final Companion Companion = new Companion();

	public static final class Companion {
		public String getCurrentDate() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
		}

		/** The media file's duration as "mm:ss"; "00:00" when it cannot be read. */
		public String getDuration(String path) {
			long seconds = 0;
			try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
				retriever.setDataSource(path);
				seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
			} catch (IOException | RuntimeException e) {
				Log.w("VideoInfoUtils", "no duration for " + path);
			}
			return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
		}
	}
}
