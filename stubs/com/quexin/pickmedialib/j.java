package com.quexin.pickmedialib;

/** A picked item of the media picker stand-in: g() its file path, e() a video's duration in ms. */
public class j {
	private final String path;
	private final long duration;

	j(String path, long duration) {
		this.path = path;
		this.duration = duration;
	}

	public String g() {
		return path;
	}

	public long e() {
		return duration;
	}
}
