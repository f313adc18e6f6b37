// Stand-in for Google Play Billing Library's ProductDetailsResponseListener
// (com.android.billingclient:billing, not on Maven Central). Receives the answer of
// BillingClient.queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
