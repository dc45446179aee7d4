/*
 * ImageGridAdapter's asset-image binding, inflated from item_cover instead of item_image.
 */
package com.dranoto.xiao.adapter;

import com.dranoto.xiao.R;

public class CoverFlowAdapter extends ImageGridAdapter {
	public CoverFlowAdapter() {
		super(R.layout.item_cover);
	}
}
