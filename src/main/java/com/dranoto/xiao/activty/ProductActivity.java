package com.dranoto.xiao.activty;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoto.xiao.entity.ProductVideoInfo;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/** The works screen: every saved record, newest first, with its title, date, duration and size. */
public class ProductActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<ProductVideoInfo> records = LitePal.findAll(ProductVideoInfo.class);
		List<String> rows = new ArrayList<>();
		for (int i = records.size() - 1; i >= 0; i--) {
			ProductVideoInfo record = records.get(i);
			rows.add(record.getTitle() + "\n" + record.getDateStr() + "  " + record.getDuration() + "  " + record.getSize());
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
		setContentView(list);
	}
}
