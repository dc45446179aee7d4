package com.dranoto.xiao.util;

import android.media.MediaMetadataRetriever;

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
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            long seconds = 0;
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                seconds = ms == null ? 0 : Long.parseLong(ms) / 1000;
                retriever.release();
            } catch (Exception e) {
                seconds = 0;
            }
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
