/*
 * Background job that turns the picked images into one GIF. It gathers each item's g() string in
 * selection order and hands the list to the activity's current transform. It then posts the
 * boolean result to the UI thread as an ImagesGifDoneRunnable.
 */
package com.dranoto.xiao;

import com.quexin.pickmedialib.j;

import java.util.ArrayList;
import java.util.Iterator;

final class ImagesToGifTask implements Runnable {
	final MainActivity activity;
	final ArrayList selectedItems;
	final String gifPath;

	ImagesToGifTask(MainActivity activity, ArrayList selectedItems, String gifPath) {
		this.activity = activity;
		this.selectedItems = selectedItems;
		this.gifPath = gifPath;
	}

	@Override
	public final void run() {
		ArrayList<String> paths = new ArrayList<>();
		Iterator iterator = selectedItems.iterator();

		while (iterator.hasNext()) {
			paths.add(((j) iterator.next()).g());
		}

		final boolean result = MainActivity.getTransform(activity).f(paths);
		MainActivity.getActivity(activity).runOnUiThread(new ImagesGifDoneRunnable(this, result));
	}
}
