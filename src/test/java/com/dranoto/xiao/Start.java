/*
 * Reads the launcher intent from the package manager, builds the activity it names through
 * Robolectric and walks its decor view depth-first, printing each TextView's text as a button and
 * each RecyclerView's id name with its item count.
 */
package com.dranoto.xiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app as a phone would and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest, not a hard-coded name.
		Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		show(Robolectric.buildActivity(home, launch).setup().get().getWindow().getDecorView());
	}

	private static void show(View view) {
		if (view instanceof TextView) {
			System.out.println("button: " + ((TextView) view).getText());
		} else if (view instanceof RecyclerView) {
			// Each RecyclerView on screen needs an id resource here, since its name is looked up
			// from the id.
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((RecyclerView) view).getAdapter().getItemCount() + " images");
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			show(((ViewGroup) view).getChildAt(i));
		}
	}
}
