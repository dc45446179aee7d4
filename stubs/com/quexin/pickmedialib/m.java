package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** Stand-in for the media picker (not served): Android's picker; content URIs are copied into the cache. */
public class m extends ActivityResultContract<n, o> {
	private Context context;
	private n input;

	@Override
	public Intent createIntent(Context context, n input) {
		this.context = context;
		this.input = input;
		return new Intent(Intent.ACTION_GET_CONTENT).setType(input.video ? "video/*" : "image/*")
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !input.video);
	}

	@Override
	public o parseResult(int resultCode, Intent intent) {
		ArrayList<j> items = new ArrayList<>();
		ClipData clip = resultCode != Activity.RESULT_OK || intent == null ? null : intent.getClipData() != null
				? intent.getClipData() : intent.getData() != null ? ClipData.newRawUri("", intent.getData()) : null;
		for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
			Uri uri = clip.getItemAt(i).getUri();
			String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
			if (items.size() < input.count && path != null && new File(path).length() <= input.bytes) {
				items.add(new j(path, input.video ? duration(path) : 0));
			}
		}
		return new o(input.code, items);
	}

	private String copy(Uri uri) {
		File copy = new File(context.getCacheDir(), System.nanoTime() + "_" + uri.getLastPathSegment());
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			Files.copy(in, copy.toPath());
			return copy.getPath();
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static long duration(String path) {
		try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
			retriever.setDataSource(path);
			return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (IOException | RuntimeException e) {
			return 0;
		}
	}
}
