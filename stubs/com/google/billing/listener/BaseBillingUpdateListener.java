// Stand-in for the billing library's BaseBillingUpdateListener: what BillingManager reports.
package com.google.billing.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BaseBillingUpdateListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(List<Purchase> purchases);

    void onPurchasesCancel();

    void onPurchasesFailure(int code, String msg);
}
