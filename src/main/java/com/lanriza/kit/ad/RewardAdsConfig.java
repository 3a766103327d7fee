package com.lanriza.kit.ad;

import java.io.Serializable;

/**
 * The rewarded-ad unit key to use for one reward type (see IAds.showRewardedAds).
 */
public class RewardAdsConfig implements Serializable {
    private final String rewardType;
    private final String adsKey;

    public RewardAdsConfig(String rewardType, String adsKey) {
        this.rewardType = rewardType;
        this.adsKey = adsKey;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getAdsKey() {
        return adsKey;
    }
}
