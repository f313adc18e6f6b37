// Stand-in for the Google Mobile Ads SDK's InitializationStatus
// (com.google.android.gms:play-services-ads, not on Maven Central). The app reads nothing from it;
// the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
