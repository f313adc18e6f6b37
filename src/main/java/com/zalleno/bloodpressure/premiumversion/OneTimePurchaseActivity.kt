/*
 * Runs a full-screen premium screen for buying one in-app product. onCreate builds a
 * BillingHelperOneTime with the product id from resources and this activity as its PriceInfo
 * listener, and the helper's ThePurchaseInfo callback writes the price into the layout. The buy
 * button starts a purchase only while prefs.isPurchased is false. onResume, which runs after
 * onCreate and before any click, recomputes that flag from the one-time and subscription flags, so
 * the check always uses fresh stored state.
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
import com.zalleno.bloodpressure.billing.BillingHelperOneTime
import com.zalleno.bloodpressure.billing.PriceInfo
import com.zalleno.bloodpressure.databinding.ActivityPremiumOnetimeBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

@Suppress("DEPRECATION")
class OneTimePurchaseActivity : AppCompatActivity(), PriceInfo {
    private var preferences: SharedPreferences? = null
    private lateinit var activityPremiumOnetimeBinding: ActivityPremiumOnetimeBinding
    private lateinit var mContext: Context
    private lateinit var priceInfo: PriceInfo
    private lateinit var prefs: Prefs
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, which runs further down in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(this)
        priceInfo = this
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activityPremiumOnetimeBinding = ActivityPremiumOnetimeBinding.inflate(layoutInflater)
        setContentView(activityPremiumOnetimeBinding.root)

        // Created after the binding is set, so the binding already exists if the helper calls
        // ThePurchaseInfo back during or right after construction.
        billingHelperOneTime = BillingHelperOneTime(mContext,this,resources.getString(R.string.product_id_purchase),false,priceInfo)

        activityPremiumOnetimeBinding.premiumbutton.setOnClickListener {
            if (!prefs.isPurchased) {
                billingHelperOneTime.purchaseProduct(resources.getString(R.string.product_id_purchase))
            } else {
                Toasty.info(mContext, "You have already bought the premium version !", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun ThePurchaseInfo(sku: String?, price: String?) {
        // For a price of "2.99", the text is title_the_price_is + " 2.99 " +
        // title_the_price_is_info_two; a null price is printed as "null" by string concatenation.
        activityPremiumOnetimeBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) + " " + price + " " + resources.getString(R.string.title_the_price_is_info_two)
    }

    override fun theSKUList(skulist: List<SkuDetails>?) {
    }

    override fun theProductsList(skulist: List<ProductDetails>?) {

    }

    override fun onResume() {
        super.onResume()
        // isPurchased becomes true when either flag is set; for example, oneTimePurchase false
        // with subscriptionPurchase true gives true.
        if (!prefs.oneTimePurchase && !prefs.subscriptionPurchase) {
            prefs.isPurchased = false
        } else {
            prefs.isPurchased = true
        }
    }

    companion object
}
