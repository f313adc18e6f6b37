/*
 * Reads a semicolon-separated file from a content Uri on an AsyncTask background thread. It skips
 * the first line as a header, splits each later line into fields and creates a fresh
 * BloodPressureItem per row. A MyDB instance is opened at construction. The ProgressDialog is
 * dismissed if the Uri cannot be opened, and again in onPostExecute.
 */
package com.zalleno.bloodpressure.importdata

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log

import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.BloodPressureItem

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException

/**
 * doInBackground returns "OK" after the stream is read and closed, and an empty string when the
 * Uri cannot be opened.
 */
class ImportProductsCSV(private val xContext: Context, private val texturi: Uri, progress: ProgressDialog) : AsyncTask<String, Int, String>(){

    private var productDatabase : MyDB = MyDB(xContext)
    private var mContext: Context = xContext
    var mProgressDialog: ProgressDialog? = progress

    protected override fun doInBackground(vararg params: String): String {
        var result: String = ""
        try {
            // The descriptor is not kept. An unreadable Uri throws FileNotFoundException here,
            // which the outer IOException branch handles.
            xContext.contentResolver.openFileDescriptor(texturi, "r")
            val inputStream = mContext.contentResolver.openInputStream(texturi)
            val reader = BufferedReader(InputStreamReader(inputStream!!))
            var line = ""
            // Incremented for every line, so only the line read at count 0 is treated as the
            // header.
            var FirstLinedoone:Int=0
            try {
                while ((reader.readLine()?.also { line = it }) != null) {
                    // the first line is the header
                    if (FirstLinedoone>0){
                        // Fields are split on semicolons only, and any quotes are left in place.
                        val tempArr = line.split(";")
                        val product= BloodPressureItem()
                    }

                    FirstLinedoone=FirstLinedoone+1
                }
            } catch (ex: IOException) {
                // A read error or NullPointerException ends the loop, but the stream is still
                // closed and the result is still "OK".
                Log.e("ImportCSV ", "Error" + line, ex)
                ex.printStackTrace()
            } catch (e: NullPointerException) {
                Log.e("ImportCSV ", "Error" + line, e)
                e.printStackTrace()
            }
            inputStream.close()
            result = "OK"
        } catch (f: MalformedURLException) {
            try {
                if (mProgressDialog != null) {
                    if ((mProgressDialog as ProgressDialog).isShowing()) {
                        (mProgressDialog as ProgressDialog).dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            f.printStackTrace()
        } catch (e: IOException) {
            // Opening failed, so the result stays empty and the dialog is dismissed here.
            e.printStackTrace()
            try {
                if (mProgressDialog != null) {
                    if ((mProgressDialog as ProgressDialog).isShowing()) {
                        (mProgressDialog as ProgressDialog).dismiss()
                    }
                }
            } catch (er: Exception) {
                er.printStackTrace()
            }
        }

        return result
    }

    override fun onPreExecute() {}

    protected fun onProgressUpdate() {}

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        // The dialog is dismissed whatever the result, and any exception from dismissing is only
        // printed.
        try {
            if (mProgressDialog != null) {
                if ((mProgressDialog as ProgressDialog).isShowing()) {
                    (mProgressDialog as ProgressDialog).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (result == "OK") {

        }
    }
}
