/*
 * Abstract holder for ad unit keys that subclasses supply; the rewarded-ad configs are fetched
 * once, when the object is built, and then cached.
 */
package com.lanriza.kit.ad;

import android.content.Context;

import com.lanriza.clean.utils.Utils;

import java.io.Serializable;
import java.util.List;

public abstract class AdsKeyConfig implements Serializable {
    private static final long serialVersionUID = -4570275988707380997L;
    protected Context mContext = Utils.getApplicationByReflection();

    /**
     * This runs inside the base constructor, after mContext is set but before any subclass field
     * initializers. Because of that, getRewardAdsKey must not depend on subclass fields.
     */
    List<RewardAdsConfig> mRewardAdsConfigs = getRewardAdsKey();

    abstract public List<RewardAdsConfig> getRewardAdsKey();

    /**
     * Admob 插页广告Key
     */
    abstract public String getAdmobInterstitialKey();

    /**
     * Admob 原生广告Key
     */
    abstract public String getAdmobNativeKey();

    public List<RewardAdsConfig> getRewardAdsConfigs() {
        return mRewardAdsConfigs;
    }
}
