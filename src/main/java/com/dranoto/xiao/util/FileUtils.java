package com.dranoto.xiao.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {
    /** True when the folder exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The size as shown to people, such as "512B", "12.5KB" or "3.2MB". */
    public static String getFileSize(File file) {
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        }
        return size < 1048576 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / 1048576f);
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDir(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file.getPath());
            }
        }
        return dir.delete();
    }
}
