// Stand-in for Google Play Billing Library's AcknowledgePurchaseResponseListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
