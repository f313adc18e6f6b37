// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback
// (com.google.android.gms:play-services-ads, not on Maven Central). Callbacks of a full-screen ad;
// every method does nothing unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
