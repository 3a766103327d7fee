// Stand-in for Facebook Audience Network AudienceNetworkAds: there is no SDK to start here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
