package d.c.a.h;

import android.os.AsyncTask;

import java.util.Arrays;

/**
 * Stand-in for the app's FFmpeg wrapper (not served): an AsyncTask that runs each command it is
 * given on Debian's ffmpeg, in turn, and reports to the callback set with e().
 */
public class a extends AsyncTask<String[], Integer, String> {
	private b_2 callback;
	private String command;

	public void e(b_2 callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String[]... commands) {
		for (int i = 0; i < commands.length; i++) {
			command = String.join(" ", commands[i]);
			String error = Ffmpeg.run(Arrays.asList(commands[i]), null);
			if (error != null) {
				return error;
			}
			publishProgress(100 * (i + 1) / commands.length);
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... percent) {
		callback.b(percent[0]);
	}

	@Override
	protected void onPostExecute(String error) {
		if (error == null) {
			callback.d(command);
		} else {
			callback.a(error);
		}
	}

	@Override
	protected void onCancelled() {
		callback.c();
	}
}
