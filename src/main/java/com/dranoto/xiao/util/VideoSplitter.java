/*
 * Builds ffmpeg arguments that make a 1280x720 H.264 video from dir's img%d.jpg frames, two
 * seconds each; dir needs its trailing separator.
 */
package com.dranoto.xiao.util;

public final class VideoSplitter {
	public static String[] buildImagesToVideoCmd(String dir, String output) {
		return new String[]{"ffmpeg", "-framerate", "1/2", "-i", dir + "img%d.jpg", "-vf",
				"scale=1280:720:force_original_aspect_ratio=decrease,pad=1280:720:-1:-1,setsar=1,fps=25",
				"-c:v", "libx264", "-pix_fmt", "yuv420p", output};
	}
}
