package com.lanriza.clean.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanriza.clean.entity.WhiteListSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.utils.PackageUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.livedatas.LocalAppDataProvider;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Transient;

import java.io.File;

@Entity
public class WhiteList {

    @Transient
    private boolean checked;

    private String garbageType;


    private String data;

    private String option;

    private long timestamp;


    @Transient
    private WhiteListSet parent;

    @Generated(hash = 1033902553)
    public WhiteList(String garbageType, String data, String option, long timestamp) {
        this.garbageType = garbageType;
        this.data = data;
        this.option = option;
        this.timestamp = timestamp;
    }

    @Generated(hash = 1031396443)
    public WhiteList() {
    }

    public String getGarbageType() {
        return this.garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public WhiteListSet getParent() {
        return parent;
    }

    public void setParent(WhiteListSet parent) {
        this.parent = parent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public GarbageType getType() {
        return GarbageType.valueOf(garbageType);
    }

    public PackageUtil.AppSnippet getApkInfo(Context context) {
        PackageInfo pkg = context.getPackageManager().getPackageArchiveInfo(data, PackageManager.GET_ACTIVITIES);
        if (pkg != null) {
            ApplicationInfo appInfo = pkg.applicationInfo;
            File file = new File(data);
            return PackageUtil.getAppSnippet(BaseApplication.getInstance(), appInfo, file);
        }
        return null;
    }

    public PackageUtil.AppSnippet getAppInfo(Context context) {
        LocalAppBean localAppBean = LocalAppDataProvider.getInstance().getAppInfoByPackageNameFromMemory(data);
        if (localAppBean != null) {
            return new PackageUtil.AppSnippet(localAppBean.getAppName(), localAppBean.getIcon(context));
        }
        return null;
    }
}
