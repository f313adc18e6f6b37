// Stand-in for Google Play Billing Library's SkuDetails (com.android.billingclient:billing, not on
// Maven Central). The older per-product answer of querySkuDetailsAsync, made from a product a test
// gave BillingStandIn.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    /**
     * This getter is package-private here, though getType() is public in the library's SkuDetails.
     */
    String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    /** The formatted price the test gave, e.g. "€2.99". */
    public String getPrice() {
        return price;
    }
}
