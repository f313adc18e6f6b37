/*
 * Builds the device list for CSV import: a localized prompt first, then one fixed device name.
 */
package com.zalleno.bloodpressure.importdata

import android.content.Context

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs

object ImportHardwareCSV {

    fun gethardwarerray(mContext: Context): Array<String>{

        Prefs(mContext)

        val arr = arrayOf(mContext.resources.getString(R.string.choose_a_device_to_import_csv),"Omron BP7455CAN")
        return arr

    }
}
