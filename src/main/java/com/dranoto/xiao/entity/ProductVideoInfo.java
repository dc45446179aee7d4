package com.dranoto.xiao.entity;

import org.litepal.crud.LitePalSupport;

/** A saved work: a GIF, or a video when video is true. */
public class ProductVideoInfo extends LitePalSupport {
	private String path;
	private String dateStr;
	private String duration;
	private String title;
	private String size;
	private boolean video;

	public void setPath(String path) {
		this.path = path;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setVideo(boolean video) {
		this.video = video;
	}
}
