package d.c.a.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Part of the FFmpeg stand-ins (the FFmpeg task and the GIF maker are not served): runs a command
 * whose argv[0] is "ffmpeg" on Debian's ffmpeg as a process, reporting the frames written so far.
 */
public final class Ffmpeg {
	/** Returns null when ffmpeg succeeded, else its message. */
	public static String run(List<String> argv, IntConsumer frames) {
		List<String> command = new ArrayList<>(argv);
		command.addAll(1, List.of("-y", "-nostdin", "-hide_banner", "-loglevel", "error", "-progress", "pipe:1"));
		StringBuilder message = new StringBuilder();
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				for (String line; (line = reader.readLine()) != null; ) {
					if (line.startsWith("frame=") && frames != null) {
						frames.accept(Integer.parseInt(line.substring(6).trim()));
					} else if (!line.matches("\\w+=\\S*")) {
						message.append(line).append('\n');
					}
				}
			}
			return process.waitFor() == 0 ? null : "ffmpeg failed: " + message;
		} catch (IOException | InterruptedException e) {
			return e.toString();
		}
	}
}
