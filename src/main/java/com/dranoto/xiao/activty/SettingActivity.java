/*
 * The whole screen is one text view holding the setting string, built in code with no layout file.
 */
package com.dranoto.xiao.activty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoto.xiao.R;

public class SettingActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(R.string.setting);
		setContentView(title);
	}
}
