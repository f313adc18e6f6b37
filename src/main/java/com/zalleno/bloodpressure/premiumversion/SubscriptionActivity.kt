/*
 * Shows a full-screen purchase screen for one subscription product. It builds a billing helper
 * from the product id in `R.string.product_id_subscribe` and passes this activity in as the
 * `PriceInfo` callback. That helper later calls `ThePurchaseInfo`, which writes the price into the
 * on-screen text. The button starts a purchase only when `prefs.isPurchased` is false. `onResume`
 * recomputes that flag from the one-time and subscription flags stored in `Prefs`.
 */
package com.zalleno.bloodpressure.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.billing.BillingHelperSubscriptionSubsPref
import com.zalleno.bloodpressure.billing.PriceInfo
import com.zalleno.bloodpressure.databinding.ActivityPremiumSubscriptionBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class SubscriptionActivity : AppCompatActivity(), PriceInfo {

    private var preferences: SharedPreferences? = null
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs

    private lateinit var activityPremiumSubscriptionBinding: ActivityPremiumSubscriptionBinding
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref
    private lateinit var priceInfo: PriceInfo

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before content is added, so this must
        // stay ahead of `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        // The activity implements `PriceInfo` itself, so the helper's price and product callbacks
        // come back into this same instance.
        priceInfo = this

        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        activityPremiumSubscriptionBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(activityPremiumSubscriptionBinding.root)

        val productId = resources.getString(R.string.product_id_subscribe)

        billingHelperSubscriptionSubsPref = BillingHelperSubscriptionSubsPref(mContext, this, productId, priceInfo)

        activityPremiumSubscriptionBinding.premiumbutton.setOnClickListener {
            // `onResume` runs before the user can tap, so this check always sees a flag freshly
            // derived from the stored purchase flags.
            if (!prefs.isPurchased) {
                val productId = resources.getString(R.string.product_id_subscribe)
                billingHelperSubscriptionSubsPref.purchaseProduct(productId)
            } else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * This screen takes its price from `ThePurchaseInfo` and ignores the product list.
     */
    override fun theProductsList(skulist: MutableList<ProductDetails>?) {

    }

    override fun ThePurchaseInfo(sku: String?, price:String?) {
        // The text is built as title, space, price, two spaces, then the info and yearly strings
        // joined with no separator, e.g. "<title> 4,99 €  <info><yearly>".
        val thepriceTitel = resources.getString(R.string.title_the_price_is)+ " " +price + "  "+resources.getString(R.string.title_the_price_is_info_two) + resources.getString(R.string.info_subscription_yearly)
        activityPremiumSubscriptionBinding.priceinfo.text = thepriceTitel
    }


    override fun theSKUList(skulist: MutableList<SkuDetails>?) {

    }

    override fun onResume() {
        super.onResume()

        // Either kind of purchase unlocks premium; `isPurchased` is true only when at least one
        // stored flag is set.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

}
