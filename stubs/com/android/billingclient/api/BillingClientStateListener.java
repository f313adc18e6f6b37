// Stand-in for Google Play Billing Library's BillingClientStateListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * The stub client never calls this, whereas the real library calls it when the service
     * connection drops.
     */
    void onBillingServiceDisconnected();
}
