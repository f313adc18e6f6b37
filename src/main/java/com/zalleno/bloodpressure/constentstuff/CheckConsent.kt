/*
 * Reads the IAB TCF consent strings that the User Messaging Platform stores in default shared
 * preferences, decides from them whether ads may be served, and shows the consent form when
 * needed. The constructor caches the stored strings and records the purpose consents in Prefs.
 * initConsentCheck then records the cached consent status and requests an update, which leads to
 * loadForm whenever a form is available. When a form is dismissed, loadForm prepares ads on a
 * MainActivityProfile or MyStatistic host only if AdsAreServing agrees, while the user-link path
 * prepares them directly. The consent checks reread preferences on each call, so the cached fields
 * hold whatever was read last.
 */
package com.zalleno.bloodpressure.constentstuff

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.preference.PreferenceManager

import com.zalleno.bloodpressure.MainActivityProfile
import com.zalleno.bloodpressure.MyStatistic
import com.zalleno.bloodpressure.admobstuff.GetAdInfo
import com.zalleno.bloodpressure.configs.FileDirectories.MAINTAG
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * mActivity may be null, but the form display and the dismiss callbacks use it; context feeds
 * Prefs, GetAdInfo and the preference reads.
 */
class CheckConsent(mActivity: Activity?, context: Context) {

    private var consentForm: ConsentForm? = null
    private val consentInformation: ConsentInformation
    val mActivity: Activity?
    private var mContext: Context? = null
    private var getAdInfo : GetAdInfo
    private val preferences: SharedPreferences
    private var prefs: Prefs
    /**
     * Log tag for most of the consent messages here.
     */
    private val CONSENTSTUFF = "Consentstuff"
    private var vendorconsent:String? = null
    private var LegitimateInterests:String? = null
    /**
     * Last read IABTCF_PurposeConsents string; it is public and is overwritten by the constructor,
     * by loadForm's dismiss handler, by CheckAdservingCustomDialog and by AdsAreServing.
     */
    var consinfosaved: String?
    var editor: SharedPreferences.Editor

    init {

        this.mActivity = mActivity
        this.mContext = context
        prefs = Prefs(context)
        getAdInfo = GetAdInfo(mContext!!)
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences.edit()
        // Missing keys read as "0" for purpose consents and as "" for the others, so a fresh
        // install logs those defaults rather than null.
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
        val consinfo = preferences.getString("IABTCF_PurposeLegitimateInterests", "")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
        val vendornumber = preferences.getString("IABTCF_VendorLegitimateInterests", "")
        Log.e(CONSENTSTUFF, " IABTCF_PurposeConsents consinfo is $consinfosaved")
        Log.e(CONSENTSTUFF, " IABTCF_PurposeLegitimateInterests consinfo interests is $consinfo")
        Log.e(CONSENTSTUFF, " IABTCF_VendorConsents vendor consent is $vendorconsent")
        Log.e(CONSENTSTUFF, " IABTCF_VendorLegitimateInterests vendor consent is $vendornumber")
        // The purpose string is parsed as a decimal number, which drops leading zeros:
        // "0100001011" becomes 100001011 and "11" becomes 11. A string longer than ten digits or
        // above Int.MAX_VALUE gives null, and Prefs is then left unchanged.
        consinfosaved?.toIntOrNull()?.let { prefs.setPurposeConsent(it) }
    }

    fun resetConsent() {
        // Delegates to ConsentInformation.reset, which clears the consent state stored by the SDK.
        consentInformation.reset()
    }

    fun initConsentCheck() {

        val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        // This is the status cached from earlier runs, read before the update request below has
        // returned.
        val i = consentInformation.consentStatus
        Log.e(CONSENTSTUFF, " Consent Status is $i")

        // UNKNOWN, NOT_REQUIRED and OBTAINED are saved to Prefs; REQUIRED is not saved, so Prefs
        // keeps its earlier status in that case.
        when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                Log.e(CONSENTSTUFF, " Consent type is unknown $i")
                prefs.setConsentStatus(i)
            }
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                Log.e(CONSENTSTUFF, " Consent type is not required $i")
                prefs.setConsentStatus(i)
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                Log.e(CONSENTSTUFF, " Consent type is obtained $i")
                prefs.setConsentStatus(i)
            }
            ConsentInformation.ConsentStatus.REQUIRED -> {
            }
        }

        // Update the consent information
        consentInformation.requestConsentInfoUpdate(mActivity,
                params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    // Runs only after the asynchronous update succeeds; the failure listener is
                    // empty, so a failed update loads no form.
                    if (consentInformation.isConsentFormAvailable) {

                        // if a consent form is available, load it
                        loadForm()
                    }
                },
                ConsentInformation.OnConsentInfoUpdateFailureListener { })
    }

    /**
     * Loads the form but shows it only while the status is REQUIRED, and otherwise discards it.
     * Each dismissal calls loadForm again, so the form keeps reappearing until the user's choice
     * moves the status out of REQUIRED.
     */
    fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(mActivity, UserMessagingPlatform.OnConsentFormLoadSuccessListener { loadedForm ->

            //fun loadform() load the consentform and waits for users selection
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                loadedForm.show(mActivity, ConsentForm.OnConsentFormDismissedListener {

                    //variable if the admobbanner should be served
                    val adserving = AdsAreServing()
                    // Ads are set up only when AdsAreServing accepts the stored strings.
                    if(adserving){
                    Log.e(CONSENTSTUFF," Adserving is true after dialog closed")

                        // Only MainActivityProfile gets a banner, and only MyStatistic also gets
                        // an interstitial; any other host gets nothing.
                        if(mActivity is MainActivityProfile){
                            Log.e(MAINTAG," Consent comes from MainActivity ")
                            (mActivity as MainActivityProfile).prepareAdmobBanner()
                        }
                        if(mActivity is MyStatistic){
                            Log.e(MAINTAG," Consent comes from MyStatistic ")
                            (mActivity as MyStatistic).prepareAdmobBanner()
                            (mActivity as MyStatistic).prepareinterstitial()
                        }
                    }else{
                        Log.e(CONSENTSTUFF," Ads are not serving")
                    }
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        Log.e(CONSENTSTUFF,"Consentstatus is obtained on load form")
                    }
                    Log.e(CONSENTSTUFF, " Consent form dissmissed callback")
                    val prefs = PreferenceManager.getDefaultSharedPreferences(mActivity!!)
                    // Refreshes the cached purpose string after the user's choice; it falls back
                    // to "0" when the SDK wrote none.
                    consinfosaved = prefs.getString("IABTCF_PurposeConsents", "0")
                    Log.e(CONSENTSTUFF, "The saved IABTCF_PurposeConsents is $consinfosaved")
                    // The recursion ends when the reloaded form finds that the status is no longer
                    // REQUIRED.
                    loadForm()
                })
            }
        },

                UserMessagingPlatform.OnConsentFormLoadFailureListener { formError -> // Handle the error
                    Log.e(MAINTAG, "Form error is " + formError.message)
                })
    }

    fun isConsentRequired(): Boolean {
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    }

    fun IsUserinEurope(): Boolean {
        // Returns true for REQUIRED, OBTAINED and UNKNOWN alike, so an unknown status counts as in
        // Europe.
        val value = consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED
        return value
    }

    ///Re-reads the stored vendor and purpose consents
    fun CheckAdservingCustomDialog() {
        // Does nothing when consent is NOT_REQUIRED; otherwise it only refreshes the cached fields
        // and returns nothing.
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
            vendorconsent!!.contains("1")
            consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
        }
    }


    //should the ad be served?
    fun AdsAreServing(): Boolean {
        // Outside consent regions ads are allowed without reading any consent strings.
        if (consentInformation.consentStatus ==  ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return true
        }
        vendorconsent = preferences.getString("IABTCF_VendorConsents", "")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "")
        consinfosaved = preferences.getString("IABTCF_PurposeConsents", "0")
        vendorconsent!!.contains("1")
        // The purpose string must equal one of these exact values. Anything else, including the
        // "0" default for a missing key, returns false before personalization is checked.
        when (consinfosaved) {
            "1100001011","1","11","1011", "1000001011",  "1111001001", "1111001011", "1111111011","1111111111" -> {
            }
            else -> return false
        }
        // This is also an exact-string check: a legitimate-interest string that differs in any
        // position or in length counts as not given.
        val legitimateInterestGiven = (LegitimateInterests == "0100111011" || LegitimateInterests == "0100001011" || LegitimateInterests == "0100111111" || LegitimateInterests == "0100001111")

        // Personalized approval decides first; otherwise the result falls back to the
        // legitimate-interest match. For example, with "1" stored, the purpose list passes, but
        // canShowPersonalizedAds fails because position 3 lies beyond the one-character string, so
        // the four legitimate-interest strings decide.
        if (canShowPersonalizedAds(mContext!!)) {
            return true
        }
        return legitimateInterestGiven
    }

    //Show form again if choosen from options menu

    fun loadFormoptionsfromUserlink() {
        // Unlike loadForm, this shows the form whatever the current status is, as long as it is
        // not NOT_REQUIRED. A load failure is ignored silently.
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) {

            // load the consentform unless consent is not required
            UserMessagingPlatform.loadConsentForm(mActivity, UserMessagingPlatform.OnConsentFormLoadSuccessListener { loadedForm ->

                //show the consentform and wait for users selection
                loadedForm.show(mActivity, ConsentForm.OnConsentFormDismissedListener {
                    // On dismissal, ads are prepared again without consulting AdsAreServing.
                    if(mActivity is MainActivityProfile){
                        Log.e(MAINTAG," Consent comes from MainActivity ")
                        (mActivity as MainActivityProfile).prepareAdmobBanner()
                    }
                    if(mActivity is MyStatistic){
                        Log.e(MAINTAG," Consent comes from MyStatistic ")
                        (mActivity as MyStatistic).prepareAdmobBanner()
                        (mActivity as MyStatistic).prepareinterstitial()
                    }
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        Log.e(CONSENTSTUFF,"Consentstatus is obtained ")
                    }
                    Log.e(CONSENTSTUFF, " Consent form user reload dissmissed callback")
                    val prefs = PreferenceManager.getDefaultSharedPreferences(mActivity!!)
                    // Hands over to loadForm, which shows the form again only if the status is
                    // still REQUIRED.
                    loadForm()
                })
            },

                    UserMessagingPlatform.OnConsentFormLoadFailureListener { })
        }
    }

    /**
     * Returns true only when two conditions hold. First, purpose 1 and the vendor at position
     * googleId both have consent. Second, each of purposes 2, 7, 9 and 10 has either consent
     * together with vendor consent, or legitimate interest together with vendor legitimate
     * interest. Missing keys read as "", which makes every position false.
     */
    fun canShowAds(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val purposeConsent = prefs.getString("IABTCF_PurposeConsents","")
        val vendorConsent = prefs.getString("IABTCF_VendorConsents","")
        val vendorLegitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests","")
        val purposeLegitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests","")

        // Vendor positions are 1-based, so this reads character 755 of each vendor string; a
        // shorter string counts as no consent.
        val googleId = 755

        val hasGoogleVendorConsent = hasAttribute(vendorConsent!!, googleId)
        val hasGoogleVendorLegitimateInterest = hasAttribute(vendorLegitimateInterests!!, googleId)

        val index = ArrayList<Int>()
        index.add(1)//Store and/or access information on a device

        val legitimateIndex = ArrayList<Int>()
        legitimateIndex.add(2)
        legitimateIndex.add(7)
        legitimateIndex.add(9)
        legitimateIndex.add(10)

        val hasConsentForAll = hasConsentFor(index, purposeConsent!!, hasGoogleVendorConsent)
        val hasConsentOrLegitimateInterestForAll = hasConsentOrLegitimateInterestFor(legitimateIndex, purposeConsent, purposeLegitimateInterests!!, hasGoogleVendorConsent, hasGoogleVendorLegitimateInterest)

        return hasConsentForAll && hasConsentOrLegitimateInterestForAll
    }

    /**
     * Same test as canShowAds, except that purposes 3 and 4 also need explicit consent, and
     * legitimate interest cannot stand in for them.
     */
    fun canShowPersonalizedAds(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val purposeConsent = prefs.getString("IABTCF_PurposeConsents","")
        val vendorConsent = prefs.getString("IABTCF_VendorConsents","")
        val vendorLegitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests","")
        val purposeLegitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests","")

        val googleId = 755

        val hasGoogleVendorConsent = hasAttribute(vendorConsent!!, googleId)
        val hasGoogleVendorLegitimateInterest = hasAttribute(vendorLegitimateInterests!!, googleId)

        val index = ArrayList<Int>()
        index.add(1)
        index.add(3)
        index.add(4)

        val legitimateIndex = ArrayList<Int>()
        legitimateIndex.add(2)
        legitimateIndex.add(7)
        legitimateIndex.add(9)
        legitimateIndex.add(10)

        val hasConsentForAll = hasConsentFor(index, purposeConsent!!, hasGoogleVendorConsent)
        val hasConsentOrLegitimateInterestForAll = hasConsentOrLegitimateInterestFor(legitimateIndex, purposeConsent, purposeLegitimateInterests!!, hasGoogleVendorConsent, hasGoogleVendorLegitimateInterest)

        return hasConsentForAll && hasConsentOrLegitimateInterestForAll
    }

    private fun hasAttribute(input: String?, index: Int): Boolean {
        // 1-based position lookup: for "101", index 2 reads '0' (false), index 3 reads '1' (true),
        // and index 4 exceeds the length (false). Callers pass only positive indices, since 0
        // would read position -1.
        return input != null && input.length >= index && input[index-1] == '1'
    }

    private fun hasConsentFor(indexes: List<Int>, purposeConsent: String, hasVendorConsent: Boolean): Boolean {
        // The return inside forEach leaves the whole function because forEach is inline, so
        // checking stops at the first missing purpose; an empty list yields just hasVendorConsent.
        indexes.forEach{

            if (!hasAttribute(purposeConsent, it)) {
                Log.e("Bloodpressurediary", "hasConsentFor: denied for purpose #$it")
                return false
            }
        }
        return hasVendorConsent
    }

    fun hasConsentOrLegitimateInterestFor(indexes: List<Int>, purposeConsent: String, purposeLI: String, hasVendorConsent: Boolean, hasVendorLI: Boolean): Boolean {
        // Each purpose can pass on either basis on its own. For example, purpose 2 with consent
        // '0' but legitimate interest '1' passes if hasVendorLI is true. An empty list returns
        // true.
        indexes.forEach{
            val legitimateInterest = hasAttribute(purposeLI, it) && hasVendorLI
            val consent = hasAttribute(purposeConsent, it) && hasVendorConsent
            if (!(legitimateInterest || consent)) {
                Log.e("Bloodpressurediary", "hasConsentOrLegitimateInterestFor: denied for #$it")
                return false
            }

        }

        return true
    }

}
