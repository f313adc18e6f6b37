/*
 * Creates an AdMob banner AdView inside the given container during construction, with its unit id
 * from resources and an anchored adaptive size worked out from the container's width.
 * prepareAdmobBanner then either hides the container when the purchase flag is set or loads an ad.
 * resume and pause pass the host lifecycle on to the AdView only while the container is visible
 * and no purchase is recorded.
 */
package com.zalleno.bloodpressure.admobstuff

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class AdmobAdsAdaptive(
    private val mContext: Context,
    private val ad_view_container: FrameLayout,
) {
    private val prefs: Prefs
    private var adView: AdView
    private val consentInformation: ConsentInformation

    fun prepareAdmobBanner() {
        Log.e("Prepare admob","called")
        if (prefs.isPurchased == true) {
            ad_view_container.setVisibility(View.GONE)
        } else {
            ad_view_container.setVisibility(View.VISIBLE)
            val adRequest = AdRequest.Builder()
            if (IsUserinEurope() == true) {
                // The id read here is the one GetAdInfo saves in prefs. When it equals the fixed
                // value, the request carries npa set to 1 through the AdMobAdapter extras;
                // otherwise a plain request is sent.
                if (prefs.getAdIdValue() != "00000000-0000-0000-0000-000000000000") {
                    Log.e("Bloodpressurediary","Loading personalized ads")
                    adView!!.loadAd(adRequest.build())
                } else {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    Log.e("Bloodpressurediary","Loadind non personalized ads")
                    // addNetworkExtrasBundle changes the builder in place, so the following
                    // build() also carries the extras.
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                    adView!!.loadAd(adRequest.build())
                }
            } else {
                if (prefs.getAdIdValue() != "00000000-0000-0000-0000-000000000000") {
                    Log.e("Bloodpressurediary","Loading personalized ads")
                    adView!!.loadAd(adRequest.build())
                } else {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    Log.e("Bloodpressurediary","Loadind non personalized ads")
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                    adView!!.loadAd(adRequest.build())
                }
            }
        }
    }

    /**
     * Converts the container width from pixels to dp. A container not yet laid out reports 0, so
     * the screen width is used instead: 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private val adSize: AdSize
        private get() {
            val display =
                (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels =
                ad_view_container.getWidth().toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth)
        }

    fun resume() {
        // Both checks must pass; a hidden container or a recorded purchase leaves the AdView
        // untouched.
        if (ad_view_container.getVisibility() == View.VISIBLE)
        if (prefs.isPurchased!=true) {
            adView!!.resume()
        }
    }

    fun pause() {
        if (ad_view_container.getVisibility() == View.VISIBLE)
        if (prefs.isPurchased!=true) {
            adView!!.pause()
        }
    }
    /**
     * Returns false only when consentStatus is 1; every other status gives true.
     */
    fun IsUserinEurope(): Boolean {
        if (consentInformation.consentStatus == 1) {
            return false
        } else {
            return true
        }
    }

    /**
     * adSize is read only here, once, so later changes to the container's width do not resize the
     * banner.
     */
    init {
        prefs = Prefs((mContext))
        adView = AdView(mContext)
        ad_view_container.addView(adView)
        adView!!.adUnitId = mContext.resources.getString(R.string.banner_ad_unit_id)
        adView.adSize = adSize
        consentInformation = UserMessagingPlatform.getConsentInformation(mContext)
    }
}
