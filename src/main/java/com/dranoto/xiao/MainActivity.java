/*
 * Home screen that shows images from ImageListProvider in a cover flow and a horizontal list, and
 * offers three conversions: video to GIF, images to GIF and images to video. Each conversion
 * button stores itself in clickedView and requests a permission; launchPicker uses that view to
 * choose the picker mode, and the picker result is routed by its b() code. GIF work runs on a
 * worker thread through the shared transform field and returns through a done runnable to
 * compressGifFile. Images-to-video copies files to a temp folder and runs a command task. Each
 * finished file is saved as a ProductVideoInfo record.
 */
package com.dranoto.xiao;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoto.xiao.activty.ImgDetailActivity;
import com.dranoto.xiao.activty.ProductActivity;
import com.dranoto.xiao.activty.SettingActivity;
import com.dranoto.xiao.adapter.CoverFlowAdapter;
import com.dranoto.xiao.adapter.ImageGridAdapter;
import com.dranoto.xiao.base.AdManager;
import com.dranoto.xiao.base.AppConfig;
import com.dranoto.xiao.base.BaseActivity;
import com.dranoto.xiao.entity.ProductVideoInfo;
import com.dranoto.xiao.util.FileUtils;
import com.dranoto.xiao.util.ImageListProvider;
import com.dranoto.xiao.util.VideoInfoUtils;
import com.dranoto.xiao.util.VideoSplitter;
import com.dranoto.xiao.util.gif.GifCompressor;
import com.dranoto.xiao.util.gif.GifConvertListener;
import com.dranoto.xiao.view.RecyclerCoverFlow;
import com.quexin.pickmedialib.h_2;
import com.quexin.pickmedialib.j;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;
import com.quexin.pickmedialib.o;

import kotlin.Pair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends BaseActivity {

	private final ArrayList<String> coverFlowItems = new ArrayList<>();
	private final ArrayList<String> listItems = new ArrayList<>();
	private CoverFlowAdapter coverFlowAdapter;
	private ImageGridAdapter listAdapter;
	/**
	 * Shared with the worker threads: createGifFromImages or createGifFromVideo assigns it, and
	 * the task reads it through getTransform only when its thread runs.
	 */
	private d.e.a.a transform;
	/**
	 * Last conversion button clicked; launchPicker compares it by identity with the cached button
	 * views.
	 */
	private View clickedView;
	private ActivityResultLauncher<n> pickerLauncher;
	private HashMap<Integer, View> viewCache;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void setupViews() {
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		// The Pictures output folder is created on a separate thread, so the UI thread does not
		// wait on disk work.
		ensureOutputDir();
		findCachedView(R.id.settingButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public final void onClick(View it) {
						org.jetbrains.anko.c.a.c(MainActivity.this, SettingActivity.class, new Pair[0]);
					}
				});

		initRecyclerViews();


		findCachedView(R.id.videoToGifButton).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						// The button is stored before the request because launchPicker picks the
						// mode from this view.
						clickedView = it;
						requestStoragePermission(MainActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");
					}
				});
		findCachedView(R.id.imagesToGifButton).setOnClickListener(

				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						clickedView = it;
						requestStoragePermission(MainActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");
					}
				});
		findCachedView(R.id.imagesToVideoButton).setOnClickListener(

				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						clickedView = it;
						requestStoragePermission(MainActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");
					}
				});
		showAd();
		// The handler acts only when d() on the result is true, then switches on b(). Case 1
		// passes the first item's g() and e() as video path and duration, case 2 makes a GIF from
		// all items, and case 3 turns all items into a video; other codes are ignored. These codes
		// are the values launchPicker passes to k for the three buttons.
		pickerLauncher = registerForActivityResult(new m(),
				new ActivityResultCallback<o>() {
					@Override
					public final void onActivityResult(o it) {
						if (it.d()) {
							switch (it.b()) {
								case 1:
									createGifFromVideo(it.c().get(0).g(),
											it.c().get(0).e());
									break;
								case 2:
									createGifFromImages(it.c());
									break;
								case 3:
									copyImagesToTemp(it.c());
									break;
								default:
							}

						}
					}
				});
	}


	@Override
	protected void onResumeLoad() {
		super.onResumeLoad();
		showInterstitialAd();
	}


	private final void ensureOutputDir() {
		new Thread(CacheDirCreator.INSTANCE).start();
	}


	/**
	 * Writes a compressed copy of the GIF at path to a new <millis>.gif in the Pictures folder. On
	 * success it hides loading and saves a ProductVideoInfo record with path, date, duration, file
	 * name and size. It then calls h_2.d with the output path. A failure, reported through onFail
	 * or thrown as IOException, hides loading and shows a retry toast.
	 */
	private final void compressGifFile(final String path) {
		final String fileName = System.currentTimeMillis() + ".gif";
		final String outputPath = App.getContext().getPicturesPath() + fileName;

		try {
			GifCompressor.compress(path, outputPath, new GifConvertListener() {
				@Override
				public void onSuccess(String dsPath) {
					hideLoading();
					Toast.makeText(MainActivity.this.activity, "gif创建成功", Toast.LENGTH_SHORT).show();

					ProductVideoInfo productVideoInfo = new ProductVideoInfo();
					productVideoInfo.setPath(outputPath);
					productVideoInfo.setDateStr(VideoInfoUtils.Companion.getCurrentDate());
					productVideoInfo.setDuration(VideoInfoUtils.Companion.getDuration(outputPath));
					productVideoInfo.setTitle(fileName);
					productVideoInfo.setSize(FileUtils.getFileSize(new File(outputPath)));
					// setVideo is not called here, unlike the record saved in
					// convertVideoWithFfmpeg, which sets it to true.
					productVideoInfo.save();

					h_2.d(MainActivity.this.activity, outputPath);
					org.jetbrains.anko.c.a.c(MainActivity.this, ProductActivity.class, new Pair[0]);
				}

				@Override
				public void onFail(String err) {
					hideLoading();
					Toast.makeText(MainActivity.this.activity, "压缩失败，请重试", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (IOException e) {
			hideLoading();
			Toast.makeText(this.activity, "压缩失败，请重试", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}


	/**
	 * Shows loading, builds a fresh transform for <Pictures>/<app name>/<millis>.gif and starts
	 * ImagesToGifTask on a new thread. The field is assigned before the thread starts because the
	 * task reads it from there. Loading stays up until compressGifFile or the failure branch of
	 * ImagesGifDoneRunnable hides it.
	 */
	private final void createGifFromImages(final ArrayList selectedItems) {
		showLoading("");
		final String gifPath =
				App.getContext().getPicturesPath() + System.currentTimeMillis() + ".gif";
		transform = new d.e.a.a(gifPath);
		transform.b(80);
		transform.c(2);
		transform.d(2);
		transform.a(ImageProgressLogger.INSTANCE);
		new Thread(new ImagesToGifTask(this, selectedItems, gifPath)).start();
	}


	/**
	 * Called from the picker result, so the copies run on the UI thread before
	 * convertVideoWithFfmpeg shows loading. Each item's g() file is copied into the temp folder,
	 * named by pick order from zero; three picks give img0.jpg, img1.jpg and img2.jpg.
	 */
	private final void copyImagesToTemp(ArrayList selectedItems) {
		final String outputDir = App.getContext().getImgTempPath();
		new File(outputDir).mkdirs();

		int i = 0;

		for (Object item : selectedItems) {
			FileUtils.copyFile(((j) item).g(), outputDir + "img" + i++ + ".jpg");
		}


		convertVideoWithFfmpeg();
	}


	/**
	 * The temp folder is deleted in both callbacks, so no run leaves images.
	 */
	private final void convertVideoWithFfmpeg() {
		showLoading("");
		// Output goes to the public Movies folder as trans_<millis>.mp4, and the command is built
		// from the temp image folder and this path.
		final String fileName = "trans_" + System.currentTimeMillis() + ".mp4";
		final String outputPath = App.getContext().getMoviesPath()
				+ fileName;

		String[] cmd = VideoSplitter.buildImagesToVideoCmd(
				App.getContext().getImgTempPath(), outputPath);
		// a(err) is the failure branch and d(cmd) the success branch; c() and b(percent) are
		// empty, so no progress is reported.
		d.c.a.h.a task = new d.c.a.h.a();

		task.e(new d.c.a.h.b_2() {
			@Override
			public void a(String err) {
				FileUtils.deleteDir(App.getContext().getImgTempPath());
				hideLoading();
				Toast.makeText(MainActivity.this.activity, "转换失败，请切换视频资源或转换格式", Toast.LENGTH_SHORT).show();
				Log.e("yyyy", "onFFmpegFailed   " + err);
			}

			@Override
			public void c() {
			}

			@Override
			public void b(Integer percent) {
			}

			// Only this branch saves a record, so a failed run leaves no ProductVideoInfo entry.
			@Override
			public void d(String cmd) {
				FileUtils.deleteDir(App.getContext().getImgTempPath());
				ProductVideoInfo productVideoInfo = new ProductVideoInfo();
				productVideoInfo.setPath(outputPath);
				productVideoInfo.setDateStr(VideoInfoUtils.Companion.getCurrentDate());
				productVideoInfo.setDuration(VideoInfoUtils.Companion.getDuration(outputPath));
				productVideoInfo.setTitle(fileName);
				productVideoInfo.setSize(FileUtils.getFileSize(new File(outputPath)));
				productVideoInfo.setVideo(true);
				productVideoInfo.save();

				h_2.d(MainActivity.this.activity, outputPath);
				hideLoading();
				org.jetbrains.anko.c.a.c(MainActivity.this, ProductActivity.class, new Pair[0]);
			}
		});

		task.execute(new String[][]{cmd});
	}


	/**
	 * Works like createGifFromImages, except the intermediate GIF goes to the app's internal files
	 * folder; only the compressed copy made by compressGifFile lands in Pictures. VideoToGifTask
	 * then runs the transform on a new thread.
	 */
	private final void createGifFromVideo(
			final String videoPath,
			final long duration) {

		showLoading("");
		final String gifPath = App.getContext().getFilesDir().getPath() + "/"
				+ System.currentTimeMillis() + ".gif";
		transform = new d.e.a.a(gifPath);
		transform.b(80);
		transform.c(2);
		transform.d(2);
		transform.a(VideoProgressLogger.INSTANCE);
		new Thread(new VideoToGifTask(this, videoPath,
				duration, gifPath)).start();
	}

	/**
	 * Binds both adapters to their views and fills them from ImageListProvider. A tap then starts
	 * ImgDetailActivity with the tapped position and the list that the tapped view shows.
	 */
	private final void initRecyclerViews() {
		coverFlowAdapter = new CoverFlowAdapter();
		RecyclerCoverFlow recyclerCoverFlow =
				(RecyclerCoverFlow) findCachedView(R.id.recyclerCoverFlow);
		recyclerCoverFlow.setAdapter(coverFlowAdapter);

		this.listAdapter = new ImageGridAdapter();
		RecyclerView recyclerView =
				(RecyclerView) findCachedView(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
		recyclerView.setAdapter(listAdapter);

		// The first 40 images go to the cover flow, the rest to the horizontal list
		List images = ImageListProvider.getImageList();
		// subList needs at least 40 images. With 50, the cover flow gets indices 0 to 39 and the
		// list gets 40 to 49, and positions in the list start again at 0.
		coverFlowItems.addAll(images.subList(0, 40));
		listItems.addAll(images.subList(40, images.size()));
		coverFlowAdapter.setList(coverFlowItems);
		listAdapter.setList(listItems);
		coverFlowAdapter.setOnItemClickListener(
				new OnItemClickListener() {
					@Override
					public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
						ImgDetailActivity.start(activity, pos, coverFlowItems);
					}
				});
		listAdapter.setOnItemClickListener(
				new OnItemClickListener() {
					@Override
					public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
						ImgDetailActivity.start(activity, pos, listItems);
					}
				});
	}

	/**
	 * Does nothing when AppConfig.adDisabled is set. Otherwise it gives this activity to the
	 * AdManager singleton with auto show turned off and shows a banner in adContainer.
	 */
	private final void showAd() {
		if (AppConfig.adDisabled) {
			return;
		}

		AdManager adManager = AdManager.getInstance();
		adManager.setActivity(this);
		adManager.setAutoShow(false);
		FrameLayout adFrame = (FrameLayout) findCachedView(R.id.adContainer);
		showBannerAd(adFrame);
	}

	/**
	 * These static bridges let helper classes in the package reach this activity; the worker and
	 * done runnables use getActivity, getTransform and onGifReady.
	 */
	public static final void requestStoragePermission(MainActivity mainActivity,
			String... permissions) {
		mainActivity.requestPermission(permissions);
	}

	public static final void onGifImagesPicked(MainActivity mainActivity, ArrayList images) {
		mainActivity.createGifFromImages(images);
	}

	public static final void onSingleVideoPicked(MainActivity mainActivity, String source, long duration) {
		mainActivity.createGifFromVideo(source, duration);
	}

	public static final void onImagesPicked(MainActivity mainActivity, ArrayList images) {
		mainActivity.copyImagesToTemp(images);
	}

	public static final void onGifReady(MainActivity mainActivity, String gifPath) {
		mainActivity.compressGifFile(gifPath);
	}


	public static final Activity getActivity(MainActivity mainActivity) {
		return mainActivity.activity;
	}

	public static final ArrayList getCoverFlowItems(MainActivity mainActivity) {
		return mainActivity.coverFlowItems;
	}

	public static final ArrayList getListItems(MainActivity mainActivity) {
		return mainActivity.listItems;
	}

	public static final d.e.a.a getTransform(MainActivity mainActivity) {
		return mainActivity.transform;
	}

	public static final void setClickedView(MainActivity mainActivity, View clickedView) {
		mainActivity.clickedView = clickedView;
	}

	// Opens the media picker in the mode that belongs to the button that was clicked
	@Override
	protected void launchPicker() {
		super.launchPicker();
		n input;

		// Buttons are matched by identity. If none matches, for example when clickedView is still
		// null, nothing is launched here.
		if (this.clickedView == this.findCachedView(R.id.videoToGifButton)) {
			// Returns early if called before setupViews has registered the launcher.
			if (pickerLauncher == null) {
				return;
			}

			input = new n();
			// Video mode calls l() and k(1). Both image modes call j(), i(4) and h(20) and differ
			// only in k(2) or k(3), matching cases 2 and 3 of the result switch.
			input.l();
			input.k(1);
			pickerLauncher.launch(input);
		} else if (this.clickedView == this.findCachedView(R.id.imagesToGifButton)) {
			if (pickerLauncher == null) {
				return;
			}

			input = new n();
			input.j();
			input.i(4);
			input.h(20);
			input.k(2);
			pickerLauncher.launch(input);
		} else if (this.clickedView == this.findCachedView(R.id.imagesToVideoButton)) {
			if (pickerLauncher == null) {
				return;
			}

			input = new n();
			input.j();
			input.i(4);
			input.h(20);
			input.k(3);
			pickerLauncher.launch(input);
		}

	}

	/**
	 * Looks up each id once and reuses the view; a second call for settingButton skips
	 * findViewById. A null result is stored too, but get then returns null, so that id is looked
	 * up again on every call.
	 */
	public View findCachedView(int i) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			viewCache.put(i, view);
		}
		return view;
	}
}
