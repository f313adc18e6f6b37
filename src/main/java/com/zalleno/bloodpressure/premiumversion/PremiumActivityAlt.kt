/*
 * Shows the full-screen premium screen and, when the button is pressed, buys either the
 * subscription or the one-time product. The choice comes from the boolean "subsactive" intent
 * extra, which is read once in onCreate. If the extra is missing, subspurchase stays false and the
 * one-time product id is used. As a PriceInfo, the activity writes the reported price into the
 * layout through ThePurchaseInfo.
 */
package com.zalleno.bloodpressure.premiumversion

import android.content.Context
import android.content.Intent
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
import com.zalleno.bloodpressure.billing.BillingHelperSubscription
import com.zalleno.bloodpressure.billing.PriceInfo
import com.zalleno.bloodpressure.databinding.ActivityPremiumBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

@Suppress("DEPRECATION")
class PremiumActivityAlt : AppCompatActivity(), PriceInfo {
    private var preferences: SharedPreferences? = null
    private lateinit var activityPremiumBinding: ActivityPremiumBinding
    private lateinit var mContext: Context
    private lateinit var extraInfo: Intent
    /**
     * Decides which product the button buys: false means the one-time product, and true means the
     * subscription.
     */
    private var subspurchase = false
    private lateinit var priceInfo: PriceInfo
    private lateinit var prefs: Prefs
    private lateinit var billingHelperSubscription: BillingHelperSubscription
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(this)
        priceInfo = this
        extraInfo = intent
        // Absent extra keeps false; for example, subsactive=true in the launching intent switches
        // the button to product_id_subscribe.
        if (intent.hasExtra("subsactive")) {
            subspurchase = extraInfo.getBooleanExtra("subsactive", false)
        }
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(activityPremiumBinding.root)
        activityPremiumBinding.premiumbutton.setOnClickListener {
            // Nothing is bought once prefs.isPurchased is true, whichever product subspurchase
            // selects, and this activity never updates that flag itself.
            if (!prefs.isPurchased) {
                if (!subspurchase) {
                    billingHelperOneTime.purchaseProduct(resources.getString(R.string.product_id_purchase))
                } else {
                    billingHelperSubscription.purchaseProduct(resources.getString(R.string.product_id_subscribe))
                }
            } else {
                Toasty.info(mContext, "You have already bought the premium version !", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun ThePurchaseInfo(sku: String?, price: String?) {
        // Same layout as the other premium screens: prefix, price and suffix joined by single
        // spaces, with a null price shown as "null".
        activityPremiumBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) + " " + price + " " + resources.getString(R.string.title_the_price_is_info_two)
    }

    /**
     * Required by PriceInfo; this screen ignores both list callbacks.
     */
    override fun theSKUList(skulist: List<SkuDetails>?) {}

    override fun theProductsList(skulist: List<ProductDetails>?) {
    }

    companion object
}
