package com.lanriza.kit.ad;

/**
 * Steps of showing a rewarded ad, reported in order to the callback of IAds.showRewardedAds;
 * FAILED ends it early.
 */
public enum RewardedAdState {
    LOADING,
    SHOWING,
    REWARDED,
    CLOSED,
    FAILED
}
