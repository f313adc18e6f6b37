// Test hooks for the Google Play Billing Library stand-in (com.android.billingclient:billing, not
// on Maven Central); not part of the real library. It is the "store" every BillingClient answers
// from: empty until a test adds products or completes a purchase, so without a test's call nothing
// is for sale and nothing is owned. State is static: call reset() between tests.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {

    /** productId -> {productType, formattedPrice} */
    private static final Map<String, String[]> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();
    /** productId -> the client whose launchBillingFlow last asked for it */
    private static final Map<String, BillingClient> flowClients = new LinkedHashMap<>();
    /** the product ids of every billing flow launched, oldest first */
    private static final List<String> launchedFlows = new ArrayList<>();
    private static int tokenCount;

    private BillingStandIn() {
    }

    /**
     * Offers a product: productType is BillingClient.ProductType.SUBS or INAPP ("subs"/"inapp"),
     * formattedPrice is what SkuDetails.getPrice() and the subscription's pricing phase show.
     */
    public static synchronized void addProduct(String productId, String productType, String formattedPrice) {
        products.put(productId, new String[] {productType, formattedPrice});
    }

    /**
     * Completes a purchase of a product given by addProduct: stores it (PURCHASED, not yet
     * acknowledged) so queryPurchasesAsync returns it, and delivers it with OK to the
     * PurchasesUpdatedListener of the connected client that last launched a billing flow for this
     * product, or, if none did, of every connected client. The delivery arrives on the main looper.
     */
    public static synchronized Purchase completePurchase(String productId) {
        String[] product = products.get(productId);
        if (product == null) {
            throw new IllegalArgumentException("No product " + productId + ": call addProduct first");
        }
        tokenCount++;
        // Tokens here are just a counter, restarted by reset(), for example purchase-token-1 and
        // then purchase-token-2, where Google Play issues long opaque tokens; purchases are also
        // always PURCHASED and never PENDING.
        Purchase purchase = new Purchase(productId, product[0], "purchase-token-" + tokenCount,
                Purchase.PurchaseState.PURCHASED, false);
        purchases.add(purchase);
        List<BillingClient> receivers = new ArrayList<>();
        BillingClient flowClient = flowClients.remove(productId);
        if (flowClient != null && connectedClients.contains(flowClient)) {
            receivers.add(flowClient);
        } else {
            receivers.addAll(connectedClients);
        }
        for (BillingClient client : receivers) {
            client.deliverPurchases(new ArrayList<>(Collections.singletonList(purchase)));
        }
        return purchase;
    }

    /** The product ids every launchBillingFlow asked for so far, oldest first. */
    public static synchronized List<String> launchedFlows() {
        return new ArrayList<>(launchedFlows);
    }

    /** Forgets all products, purchases and clients. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        connectedClients.clear();
        flowClients.clear();
        launchedFlows.clear();
        tokenCount = 0;
    }

    static synchronized void connected(BillingClient client) {
        if (!connectedClients.contains(client)) {
            connectedClients.add(client);
        }
    }

    static synchronized void disconnected(BillingClient client) {
        connectedClients.remove(client);
        flowClients.values().removeIf(flowClient -> flowClient == client);
    }

    static synchronized void flowLaunched(BillingClient client, List<String> productIds) {
        for (String productId : productIds) {
            flowClients.put(productId, client);
            launchedFlows.add(productId);
        }
    }

    static synchronized List<Purchase> purchasesOfType(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getProductType().equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized List<SkuDetails> skuDetails(List<String> skus, String skuType) {
        List<SkuDetails> result = new ArrayList<>();
        for (String sku : skus) {
            String[] product = products.get(sku);
            if (product != null && product[0].equals(skuType)) {
                result.add(new SkuDetails(sku, product[0], product[1]));
            }
        }
        return result;
    }

    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> result = new ArrayList<>();
        for (QueryProductDetailsParams.Product want : wanted) {
            String[] product = products.get(want.getProductId());
            if (product != null && product[0].equals(want.getProductType())) {
                result.add(new ProductDetails(want.getProductId(), product[0], product[1]));
            }
        }
        return result;
    }

    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(token)) {
                purchases.set(i, purchases.get(i).withAcknowledged());
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(token)) {
                purchases.remove(i);
                return true;
            }
        }
        return false;
    }
}
