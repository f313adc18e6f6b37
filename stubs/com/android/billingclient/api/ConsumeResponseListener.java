// Stand-in for Google Play Billing Library's ConsumeResponseListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
