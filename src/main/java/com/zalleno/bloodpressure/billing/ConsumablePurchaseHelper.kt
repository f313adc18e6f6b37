/*
 * Wraps the Play Billing client for a fixed list of product ids. Construction copies the ids,
 * builds product query entries and connects; once connected, it queries product details and owned
 * in-app purchases. Product details are handed to the hosting context through ConsumeInfo. The
 * isconsumable flag chooses the outcome: when false, owned matching purchases are recorded in
 * Prefs as a one-time purchase and unacknowledged ones are acknowledged; when true, they are
 * consumed and ConsumeInfo.getSuccess is called. purchaseProduct works only after product details
 * have arrived, and endConnection releases the client.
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
import com.android.billingclient.api.ConsumeParams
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
 * Acts as its own listener for purchase updates, acknowledgements and product-detail responses, so
 * every async billing callback comes back to this instance. mContext must be non-null, since init
 * dereferences it with !!.
 */
class ConsumablePurchaseHelper(private val mContext: Context?, activity: Activity, skulist: List<String>, consumable: Boolean) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener{
    private var mLastPurchaseClickTime:Long =0
    private var mBillingClient:BillingClient? = null
    private var mSkuList : List<String> = skulist
    /**
     * Built once in initBilling, one entry per id, and reused for every product-details request
     * made after connecting.
     */
    private val skuListConsumable : MutableList<QueryProductDetailsParams.Product> = ArrayList()
    /**
     * Copy of the constructor's id list in the same order; all purchase matching walks this list.
     */
    private val consumableProductsList : MutableList<String> = ArrayList()
    /**
     * Empty until onProductDetailsResponse stores an OK result; purchaseProduct does nothing while
     * it is empty.
     */
    private var productsDetailsList : MutableList<ProductDetails> = ArrayList()
    private var context : Context? = mContext
    private var theactivity: Activity =  activity;
    private val prefs: Prefs
    /**
     * Selects the one-time path (acknowledge and record in Prefs) or the consumable path
     * (consume). setSetConsumable can change it, and the change affects only calls made
     * afterwards.
     */
    private var isconsumable = false
    private var res: Resources




    private  var gettheConsumeInfo: ConsumeInfo



    /**
     * prefs, res and gettheConsumeInfo must be assigned before initBilling, because the connection
     * callbacks it starts use them.
     */
    init {
        prefs = Prefs(context!!);
        isconsumable = consumable
        res = context!!.getResources()
        // the hosting context must implement ConsumeInfo
        gettheConsumeInfo = context as ConsumeInfo
        initBilling()
    }

    /**
     * Calling this again appends the ids a second time to both lists and builds a new client, so
     * every id would then match twice.
     */
    fun initBilling(){
        var arrlistLength1 = mSkuList.size;

        for (i in 0 until arrlistLength1){
            consumableProductsList.add(mSkuList[i])

        }
        var arrlistLength3 = consumableProductsList.size
        for (z in 0 until arrlistLength3){
           val queryProduct1 = QueryProductDetailsParams.Product.newBuilder().setProductId(consumableProductsList[z]).setProductType(BillingClient.ProductType.SUBS).build()
           skuListConsumable.add(queryProduct1)
        }
        // The connection is asynchronous, so no product details or purchases are available when
        // init returns.
        setupBillingClient()
        applyUpgrades()
    }

    fun getSetConsumable() = isconsumable
    fun setSetConsumable(theconsumable : Boolean){
        this.isconsumable  = theconsumable
    }

    private fun setupBillingClient(){
       mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build();
        if (mBillingClient != null) {
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Details and purchases are requested only on a successful connection; any
                    // other result, or a later disconnect, only logs and nothing retries.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        getAvailableProducts()
                        queryPurchaseList()

                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.e("Bloodpressurediary", "onBillingServiceDisconnected")
                }
            })
        }

    }

    /**
     * Fetches owned in-app purchases and passes them to checkPurchase; does nothing if no client
     * was built.
     */
    fun queryPurchaseList(){
        if (mBillingClient != null){
            mBillingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, list ->
               checkPurchase(billingResult,list)
            }
        }

    }

    /**
     * In one-time mode the flag is first reset to false and then set to true if any acknowledged
     * purchase matches a stored id, so an empty list leaves it false. In consumable mode Prefs is
     * never touched, and bresult is not examined.
     */
    fun checkPurchase(bresult: BillingResult,list : List<Purchase>){

        if (!isconsumable) {
            prefs.setOneTimePurchase(false)
        }


        for (purchase in list){

            if (purchase.isAcknowledged) {

                val purchasedProductID = purchase.products[0]  // only the first product of a purchase is checked

                for (i in 0 until  consumableProductsList.size){
                    // Matching is by substring: a stored id "premium_pack" matches a purchased id
                    // "premium" as well as "premium_pack".
                    if (consumableProductsList[i].contains(purchasedProductID)) {
                        Log.e("Bloodpressurediary", " Product one time purchase is found and purchased")
                        if (!isconsumable) {
                            prefs.setOneTimePurchase(true)
                        }
                    }
                }
            }
        }
        if (!isconsumable && list.isNotEmpty()) {
            prefs.getOneTimePurchase()
        }
    }



    /**
     * Queries owned in-app purchases. Each PURCHASED one whose first product matches a stored id
     * is handled by mode: in one-time mode it is acknowledged and recorded, but only if not yet
     * acknowledged; in consumable mode it is consumed. Pending purchases are skipped.
     */
    fun acknowledgeUnacknowledgedPurchases(){
        if (mBillingClient != null) {
            mBillingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, list ->
                for (purchase in list) {

                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val purchasedProductID = purchase.products[0]  // only the first product of a purchase is checked

                        for (i in 0 until consumableProductsList.size) {
                            Log.e("Bloodpressurediary", " OneTimeProduct is purchased")
                            // If several stored ids contain the purchased id, the same purchase is
                            // handled once per match.
                            if (consumableProductsList[i].contains(purchasedProductID)) {
                                if (!isconsumable) {
                                    Log.e("Bloodpressurediary", " Product onetimepurchase is purchased")
                                    if (!purchase.isAcknowledged) {
                                        Log.e("Bloodpressurediary", " Product purchaseonetime is purchased but not acknowledged")

                                        val theparam = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

                                        // The result arrives later in
                                        // onAcknowledgePurchaseResponse, but applyPurchase runs
                                        // right away without waiting for it.
                                        mBillingClient!!.acknowledgePurchase(theparam, this)

                                        applyPurchase(purchase)
                                    }
                                } else {
                                    // Consumption happens whether or not the purchase was already
                                    // acknowledged.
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
     * Only an OK response replaces the stored details, and other responses keep the previous list.
     * An empty OK result replaces it but is not forwarded to ConsumeInfo.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) {

        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
           productsDetailsList = list
            if (  !productsDetailsList.isNullOrEmpty()){
                gettheConsumeInfo.theProductsList(list)

            }else{
                Log.e("Bloodpressurediary", " theOneTimeSKUList is empty or null");
            }
        }
    }


    /**
     * Needs a built client; the request is sent only while the client is ready, and the answer
     * arrives in onProductDetailsResponse.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady() && mBillingClient!!.isReady) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuListConsumable)
                .build()
            mBillingClient!!.queryProductDetailsAsync(params, this)

        }
    }

    /**
     * Runs after a purchase flow ends. OK with purchases hands each one to handlePurchase, and
     * already-owned or generic errors only log. Every other case shows an error toast, including a
     * user cancel or OK with a null list.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        val responseCode = billingResult.responseCode

        Log.e("Bloodpressurediary", "on purchase updated called ConsumablePurchaseHelper")

        when {
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
            responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.e("Bloodpressurediary", "Error onPurchasesUpdated = Item already owned")
            }
            responseCode == BillingClient.BillingResponseCode.ERROR -> {
                Log.e("Bloodpressurediary", "Error onPurchasesUpdated = Error 6 Fatal error during the API action")
            }


            else -> (Toasty.error(context!!, res.getString(R.string.inapp_purchase_problem),
                Toasty.LENGTH_LONG).show())
        }
    }

    /**
     * New purchases are consumed directly in both modes, without updating Prefs.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Bloodpressurediary", " Handle purchase called")
        consumePurchase(purchase)
        purchase.purchaseState
    }

    /**
     * Only a successful acknowledgement shows a toast; failures are silent.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val responsecode = billingResult.responseCode;
        if (responsecode == BillingClient.BillingResponseCode.OK) {

            Toasty.error(context!!, res.getString(R.string.inapp_purchase_success),
                Toasty.LENGTH_LONG).show();

        }
    }


    /**
     * Sets the one-time flag when the first product matches a stored id; it never sets it to
     * false.
     */
    private fun applyPurchase(purchase: Purchase) {
        val  purchasedProductID = purchase.products[0]  // only the first product of a purchase is checked
        for (i in 0 until consumableProductsList.size){
            if (consumableProductsList[i].contains(purchasedProductID)) {
                Log.e("Bloodpressurediary", "The OneTimeProduct is purchased and setting purchase to true ")
                prefs.setOneTimePurchase(true)
            }
        }
        prefs.getOneTimePurchase()

    }

    /**
     * Consuming lets the product be bought again. ConsumeInfo.getSuccess(true) is called only on
     * an OK result, and failures are not reported.
     */
    fun consumePurchase(purchase: Purchase){
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        if (mBillingClient != null) {
            mBillingClient!!.consumeAsync(consumeParams) { billingResult, outToken ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    Log.e("Bloodpressurediary", "Item Consumed!!!")
                    gettheConsumeInfo.getSuccess(true)
                }
            }
        }

    }

    /**
     * Same work as acknowledgeUnacknowledgedPurchases under a shorter name.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * This class builds a client only in initBilling, so after this no further billing calls work
     * unless initBilling runs again.
     */
    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    private fun applyUpgrades() {

    }


    /**
     * Starts checkout in two async steps: it first queries details for this one id as an in-app
     * product, then launches the billing flow from the stored activity. The outcome returns
     * through onPurchasesUpdated.
     */
    fun purchaseProduct(sku: String) {
        // The stored details list only acts as a gate showing that details have been delivered;
        // the launch itself uses a fresh query.
        if (!productsDetailsList.isNullOrEmpty()){
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build())

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)

            mBillingClient!!.queryProductDetailsAsync(params.build()
            ) { billingResult,
                skuDetailsList ->

                val offerToken = skuDetailsList[0].subscriptionOfferDetails?.get(0)?.offerToken


                // The flow is built from the first product returned for the id.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetailsList[0])
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)

                // theactivity must still be usable here, since the purchase screen is launched
                // from it.
                mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams.build())
            }

        }

    }


}
