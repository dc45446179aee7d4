package com.dranoto.xiao.util;

import java.io.File;

public final class VideoSplitter {
	/** An H.264 MP4 of dir/img0.jpg, img1.jpg, ..., each shown for two seconds, fitted into 1280x720. */
	public static String[] buildImagesToVideoCmd(String dir, String output) {
		return new String[]{"ffmpeg", "-framerate", "1/2", "-i", new File(dir, "img%d.jpg").getPath(), "-vf",
				"scale=1280:720:force_original_aspect_ratio=decrease,pad=1280:720:-1:-1,setsar=1,fps=25",
				"-c:v", "libx264", "-pix_fmt", "yuv420p", output};
	}
}
