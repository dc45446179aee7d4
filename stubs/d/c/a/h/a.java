package d.c.a.h;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

/** Stand-in for the FFmpeg task (not served): runs each command on ffmpeg; run() serves the GIF maker too. */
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
			String error = run(Arrays.asList(commands[i]), null);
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

	/** Null when ffmpeg succeeded, else its message; frames hears the frames written. */
	public static String run(List<String> argv, IntConsumer frames) {
		List<String> command = new ArrayList<>(argv);
		command.addAll(1, List.of("-y", "-nostdin", "-loglevel", "error", "-progress", "pipe:1"));
		StringBuilder message = new StringBuilder();
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.startsWith("frame=") && frames != null) {
					frames.accept(Integer.parseInt(line.substring(6)));
				} else if (!line.matches("\\w+=\\S*")) {
					message.append(line).append('\n');
				}
			}
			return process.waitFor() == 0 ? null : "ffmpeg failed: " + message;
		} catch (IOException | InterruptedException e) {
			return e.toString();
		}
	}
}
