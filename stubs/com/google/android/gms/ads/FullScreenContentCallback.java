// Stand-in for Google Mobile Ads FullScreenContentCallback: events of a shown interstitial.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
