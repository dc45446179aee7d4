/*
 * Lists each file in the assets gallery folder as a path like gallery/a.jpg, the form
 * ImageGridAdapter opens; a read error becomes IllegalStateException.
 */
package com.dranoto.xiao.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageListProvider {
	public static List<String> getImageList() {
		List<String> images = new ArrayList<>();
		try {
			for (String name : AppUtils.getApp().getAssets().list("gallery")) {
				images.add("gallery/" + name);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return images;
	}
}
