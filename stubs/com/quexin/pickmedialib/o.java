package com.quexin.pickmedialib;

import java.util.ArrayList;

/** Media picker stand-in's result: d() picked any, b() request code, c() items in pick order. */
public class o {
	private final int code;
	private final ArrayList<j> items;

	o(int code, ArrayList<j> items) {
		this.code = code;
		this.items = items;
	}

	public boolean d() {
		return !items.isEmpty();
	}

	public int b() {
		return code;
	}

	public ArrayList<j> c() {
		return items;
	}
}
