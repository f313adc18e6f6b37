package com.zalleno.bloodpressure.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

interface PriceInfo{
    fun theSKUList(skulist:List<SkuDetails>)
    fun ThePurchaseInfo(sku: String,price: String)
    fun theProductsList(skulist : MutableList<ProductDetails>)
}
