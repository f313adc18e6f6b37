// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (com.google.android.gms:play-services-ads,
// not on Maven Central). Only used as the key for AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
