/*
 * Background job that makes a GIF from one video. It calls g on the activity's current transform
 * with the video path, 0, the duration and 200, then posts the boolean result to the UI thread as
 * a VideoGifDoneRunnable.
 */
package com.dranoto.xiao;

final class VideoToGifTask implements Runnable {
	final MainActivity activity;
	final String videoPath;
	final long duration;
	final String gifPath;

	VideoToGifTask(MainActivity activity, String videoPath, long duration, String gifPath) {
		this.activity = activity;
		this.videoPath = videoPath;
		this.duration = duration;
		this.gifPath = gifPath;
	}


	@Override
	public final void run() {
		final boolean result = MainActivity.getTransform(activity).g(videoPath, 0L, duration, 200L);
		MainActivity.getActivity(activity).runOnUiThread(new VideoGifDoneRunnable(this, result));
	}
}
