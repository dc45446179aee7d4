/*
 * Static file helpers; copyFile and createDir report failure as false.
 */
package com.dranoto.xiao.util;

import android.text.format.Formatter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
	public static boolean createDir(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	public static String getFileSize(File file) {
		// Formats with the context kept by AppUtils, so AppUtils.init must have run first.
		return Formatter.formatShortFileSize(AppUtils.getApp(), file.length());
	}

	public static boolean copyFile(String from, String to) {
		try {
			Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean deleteDir(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		// Children go first because File.delete fails on a non-empty folder; for a plain file
		// listFiles gives null and the loop is skipped.
		for (int i = 0; files != null && i < files.length; i++) {
			deleteDir(files[i].getPath());
		}
		return dir.delete();
	}
}
