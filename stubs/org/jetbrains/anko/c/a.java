package org.jetbrains.anko.c;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/** Stand-in for Anko's helper (not served): starts the activity with the pairs as extras. */
public final class a {
	public static void c(Context context, Class<?> activity, Pair<String, ?>[] extras) {
		Intent intent = new Intent(context, activity);
		for (Pair<String, ?> extra : extras) {
			intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
		}
		context.startActivity(intent);
	}
}
