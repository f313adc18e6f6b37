/*
 * Offers three subscription options (monthly, three-month and yearly) and shows each one's price
 * on its button. A multi-product billing helper is created with this activity as its `PriceInfo`
 * callback. The helper calls back into `theProductsList`, which matches each returned product id
 * against three string resources and relabels the matching button. Each button starts a purchase
 * only when `prefs.isPurchased` is false. `checkPurchase` rebuilds that flag from the stored
 * one-time and subscription flags on resume, on toolbar Home and on Back, and the last two also
 * end the helper's billing connection.
 */
package com.zalleno.bloodpressure.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.billing.BillingHelperSubscriptionSubsPref
import com.zalleno.bloodpressure.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.zalleno.bloodpressure.billing.PriceInfo
import com.zalleno.bloodpressure.databinding.ActivityPremiumSubscriptionMultiNeuBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class SubscriptionActivityMulti : AppCompatActivity(), PriceInfo {

    private lateinit var mContext: Context
    private lateinit var prefs: Prefs

    private lateinit var binding: ActivityPremiumSubscriptionMultiNeuBinding
    /**
     * Nullable because it is reassigned on every resume; all uses go through `?.`.
     */
    private var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS? = null
    private var menu: Menu? = null
    private lateinit var priceInfo: PriceInfo
    private var preferences: SharedPreferences? = null
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumSubscriptionMultiNeuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        prefs = Prefs(mContext)

        priceInfo = this

        // `onResume` replaces this instance. The button listeners read the field at click time, so
        // clicks use whichever helper was created last.
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)

        setSupportActionBar(binding.toolbar)
        // `setSupportActionBar` with a toolbar has just run, so the action bar exists and the `!!`
        // holds.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.premiumbuttonmonthly.setOnClickListener {
            // `checkPurchase` in `onResume` runs before any click, so the flag reflects the stored
            // purchases.
            if (!prefs.isPurchased) {
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_subscribe_monthly))
            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.premiumbuttonthreemonths.setOnClickListener {
            if (!prefs.isPurchased) {
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_subscribe_threemonth))
            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.premiumbuttonyearly.setOnClickListener {
            if (!prefs.isPurchased) {
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_subscribe_yearly))
            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    override fun theSKUList(skulist: MutableList<SkuDetails>?) {

    }

    override fun theProductsList(skulist:  MutableList<ProductDetails>?) {

        // A null or empty list is logged twice, here and in the `else` at the end; no button text
        // changes in that case.
        if (skulist.isNullOrEmpty()){
            Log.e("Bloodpressurediary", " theSKUList is empty or null")
        }
        if (skulist != null && skulist.isNotEmpty()) {
            Log.e("Bloodpressurediary", " theSKUList is not null and size is " + skulist.size)
            for (s in skulist.indices) {
                Log.e("Bloodpressurediary", " S is "+ s)
                val productDetails = skulist[s].subscriptionOfferDetails
                // Takes the formatted price of the first pricing phase of the first offer. A null
                // anywhere along the chain leaves `theprice` null.
                val theprice = productDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                Log.e("Bloodpressurediary", "When SKU called  and SKU is " + skulist[s].productId)

                // Products are matched by id against the three string resources, and an id that
                // matches none is skipped. For example, a product whose id equals
                // `product_id_subscribe_yearly` sets the yearly button to "<yearly label>
                // <price>".
                if (skulist[s].productId == resources.getString(R.string.product_id_subscribe_monthly)) {

                    Log.e("Bloodpressurediary", " The price monthly is " + theprice)
                    binding.premiumbuttonmonthly.text =
                            resources.getString(R.string.subscription_multi_monthly) + " " + theprice
                } else if (skulist[s].productId.equals(resources.getString(R.string.product_id_subscribe_threemonth))) {

                    Log.e("Bloodpressurediary", " The price threemonth is " + theprice)

                    binding.premiumbuttonthreemonths.text =
                            resources.getString(R.string.subscription_multi_threemonth) + " " + theprice
                } else if (skulist[s].productId.equals(resources.getString(R.string.product_id_subscribe_yearly))) {

                    Log.e("Bloodpressurediary", " The price yearly is " + theprice)

                    binding.premiumbuttonyearly.text =
                            resources.getString(R.string.subscription_multi_yearly) + " " + theprice
                }

            }
        } else {
            Log.e("Bloodpressurediary", " SKU Detailist is emptry")
        }

    }

    override fun ThePurchaseInfo(sku:String?, price :String?){
        Log.e("Bloodpressurediary", " The PurchaseInfo is called ")
    }

    override fun onResume() {
        super.onResume()

        // A new helper is built on every resume, including right after `onCreate`, and replaces
        // the field.
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)

        checkPurchase()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The inflated menu is kept in `this.menu` for later access.
        inflater.inflate(R.menu.menu_premium_subs, menu)
        this.menu = menu
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            // Home refreshes the purchase flag and closes the billing connection before `finish`.
            // Returning true marks the event as handled; other items fall through to the
            // superclass.
            android.R.id.home -> {
                Log.e("Bloodpressurediary", " home button called")
                checkPurchase()
                billingHelperSubscriptionSubsPrefMultiSKUS?.let { it1 ->
                    billingHelperSubscriptionSubsPrefMultiSKUS?.let { it1.endConnection() }
                }
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // `super.onBackPressed` finishes the activity, but the rest of this method still runs, so
        // the flag is refreshed and the connection ended afterwards.
        super.onBackPressed()
        checkPurchase()
        Log.e("Bloodpressurediary", " OnBackPressed called")
        billingHelperSubscriptionSubsPrefMultiSKUS?.let { it1 ->
            billingHelperSubscriptionSubsPrefMultiSKUS?.let { it1.endConnection() }
        }
    }

    /**
     * Sets `isPurchased` true if either stored flag is set. For example, `subscriptionPurchase =
     * false` and `oneTimePurchase = true` gives true, and only both false gives false.
     */
    fun checkPurchase() {

        if (prefs.subscriptionPurchase || prefs.oneTimePurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }

    }

}
