/*
 * Keeps a shared Prefs flag, isPurchased, in step with Google Play Billing for one subscription
 * product named by skuname. Construction builds the client and connects. A successful setup caches
 * the product's SkuDetails for purchaseProduct, clears the flag and re-derives it from the owned
 * subscriptions. Purchases started by purchaseProduct come back through onPurchasesUpdated, which
 * acknowledges them and sets the flag. queryPurchases acknowledges any bought but unacknowledged
 * subscription, and endConnection releases the client.
 */
package com.zalleno.bloodpressure.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

/**
 * Passes itself as the listener for purchase updates and acknowledgement results. A null mContext
 * throws during property initialisation, because context is dereferenced with !! there.
 */
class BillingHelperSubscription(mContext: Context?, activity: Activity, sku: String): PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener{
    private var mBillingClient: BillingClient?= null
    private val mContext: Context?
    private var mLastPurchaseClickTime: Long = 0;
    private val mSkuList : MutableList<String>  = mutableListOf()
    /**
     * Stays empty until the details query in getAvailableProducts returns, so purchaseProduct
     * launches nothing before that.
     */
    private var mSkuDetailsList:List<SkuDetails> = mutableListOf()
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    /**
     * Property initialisers run before init, so prefs and res already exist when init calls
     * initBilling.
     */
    private val  prefs = Prefs(context!!)
    private var skuname:String = sku
    private var res : Resources = context!!.resources



    init {
        this.mContext = mContext

        initBilling()

    }


    fun initBilling() {

        // Each call appends skuname again, so calling initBilling a second time puts a duplicate
        // in the query list.
        mSkuList.add(skuname)


        setupBillingClient()
        applyUpgrades()


    }
    private fun setupBillingClient() {
        // With pending purchases enabled, the store can report PENDING purchases, and
        // handlePurchase grants nothing for those.
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases().setListener(this).build()
        mBillingClient?.startConnection( object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On any other response code, no details or purchases are fetched and the flag
                // keeps its stored value.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    getAvailableProducts()
                    // The flag is cleared before the async query, so a lapsed subscription leaves
                    // it false, and checkPurchase sets it again only on a match.
                    prefs.isPurchased = false
                    queryPurchaseList()
                }

            }

            override fun onBillingServiceDisconnected() {
                Log.e("Bloodpressurediary","onBillingServiceDisconnected");
            }
        })
    }

    fun queryPurchaseList() {
        // "subs" selects subscriptions, the same type as SkuType.SUBS used for the details query.
        mBillingClient?.queryPurchasesAsync("subs"
        ) { bresult, list -> checkPurchase(bresult,list) }
    }

    /**
     * Ignores bresult. The flag ends true only if an acknowledged purchase lists skuname. For
     * example, an acknowledged purchase with skus [skuname] gives true, while the same purchase
     * still unacknowledged gives false.
     */
    fun checkPurchase(bresult:BillingResult,list: MutableList<Purchase>){

        prefs.isPurchased = false
        if (!list.isEmpty()) {


            for (purchase in list) {
                // Look for an acknowledged purchase of this subscription
                if (purchase.isAcknowledged) {
                    for (skuones in purchase.skus) {
                        Log.e("Bloodpressurediary", skuones)
                        if (skuones == skuname) {
                            Log.e("Bloodpressurediary", " Product is found and subscribed")
                            prefs.isPurchased = true

                        }
                    }
                }
            }
            prefs.isPurchased
        }

    }


    /**
     * Acknowledges only purchases that are in the PURCHASED state, list skuname and are not yet
     * acknowledged. The flag is set without waiting for the acknowledgement result.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        mBillingClient?.queryPurchasesAsync("subs"
        ) { billingResult, purchases ->

            if (!purchases.isEmpty()) {


                for (purchase in purchases) {
                    // Loop to check if the subscription exists and has state purchased
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        for (skuones in purchase.skus) {
                            Log.e("Bloodpressurediary", skuones)
                            if (skuones == skuname) {
                                Log.e("Bloodpressurediary", " Product purchasequery is purchased")
                                if (!purchase.isAcknowledged) {
                                    Log.e("Bloodpressurediary", " Product purchasequery is purchased but not acknowledged")
                                    val params = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    // The outcome arrives later in onAcknowledgePurchaseResponse,
                                    // because this object is the response listener.
                                    mBillingClient!!.acknowledgePurchase(params,this)
                                    applyPurchase(purchase)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getAvailableProducts() {
        // Runs from the setup callback after an OK result, so the client is normally ready here.
        if (mBillingClient!!.isReady()) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList).setType(BillingClient.SkuType.SUBS).build()
            mBillingClient!!.querySkuDetailsAsync(params
            ) { billingResult, skuDetailsList -> // update skus
                if (billingResult.responseCode == BillingResponseCode.OK) {

                   // Replaces the cached details, which purchaseProduct searches by sku.
                   mSkuDetailsList = skuDetailsList!!

                    if(skuDetailsList!=null) {
                        if (!skuDetailsList.isEmpty()) {
                            Log.e("Bloodpressurediary", " SKU Detailist is not emptry")
                        }
                    }
                }
            }
        }
    }



    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any other outcome, including the user cancelling, shows the problem toast, and the flag
        // is not changed.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!,res.getString(R.string.sub_purchase_problem),Toasty.LENGTH_LONG).show()
        }
    }
    private fun handlePurchase(purchase:Purchase){
        Log.e("Bloodpressurediary"," Handle purchase called")
        // Only the PURCHASED state grants the subscription. A PENDING purchase changes nothing
        // until a later query finds it purchased.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The acknowledgement runs asynchronously, and applyPurchase below sets the flag
                // without waiting for it.
                mBillingClient!!.acknowledgePurchase(params,this)
            }
            applyPurchase(purchase);

        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
        }


    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // A toast appears only when the acknowledgement succeeds, and nothing is reported
        // otherwise.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Toasty.error(context!!,res.getString(R.string.sub_purchase_success),Toasty.LENGTH_LONG).show()
        }

    }

    private fun applyUpgrades() {
    }
    /**
     * Sets the flag to true when the purchase lists skuname and never sets it to false.
     */
    private fun applyPurchase(purchase:Purchase){
        for (skuone in purchase.skus) {
            Log.e("Bloodpressurediary", skuone)
            if (skuone == skuname) {
                prefs.isPurchased = true

            }
        }
        prefs.isPurchased
    }

    fun queryPurchases(){
        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * Nothing reconnects afterwards, so later queries or purchases on this instance need a new
     * helper.
     */
    fun endConnection(){
        if (mBillingClient != null) {
            mBillingClient!!.endConnection();
        }
    }

    /**
     * Launches the billing flow on the activity given at construction, for the first cached detail
     * whose sku equals the argument. If no detail matches, nothing happens and nothing is logged.
     */
    fun purchaseProduct(sku:String){

       if(!mSkuDetailsList.isEmpty()){
           for (skuDetail in mSkuDetailsList) {
               Log.e("Bloodpressurediary", " SKUDetailsList size is " + mSkuDetailsList.size)
               if (sku == skuDetail.sku) {
                   Log.e("Bloodpressurediary", " SKU found")
                   val svcParams: BillingFlowParams? = BillingFlowParams.newBuilder()
                       .setSkuDetails(skuDetail)
                       .build()
                   mBillingClient!!.launchBillingFlow(theactivity, svcParams!!)
                   break
               }
           }
       }else{
           Log.e("Bloodpressurediary", " Purchasebutton skudetails is empty");
       }


    }
}
