// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback
// (com.google.android.gms:play-services-ads, not on Maven Central). Told whether
// InterstitialAd.load produced an ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
