/*
 * Saves a picked image at lower quality on a background thread, swaps it in for the previously
 * stored file and shows the result. Construction shows a non-cancelable spinner dialog.
 * doInBackground then writes the new file and deletes the old one. onPostExecute closes the
 * dialog, reports the new path through ImageString and loads it into the ImageView. The field
 * image carries the path between the threads: the old path before the run, the new path after
 * success, and an empty string after failure.
 */
package com.zalleno.bloodpressure.imagetools

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

class SaveImageTaskOLD (imageString: ImageString,
                     private val mContext: Context,
                     private val selectedImage: Uri,
                     imagefile: String?,
                     ivphoto: ImageView,
                     resize: Boolean?) :
    AsyncTask<String?, Int?, Boolean?>() {
    var realImage: Bitmap? = null
    private val prefs: Prefs
    private var image: String?
    private val resizeit: Boolean?
    private val thephoto: ImageView
    private val imageStringInterface: ImageString
    private var mProgressDialog: ProgressDialog? = null
    /**
     * A null resize flag makes resizeit!! throw inside the try, so the task returns false instead
     * of crashing.
     */
    override  fun doInBackground(vararg params: String?): Boolean {
        return try {
            val saved = PictureTools.saveImageLowerQuality(selectedImage, mContext, resizeit!!, false)
            // The earlier file is removed only after the new save succeeds. If the delete fails it
            // is only logged.
            if (!TextUtils.isEmpty(image) && image != saved) {
                try {
                    val f = File(image!!)
                    if (f.exists()) {
                        f.delete()
                    }
                } catch (e: Exception) {
                    Log.e("File delete error", e.toString())
                }
            }
            // The new path replaces the old one here, so onPostExecute reports and displays the
            // saved file.
            image = saved
            true
        } catch (e: Exception) {
            e.printStackTrace()
            image = ""
            false
        }
    }

    override   fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
        // On failure only the dialog is closed; nothing is reported and the view is left as it
        // was.
        if (result!!) {
            imageStringInterface.onSavedImage(image!!)

            // load the saved image into the image view
            try {
                val imgFile = File(image!!)
                if (imgFile.exists()) {
                    Log.e("Bloodpressurediary", " the image exists")
                }
                // Only GONE is turned into VISIBLE; an INVISIBLE view stays hidden.
                if (thephoto.visibility == View.GONE) {
                    thephoto.visibility = View.VISIBLE
                }
                // Both Glide caches are skipped, so when the save reused the old path the new
                // pixels are shown rather than a bitmap cached for that path.
                Glide.with(mContext)
                    .load(imgFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(thephoto)
                Log.e("Image File String: ", imgFile.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This runs on the caller's thread, so the dialog is already on screen before execute is
     * called. If showing it fails, the error is only logged and onPostExecute's isShowing check
     * skips the dismiss.
     */
    init {
        prefs = Prefs(mContext)
        image = imagefile
        resizeit = resize
        thephoto = ivphoto
        imageStringInterface = imageString
        try {
            mProgressDialog = null
            mProgressDialog = ProgressDialog(mContext)
            mProgressDialog!!.setMessage("Saving image please wait !")
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            Log.e("Saving image failed", " $e")
        }
    }
}
