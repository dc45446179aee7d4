package com.dranoto.xiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would (mvn test -Dtest=Start): Robolectric creates App and the
 * manifest's launcher activity; then it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		show(Robolectric.buildActivity(home, launch).setup().get().getWindow().getDecorView());
	}

	private static void show(View view) {
		if (view instanceof TextView) {
			System.out.println("button: " + ((TextView) view).getText());
		} else if (view instanceof RecyclerView) {
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((RecyclerView) view).getAdapter().getItemCount() + " images");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
