/*
 * Robolectric checks of the home screen: the cover flow holds 40 images and the strip 8, with the
 * cover flow's children already scaled; tapping an image in either row opens ImgDetailActivity on
 * that image; the setting button starts SettingActivity.
 */
package com.dranoto.xiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoto.xiao.activty.*;
import com.dranoto.xiao.adapter.ImageGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	{
		// Runs after the home field is built, since initializers run in source order, so layout
		// and posted work are done before each test.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void homeShowsFortyImagesInCoverFlowAndTheRestInStrip() {
		RecyclerView coverFlow = home.findViewById(R.id.recyclerCoverFlow);
		assertEquals(40, coverFlow.getAdapter().getItemCount());
		assertEquals(8, ((RecyclerView) home.findViewById(R.id.list)).getAdapter().getItemCount());
		assertTrue(coverFlow.getChildAt(0).getScaleX() > coverFlow.getChildAt(1).getScaleX());
	}

	@Test
	public void tappingAnImageOpensThatImageOfThatRow() {
		for (int row : new int[]{R.id.recyclerCoverFlow, R.id.list}) {
			RecyclerView images = home.findViewById(row);
			// Position 1, not 0, because a lost position extra would make the pager fall back to 0
			// and still pass.
			images.findViewHolderForAdapterPosition(1).itemView.performClick();
			Activity detail = Robolectric.buildActivity(ImgDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
			ShadowLooper.idleMainLooper();
			// ImgDetailActivity's pager is its content view, so it is the first child of
			// android.R.id.content.
			RecyclerView pager = (RecyclerView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(((ImageGridAdapter) images.getAdapter()).getItem(1),
					((ImageGridAdapter) pager.getAdapter()).getItem(pager.getChildAdapterPosition(pager.getChildAt(0))));
		}
	}

	@Test
	public void settingButtonOpensSettings() {
		home.findViewById(R.id.settingButton).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
