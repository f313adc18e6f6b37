// Stand-in for Google Play Billing Library's ProductDetails (com.android.billingclient:billing, not
// on Maven Central). Made from a product a test gave BillingStandIn: a subscription has one offer
// with one pricing phase carrying the test's formatted price; a one-time product has no
// subscription offers (null, as in the real library).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhases phases = new PricingPhases(
                    Collections.singletonList(new PricingPhase(formattedPrice)));
            subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails(productId + ":offer", phases));
        } else {
            // For a one-time product the formattedPrice argument is dropped, since this stub has
            // no getOneTimePurchaseOfferDetails(); the library exposes a one-time product's price
            // there.
            subscriptionOfferDetails = null;
        }
    }

    /**
     * This getter is package-private here, while the library's ProductDetails has a public
     * getProductType().
     */
    String getProductType() {
        return productType;
    }

    public String getProductId() {
        return productId;
    }

    /** The offers of a subscription, or null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
