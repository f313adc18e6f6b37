/*
 * Callback set for billing results: SKU or product detail lists, one product's price text, and a
 * success flag.
 */
package com.zalleno.bloodpressure.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface ConsumeInfo{
    void theSKUList(List<SkuDetails> skulist);
    void ThePurchaseInfo(String sku, String price);
    void getSuccess(boolean isSuccess);
    void theProductsList(List<ProductDetails> skulist);
}
