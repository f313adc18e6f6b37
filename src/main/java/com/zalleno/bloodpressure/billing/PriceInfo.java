/*
 * Callback set for product price data. BillingHelperOneTime calls only ThePurchaseInfo, passing
 * the product id and its price.
 */
package com.zalleno.bloodpressure.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PriceInfo{
    void theSKUList(List<SkuDetails> skulist);
    void ThePurchaseInfo(String sku, String price);
    void theProductsList(List<ProductDetails> skulist);
}
