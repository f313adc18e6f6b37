// Stand-in for Google Play Billing Library's PurchasesUpdatedListener
// (com.android.billingclient:billing, not on Maven Central). Receives purchases completed through
// the billing flow (BillingStandIn.completePurchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
