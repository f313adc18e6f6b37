// Stand-in for Google Play Billing Library's PurchasesResponseListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
