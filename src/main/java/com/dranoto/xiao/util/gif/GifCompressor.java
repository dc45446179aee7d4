/*
 * Runs an ffmpeg conversion of src to a GIF on a 64-colour palette; the task's callback a and c
 * end in onFail (c as cancelled), d in onSuccess with dst, and b only logs the percent.
 */
package com.dranoto.xiao.util.gif;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class GifCompressor {
	public static void compress(String src, final String dst, final GifConvertListener listener) throws IOException {
		if (!new File(src).canRead()) {
			// An unreadable source throws here, before any task starts.
			throw new FileNotFoundException(src);
		}
		d.c.a.h.a task = new d.c.a.h.a();
		task.e(new d.c.a.h.b_2() {
			@Override
			public void a(String message) {
				listener.onFail(message);
			}

			@Override
			public void b(Integer percent) {
				Log.d("GifCompressor", percent + "%");
			}

			@Override
			public void c() {
				listener.onFail("cancelled");
			}

			@Override
			public void d(String command) {
				listener.onSuccess(dst);
			}
		});
		task.execute(new String[]{"ffmpeg", "-i", src, "-filter_complex",
				"split[a][b];[a]palettegen=max_colors=64[p];[b][p]paletteuse", dst});
	}
}
