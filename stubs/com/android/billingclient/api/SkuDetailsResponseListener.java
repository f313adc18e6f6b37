// Stand-in for Google Play Billing Library's SkuDetailsResponseListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.querySkuDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
