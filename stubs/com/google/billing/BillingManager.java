// Stand-in for the Google Play Billing wrapper BillingManager: there is no Play Store here, so the
// connection sets up but every purchase fails as "billing unavailable". Nothing is ever paid,
// except what a test sets through setTestPurchase.
package com.google.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.billing.listener.BaseBillingUpdateListener;

import java.util.Collections;

public class BillingManager {
    /** Play Billing's BillingResponseCode.BILLING_UNAVAILABLE. */
    private static final int BILLING_UNAVAILABLE = 3;
    private static Purchase sTestPurchase;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseBillingUpdateListener listener;

    public BillingManager(Activity activity, BaseBillingUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only (main code never calls it): the next flows report this purchase as made;
     * null restores the unpaid answer.
     */
    public static void setTestPurchase(Purchase purchase) {
        sTestPurchase = purchase;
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
        Purchase purchase = sTestPurchase;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (purchase != null) {
                listener.onPurchasesUpdated(Collections.singletonList(purchase));
            } else {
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
