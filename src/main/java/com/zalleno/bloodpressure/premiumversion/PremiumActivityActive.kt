/*
 * Shows the full-screen premium screen, built from the general premium layout, and sells the
 * one-time product through a BillingHelperOneTime that reports prices back to this activity as its
 * PriceInfo. The buy button checks prefs.isPurchased before starting a purchase, and shows a
 * localized notice instead when it is already set. This activity never recomputes isPurchased
 * itself, so the check depends on whatever last wrote that flag.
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
import com.zalleno.bloodpressure.databinding.ActivityPremiumBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

@Suppress("DEPRECATION")
class PremiumActivityActive : AppCompatActivity(), PriceInfo {
    private var preferences: SharedPreferences? = null
    private lateinit var activityPremiumBinding: ActivityPremiumBinding
    private lateinit var mContext: Context
    private lateinit var priceInfo: PriceInfo
    private lateinit var prefs: Prefs
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which runs a few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(this)
        priceInfo = this
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(activityPremiumBinding.root)
        // The helper is given this activity twice: once as the context and once as the price
        // listener, so its callbacks land in ThePurchaseInfo below.
        billingHelperOneTime = BillingHelperOneTime(mContext,this,resources.getString(R.string.product_id_purchase),false,priceInfo)
        activityPremiumBinding.premiumbutton.setOnClickListener {
            if (!prefs.isPurchased) {
                billingHelperOneTime.purchaseProduct(resources.getString(R.string.product_id_purchase))
            } else {
                // The message comes from a string resource, so it follows the device language.
                Toasty.info(mContext, resources.getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun ThePurchaseInfo(sku: String?, price: String?) {
        // The price text is assembled as the prefix, a space, the price, a space and the suffix; a
        // null price appears as "null".
        activityPremiumBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) + " " + price + " " + resources.getString(R.string.title_the_price_is_info_two)
    }

    /**
     * Required by PriceInfo; this screen takes no action on the SKU list or the product list.
     */
    override fun theSKUList(skulist: List<SkuDetails>?) {
    }

    override fun theProductsList(skulist: List<ProductDetails>?) {

    }

    companion object
}
