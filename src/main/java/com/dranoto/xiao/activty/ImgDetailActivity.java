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

/** Shows one image a page, opening on the given one, and pages through the rest of its list. */
public class ImgDetailActivity extends AppCompatActivity {
    private static final String POSITION = "position";
    private static final String IMAGES = "images";

    public static void start(Activity activity, int position, ArrayList<String> images) {
        activity.startActivity(new Intent(activity, ImgDetailActivity.class)
                .putExtra(POSITION, position).putStringArrayListExtra(IMAGES, images));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView pager = new RecyclerView(this);
        pager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        ImageGridAdapter adapter = new ImageGridAdapter(R.layout.item_page);
        adapter.setList(getIntent().getStringArrayListExtra(IMAGES));
        pager.setAdapter(adapter);
        pager.scrollToPosition(getIntent().getIntExtra(POSITION, 0));
        setContentView(pager);
    }
}
