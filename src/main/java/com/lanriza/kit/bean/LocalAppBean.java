package com.lanriza.kit.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * An installed app: name, package, version, icon, system flag and a check mark for lists.
 * Serializable without its icon, since data monitor tabs carry these in their arguments.
 */
public class LocalAppBean implements Serializable {
    private String appName;
    private String packageName;
    private int versionCode;
    private String versionName;
    private transient Drawable icon;
    private boolean check;
    private boolean systemApp;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * The icon, loaded from the package manager the first time; null when the app is gone.
     */
    public Drawable getIcon(Context context) {
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }
}
