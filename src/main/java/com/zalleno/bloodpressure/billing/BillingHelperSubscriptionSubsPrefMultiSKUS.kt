/*
 * Connects to the Play Billing library to sell and restore the app's subscriptions, and keeps the
 * result in Prefs as a subscription flag. Construction runs initBilling, which builds the product
 * query list from four string resources and starts the client connection. Once setup succeeds,
 * product details are fetched and handed to PriceInfo for pricing, and owned subscriptions are
 * read back into the flag. New purchases come through onPurchasesUpdated, are acknowledged when
 * needed and then set the flag. purchaseProduct depends on product details having arrived first,
 * and endConnection is meant to be called when the activity is destroyed.
 */
package com.zalleno.bloodpressure.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

/**
 * The class is its own listener for purchase updates, acknowledgement results and product details,
 * so it passes itself as the callback to the client calls below.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUS(
    private val mContext: Context,
    activity: Activity,
    priceIno: PriceInfo
) : PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {

    /**
     * Built in setupBillingClient during construction; the methods that use !! on it rely on that
     * having already happened.
     */
    private var mBillingClient: BillingClient? = null
    private var mLastPurchaseClickTime: Long = 0
    /**
     * Holds one SUBS query entry per id in subsProductsList, in the same order, and is reused as
     * is by getAvailableProducts.
     */
    private var skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
    /**
     * Product ids read from resources; purchases are matched against these by a substring test.
     */
    private val subsProductsList: MutableList<String> = ArrayList()
    /**
     * Stays empty until a successful details response, and purchaseProduct does nothing while it
     * is empty.
     */
    private var productsDetailsList: List<ProductDetails> = emptyList()
    private var context: Context = mContext
    private var theactivity: Activity = activity
    private val prefs: Prefs
    private var res: Resources = context.resources
    /**
     * Receives the product details list whenever a details query succeeds.
     */
    private var getthePriceInfo: PriceInfo = priceIno

    init {
        // Prefs is assigned before initBilling because the asynchronous setup callbacks started
        // there write the subscription flag.
        prefs = Prefs(mContext)
        initBilling()
    }

    // Public facing set up method
    fun initBilling() {

        // Each call appends to both lists without clearing them, so a second call of initBilling
        // repeats every id and builds a new client.
        subsProductsList.add(res.getString(R.string.product_id_subscribe_monthly))
        subsProductsList.add(res.getString(R.string.product_id_subscribe_threemonth))
        subsProductsList.add(res.getString(R.string.product_id_subscribe_yearly))
        subsProductsList.add(res.getString(R.string.product_id_subscribe))

        for (i in subsProductsList.indices) {
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(subsProductsList[i])
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        setupBillingClient()
        applyUpgrades()
    }

    private fun setupBillingClient() {
        // The client reports billing flow results to this class through onPurchasesUpdated, and
        // enabling pending purchases lets PENDING states reach handlePurchase.
        mBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        if (mBillingClient != null) {
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Details and owned purchases are requested only on an OK setup; any other
                    // result leaves productsDetailsList empty and the flag untouched.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        getAvailableProducts()
                        queryPurchaseList()
                    }
                }

                // Only logged; the class does not restart the connection itself.
                override fun onBillingServiceDisconnected() {
                    Log.e("Bloodpressurediary", "onBillingServiceDisconnected")
                }
            })
        }
    }

    /**
     * Reads the subscriptions the account currently owns and passes the answer to checkPurchase.
     */
    fun queryPurchaseList() {

        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()

        ) { billingResult, purchaseList ->
            checkPurchase(
                billingResult,
                purchaseList
            )
        }
    }

    /**
     * The flag is cleared first, so afterwards it reflects only what this list proves; a null or
     * empty list leaves it false. For example, one acknowledged purchase whose first product is
     * the monthly id sets it back to true.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>?) {
        prefs.subscriptionPurchase = (false)
        if (list != null && !list.isEmpty()) {

            for (purchase in list) {
                if (purchase.isAcknowledged) {
                    // Only the first product id of each purchase is compared.
                    val compareSKU = purchase.products[0]
                    Log.e("Bloodpressurediary", "Compare SKU is $compareSKU")

                    for (i in subsProductsList.indices) {
                        // The test is whether the stored id contains the purchased id, so an exact
                        // match counts, and so does any stored id that has the purchased id inside
                        // it.
                        if (subsProductsList[i].contains(compareSKU)) {
                            // Grant entitlement to the user.
                            Log.e(
                                "Bloodpressurediary",
                                " Product is subscribed and setting purchase to true "
                            )
                            prefs.subscriptionPurchase = (true)
                        }
                    }
                }
                // The branch above grants only acknowledged purchases; a PURCHASED one that is not
                // yet acknowledged is acknowledged here and granted through applyPurchase.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val purchasequery = purchase.products[0]
                    for (i in subsProductsList.indices) {
                        Log.e("Bloodpressurediary", " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged) {
                            Log.e(
                                "Bloodpressurediary",
                                " Product purchasequery is purchased but not acknowledged"
                            )
                            val acknowledgePurchaseParamsquery =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            // The acknowledgement result arrives in onAcknowledgePurchaseResponse.
                            mBillingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParamsquery,
                                this
                            )
                            applyPurchase(purchase)
                        }
                    }

                }

            }
            val tryisthepurchased = (prefs.subscriptionPurchase)
        }
    }

    /**
     * Does the same acknowledge-and-grant work as the second half of checkPurchase but never
     * clears the flag, so it can only turn the flag on.
     */
    fun acknowledgeUnacknowledgedPurchases() {

        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()

        ) { billingResult, purchaseList ->
            if (!purchaseList.isEmpty()) {
                for (purchase in purchaseList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val purchasequery = purchase.products[0]
                        for (i in subsProductsList.indices) {
                            Log.e("Bloodpressurediary", " Product purchasequery is purchased")
                            if (!purchase.isAcknowledged) {
                                Log.e(
                                    "Bloodpressurediary",
                                    " Product purchasequery is purchased but not acknowledged"
                                )

                                val acknowledgePurchaseParamsquery =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                mBillingClient!!.acknowledgePurchase(
                                    acknowledgePurchaseParamsquery,
                                    this
                                )
                                applyPurchase(purchase)

                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * On OK the stored list is replaced and forwarded to PriceInfo; on any other code the previous
     * list is kept.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        Log.e("Bloodpressurediary", "onProductDetailsResponse SKU Details Response called ")
        val responseCode = billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            productsDetailsList = productDetails
            getthePriceInfo.theProductsList(productDetails)
        }
    }

    private fun getAvailableProducts() {
        // The query is skipped when the client is not connected.
        if (mBillingClient!!.isReady) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build()
            mBillingClient!!.queryProductDetailsAsync(
                params, this
            )
        }
    }

    /**
     * Successful results go to handlePurchase one purchase at a time; a user cancel and every
     * other error show the same error message, with a toast duration of 1, the value of
     * Toast.LENGTH_LONG.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e("Bloodpressurediary", " onPurchasesUpdated Called")
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toasty.error(
                context,
                res.getString(R.string.sub_purchase_problem),
                1
            ).show()
        } else {
            Toasty.error(
                context,
                res.getString(R.string.sub_purchase_problem),
                1
            ).show()
        }
    }

    /**
     * Unlike checkPurchase, this grants a PURCHASED purchase whether or not it was already
     * acknowledged, and it sends the acknowledgement before granting.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Bloodpressurediary", " Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("Bloodpressurediary", " The subscription was purchased ")
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            applyPurchase(purchase)
        }

        // Pending purchases are only logged; the flag changes only once the purchase later arrives
        // as PURCHASED.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // Here you can confirm to the user that they've started the pending
            // purchase flow and send a message asking them to complete it.
            Log.e("Bloodpressurediary", " The subscription is pending / purchase not compleated")
        }
    }

    /**
     * A message is shown only for an OK acknowledgement; failed acknowledgements pass silently.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(
                context,
                res.getString(R.string.sub_purchase_success),
                1
            ).show()
        }

    }

    /**
     * Sets the flag to true when the purchase's first product matches one of the stored ids, and
     * never sets it to false.
     */
    private fun applyPurchase(purchase: Purchase) {

        val compareSKU = purchase.products[0]
        for (i in subsProductsList.indices) {
            if (subsProductsList[i].contains(compareSKU)) {
                // Grant entitlement to the user.
                Log.e(
                    "Bloodpressurediary",
                    " Product is subscribed and setting purchase to true "
                )
                prefs.subscriptionPurchase = (true)
            }
        }
        val tryisthepurchased = prefs.subscriptionPurchase
    }

    /**
     * Delegates to acknowledgeUnacknowledgedPurchases, so the flag can only be raised by this
     * call.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()

    }

    private fun applyUpgrades() {
    }

    // Call this from the activity's onDestroy()
    fun endConnection() {
        // Safe to call before setup has finished because of the null check.
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    /**
     * Needs at least one successful details response beforehand, then queries the given sku again
     * on its own to build the flow parameters.
     */
    fun purchaseProduct(sku: String) {
        if (productsDetailsList.isNotEmpty() == true) {
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

            // Because only the given sku was queried, index 0 holds its details, and the first
            // subscription offer's token is the one that gets bought.
            mBillingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetails ->
                // process returned productDetailsList
                val offers = productDetails[0].subscriptionOfferDetails
                // Retrieve a value for "offerToken" by querying the ProductDetails object.
                val offerToken = offers?.get(0)?.offerToken

                // A single product is passed to the billing flow, built from those details and the
                // chosen offer token.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails[0])

                        // Get the offer token:
                        // a.) For one-time products, call ProductDetails.getOneTimePurchaseOfferDetailsList()
                        // b.) For subscriptions, call ProductDetails.subscriptionOfferDetails()
                        .setOfferToken(offerToken!!)
                        .build()
                )
                // The outcome of the launched flow comes back through onPurchasesUpdated, not
                // through this callback.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                // Launch the billing flow
                mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams)
            }

        }
    }

    /**
     * Combines the subscription and one-time flags into setPurchased. For example, subscription
     * false and one-time true gives true. Since the purchase queries are asynchronous, the result
     * only reflects purchase data that has already arrived.
     */
    fun checkPurchase() {
        val ispaid = prefs.subscriptionPurchase || prefs.oneTimePurchase
        if (ispaid) {
            prefs.setPurchased(true)
        } else {
            prefs.setPurchased(false)
        }

    }
}
