package com.dranoto.xiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** One horizontal row of items that settles an item in the centre; items shrink with their distance from it. */
public class RecyclerCoverFlow extends RecyclerView {
	public RecyclerCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
		new LinearSnapHelper().attachToRecyclerView(this);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		scaleChildren();
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		scaleChildren();
	}

	private void scaleChildren() {
		float centre = getWidth() / 2f;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
			float scale = 1 - 0.5f * Math.min(1, distance / Math.max(1, centre));
			child.setScaleX(scale);
			child.setScaleY(scale);
		}
	}
}
