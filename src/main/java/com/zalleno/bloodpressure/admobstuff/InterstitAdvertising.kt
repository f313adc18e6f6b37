package com.zalleno.bloodpressure.admobstuff

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds at most one loaded interstitial. Nothing is loaded or shown once prefs.isPurchased is
 * true.
 */
class InterstitAdvertising(private val _activity: Activity, mContext: Context) {
    private var mInterstitialAd: InterstitialAd? = null
    private var mActivity: Activity
    private val prefs: Prefs
    private val consentInformation: ConsentInformation


    init {
        mActivity = _activity
        prefs = Prefs(mActivity)
        consentInformation =
            UserMessagingPlatform.getConsentInformation(mContext)

        // Loading starts at construction, so an ad may already be ready by the first
        // showInterstitial call.
        requestNewInterstitial()


    }

    fun loadCallback() {
        if (!prefs.isPurchased) {

            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        Log.e("Bloodpressurediary", "Ad dismissed closed?")
                        requestNewInterstitial()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.e("Bloodpressurediary", "Ad failed to show.")
                    }



                    override fun onAdShowedFullScreenContent() {

                        Log.e("Bloodpressurediary", "Ad showed fullscreen content.")
                        // Cleared once shown, so later showInterstitial calls do nothing until the
                        // reload started on dismissal completes.
                        mInterstitialAd = null
                    }
                }
            }
        }
    }

    fun showInterstitial() {
        if (!prefs.isPurchased) {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(mActivity!!)
            }
        }
    }

    private fun requestNewInterstitial() {
        if (!prefs.isPurchased) {
            val builder = AdRequest.Builder()
            // A zeroed ad id requests non-personalized ads
            if (IsUserinEurope()) {
                if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000") {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
            } else if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000") {
                val extras = Bundle()
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }


            InterstitialAd.load(
                mActivity!!,
                mActivity!!.resources.getString(R.string.interstitial_ad_unit_id), builder.build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd
                        // Callbacks are attached to each newly loaded ad. Without this, dismissing
                        // the ad would not trigger the next load.
                        loadCallback()
                        Log.e("Bloodpressurediary", "onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error
                        Log.e("Bloodpressurediary", loadAdError.message)
                        // No retry follows a failed load. This instance only loads again after an
                        // ad is dismissed, so after a failure it shows nothing more.
                        mInterstitialAd = null
                    }
                })
        }

    }

    /**
     * Any status other than NOT_REQUIRED counts as Europe, including UNKNOWN before consent info
     * is updated.
     */
    fun IsUserinEurope(): Boolean {
        return if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            //user not from europe
            false

        } else true
    }
}
