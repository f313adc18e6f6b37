/*
 * Manages one Play subscription SKU for an activity. Constructing the object builds a
 * BillingClient and starts connecting. Once connected, it queries the SKU's details, passes the
 * localized price to the PriceInfo callback, and queries the user's existing subscriptions.
 * Purchases found by queries and purchases made through purchaseProduct all end the same way:
 * unacknowledged purchased items are acknowledged, and applyPurchase writes a subscribed flag into
 * Prefs. Because this instance is both the purchases listener and the acknowledgement listener,
 * every billing callback lands here. purchaseProduct only works after the details query has filled
 * mSkuDetailsList, and endConnection releases the client.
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

import java.util.ArrayList

/**
 * The context argument must be non-null, because init dereferences it with !! when building Prefs
 * and Resources.
 */
class BillingHelperSubscriptionSubsPref(mContext: Context?, activity: Activity, sku: String, priceIno: PriceInfo) :
    PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    /**
     * Stays null until setupBillingClient runs from init; later methods dereference it with !! and
     * assume construction has finished.
     */
    private var mBillingClient: BillingClient? = null
    private val mContext: Context?
    private val mSkuList: MutableList<String?> = ArrayList()
    private var mLastPurchaseClickTime: Long = 0
    /**
     * Replaced only by a successful details query and empty until then, which makes
     * purchaseProduct log and do nothing.
     */
    private var mSkuDetailsList: List<SkuDetails?> = ArrayList()
    /**
     * Initialised from the same constructor argument as mContext, so both fields refer to one
     * object.
     */
    private var context: Context? = mContext

    /**
     * launchBillingFlow needs an Activity rather than a plain Context, so the activity is kept for
     * purchaseProduct.
     */
    private var theactivity: Activity = activity  // for purchase flow launch

    // prefs and resources

    private val prefs: Prefs
    private var skuname: String = sku
    private var res: Resources
    /**
     * Receives the SKU id and formatted price once the details query returns.
     */
    private var getthePriceInfo: PriceInfo = priceIno

    /**
     * mContext is assigned first, and prefs and res are created before initBilling, because the
     * billing callbacks that initBilling sets off read both.
     */
    init {
        this.mContext = mContext
        prefs = Prefs(context!!)
        res = context!!.resources
        initBilling()
    }


    fun initBilling() {
        mSkuList.add(skuname)
        setupBillingClient()
        applyUpgrades()
    }


    /*
     Google billing

    --------------------------------------------------------------------------------------------
    --------------------------------------------------------------------------------------------
    --------------------------------------------------------------------------------------------
     */

    /**
     * Setup billing client and establish connection with Google Play
     */
    private fun setupBillingClient() {
        // The billing library requires enablePendingPurchases. setListener(this) routes every
        // purchase-flow result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this).build()
        //connect the billing client to Googleplay
        if (mBillingClient != null) {
            // startConnection is asynchronous, so both queries wait for onBillingSetupFinished. If
            // the result is anything other than OK, nothing is queried and mSkuDetailsList stays
            // empty.
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        //get all available in app products
                        getAvailableProducts()
                        // query for the purchases
                        queryPurchaseList()

                    }
                }

                // Only logs; nothing here starts the connection again.
                override fun onBillingServiceDisconnected() {
                    Log.e("Bloodpressurediary", "onBillingServiceDisconnected")
                }
            })
        }
    }


    /*
                Query purchase list using query purchase api
                 */
    fun queryPurchaseList() {
        if (mBillingClient != null) {
            // The library calls back asynchronously with the current subscription purchases, which
            // checkPurchase then evaluates.
            mBillingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { bresult, list -> checkPurchase(bresult, list) }
        }
    } // end of queryPurchaseList



    /*
Check the purchases of Products and upgrades
if a subscription is purchased its record it
*/

    fun checkPurchase(bresult: BillingResult, list: List<Purchase>) {
        // reset the subscription state before checking the purchases
        prefs.setSubscriptionPurchase(false)
        // The flag was cleared just before this, so an empty list or a list without skuname leaves
        // the user unsubscribed. For example, one acknowledged purchase whose skus contains
        // skuname sets the flag back to true.
        if (list.isNotEmpty()) {
            for (purchase in list) {
                // check for subscription acknowledgement
                if(purchase.isAcknowledged) {
                    // This branch looks only at isAcknowledged, not purchaseState, so any
                    // acknowledged purchase listing skuname counts as subscribed.
                    for (mSku in purchase.skus) {
                        Log.e("Bloodpressurediary", mSku)
                        if (mSku == skuname) {
                            Log.e("Bloodpressurediary", " Product is subscribed")
                            prefs.setSubscriptionPurchase(true)
                        }
                    }

                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    for (mSku in purchase.skus) {
                        Log.e("Bloodpressurediary", mSku)
                        if (mSku == skuname) {
                            Log.e("Bloodpressurediary", " Product purchasequery is purchased")
                            // Purchases that were already acknowledged were counted by the loop
                            // above. Only unacknowledged ones are acknowledged here and then
                            // recorded through applyPurchase.
                            if (purchase.isAcknowledged == false) {
                                Log.e(
                                    "Bloodpressurediary",
                                    " Product purchasequery is purchased but not acknowledged"
                                )
                                val ackPurchase =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build()
                                // The acknowledgement finishes later in
                                // onAcknowledgePurchaseResponse, while applyPurchase sets the flag
                                // straight away without waiting for it.
                                mBillingClient!!.acknowledgePurchase(ackPurchase, this)
                                applyPurchase(purchase)
                            }
                        }
                    }


                } // end of purchase.purchaseState == Purchase.PurchaseState.purchased

            } //end of for

            prefs.getSubscriptionPurchase()
        }
    }// end of checkPurchase



    /**
     * Repeats the acknowledgement half of checkPurchase without clearing the flag first, so this
     * path can turn the subscription flag on but never off.
     */
    fun acknowledgeUnacknowledgedPurchases(){

        if (mBillingClient != null) {
            mBillingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { bresult, list ->
                if (list.isNotEmpty()) {
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                            for (mSku in purchase.skus) {
                                Log.e("Bloodpressurediary", mSku)
                                if (mSku == skuname) {
                                    Log.e("Bloodpressurediary", " Product purchasequery is purchased")
                                    if (purchase.isAcknowledged == false) {
                                        Log.e(
                                            "Bloodpressurediary",
                                            " Product purchasequery is purchased but not acknowledged"
                                        )

                                        val ackPurchase =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken).build()
                                        mBillingClient!!.acknowledgePurchase(ackPurchase, this)
                                        applyPurchase(purchase)

                                    }
                                }
                            }
                        } // end of purchase.purchaseState == Purchase.PurchaseState.purchased

                    } //end of for

                } // end if list is not empty

            }
        }



    }



    /*
                    get availble products from google play
                    and show the SKU info
                    */

    private fun getAvailableProducts() {
        // check if the connection is ready
        if (mBillingClient!!.isReady) {
            // get the sku list
            val skuDetailsParams =
                SkuDetailsParams.newBuilder().setSkusList(mSkuList).setType(BillingClient.SkuType.SUBS)
                    .build()
            // Asks for the details of the SKUs in mSkuList, which holds skuname, as a subscription
            // type.
            mBillingClient!!.querySkuDetailsAsync(
                skuDetailsParams
            ) { billingResult, mskuDetailsList ->

                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Stored whenever the response is OK, even when empty, and purchaseProduct
                    // searches this list later.
                    mSkuDetailsList = mskuDetailsList!!
                    // check if sku list is not empty
                    if (mskuDetailsList != null && !mskuDetailsList.isEmpty()) {
                        for (skuDetails in mskuDetailsList) {
                            val sku = skuDetails!!.sku
                            val price = skuDetails!!.price
                            // The price is forwarded only for the SKU matching the
                            // product_id_subscribe string resource; that check compares against
                            // the resource, not against skuname.
                            if(res.getString(R.string.product_id_subscribe) == sku){
                                Log.e("Bloodpressurediary", " The price is $price")
                                // send this price to the listener
                                try {
                                    // Any exception thrown by the receiver is caught and printed,
                                    // so it does not escape into the billing callback.
                                    getthePriceInfo.ThePurchaseInfo(sku,price)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }


                        }
                        Log.e("Bloodpressurediary", " SKU Detailist is not emptry")
                    }
                }

            }
        }
    }  //end of products




    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e("Bloodpressurediary", " onPurchasesUpdated Called")
        // 0 is BillingResponseCode.OK. Any other code, including the user cancelling the flow, or
        // a null list shows the problem toast.
        if (billingResult.responseCode === 0 && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG)
                .show()
        }
    } // end of onPurchasesUpdated

    private fun handlePurchase(purchase: Purchase) {
        Log.e("Bloodpressurediary", " Handle purchase called")
        // PENDING purchases are only logged here. They are acknowledged and recorded later, when a
        // purchase query sees them as PURCHASED.
        if (purchase.purchaseState === Purchase.PurchaseState.PURCHASED) {
            Log.e("Bloodpressurediary", " The subscription purchased ")

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            // Runs whether or not the purchase had already been acknowledged, so a completed flow
            // always records the subscription.
            applyPurchase(purchase)
        } else if (purchase.purchaseState === Purchase.PurchaseState.PENDING) {
            Log.e("Bloodpressurediary", " The subscription is pending / purchase not compleated")
        }
    } // end of handlepurchase



    /**
     * Receives the result of every acknowledgePurchase call made in this class and shows the
     * success message only when the result is OK.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {

            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG).show()
        }
    }

    /*
    Records the subscription when one of the purchased SKUs matches the subscription SKU
     */
    private fun applyPurchase(purchase: Purchase) {
        // A purchase holding several SKUs sets the flag if any of them equals skuname. This method
        // never sets the flag to false.
        for (mSku in purchase.skus) {
            Log.e("Bloodpressurediary", mSku)
            if (mSku == skuname) {
                prefs.setSubscriptionPurchase(true)
            }
        }
        prefs.getSubscriptionPurchase()
    } // end of applyPurchase



    /**
     * Called once from initBilling and has no body.
     */
    private fun applyUpgrades() {
    }



    /**
     * Public entry point that re-queries subscriptions through acknowledgeUnacknowledgedPurchases
     * and leaves the existing flag as it is.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }


    /**
     * Nothing rebuilds the client afterwards, so queries and purchases on this instance go to a
     * closed client.
     */
    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    // for the purchaseFlow


    fun purchaseProduct(sku:String) {
        // The requested sku can differ from skuname, but it is only found if its details came back
        // from the earlier query.
        if (mSkuDetailsList.isNotEmpty()) {
            var getskuDetails: SkuDetails? = null
            for (skuDetails in mSkuDetailsList) {
                Log.e("Bloodpressurediary", " SKUDetailsList size is " + mSkuDetailsList.size)
                if (sku == skuDetails!!.sku) {
                    getskuDetails = skuDetails
                    Log.e("Bloodpressurediary", " SKU found")
                    break
                }
            }
            // If no details match the requested sku, the method returns silently without launching
            // anything.
            if (getskuDetails == null) {
                return
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(getskuDetails)
                .build()

            // The result of the flow arrives in onPurchasesUpdated, not as a return value here.
            mBillingClient!!.launchBillingFlow(theactivity, flowParams)
        } else {
            Log.e("Bloodpressurediary", " Purchasebutton skudetails is empty")
        }
    }


}
