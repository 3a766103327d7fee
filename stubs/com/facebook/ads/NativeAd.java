// Stand-in for Facebook Audience Network NativeAd: loads locally, without network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Always succeeds: the listener hears the media and then the ad as loaded, on the main thread.
     */
    public void loadAd(LoadAdConfig config) {
        if (config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                config.listener.onMediaDownloaded(this);
                config.listener.onAdLoaded(this);
            });
        }
    }

    public static class LoadAdConfig {
        private final NativeAdListener listener;

        private LoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
