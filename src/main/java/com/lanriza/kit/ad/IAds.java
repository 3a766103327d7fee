/*
 * Contract for an ad provider, where V is the container that native ads are shown in. It covers
 * setup through initialize, loading, showing and releasing interstitials, rewarded ads with a
 * state callback, native ads placed into a view or fragment, and hooks for the activity lifecycle.
 */
package com.lanriza.kit.ad;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * 广告接口
 */
public interface IAds<V> {
    int IDS_TYPE_COMPLEX = 0;
    int IDS_TYPE_ADMOB = 1;
    /**
     * @param adsAvailable true：开启 反之 相反
     *                     设置是否显示广告
     */
    void initialize(boolean adsAvailable, AdsKeyConfig adsKeyConfig);
    /**
     * 调用获取插页列表
     * 在实际调用显示插页广告前需要调用此方法
     */
    void prepare();
    /**
     * 获取插页广告
     */
    void advanceInterstitialAd(Activity activity);
    /**
     * 显示 插页广告
     */
    void showInterstitialAds(LifecycleOwner owner);
    /**
     * Same as the single-argument form, but also hands a Boolean result to the given observer.
     */
    void showInterstitialAds(LifecycleOwner owner, Observer<Boolean> callback);

    /**
     * 插页广告是否已加载
     */
    boolean hasInterstitialLoaded();

    /**
     * The rewarded flow reports its progress to the observer as RewardedAdState values, and
     * rewardType is a label supplied by the caller.
     */
    void showRewardedAds(Activity activity, String rewardType, Observer<RewardedAdState> callback);

    /**
     * 取消广告加载
     */
    void releaseInterstitialAd();

    /**
     * 显示一个本地广告
     */
    void showNativeAds(V vg);

    /**
     * 原始展示广告的方法
     * 为了Fragment 在其他时机显示广告
     */
    void showNativeAdWithFragment(V fragment, LifecycleOwner owner);

    /**
     * 当前的广告服务商是否禁止了显示广告
     */
    boolean isForbidden();


    /**
     * 加入一个带有生命周期的控制函数
     * 需要在Activity在不同时机内调用，这些回调方法
     */
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
}
