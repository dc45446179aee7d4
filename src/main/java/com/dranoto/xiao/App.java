/*
 * Application subclass that keeps a static handle to itself and sets up libraries at start. Other
 * classes reach it through getContext to build output paths. These are two public media folders
 * named after the app and a private temp folder, each ending in a slash so callers only append a
 * file name.
 */
package com.dranoto.xiao;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.dranoto.xiao.base.AppConfig;
import com.dranoto.xiao.util.AppUtils;
import com.dranoto.xiao.util.FileUtils;
import com.qmuiteam.qmui.arch.d_2;
import com.umeng.commonsdk.UMConfigure;

import d.b.a.i_2;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getPicturesPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        // Creates the folder on every call and prints the result, so the returned path normally
        // points at an existing directory.
        System.out.println(FileUtils.createDir(path));
        return path + "/";
    }


    public String getImgTempPath() {
        return getExternalFilesDir("imgtemp").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getMoviesPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createDir(path));
        return path + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so getContext returns this object from here on; before
        // onCreate it returns null.
        instance = this;
        d_2.d(this);

        AppUtils.init(this);
        LitePal.initialize(this);
        i_2.g(true);
        UMConfigure.preInit(this, AppConfig.UMENG_APPKEY, getString(R.string.channel));


    }
}
