/*
 * Horizontal RecyclerView that rescales each attached child whenever onScrolled runs.
 */
package com.dranoto.xiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A row that lays itself out; items shrink away from the centre. */
public class RecyclerCoverFlow extends RecyclerView {
	public RecyclerCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		float centre = getWidth() / 2f;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Scale drops linearly to a floor of 0.5 at half the width away: width 800 puts the
			// middle at 400, so a child centred at 600 gets 1 - 0.5 × 200/400 = 0.75.
			float scale = 1 - 0.5f * Math.min(1, Math.abs((child.getLeft() + child.getRight()) / 2f - centre) / centre);
			child.setScaleX(scale);
			child.setScaleY(scale);
		}
	}
}
