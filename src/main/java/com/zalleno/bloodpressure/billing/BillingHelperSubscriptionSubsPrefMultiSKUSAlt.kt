/*
 * Manages Google Play subscriptions for four product IDs read from string resources, and mirrors
 * whether one is owned into a boolean preference. Construction fills the SKU list and starts the
 * billing connection. A successful connection queries product details, which are kept for
 * purchaseProduct and handed to PriceInfo, and also queries existing purchases through
 * checkPurchase. New purchases from launchBillingFlow arrive in onPurchasesUpdated, get
 * acknowledged if needed, and applyPurchase sets the flag. Every SKU match compares against the
 * four list entries by index, so initBilling must have run first.
 */
package com.zalleno.bloodpressure.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

import java.util.ArrayList

/**
 * The context must be non-null, or the prefs and res initializers throw while the object is built.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUSAlt(private val mContext: Context?, activity: Activity, priceIno: PriceInfo) :
        PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {
    private var mBillingClient: BillingClient? = null
    private var mLastPurchaseClickTime: Long = 0
    private val mSkuList: MutableList<String>
    /**
     * Stays empty until an OK product-details response arrives; purchaseProduct can only start a
     * purchase after that.
     */
    private var mSkuDetailsList // hold all details
            : List<SkuDetails> = ArrayList()

    private var context: Context? = mContext
    private var theactivity: Activity = activity
    private val prefs: Prefs = Prefs(context!!)
    private var res: Resources = context!!.resources  // used get string

    private var getthePriceInfo: PriceInfo = priceIno
    /**
     * Adds four IDs in a fixed order; the index checks 0 to 3 elsewhere rely on exactly these
     * entries.
     */
    fun initBilling() {
        mSkuList.add(res.getString(R.string.product_id_subscribe_monthly))
        mSkuList.add(res.getString(R.string.product_id_subscribe_threemonth))
        mSkuList.add(res.getString(R.string.product_id_subscribe_yearly))
        mSkuList.add(res.getString(R.string.product_id_subscribe))
        setupBillingClient()
        applyUpgrades()
    }

    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        // Connection is asynchronous, so details and purchases are only queried once setup reports
        // OK; a failed setup or a disconnect only logs and leaves both unqueried.
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    queryPurchaseList()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Bloodpressurediary", "onBillingServiceDisconnected")
            }
        })
    }

    fun queryPurchaseList() {
        if (mBillingClient != null) {
            mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { bresult, list -> checkPurchase(bresult, list) }
        }
    }

    /**
     * The flag is reset to false first, so it ends true only if this result still holds an
     * acknowledged, or newly acknowledged, purchase of one of the four IDs; an empty list leaves
     * it false and bresult is not checked.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>) {
        prefs.setSubscriptionPurchase(false)
        if (!list.isEmpty()) {
            for (purchase in list!!) {
                // Example: an acknowledged purchase with skus ["monthly id"] matches mSkuList[0]
                // and sets the flag, whatever its purchase state.
                if (purchase.isAcknowledged) {  // if its acknowledged we asume it is purchased
                    for (SKUSinPurchase in purchase.skus) {
                        Log.e("Bloodpressurediary", SKUSinPurchase)
                        if (SKUSinPurchase == mSkuList.get(0) || SKUSinPurchase == mSkuList.get(1) || SKUSinPurchase == mSkuList.get(2) || SKUSinPurchase == mSkuList.get(3)) {
                            Log.e("Bloodpressurediary", " Product is subscribed and setting purchase to true ")
                            prefs.setSubscriptionPurchase(true)
                        }
                    }
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (SKUSinPurchase in purchase.skus) {  // get the skus from purchase list
                        Log.e("Bloodpressurediary", SKUSinPurchase)
                        if (SKUSinPurchase == mSkuList.get(0) || SKUSinPurchase == mSkuList.get(1) || SKUSinPurchase == mSkuList.get(2) || SKUSinPurchase == mSkuList.get(3)) {
                            Log.e("Bloodpressurediary", " Product purchasequery is purchased")

                            // Already acknowledged purchases were handled above; only
                            // unacknowledged ones are acknowledged here, and the flag is set at
                            // once without waiting for the acknowledge response.
                            if (!purchase.isAcknowledged) {
                                Log.e("Bloodpressurediary", " Product purchasequery is purchased but not acknowledged")
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()

                                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                                applyPurchase(purchase)
                            }
                        }
                    }
                }
            }
            (prefs.getSubscriptionPurchase())
        }
    }

    /**
     * Same acknowledgement pass as checkPurchase, but it never resets the flag to false, so it can
     * only turn the subscription on.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        if (mBillingClient != null) {
            mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { bresult, list ->
                if (!list.isEmpty()) {
                    for (purchase in list!!) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            for (SKUSinPurchase in purchase.skus) {  // get the skus from purchase list
                                Log.e("Bloodpressurediary", SKUSinPurchase)
                                if (SKUSinPurchase == mSkuList.get(0) || SKUSinPurchase == mSkuList.get(1) || SKUSinPurchase == mSkuList.get(2) || SKUSinPurchase == mSkuList.get(3)) {
                                    Log.e("Bloodpressurediary", " Product purchasequery is purchased")

                                    if (!purchase.isAcknowledged) {
                                        Log.e("Bloodpressurediary", " Product purchasequery is purchased but not acknowledged")
                                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                                .build()

                                        mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                                        applyPurchase(purchase)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-OK response keeps the previous list, which starts out empty.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        Log.e("Bloodpressurediary", "SKU Details Response called ")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            mSkuDetailsList = skuDetailsList!!

            //Send to update PriceInfo
            getthePriceInfo.theSKUList(skuDetailsList)
        }
    }

    private fun getAvailableProducts() {
        // Also called only from the setup callback; if the client is not ready, no details are
        // requested and purchaseProduct stays blocked.
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(mSkuList)
                    .build()
            mBillingClient!!.querySkuDetailsAsync(params, this)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e("Bloodpressurediary", " onPurchasesUpdated Called")


        // Any other outcome, including a user cancel or OK with a null list, shows the problem
        // toast.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A PURCHASED subscription is applied even before acknowledgement completes; a PENDING one
     * only logs and leaves the flag unchanged.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Bloodpressurediary", " Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("Bloodpressurediary", " The subscription purchased ")
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            applyPurchase(purchase)
        }
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e("Bloodpressurediary", " The subscription is pending / purchase not compleated")
        }
    }

    /**
     * Fires after each acknowledgePurchase call made with this listener; a failed acknowledgement
     * shows nothing.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Only ever sets the flag to true; it is cleared only at the start of checkPurchase.
     */
    private fun applyPurchase(purchase: Purchase) {
        for (SKUSinPurchase in purchase.skus) {
            Log.e("Bloodpressurediary", SKUSinPurchase)
            if (SKUSinPurchase == mSkuList.get(0) || SKUSinPurchase == mSkuList.get(1) || SKUSinPurchase == mSkuList.get(2) || SKUSinPurchase == mSkuList.get(3)) {
                prefs.setSubscriptionPurchase((true))
            }
        }

        prefs.getSubscriptionPurchase()
    }

    /**
     * Re-queries SUBS purchases to acknowledge leftovers; it does not clear the subscription flag.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()

    }

    /**
     * The null check covers calls made before setupBillingClient has built the client.
     */
    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    /**
     * Looks up the SKU by linear search in the loaded details and launches the flow for the first
     * match; an unknown SKU ends silently and an empty list only logs.
     */
    fun purchaseProduct(sku: String) {
        if (!(mSkuDetailsList.isEmpty())) {
            for (skudetails in mSkuDetailsList) {
                Log.e("Bloodpressurediary", " SKUDetailsList size is " + mSkuDetailsList.size)
                if (sku == skudetails.sku) {
                    Log.e("Bloodpressurediary", " SKU found")
                    val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skudetails).build()
                    // The result arrives later in onPurchasesUpdated, not here.
                    mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams)
                    return
                }
            }
        }
        else
        {
            Log.e("Bloodpressurediary", " Purchasebutton skudetails is empty")
        }
    }


    private fun applyUpgrades() {

    }

    /**
     * Runs after all property initializers above it, so context, prefs and res are ready before
     * initBilling uses them.
     */
    init {
        mSkuList = ArrayList()
        initBilling()
    }
}
