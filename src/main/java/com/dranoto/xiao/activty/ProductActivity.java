/*
 * Shows every saved ProductVideoInfo as one plain text row, in the reverse of the order
 * LitePal.findAll gives them; each row's text is the record's toString, the title line above date,
 * duration and size.
 */
package com.dranoto.xiao.activty;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoto.xiao.entity.ProductVideoInfo;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.List;

public class ProductActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<ProductVideoInfo> records = LitePal.findAll(ProductVideoInfo.class);
		Collections.reverse(records);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records));
		setContentView(list);
	}
}
