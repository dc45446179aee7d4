/*
 * LitePal record with one column per field, filled through setters. toString gives the text of a
 * works-list row: the title, a newline, then date, duration and size joined by two spaces.
 */
package com.dranoto.xiao.entity;

import org.litepal.crud.LitePalSupport;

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

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setVideo(boolean video) {
		this.video = video;
	}

	@Override
	public String toString() {
		return title + "\n" + dateStr + "  " + duration + "  " + size;
	}
}
