/*
 * Keeps one CheckConsent made from the given context, so repeated AdsAreServing calls reuse the
 * same instance instead of building new ones.
 */
package com.zalleno.bloodpressure.constentstuff

import android.content.Context

/**
 * Consent check for callers without an activity (Application). It asks a CheckConsent built
 * without an activity, which reads the consent status and the stored TCF values but shows no form.
 */
class ConsentFunctionsKotlin(context: Context) {
    private val checkConsent = CheckConsent(null, context)

    fun AdsAreServing(): Boolean {
        return checkConsent.AdsAreServing()
    }
}
