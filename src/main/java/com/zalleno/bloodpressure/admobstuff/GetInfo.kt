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

object GetInfo {



    /**
     * Each call starts a new fetch and returns before it ends, so the result is normally the empty
     * string; read prefs.adIdValue for the last fetched id.
     */
    fun getAdId(context: Context): String? {
        var idInfo: AdvertisingIdClient.Info? = null
        var advertisingId: String? = ""
        val prefs = Prefs(context)

        // The id is fetched in the background and stored in prefs; the value returned below
        // may still be the initial one.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    // A null id throws here and is caught by the outer handler, so the stored
                    // value stays unchanged.
                    advertisingId = idInfo!!.id!!
                    Log.e("Bloodpressurediary", "Your getiad id is $advertisingId")
                    prefs.adIdValue = advertisingId
                    // Limit Ad Tracking is only logged; it does not change what gets stored.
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
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Log.e("Bloodpressurediary", "Returning ad id is $advertisingId")

        return advertisingId

    }



}
