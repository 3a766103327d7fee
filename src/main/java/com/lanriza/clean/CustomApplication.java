package com.lanriza.clean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.db.DaoMaster;
import com.lanriza.clean.db.DaoSession;
import com.lanriza.clean.firebase.FirebaseHelper;
import com.lanriza.clean.ui.me.LanguageActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.language.LangInfo;

import java.util.List;
import java.util.Locale;

/**
 * Opens the database, starts ads and analytics, registers the languages, restores auto clean and
 * shows every screen in the language picked in LanguageActivity.
 */
public class CustomApplication extends BaseApplication {

    private DaoSession daoSession;

    public static CustomApplication getInstance() {
        return (CustomApplication) BaseApplication.getInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Locale locale = getStoredLocale(base);
        if (locale != null) {
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(locale);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "lanriza.db").getWritableDb()).newSession();
        LanguageActivity.init(this);
        registerActivityLifecycleCallbacks(new LanguageApplier());
        AdHelper.init(this);
        FirebaseHelper.init(this);
        Config.get().getCleanConfig().operateAutoClean(Config.get().getCleanConfig().getAutomaticGarbageClean());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The value picked in LanguageActivity, or the system language when none was picked.
     */
    public String getAppLanguage(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.app_language_pref_key), null);
        return TextUtils.isEmpty(value) ? Locale.getDefault().toString() : value;
    }

    /**
     * The supported language in use: the exact value, else the first with the same language,
     * else the first of the list.
     */
    public LangInfo getCurrentLocale() {
        String current = getAppLanguage(this);
        List<LangInfo> languages = AppLanguageUtils.getSupportLanguageList();
        for (LangInfo info : languages) {
            if (info.getValue().equals(current)) {
                return info;
            }
        }
        String language = toLocale(current).getLanguage();
        for (LangInfo info : languages) {
            if (toLocale(info.getValue()).getLanguage().equals(language)) {
                return info;
            }
        }
        return languages.get(0);
    }

    /**
     * Applies a newly picked language and starts the main screen again in a fresh task.
     */
    public void restartApp() {
        Locale locale = getStoredLocale(this);
        if (locale != null) {
            Locale.setDefault(locale);
            applyLocale(getResources(), locale);
        }
        Intent intent = new Intent(this, Config.get().getFlavors().mainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Stored values are language tags such as "en", "zh_CN" or "zh-TW".
     */
    private static Locale toLocale(String value) {
        return Locale.forLanguageTag(value.replace('_', '-'));
    }

    private static Locale getStoredLocale(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.app_language_pref_key), null);
        return TextUtils.isEmpty(value) ? null : toLocale(value);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Activities get their resources from the system, not from this context, so each one is
     * switched to the picked language before it inflates its views.
     */
    private static class LanguageApplier implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Locale locale = getStoredLocale(activity);
            if (locale != null) {
                applyLocale(activity.getResources(), locale);
            }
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

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
