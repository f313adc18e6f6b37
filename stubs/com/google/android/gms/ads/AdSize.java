// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms:play-services-ads, not on
// Maven Central). A banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The height of a standard banner, in dp. */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked (in dp), with the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50, while the SDK picks it from the device's screen size and
        // orientation.
        return new AdSize(width, BANNER_HEIGHT);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
