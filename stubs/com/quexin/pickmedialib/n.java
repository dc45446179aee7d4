package com.quexin.pickmedialib;

/**
 * Input of the media picker stand-in (the picker is not served): l() asks for one video, j() for
 * several images; k(code) is the request code that comes back in o; h(count) keeps at most that
 * many of the picked items and i(megabytes) leaves out any larger than that.
 */
public class n {
	boolean video;
	int code;
	int count = Integer.MAX_VALUE;
	long bytes = Long.MAX_VALUE;

	public void l() {
		video = true;
	}

	public void j() {
		video = false;
	}

	public void k(int requestCode) {
		code = requestCode;
	}

	public void i(int megabytes) {
		bytes = megabytes * 1048576L;
	}

	public void h(int most) {
		count = most;
	}
}
