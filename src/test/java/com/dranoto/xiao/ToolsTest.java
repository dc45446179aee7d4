package com.dranoto.xiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranoto.xiao.activty.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

/** The three tools, from the button to the works screen, on inputs that ffmpeg makes here. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
	private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

	private static MainActivity home(boolean granted) {
		if (granted) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		}
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes()).trim();
		assertEquals(out, 0, process.waitFor());
		return out;
	}

	private File make(String name, String source) throws Exception {
		File file = new File(dir, name);
		run("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", source, file.getPath());
		return file;
	}

	private File[] images() throws Exception {
		return new File[]{make("a.jpg", "color=red:s=120x80:d=0.04"), make("b.jpg", "color=blue:s=64x96:d=0.04"),
				make("c.jpg", "testsrc=s=200x150:d=0.04")};
	}

	private File broken(String name) throws Exception {
		return Files.write(new File(dir, name).toPath(), "not media".getBytes()).toFile();
	}

	/** Taps the tool's button and hands back the files as the system picker would. */
	private static void pick(MainActivity home, int button, File... files) {
		home.findViewById(button).performClick();
		Intent result = new Intent();
		if (files.length == 1) {
			result.setData(Uri.fromFile(files[0]));
		} else {
			ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
			for (int i = 1; i < files.length; i++) {
				clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
			}
			result.setClipData(clip);
		}
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, result);
	}

	private static <T> T await(Supplier<T> check) throws InterruptedException {
		for (int i = 0; i < 600; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = check.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static ListView works(Intent intent) {
		Activity works = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
		return (ListView) ((ViewGroup) works.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Waits for the works screen; returns the newest work's file, checked scanned and hidden loading. */
	private static File finished(MainActivity home, String folder) throws InterruptedException {
		Intent intent = await(() -> shadowOf(home).getNextStartedActivity());
		assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		File work = new File(folder, works(intent).getItemAtPosition(0).toString().split("\n")[0]);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(work.getPath()));
		return work;
	}

	private static int frames(File gif) throws Exception {
		return Integer.parseInt(run("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=nb_read_frames",
				"-of", "csv=p=0", gif.getPath()));
	}

	private static void assertFailed(String toast) throws InterruptedException {
		assertEquals(toast, await(ShadowToast::getTextOfLatestToast));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void videoToGifSavesAnAnimatedGif() throws Exception {
		File video = make("in.mp4", "testsrc=s=160x120:r=10:d=2");
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		MainActivity home = home(true);
		pick(home, R.id.videoToGifButton, video);
		assertTrue(frames(finished(home, App.getContext().getPicturesPath())) > 1);
	}

	@Test
	public void imagesToGifSavesOneFramePerImage() throws Exception {
		MainActivity home = home(true);
		pick(home, R.id.imagesToGifButton, images());
		assertEquals(3, frames(finished(home, App.getContext().getPicturesPath())));
	}

	@Test
	public void worksScreenListsEveryRunNewestFirst() throws Exception {
		MainActivity home = home(true);
		File[] images = images();
		pick(home, R.id.imagesToGifButton, images);
		File first = finished(home, App.getContext().getPicturesPath());
		pick(home, R.id.imagesToGifButton, images);
		File second = finished(home, App.getContext().getPicturesPath());
		ListView list = works(new Intent());
		assertEquals(2, list.getCount());
		assertTrue(list.getItemAtPosition(0).toString().startsWith(second.getName() + "\n"));
		assertTrue(list.getItemAtPosition(1).toString().startsWith(first.getName() + "\n"));
	}

	@Test
	public void gifToolsOpenNothingWithoutPermissionOrPickAndReportBrokenInput() throws Exception {
		MainActivity home = home(false);
		home.findViewById(R.id.videoToGifButton).performClick();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
		home.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(home).getNextStartedActivity());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		home.findViewById(R.id.imagesToGifButton).performClick();
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(ShadowDialog.getLatestDialog());

		pick(home, R.id.videoToGifButton, broken("in.mp4"));
		assertFailed("gif创建失败，请重试！");
	}

	@Test
	public void imagesToVideoSavesAnH264Video() throws Exception {
		String temp = App.getContext().getImgTempPath();
		MainActivity home = home(true);
		pick(home, R.id.imagesToVideoButton, images());
		File video = finished(home, App.getContext().getMoviesPath());
		assertEquals("h264", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", video.getPath()));
		assertEquals(6, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
				video.getPath())), 0.5);
		assertFalse(new File(temp).exists());
	}

	@Test
	public void imagesToVideoReportsAnUnreadableImageAndKeepsTheCopies() throws Exception {
		MainActivity home = home(true);
		pick(home, R.id.imagesToVideoButton, broken("bad.jpg"));
		assertFailed("转换失败，请切换视频资源或转换格式");
		assertTrue(new File(App.getContext().getImgTempPath(), "img0.jpg").exists());
	}
}
