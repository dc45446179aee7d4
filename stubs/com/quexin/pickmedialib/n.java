package com.quexin.pickmedialib;

/** Media picker stand-in's input: l() a video, j() images, k() request code, h() most items, i() most MB each. */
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
