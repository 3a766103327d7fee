// Stand-in for Google Mobile Ads LoadAdError (loads never fail here).
package com.google.android.gms.ads;

public class LoadAdError {
    private final String responseInfo;

    public LoadAdError(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    public String getResponseInfo() {
        return responseInfo;
    }
}
