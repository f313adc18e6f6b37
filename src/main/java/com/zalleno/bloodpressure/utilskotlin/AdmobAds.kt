/*
 * Loads the AdMob banner unless the user has purchased, choosing a non-personalized or
 * personalized request from Config.showPersonalizedAds.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zalleno.bloodpressure.configs.Config
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdmobAds(private val mContext: Context, private val banner: AdView) {
    private val prefs = Prefs(mContext)

    fun prepareAdmobBanner() {
        Log.e("Prepare admob", "called")
        // Purchasers get no ad request at all: the banner is hidden and the method returns early.
        if (prefs.isPurchased) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE

        if (!Config.showPersonalizedAds!!) {
//            showing non personalized ads
            val extras = Bundle()
            // The "npa" extra passed to the AdMob adapter asks for non-personalized ads. The
            // return below keeps the personalized request from also loading.
            extras.putString("npa", "1")
            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            banner.loadAd(request)
            return
        }
//            showing personalized ads
        val request = AdRequest.Builder().build()
        banner.loadAd(request)

    }

    }
