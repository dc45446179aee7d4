/*
 * Decodes each item, a path in the app's assets, into the view with id image, so any layout passed
 * in needs that view; item_image is the default, and an asset that cannot be opened throws
 * IllegalStateException.
 */
package com.dranoto.xiao.adapter;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoto.xiao.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	public ImageGridAdapter() {
		this(R.layout.item_image);
	}

	public ImageGridAdapter(int layoutId) {
		super(layoutId);
	}

	@Override
	protected void convert(BaseViewHolder holder, String path) {
		try (InputStream in = getContext().getAssets().open(path)) {
			holder.setImageBitmap(R.id.image, BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
