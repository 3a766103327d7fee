// Stand-in for Google Mobile Ads InitializationStatus: there are no adapters to report here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
