package com.dranoto.xiao.adapter;

import com.dranoto.xiao.R;

/** The cover flow's images, each larger than in the strip. */
public class CoverFlowAdapter extends ImageGridAdapter {
	public CoverFlowAdapter() {
		super(R.layout.item_cover);
	}
}
