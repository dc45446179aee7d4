/*
 * Runs the home screen's tools end to end with the ffmpeg and ffprobe on the PATH: make writes
 * sample media, pick taps a tool and answers its picker with file URIs, await idles the main
 * looper until a result appears, and finished opens the ProductActivity a run started and checks
 * its newest row.
 */
package com.dranoto.xiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranoto.xiao.activty.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
	private final App app = (App) RuntimeEnvironment.getApplication();
	private final File dir = app.getCacheDir();

	{
		// Runs before the home field below is built, so MainActivity starts with storage access
		// granted.
		shadowOf(app).grantPermissions(STORAGE);
	}

	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	private static String run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// All output is read before waitFor so a chatty process cannot stall on a full pipe; it
		// then serves as the failure message for a non-zero exit.
		String out = new String(process.getInputStream().readAllBytes()).trim();
		assertEquals(out, 0, process.waitFor());
		return out;
	}

	private static String probe(File file, String entry) throws Exception {
		// csv=p=0 prints only the value, such as 3 for stream=nb_read_frames; -count_frames makes
		// ffprobe decode so that field is filled.
		return run("ffprobe", "-v", "error", "-count_frames", "-show_entries", entry, "-of", "csv=p=0", file.getPath());
	}

	private File make(String name, String source) throws Exception {
		File file = new File(dir, name);
		if (source == null) {
			return Files.write(file.toPath(), "not media".getBytes()).toFile();
		}
		// d=0.04 at lavfi's default 25 frames a second is one frame, so a .jpg name gets a single
		// image; a null source instead writes text as broken media.
		run("ffmpeg", "-y", "-f", "lavfi", "-i", source, file.getPath());
		return file;
	}

	private File[] images() throws Exception {
		return new File[]{make("a.jpg", "color=red:s=120x80:d=0.04"), make("b.jpg", "color=blue:s=64x96:d=0.04"),
				make("c.jpg", "testsrc=s=200x150:d=0.04")};
	}

	private void pick(int button, File... files) {
		home.findViewById(button).performClick();
		// One file travels only in the intent data; several are also put in ClipData, like a
		// multi-select picker result.
		Intent result = new Intent().setData(Uri.fromFile(files[0]));
		ClipData clip = ClipData.newRawUri("", result.getData());
		for (int i = 1; i < files.length; i++) {
			clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
		}
		result.setClipData(files.length > 1 ? clip : null);
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, result);
	}

	private static <T> T await(Supplier<T> check) throws InterruptedException {
		// Up to 600 polls 100 ms apart, about a minute, idling the main looper each time so
		// results posted from background work get delivered.
		for (int i = 0; i < 600; i++) {
			ShadowLooper.idleMainLooper();
			T value = check.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private File finished(String folder, int works) throws InterruptedException {
		Intent intent = await(() -> shadowOf(home).getNextStartedActivity());
		assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Activity screen = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
		ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(works, list.getCount());
		// Row 0 is the newest work; the title before the newline is taken as its file name inside
		// folder, which must also have gone to the media scanner.
		File work = new File(folder, list.getItemAtPosition(0).toString().split("\n")[0]);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(work.getPath()));
		return work;
	}

	private static void assertFailed(String toast) throws InterruptedException {
		assertEquals(toast, await(ShadowToast::getTextOfLatestToast));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ShadowToast.reset();
	}

	@Test
	public void videoToGifSavesAnAnimatedGif() throws Exception {
		File video = make("in.mp4", "testsrc=s=160x120:r=10:d=2");
		// Robolectric's retriever reads no real media, so the 2000 ms duration is registered for
		// this path by hand.
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		pick(R.id.videoToGifButton, video);
		assertTrue(Integer.parseInt(probe(finished(app.getPicturesPath(), 1), "stream=nb_read_frames")) > 1);
	}

	@Test
	public void imagesToGifMakesAFramePerImageAndWorksListEachRunNewestFirst() throws Exception {
		pick(R.id.imagesToGifButton, images());
		File first = finished(app.getPicturesPath(), 1);
		assertEquals("3", probe(first, "stream=nb_read_frames"));
		pick(R.id.imagesToGifButton, images());
		// The second run must add a row whose newest file differs from the first, so runs don't
		// overwrite each other.
		assertNotEquals(first, finished(app.getPicturesPath(), 2));
	}

	@Test
	public void toolsOpenNothingWithoutPermissionOrPickAndReportBrokenInput() throws Exception {
		shadowOf(app).denyPermissions(STORAGE);
		home.findViewById(R.id.videoToGifButton).performClick();
		shadowOf(home).getNextStartedActivity();
		home.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(home).getNextStartedActivity());

		shadowOf(app).grantPermissions(STORAGE);
		home.findViewById(R.id.imagesToGifButton).performClick();
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(ShadowDialog.getLatestDialog());

		pick(R.id.videoToGifButton, make("in.mp4", null));
		assertFailed("gif创建失败，请重试！");
		pick(R.id.imagesToVideoButton, make("bad.jpg", null));
		assertFailed("转换失败，请切换视频资源或转换格式");
		assertEquals(0, new File(app.getImgTempPath()).list().length);
	}

	@Test
	public void imagesToVideoSavesAnH264Video() throws Exception {
		String temp = app.getImgTempPath();
		pick(R.id.imagesToVideoButton, images());
		File video = finished(app.getMoviesPath(), 1);
		assertEquals("h264", probe(video, "stream=codec_name"));
		// Three images at two seconds each, per VideoSplitter's 1/2 input rate, give about 6 s.
		assertEquals(6, Double.parseDouble(probe(video, "format=duration")), 0.5);
		assertFalse(new File(temp).exists());
	}
}
