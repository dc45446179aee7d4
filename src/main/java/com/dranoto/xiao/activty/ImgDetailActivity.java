/*
 * Shows asset images as a full-screen pager. start packs the start index and the image paths into
 * the intent; onCreate builds a horizontal RecyclerView in code, snaps each swipe to a single
 * page, fills the adapter with the paths and scrolls to that index.
 */
package com.dranoto.xiao.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoto.xiao.R;
import com.dranoto.xiao.adapter.ImageGridAdapter;

import java.util.ArrayList;

public class ImgDetailActivity extends AppCompatActivity {
	public static void start(Activity activity, int position, ArrayList<String> images) {
		activity.startActivity(new Intent(activity, ImgDetailActivity.class).putExtra("position", position)
				.putStringArrayListExtra("images", images));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecyclerView pager = new RecyclerView(this);
		pager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		new PagerSnapHelper().attachToRecyclerView(pager);
		ImageGridAdapter adapter = new ImageGridAdapter(R.layout.item_page);
		adapter.setList(getIntent().getStringArrayListExtra("images"));
		pager.setAdapter(adapter);
		// A missing position extra falls back to 0, the first image.
		pager.scrollToPosition(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}
}
