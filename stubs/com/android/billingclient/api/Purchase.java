// Stand-in for Google Play Billing Library's Purchase (com.android.billingclient:billing, not on
// Maven Central). An immutable snapshot of one purchase held by BillingStandIn; only tests create
// them, through BillingStandIn.completePurchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    /**
     * The library's Purchase is built from the purchase JSON and its signature; this one takes its
     * fields directly and has no order id, purchase time, quantity, signature or original JSON.
     */
    Purchase(String productId, String productType, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    String getProductType() {
        return productType;
    }

    Purchase withAcknowledged() {
        return new Purchase(productId, productType, purchaseToken, purchaseState, true);
    }

    /** Older name of getProducts(). */
    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + " (" + productType + "), state=" + purchaseState
                + ", acknowledged=" + acknowledged + ", token=" + purchaseToken + "}";
    }
}
