package com.lanriza.kit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanriza.clean.net.ErrorConsumer;
import com.lanriza.clean.net.HttpMethods;
import com.lanriza.clean.net.ZSubscriber;
import com.lanriza.kit.bean.item.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the kit: a static instance, a tracker of the live activities, a main-thread
 * handler and the app update check.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LifecycleCallbacks mLifecycleCallbacks = new LifecycleCallbacks();
    private UpdateInfo mUpdateInfo;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return mLifecycleCallbacks;
    }

    public void postDelay(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * The newer version found by the last requestAppUpdate, or null.
     */
    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    /**
     * Asks the server for a version newer than the installed one. The observer gets it, or null
     * when there is none or the request fails.
     */
    public void requestAppUpdate(LifecycleOwner owner, Observer<UpdateInfo> observer) {
        MutableLiveData<UpdateInfo> result = new MutableLiveData<>();
        result.observe(owner, observer);
        int versionCode = getVersionCode();
        HttpMethods.getInstance().checkUpdate(getPackageName(), versionCode, new ZSubscriber<UpdateInfo>(new ErrorConsumer() {
            @Override
            public void onError(Throwable e) {
                mUpdateInfo = null;
                result.setValue(null);
            }
        }) {
            @Override
            public void accept(UpdateInfo updateInfo) {
                mUpdateInfo = updateInfo != null && updateInfo.getVersionCode() > versionCode ? updateInfo : null;
                result.setValue(mUpdateInfo);
            }
        });
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Keeps the created and not yet destroyed activities, the last created or resumed one on top.
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> mActivities = new ArrayList<>();

        /**
         * The foreground (or last shown) activity, or null when none is alive.
         */
        public Activity current() {
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }

        public int count() {
            return mActivities.size();
        }

        private void toTop(Activity activity) {
            mActivities.remove(activity);
            mActivities.add(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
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

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivities.remove(activity);
        }
    }
}
