/*
 * Opens a Google Play Billing connection as soon as an instance is built and, when setup reports
 * OK, asks for the user's subscription purchases. Each returned purchase that is already
 * acknowledged is matched against the local product list and only logged. Each purchase in the
 * PURCHASED state that is not yet acknowledged is acknowledged through the same client. The client
 * field is created in initBilling and read by queryPurchaseList, so the query can only work after
 * the connection has been set up.
 */
package com.zalleno.bloodpressure.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public class Test implements PurchasesUpdatedListener {

    /**
     * Assigned by initBilling, which the constructor calls; the connection, the query and the
     * acknowledgements all go through this one instance.
     */
    BillingClient billingClient;
    private Context mContext;
    /**
     * Product ids known to this class; a purchase counts as a match when an entry contains its
     * first product id as a substring.
     */
    private ArrayList<String> subsProductsList;

    public Test(Context context){
        this.mContext = context;
        subsProductsList = new ArrayList<>();
        subsProductsList.add("my-subs-sku");
        // Calling this from the constructor means each new instance starts its own connection and,
        // on success, its own purchase query.
        initBilling();
    }

    public void initBilling() {
        billingClient = BillingClient.newBuilder(mContext).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Only an OK setup result leads to the purchase query; any other response code
                // ends the flow here with nothing queried.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchaseList();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public void queryPurchaseList(){
        // Only subscription purchases are requested, and the result arrives later on the listener
        // rather than as a return value.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                for (Purchase purchase : list) {
                    if (purchase.isAcknowledged()){
                        // Only the first product id of the purchase is compared; for a purchase
                        // whose id is my-subs-sku, the single entry my-subs-sku contains it, so
                        // the log line is written once.
                        String purchaseId = purchase.getProducts().get(0);
                        for (int i=0; i<subsProductsList.size(); i++){
                            if (subsProductsList.get(i).contains(purchaseId)){
                                Log.e("Billing", " Product is subscribed and setting purchase to true ");
                            }
                        }
                    }
                    // The acknowledgement request sits inside the loop over the product list, so
                    // it is sent once per entry; with the one entry added in the constructor, that
                    // is one request per unacknowledged purchase.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        for (int i=0; i<subsProductsList.size(); i++){
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        // Only an OK acknowledgement result is logged; any other
                                        // result is dropped without a retry.
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            Log.e("Billing", "Purchase was successful");
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }
}
