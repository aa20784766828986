package com.syderia.removal2.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.viterbi.common.utils.SharedPreferencesUtil;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Libraries wait for privacy consent; open activities are tracked so exit() can close them.
 */
public class App extends Application {
    public static String viterbi_app_channel = "official";
    public static String APP_PRIVACY = "去水印时，所选图片会发送到修复服务器处理，处理后不作保留。";
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        if (SharedPreferencesUtil.getArgeePrivacy(this)) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        Paper.init(this);
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
