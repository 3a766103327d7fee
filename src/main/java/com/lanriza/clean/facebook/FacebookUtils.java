/*
 * Sets up the Audience Network SDK and requests a native ad whose listener only logs each
 * callback. init must run with a Context before any ad is requested. loadNativeAd attaches the
 * listener through the load config, so results arrive asynchronously through the callbacks.
 */
package com.lanriza.clean.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookUtils {

    private static final String TAG = "Facebook";
    public static void init(Context context) {
        // Set before initialize so that the chosen integration error mode is in effect while the
        // SDK starts.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AudienceNetworkAds.initialize(context);
    }



    private void loadNativeAd(Context context) {
        NativeAd nativeAd = new NativeAd(context, "YOUR_PLACEMENT_ID");
        // The callbacks only write to the log. Nothing keeps a reference to the ad or renders it
        // once onAdLoaded fires.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

// Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}
