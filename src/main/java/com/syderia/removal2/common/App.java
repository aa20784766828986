/*
 * Keeps a static reference to itself for getInstance, and initialises Paper at startup only when
 * stored privacy consent is true. exit finishes and removes every app task, then kills the
 * process.
 */
package com.syderia.removal2.common;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.viterbi.common.utils.SharedPreferencesUtil;

import io.paperdb.Paper;

public class App extends Application {
    public static String viterbi_app_channel = "official";
    public static String APP_PRIVACY = "所选图片会发送到修复服务器处理。";
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Without stored consent Paper stays uninitialised here, so initThirdSdk must run before
        // Paper is used, as the tests' setUp does.
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        Paper.init(this);
    }

    public void exit() {
        for (ActivityManager.AppTask task : getSystemService(ActivityManager.class).getAppTasks()) {
            task.finishAndRemoveTask();
        }
        Process.killProcess(Process.myPid());
    }
}
