/*
 * Looks up the device's advertising id on an IO coroutine, saves it with setAdIdValue and logs its
 * limit-tracking flag, then switches to the main thread only to log again. getAdId does not wait
 * for that work. Callers see a newly fetched id only when prefs are read again later, as
 * AdmobAdsAdaptive does when preparing its banner.
 */
package com.zalleno.bloodpressure.admobstuff

import android.content.Context
import android.util.Log

import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAdInfo(context: Context) {
    internal var mContext: Context
    private var prefs: Prefs

    init {
        mContext = context
        prefs = Prefs((context))
    }
    fun getAdId(): String? {
        var idInfo: AdvertisingIdClient.Info? = null
        var advertisingId: String? = ""
        val prefs = Prefs((mContext))
        // The lookup runs in the background; the value returned is the one already stored in prefs.
        CoroutineScope(Dispatchers.IO).launch {
            // Any failure, including Play services being unavailable or a null id reaching !!, is
            // printed and skips setAdIdValue, which leaves the earlier stored value in prefs.
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext!!)
                advertisingId = idInfo!!.id!!
                Log.e("Bloodpressurediary", "Your getiad id is $advertisingId")
                prefs.setAdIdValue(advertisingId)
                if (idInfo!!.isLimitAdTrackingEnabled) {
                    Log.e("Bloodpressurediary", "Limit Ad Tracking is enabled")
                } else {
                    Log.e("Bloodpressurediary", "Limit Ad Tracking is not enabled")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the IO block whether or not that block failed. If idInfo stayed null, the
            // !! below throws and the catch prints it.
            withContext(Dispatchers.Main) {
                Log.e("Bloodpressurediary", "Your obtained adxxx id is $advertisingId")
                try {
                    if (idInfo != null) {
                        Log.e("Bloodpressurediary", "Your ad id idinfo is $advertisingId")
                    } else {
                        Log.e("Bloodpressurediary", "Idinfo is null ")
                    }
                    if (idInfo!!.isLimitAdTrackingEnabled) {
                        Log.e("Bloodpressurediary", "Limit Ad Tracking is enabled")
                    } else {
                        Log.e("Bloodpressurediary", "Limit Ad Tracking is not enabled")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Log.e("Bloodpressurediary", "Returning ad id is now "+prefs.getAdIdValue())

        return if (advertisingId == null) {
            null
        } else {
            prefs.getAdIdValue()
        }
    }

}
