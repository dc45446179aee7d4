package com.quexin.pickmedialib;

/** Media picker stand-in's item: g() its path, e() a video's duration in ms. */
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
