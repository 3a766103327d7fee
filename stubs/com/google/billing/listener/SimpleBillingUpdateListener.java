// Stand-in for the billing library's SimpleBillingUpdateListener: a listener that ignores every event.
package com.google.billing.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class SimpleBillingUpdateListener implements BaseBillingUpdateListener {
    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
    }

    @Override
    public void onPurchasesCancel() {
    }

    @Override
    public void onPurchasesFailure(int code, String msg) {
    }
}
