// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms:play-services-ads,
// not on Maven Central). Why an ad did not load; the stand-in loads none, so every load ends with
// one.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
