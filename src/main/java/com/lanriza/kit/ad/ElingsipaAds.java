/*
 * Base class for ad providers, holding the state they share: the availability flag and key config
 * set by initialize, a lazily fetched ConnectivityManager, and an account used to detect VIP
 * users. canGetAds combines three checks: the flag, a connectivity check and the presence of a key
 * config. isForbidden reports whether ads are suppressed, either for a VIP account or by the flag.
 * initialize must run before canGetAds can return true.
 */
package com.lanriza.kit.ad;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanriza.kit.bean.ObtainAccount;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.NetWorkUtils;

public abstract class ElingsipaAds<V> implements IAds<V> {
    protected Context mContext;
    protected boolean mIsAvailable = true;
    protected ConnectivityManager mConnectivity;
    protected AdsKeyConfig mAdsKeyConfig;
    private final ObtainAccount mObtainAccount;

    public ElingsipaAds(ObtainAccount obtainAccount) {
        // The context is the process Application found by reflection, not a context passed in by
        // the caller.
        mContext = getApplicationByReflection();
        this.mObtainAccount = obtainAccount;
    }

    /**
     * @param adsAvailable true：开启 反之 相反
     *                     设置是否显示广告
     */
    @Override
    public void initialize(boolean adsAvailable, AdsKeyConfig adsKeyConfig) {
        mIsAvailable = adsAvailable;
        this.mAdsKeyConfig = adsKeyConfig;
    }

    protected boolean canGetAds() {
        if (!mIsAvailable) {
            Logger.e("已关闭广告功能");
            return false;
        }

        if (!isNetworkAvailable()) {
            return false;
        }
        // A null config means initialize has not been called yet, or was given null, so no ad is
        // requested.
        return mAdsKeyConfig != null;
    }

    /**
     * Return the Application object of the current process by reflection
     */
    Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected boolean isNetworkAvailable() {
        // The system service is looked up once and cached for later checks.
        if (mConnectivity == null) {
            mConnectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (mConnectivity != null) {
            // Returns true on the first network whose state is CONNECTED. A null or empty array
            // falls through to false.
            NetworkInfo[] info = mConnectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Reached only when the system returns no ConnectivityManager.
        return NetWorkUtils.isNetworkOpen(mContext);
    }


    @Override
    public boolean isForbidden() {
        // Example: a VIP account forbids ads even when initialize passed true. A null account
        // leaves the decision to the flag alone.
        return (mObtainAccount != null && mObtainAccount.isVip()) || !mIsAvailable;
    }
}
