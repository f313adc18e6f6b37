/*
 * Runs PictureTools.saveImageLowerQuality on an AsyncTask worker thread and reports back on the
 * main thread. The constructor shows the spinner. doInBackground copies the image, moves image
 * from the old path to the new one and deletes the old file. onPostExecute closes the spinner and
 * calls the callback only when doInBackground returned true. On failure image becomes an empty
 * string and no callback is made.
 */
package com.zalleno.bloodpressure.imagetools

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log

import java.io.File

/**
 * Copies the chosen image through PictureTools, replacing the earlier file named by imagefile,
 * and hands the new path to ImageSavedInterface.onSavedImage. A blocking spinner shows from
 * construction until onPostExecute.
 */
class SaveImageTask(imageSavedInterface: ImageSavedInterface,
                    private val mContext: Context,
                    private val selectedImage: Uri,
                    imagefile: String?,
                    resize: Boolean?,
                    highquality: Boolean?) :
    AsyncTask<String?, Int?, Boolean?>() {
    /**
     * Holds the earlier path until doInBackground runs, then the new path, or an empty string
     * after a failure; onPostExecute reads it.
     */
    private var image: String? = imagefile
    private val resizeit: Boolean? = resize
    private val highqualityit: Boolean? = highquality
    private val imageSaved: ImageSavedInterface = imageSavedInterface
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Runs on a worker thread, so decoding, scaling and writing the JPEG do not block the UI.
     */
    override fun doInBackground(vararg params: String?): Boolean {
        return try {
            // The previous path is kept before image is overwritten, because the delete below
            // needs it.
            val oldImage = image
            // saveImageLowerQuality throws for an unreadable Uri, a non-image or a failed write,
            // and each of these ends in the outer catch.
            image = PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit!!, highqualityit!!)
            // The earlier file is removed once the new copy is saved; a failed delete is only logged.
            if (!TextUtils.isEmpty(oldImage) && !TextUtils.isEmpty(image) && oldImage != image) {
                try {
                    val f = File(oldImage!!)
                    if (f.exists()) {
                        f.delete()
                    }
                } catch (e: Exception) {
                    Log.e("File delete error", e.toString())
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The path is emptied, but onPostExecute skips the callback when the result is false.
            image = ""
            false
        }
    }

    /**
     * Runs on the main thread after doInBackground, so dismissing the dialog and calling back into
     * UI code is allowed here.
     */
    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // The dialog is null or not showing when show() failed in init.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
        // The callback runs only on success.
        if (result!!) {
            imageSaved.onSavedImage(image!!)
        }
    }

    /**
     * Runs at construction on the caller's thread, so the spinner is already up before execute()
     * starts the work; setCancelable(false) keeps back presses and outside taps from closing it.
     */
    init {
        try {
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog!!.setMessage("Saving image please wait !")
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            // show() can throw, for example BadTokenException when mContext has no activity
            // window; the task then runs without a spinner.
            Log.e("Saving image failed", " $e")
        }
    }
}
