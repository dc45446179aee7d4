package com.dranoto.xiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoto.xiao.activty.ImgDetailActivity;
import com.dranoto.xiao.activty.SettingActivity;
import com.dranoto.xiao.adapter.ImageGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Activity opened(Class<?> screen) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void homeShowsFortyImagesInCoverFlowAndTheRestInStrip() {
		RecyclerView coverFlow = home.findViewById(R.id.recyclerCoverFlow);
		RecyclerView strip = home.findViewById(R.id.list);
		assertEquals(40, coverFlow.getAdapter().getItemCount());
		assertEquals(8, strip.getAdapter().getItemCount());
	}

	@Test
	public void tappingAnImageOpensThatImageOfThatRow() {
		shadowOf(Looper.getMainLooper()).idle();
		for (int row : new int[]{R.id.recyclerCoverFlow, R.id.list}) {
			RecyclerView images = home.findViewById(row);
			images.findViewHolderForAdapterPosition(1).itemView.performClick();
			ViewGroup content = opened(ImgDetailActivity.class).findViewById(android.R.id.content);
			RecyclerView pager = (RecyclerView) content.getChildAt(0);
			int shown = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
			assertEquals(((ImageGridAdapter) images.getAdapter()).getItem(1), ((ImageGridAdapter) pager.getAdapter()).getItem(shown));
		}
	}

	@Test
	public void settingButtonOpensSettings() {
		home.findViewById(R.id.settingButton).performClick();
		opened(SettingActivity.class);
	}
}
