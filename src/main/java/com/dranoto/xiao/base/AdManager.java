package com.dranoto.xiao.base;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/** Ad stand-in: no ad network is bundled, so the banner and interstitial calls fill nothing. */
public final class AdManager {
	private static final AdManager INSTANCE = new AdManager();
	private Activity activity;
	private boolean autoShow;

	public static AdManager getInstance() {
		return INSTANCE;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setAutoShow(boolean autoShow) {
		this.autoShow = autoShow;
	}

	public void showBanner(FrameLayout container) {
		container.removeAllViews();
	}

	public void showInterstitial() {
		Log.i("AdManager", activity + " no ad, auto " + autoShow);
	}
}
