// Stand-in for Pangle (ByteDance) TTAdSdk: initialization succeeds locally.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    /**
     * Reports success on the main thread.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
