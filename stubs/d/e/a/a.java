package d.e.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GIF maker (not served), on ffmpeg. b(quality): percent of 256 colours used; c(sample):
 * frames shrink by that factor; d(rate): frames a second of a GIF of images.
 */
public class a {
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

	public boolean f(List<String> images) {
		List<String> command = new ArrayList<>(List.of("ffmpeg"));
		String graph = "";
		String frames = "";
		for (int i = 0; i < images.size(); i++) {
			command.addAll(List.of("-i", images.get(i)));
			graph += String.format("[%d:v]scale=%2$d:%2$d:force_original_aspect_ratio=decrease,pad=%2$d:%2$d:-1:-1,setsar=1[v%1$d];",
					i, 640 / sample);
			frames += "[v" + i + "]";
		}
		return make(command, graph + frames + "concat=n=" + images.size() + ",settb=1/" + rate + ",setpts=N,", images.size());
	}

	public boolean g(String video, long fromMs, long toMs, long periodMs) {
		List<String> command = new ArrayList<>(List.of("ffmpeg", "-ss", fromMs / 1000.0 + "", "-t", (toMs - fromMs) / 1000.0 + "", "-i", video));
		return make(command, "fps=1000/" + periodMs + ",scale=iw/" + sample + ":-1,", (int) ((toMs - fromMs) / periodMs) + 1);
	}

	private boolean make(List<String> command, String graph, int total) {
		command.addAll(List.of("-filter_complex", graph + "split[a][b];[a]palettegen=max_colors=" + Math.max(4, 256 * quality / 100)
				+ "[p];[b][p]paletteuse", gif));
		int[] written = {0};
		String error = d.c.a.h.a.run(command, frames -> {
			while (written[0] < frames && listener != null) {
				listener.a(++written[0], total);
			}
		});
		return error == null && new File(gif).length() > 0;
	}
}
