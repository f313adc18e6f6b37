/*
 * Undo click handler that passes the held BloodPressureItem and its position to
 * statistic.mAdapter.addItem; a null item or any adapter exception is only logged.
 */
package com.zalleno.bloodpressure

import android.util.Log
import android.view.View
import com.zalleno.bloodpressure.model.BloodPressureItem

class RestoreItemClickListenerAlt(private val statistic: MyStatistic, private val mEvent: BloodPressureItem?, private val position: Int):View.OnClickListener {
    override fun onClick(view: View) {
        try {
            statistic.mAdapter.addItem(mEvent!!, position)
        } catch (e: Exception){
            Log.e("MainActivity", e.message ?: e.toString())
        }
    }
}
