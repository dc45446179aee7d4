/*
 * Base for screens built from a layout resource: onCreate sets the layout from getLayoutId and
 * only then calls setupViews, so subclasses can find their views there, and each onResume runs the
 * onResumeLoad hook. It also shows and hides a loading dialog, calls launchPicker once the
 * requested permissions are held, and hands ad calls to the shared AdManager.
 */
package com.dranoto.xiao.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
	protected Activity activity;
	private QMUITipDialog loading;

	protected abstract int getLayoutId();

	protected abstract void setupViews();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(getLayoutId());
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeLoad();
	}

	protected void onResumeLoad() {
	}

	public void showLoading(String tip) {
		loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tip).create();
		loading.show();
	}

	public void hideLoading() {
		if (loading != null) {
			loading.dismiss();
			loading = null;
		}
	}

	/** Calls launchPicker at once when every permission is granted, else once they are granted. */
	protected void requestPermission(String... permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				// One missing permission is enough to ask for the whole set under request code 1;
				// launchPicker then waits for onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, permissions, 1);
				return;
			}
		}
		launchPicker();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code or an empty result counts as denied, and every entry must be
		// granted: {GRANTED, DENIED} leaves granted false, so launchPicker is not called.
		boolean granted = requestCode == 1 && grantResults.length > 0;
		for (int result : grantResults) {
			granted &= result == PackageManager.PERMISSION_GRANTED;
		}
		if (granted) {
			launchPicker();
		}
	}

	protected void launchPicker() {
	}

	protected void showBannerAd(FrameLayout container) {
		AdManager.getInstance().showBanner(container);
	}

	protected void showInterstitialAd() {
		AdManager.getInstance().showInterstitial();
	}
}
