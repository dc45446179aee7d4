package d.e.a;

import d.c.a.h.Ffmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GIF maker (not served); Debian's ffmpeg does the work. Settings, as the calls
 * with 80, 2, 2 use them: b(quality) lets the palette use that percent of a GIF's 256 colours;
 * c(sample) shrinks the frames by that factor; d(rate) is the frames per second of a GIF made
 * from images.
 */
public class a {
	private static final int BOX = 640;
	private final String gif;
	private int quality = 100;
	private int sample = 1;
	private int rate = 1;
	private b_2 listener;

	public a(String gif) {
		this.gif = gif;
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	public void b(int quality) {
		this.quality = quality;
	}

	public void c(int sample) {
		this.sample = sample;
	}

	public void d(int rate) {
		this.rate = rate;
	}

	/** One frame per image, in order, each fitted into one square frame. */
	public boolean f(List<String> images) {
		List<String> command = new ArrayList<>(List.of("ffmpeg"));
		StringBuilder graph = new StringBuilder();
		int side = BOX / sample;
		for (int i = 0; i < images.size(); i++) {
			command.addAll(List.of("-i", images.get(i)));
			graph.append(String.format("[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:-1:-1,setsar=1[v%d];",
					i, side, side, side, side, i));
		}
		for (int i = 0; i < images.size(); i++) {
			graph.append("[v").append(i).append(']');
		}
		graph.append("concat=n=").append(images.size()).append(",settb=1/").append(rate).append(",setpts=N,");
		return make(command, graph, images.size());
	}

	/** The video's frames from fromMs to toMs, one every periodMs. */
	public boolean g(String video, long fromMs, long toMs, long periodMs) {
		List<String> command = new ArrayList<>(List.of("ffmpeg", "-ss", fromMs / 1000.0 + "", "-t",
				(toMs - fromMs) / 1000.0 + "", "-i", video));
		String graph = "fps=1000/" + periodMs + ",scale=iw/" + sample + ":-1,";
		return make(command, new StringBuilder(graph), (int) ((toMs - fromMs) / periodMs) + 1);
	}

	private boolean make(List<String> command, StringBuilder graph, int total) {
		graph.append("split[a][b];[a]palettegen=max_colors=").append(Math.max(4, 256 * quality / 100))
				.append("[p];[b][p]paletteuse");
		command.addAll(List.of("-filter_complex", graph.toString(), gif));
		int[] written = {0};
		String error = Ffmpeg.run(command, frames -> {
			while (written[0] < frames && listener != null) {
				listener.a(++written[0], total);
			}
		});
		return error == null && new File(gif).length() > 0;
	}
}
