/*
 * Makes a swipe-delete permanent once its undo snackbar closes. Any dismissal except the action
 * event deletes mEvent's row through statistic.db, including timeout, swipe, replacement and
 * manual dismissal. Database errors and null values are logged instead of thrown.
 */
package com.zalleno.bloodpressure

import android.database.sqlite.SQLiteException
import android.util.Log
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.google.android.material.snackbar.Snackbar

class SwipeDeleteSnackbarCallbackAlt(private val statistic: MyStatistic, private val mEvent: BloodPressureItem?) : Snackbar.Callback()
{
    override fun onDismissed(snackbar: Snackbar, event: Int) {
        when {
            // The undo snackbar closed without being used: delete the record from the database
            event != Snackbar.Callback.DISMISS_EVENT_ACTION -> {

                Log.e(
                    "Bloodpressurediary",
                    " Snackbar no action clicked"
                )

                // A null db or null mEvent throws NullPointerException inside this try, and the
                // general catch logs it, so the row stays.
                try{
                    statistic.db!!.delRecStat(mEvent!!.id)
                } catch (se: SQLiteException) {
                    Log.e(
                        "Bloodpressurediary",
                        "Content cannot be prepared probably a DB issue.",se
                    )
                }
                catch (EX: Exception) {
                    Log.e(
                        "Bloodpressurediary",
                        "Content cannot be prepared.",EX
                    )
                }

            }
        }
        // Undo was used, so nothing is deleted.
        if(event == Snackbar.Callback.DISMISS_EVENT_ACTION){
            Log.e(
                "Bloodpressurediary",
                " Snackbar action clicked"
            )
        }
    }

    override fun onShown(snackbar: Snackbar) {
    }
}
