/*
 * Keeps one process-wide AdMob holder that starts several ad networks, keeps one preloaded
 * interstitial and drives the banner views of the current screen. init creates the holder only
 * when the app id string is non-empty, so the static forwarders and callers of getAdMob must allow
 * for null. When Mobile Ads initialization completes, an interstitial is requested, and each
 * dismissal leads to the next request. Activities take part by implementing AdMobLifeCircle.
 * Resume records the activity to notify of loaded interstitials and resumes its banners, pause
 * pauses them, and destroy destroys them and forgets the recorded activity.
 */
package com.lanriza.clean.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;

import java.util.Collection;

public class AdHelper {

    /**
     * Null until init runs with a non-empty app id; every static forwarder checks it first.
     */
    private static AdMob mAdMob;

    public static void init(Context context) {
        String admobID = context.getResources().getString(R.string.admob_app_id);
        if (!TextUtils.isEmpty(admobID)) {
            mAdMob = new AdMob(context, admobID);
        }
    }

    public static void onActivityCreate(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
        if (mAdMob != null) {
            mAdMob.onActivityPause(activity);
        }
    }

    public static void onActivityDestroy(Activity activity) {
        if (mAdMob != null) {
            mAdMob.onActivityDestroy(activity);
        }
    }

    public static void onActivityResume(Activity activity) {
        if (mAdMob != null) {
            mAdMob.onActivityResume(activity);
        }
    }

    public static void onActivityStop(Activity activity) {
    }

    public static class AdMob {

        /**
         * Holds at most one ready interstitial; it is null while loading, after a failed load and
         * once the ad has been shown.
         */
        private InterstitialAd mInterstitialAd;
        /**
         * The most recently resumed activity that implements AdMobLifeCircle, which is told when
         * an interstitial finishes loading.
         */
        private AdMobLifeCircle lastAdMobLifeCircle;

        private AdMob(Context context, String admobID) {
            AudienceNetworkAds.initialize(context);
            AdSettings.setTestMode(true);
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .debug(false)
                    .coppa(0)
                    .build();
            // The Pangle callback only logs, so a failed Pangle start does not stop the Mobile Ads
            // setup that follows.
            TTAdSdk.init(BaseApplication.getInstance(), config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Logger.e("Pangle Init success");
                }

                @Override
                public void fail(int code, String msg) {
                    Logger.e("Pangle Init fail");
                }
            });
            MobileAds.initialize(
                    context,
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // This resolves to AdMob's own init(Context), not the static
                            // AdHelper.init, because the nearest enclosing class with a method of
                            // that name wins. So it requests the first interstitial rather than
                            // building another holder.
                            init(context);
                        }
                    }
            );
        }

        private void init(Context context) {
            requestNewInterstitial(context);
        }

        public void initIronsource(Activity activity) {
        }

        public void loadInterstitialAd() {
        }

        private void requestNewInterstitial(Context context) {
            // Loading needs the current activity from the application's lifecycle callbacks; with
            // none, this request is skipped.
            if (BaseApplication.getInstance().getLifecycleCallbacks().current() != null) {
                // Release builds use the real interstitial unit id and other build types use the
                // test id.
                InterstitialAd.load(BaseApplication.getInstance().getLifecycleCallbacks().current(),
                        context.getResources().getString(Config.isReleaseBuildType() ? R.string.interstitial_ad_unit_id : R.string.test_interstitial_ad_unit_id),
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The ad is stored before the listener is told, so a listener that
                                // calls showInterstitialAd finds it ready.
                                mInterstitialAd = interstitialAd;
                                if (lastAdMobLifeCircle != null) {
                                    lastAdMobLifeCircle.onInterstitialAdLoaded();
                                }
                                // Preload the next interstitial once the current one is dismissed
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing on show stops showInterstitialAd from showing
                                        // the same ad a second time.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        requestNewInterstitial(context);
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // With the field cleared, showInterstitialAd does nothing until a
                                // later load succeeds.
                                mInterstitialAd = null;
                                Logger.e("预加载 插屏广告数据失败>>>" + loadAdError.getResponseInfo());
                            }
                        });
            }
        }

        private void onActivityResume(Activity activity) {
            try {
                // If the activity does not implement AdMobLifeCircle, the cast throws before the
                // assignment, so the previously recorded activity stays and the exception is
                // swallowed.
                lastAdMobLifeCircle = (AdMobLifeCircle) activity;
                Collection<AdView> adViews = lastAdMobLifeCircle.getAdViews();
                if (!CodeUtil.isEmpty(adViews)) {
                    for (AdView item : adViews) {
                        // Null entries in the banner collection are skipped one by one.
                        if (item != null) {
                            item.resume();
                        }
                    }
                }
            } catch (Exception ignore) {

            }
        }

        private void onActivityPause(Activity activity) {
            try {
                // Activities that do not implement the interface throw at this cast and are
                // silently ignored.
                Collection<AdView> adViews = ((AdMobLifeCircle) activity).getAdViews();
                if (!CodeUtil.isEmpty(adViews)) {
                    for (AdView item : adViews) {
                        if (item != null) {
                            item.pause();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        private void onActivityDestroy(Activity activity) {
            try {
                AdMobLifeCircle adMobLifeCircle = ((AdMobLifeCircle) activity);
                // The recorded activity is forgotten only if it is the one being destroyed, so a
                // newer resumed activity keeps its place.
                if (lastAdMobLifeCircle == adMobLifeCircle) {
                    lastAdMobLifeCircle = null;
                }
                Collection<AdView> adViews = adMobLifeCircle.getAdViews();
                if (!CodeUtil.isEmpty(adViews)) {
                    for (AdView item : adViews) {
                        if (item != null) {
                            item.destroy();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Reloads only the given activity's banners whose ad unit id equals adId and leaves the
         * others as they are. Any failure, including an activity that does not implement the
         * interface, is swallowed.
         */
        public void loadAd(Activity activity, String adId) {
            try {
                Collection<AdView> adViews = ((AdMobLifeCircle) activity).getAdViews();
                if (!CodeUtil.isEmpty(adViews)) {
                    for (AdView item : adViews) {
                        if (item != null) {
                            if (item.getAdUnitId().equals(adId)) {
                                item.loadAd(new AdRequest.Builder().build());
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        public void showInterstitialAd() {
            try {
                // The ad is shown on whatever activity is current, not on one the caller passes,
                // and nothing happens if no ad is ready or no activity is current.
                if (mInterstitialAd != null) {
                    Activity activity = BaseApplication.getInstance().getLifecycleCallbacks().current();
                    if (activity != null) {
                        mInterstitialAd.show(activity);
                    }
                }
            }catch (Exception e){

            }
        }

        public void loadNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            // Loads against the application context with the release or test native unit chosen by
            // build type. Each loaded ad goes straight to the listener and none is kept here.
            AdLoader adLoader = new AdLoader.Builder(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(Config.isReleaseBuildType() ? R.string.native_ad_unit_id : R.string.test_native_ad_unit_id))
                    .forNativeAd(listener)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public static AdMob getAdMob() {
        return mAdMob;
    }

    /**
     * Implemented by activities that host banners. The AdMob lifecycle methods cast activities to
     * this type and swallow the failure for those that do not implement it.
     */
    public interface AdMobLifeCircle {

        /**
         * These are the banners that the lifecycle methods resume, pause and destroy and that
         * loadAd reloads; null entries are skipped.
         */
        Collection<AdView> getAdViews();

        boolean hasInterstitialAd();

        /**
         * Called on the most recently resumed implementing activity each time an interstitial
         * finishes loading.
         */
        void onInterstitialAdLoaded();
    }

    public static final String IRON_SOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    public enum AdType {
        IronSource_RewardedVideo,
        IronSource_Interstitial,
        IronSource_OfferWall;

    }
}
