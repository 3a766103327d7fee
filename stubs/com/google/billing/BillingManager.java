// Stand-in for the Google Play Billing wrapper BillingManager: there is no Play Store here, so the
// connection sets up but every purchase fails as "billing unavailable". Nothing is ever paid.
package com.google.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.billing.listener.BaseBillingUpdateListener;

public class BillingManager {
    /** Play Billing's BillingResponseCode.BILLING_UNAVAILABLE. */
    private static final int BILLING_UNAVAILABLE = 3;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseBillingUpdateListener listener;

    public BillingManager(Activity activity, BaseBillingUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Sets up on the main thread: the listener hears the setup, then executeOnSuccess runs.
     */
    public void startServiceConnection(Runnable executeOnSuccess) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onBillingClientSetupFinished();
            }
            if (executeOnSuccess != null) {
                executeOnSuccess.run();
            }
        });
    }

    public void launchBillingFlow(String skuId, String billingType) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPurchasesFailure(BILLING_UNAVAILABLE, "Billing is not available: " + skuId + " (" + billingType + ")");
            }
        });
    }

    /**
     * Drops the listener, so nothing is reported after this.
     */
    public void destroy() {
        listener = null;
    }
}
