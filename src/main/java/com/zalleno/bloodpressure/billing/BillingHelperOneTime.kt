/*
 * Handles a one-time in-app product through BillingClient. Construction connects at once. When
 * setup succeeds, the helper loads the product's SkuDetails and checks the existing purchases.
 * purchaseProduct launches the purchase using the cached details, and its result comes back
 * through onPurchasesUpdated to handlePurchase. For a non-consumable product, handlePurchase
 * acknowledges the purchase and records it as the one-time flag in Prefs. For a consumable
 * product, it consumes the purchase. mSkuDetailsList is filled asynchronously, so purchaseProduct
 * does nothing until that query has returned.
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
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

/**
 * The context must not be null: the property initializers for prefs and res dereference it with
 * !!, so a null context throws during construction.
 */
class BillingHelperOneTime(mContext: Context?, activity: Activity, sku: String, consumable:Boolean, priceIno:PriceInfo):
    PurchasesUpdatedListener,AcknowledgePurchaseResponseListener,ConsumeResponseListener {
    /**
     * Stays null until setupBillingClient builds the client.
     */
    private var mBillingClient: BillingClient?= null
    private val mContext: Context?
    private var mLastPurchaseClickTime: Long = 0;
    /**
     * Product ids sent to the details query. Each call to initBilling appends skuname again, so a
     * second call queries a duplicate id.
     */
    private val mSkuList : MutableList<String>  = mutableListOf()
    /**
     * Empty until a details query succeeds, then replaced as a whole. purchaseProduct searches
     * this list.
     */
    private var mSkuDetailsList:List<SkuDetails> = mutableListOf()
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    private val  prefs = Prefs(context!!)
    private var skuname:String = sku
    /**
     * Chooses between the two paths: acknowledge and record in Prefs, or consume without recording
     * anything.
     */
    private var isconsumable : Boolean = consumable
    private var res : Resources = context!!.resources
    private var getthePriceInfo:PriceInfo = priceIno



    /**
     * Kotlin runs initializers in declaration order, so prefs and res already exist when
     * initBilling starts the connection.
     */
    init {
        this.mContext = mContext

        initBilling()

    }


    fun initBilling() {

        mSkuList.add(skuname)


        setupBillingClient()
        applyUpgrades()


    }
    /**
     * The client gets this object as its PurchasesUpdatedListener, so every result of
     * launchBillingFlow arrives in onPurchasesUpdated.
     */
    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases().setListener(this).build()
        mBillingClient?.startConnection( object : BillingClientStateListener {

            // Both queries run only when setup returns OK. On any other code nothing is loaded,
            // and purchaseProduct finds an empty details list.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    getAvailableProducts()
                    queryPurchaseList()
                }

            }

            // A dropped connection is only logged; nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                Log.e("Bloodpressurediary","onBillingServiceDisconnected");
            }
        })
    }

    /**
     * Queries the purchases of type "inapp", the same value as SkuType.INAPP, and hands the result
     * to checkPurchase.
     */
    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync("inapp"
        ) { bresult, list -> checkPurchase(bresult,list) }
    }

    /**
     * Recomputes the one-time flag for a non-consumable from scratch: it first clears the flag,
     * then sets it only for an acknowledged purchase whose skus contain skuname. With no purchases
     * the flag stays false. With only an unacknowledged purchase it also stays false until that
     * purchase is acknowledged. For a consumable, Prefs is never touched here.
     */
    fun checkPurchase(bresult:BillingResult,list: MutableList<Purchase>){

        if(!isconsumable){
            prefs.setOneTimePurchase(false)
        }

        if (!list.isEmpty()) {


            for (purchase in list) {
                // Look for an acknowledged purchase of this product
                if (purchase.isAcknowledged) {
                    for (skuones in purchase.skus) {
                        Log.e("Bloodpressurediary", skuones)
                        if (skuones == skuname) {
                            Log.e("Bloodpressurediary", " Product one time purchase is found and purchased")
                            if(!isconsumable){
                                prefs.setOneTimePurchase(true)
                            }

                        }
                    }
                }
            }

            if(!isconsumable){
                prefs.getOneTimePurchase()
            }
        }

    }


    /**
     * A second pass over the same purchase query, used by queryPurchases. For each PURCHASED
     * purchase of skuname, a non-consumable that is not yet acknowledged gets acknowledged and
     * recorded, and a consumable gets consumed. Already acknowledged non-consumables are skipped
     * here. Purchases in any other state are skipped.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        mBillingClient?.queryPurchasesAsync("inapp"
        ) { billingResult, purchases ->

            if (!purchases.isEmpty()) {


                for (purchase in purchases) {
                    // Loop to check if the product exists and has state purchased
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        for (skuones in purchase.skus) {
                            Log.e("Bloodpressurediary", skuones)
                            if (skuones == skuname) {


                                    if(!isconsumable){
                                        Log.e("Bloodpressurediary", " Product onetimepurchase is purchased")
                                        if (!purchase.isAcknowledged) {
                                            Log.e("Bloodpressurediary", " Product purchaseonetime is purchased but not acknowledged")
                                            val params = AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                                .build()
                                            // The acknowledgement is asynchronous. applyPurchase
                                            // sets the flag immediately, without waiting for
                                            // onAcknowledgePurchaseResponse.
                                            mBillingClient!!.acknowledgePurchase(params,this)
                                            applyPurchase(purchase)
                                        }


                                }
                                else{
                                    // This else belongs to the consumable check, so each matching
                                    // PURCHASED consumable is consumed every time this pass runs.
                                    consumePurchase(purchase)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only while the client is ready. The price is passed on only for the product whose id
     * equals R.string.product_id_purchase. An exception thrown by the PriceInfo callback is caught
     * and printed, so it does not stop the rest of the loop.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady()) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList).setType(BillingClient.SkuType.INAPP).build()
            mBillingClient!!.querySkuDetailsAsync(params
            ) { billingResult, skuDetailsList -> // update skus
                if (billingResult.responseCode == BillingResponseCode.OK) {

                    mSkuDetailsList = skuDetailsList!!

                    for (skuDetail in skuDetailsList) {
                        val sku = skuDetail.sku

                        val price = skuDetail.price
                        if (res.getString(R.string.product_id_purchase) == sku) {
                            Log.e("Bloodpressurediary"," The price is $price")
                            try {
                                getthePriceInfo.ThePurchaseInfo(sku,price)
                            }catch (ex:Exception){
                                ex.printStackTrace()
                            }


                        }
                    }

                }
            }
        }
    }



    /**
     * The purchases are handled only when the code is OK and the list is not null. Every other
     * case, a user cancellation included, shows the error toast.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e("Bloodpressurediary","on purchase updated called")
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!,res.getString(R.string.inapp_purchase_problem),Toasty.LENGTH_LONG).show()
        }
    }
    /**
     * For a non-consumable, the purchase is recorded whether or not it needed acknowledging. A
     * PENDING purchase is left alone here; acknowledgeUnacknowledgedPurchases handles it once its
     * state reads PURCHASED.
     */
    private fun handlePurchase(purchase:Purchase){
        Log.e("Bloodpressurediary"," Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if(!isconsumable){
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    mBillingClient!!.acknowledgePurchase(params,this)
                }
                applyPurchase(purchase)
            }
            else{
                consumePurchase(purchase);

            }

        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
        }


    }

    /**
     * The toast appears only on OK; any other result is ignored.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Toasty.error(context!!,res.getString(R.string.inapp_purchase_success),Toasty.LENGTH_LONG).show()
        }

    }

    private fun applyUpgrades() {
    }
    /**
     * Only sets the flag to true, and only when the purchase lists skuname; it never clears it.
     */
    private fun applyPurchase(purchase:Purchase){
        for (skuone in purchase.skus) {
            Log.e("Bloodpressurediary", skuone)
            if (skuone == skuname) {
                prefs.setOneTimePurchase(true)


            }
        }
        prefs.getOneTimePurchase()
    }
    /**
     * Nothing is recorded in Prefs for a consumed purchase. The result reaches onConsumeResponse,
     * which only logs it.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        if(mBillingClient!=null) mBillingClient!!.consumeAsync(consumeParams, this)
    }
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {

        if (billingResult.responseCode == BillingResponseCode.OK) {

            Log.e("Bloodpressurediary", " Purchase sucessfully consumed ");
        }
    }




    /**
     * The public entry point for the acknowledge-or-consume pass.
     */
    fun queryPurchases(){
        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * Ends the connection if a client was built. The reference is kept, so later calls still reach
     * the same client.
     */
    fun endConnection(){
        if (mBillingClient != null) {
            mBillingClient!!.endConnection();
        }
    }

    /**
     * Launches the billing flow for the first cached SkuDetails whose id equals sku. If the
     * details have not loaded yet, or sku is not among them, nothing is launched.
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
