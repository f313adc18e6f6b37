// Stand-in for Google Play Billing Library's BillingClient (com.android.billingclient:billing, not
// on Maven Central). It talks to no store: it answers from BillingStandIn, which holds no products
// and no purchases except those a test gives it, so the app stays unpaid unless a test buys
// something. Answers arrive on the main looper, as the real library's do; launchBillingFlow
// completes nothing by itself (a test calls BillingStandIn.completePurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Older name of ProductType. */
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean ended;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here; the real library keeps it to reach the Play service.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Accepts a null listener and a builder without enablePendingPurchases; the real build
         * throws in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Connects at once; the OK answer comes on the main looper. */
    public void startConnection(BillingClientStateListener listener) {
        if (ended) {
            answer(() -> listener.onBillingSetupFinished(result(BillingResponseCode.SERVICE_DISCONNECTED)));
            return;
        }
        ready = true;
        BillingStandIn.connected(this);
        answer(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        ended = true;
        BillingStandIn.disconnected(this);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        BillingResult result = readyResult();
        List<Purchase> purchases = ready ? BillingStandIn.purchasesOfType(skuType) : new ArrayList<>();
        answer(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult result = readyResult();
        List<SkuDetails> details = ready
                ? BillingStandIn.skuDetails(params.getSkusList(), params.getSkuType()) : new ArrayList<>();
        answer(() -> listener.onSkuDetailsResponse(result, details));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = readyResult();
        List<ProductDetails> details = ready
                ? BillingStandIn.productDetails(params.getProductList()) : new ArrayList<>();
        answer(() -> listener.onProductDetailsResponse(result, details));
    }

    /** Returns OK and remembers this client as the one a completed purchase goes to. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen opens, unlike the real library, which
        // starts its purchase UI from it.
        if (!ready) {
            return readyResult();
        }
        BillingStandIn.flowLaunched(this, params.getProductIds());
        return result(BillingResponseCode.OK);
    }

    /** Marks the stored purchase with this token acknowledged; ITEM_NOT_OWNED if there is none. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = !ready ? readyResult()
                : result(BillingStandIn.acknowledge(params.getPurchaseToken())
                        ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        answer(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Removes the stored purchase with this token; ITEM_NOT_OWNED if there is none. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult result = !ready ? readyResult()
                : result(BillingStandIn.consume(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        answer(() -> listener.onConsumeResponse(result, token));
    }

    /** Called by BillingStandIn when a test completes a purchase for this client. */
    void deliverPurchases(List<Purchase> purchases) {
        if (purchasesUpdatedListener != null) {
            answer(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
    }

    private BillingResult readyResult() {
        return ready ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "billing stand-in: code " + code);
    }

    private void answer(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
