// Stand-in for Google Play Billing Library's BillingResult (com.android.billingclient:billing, not
// on Maven Central). Carries the response code of one billing call.
package com.android.billingclient.api;

/**
 * Unlike the library's BillingResult, this one has no getDebugMessage() or builder, so the debug
 * message shows only in toString().
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
    }
}
