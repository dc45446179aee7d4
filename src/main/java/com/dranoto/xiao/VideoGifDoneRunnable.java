/*
 * Posted to the UI thread once VideoToGifTask finishes. On success it sends the GIF path to
 * compressGifFile through onGifReady; otherwise it hides loading and shows a failure toast.
 */
package com.dranoto.xiao;

import android.widget.Toast;

final class VideoGifDoneRunnable implements Runnable {
	final VideoToGifTask task;
	final boolean success;

	VideoGifDoneRunnable(VideoToGifTask task, boolean success) {
		this.task = task;
		this.success = success;
	}

	@Override
	public final void run() {
		if (success) {
			MainActivity.onGifReady(task.activity, task.gifPath);
		} else {
			task.activity.hideLoading();
			Toast.makeText(MainActivity.getActivity(task.activity), "gif创建失败，请重试！", Toast.LENGTH_SHORT).show();
		}
	}


}
