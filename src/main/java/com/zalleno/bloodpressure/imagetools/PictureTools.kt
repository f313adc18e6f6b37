/*
 * Turns bitmaps into JPEG files and passes them on. Screen captures come from getBitmapFromView
 * through PixelCopy and arrive asynchronously on the main thread. The save-and-act methods all go
 * through saveJpeg with a fixed file name per purpose in the app's external pictures folder, so
 * each call overwrites the previous file of that purpose, and then start the zoom viewer or the
 * share chooser. Gallery saves use MediaStore or, on older systems, a public folder plus a media
 * scan, while saveImageLowerQuality decodes a content Uri and writes a uniquely named photo copy.
 */
package com.zalleno.bloodpressure.imagetools

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.configs.FileDirectories

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pictures of the charts (capture, save, print, share, zoom, gallery, report) and of profile photos.
 */
object PictureTools {

    /**
     * getUriForFile in shareImage needs a FileProvider declared with this authority whose paths
     * cover the pictures folder; otherwise it throws IllegalArgumentException.
     */
    private const val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"

    /**
     * Longest side, in pixels, that a resized image keeps.
     */
    private const val MAX_SIDE = 1024

    /**
     * Extra of ImageFullActivity's intent: the path of the picture it shows.
     */
    const val EXTRA_IMAGEPATH = "imagepath"

    /**
     * Copies what view shows on the activity's window into a bitmap with PixelCopy and hands it to
     * callback on the main thread. Nothing is handed over when the copy fails.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap) -> Unit) {
        // Without a window there is nothing to copy from, and callback is never called.
        val window = activity.window ?: return
        // The bitmap matches the view's current size, so the view must already be laid out:
        // createBitmap throws IllegalArgumentException for a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val locationOfViewInWindow = IntArray(2)
        // The position is relative to the window, the same space PixelCopy's source rectangle
        // uses; a 1080×600 view at (0, 120) copies Rect(0, 120, 1080, 720).
        view.getLocationInWindow(locationOfViewInWindow)
        try {
            // The request is asynchronous: this method returns at once, and the listener runs
            // later on the main looper passed below.
            PixelCopy.request(
                window,
                Rect(locationOfViewInWindow[0], locationOfViewInWindow[1],
                    locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height),
                bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    } else {
                        Log.e("Bloodpressurediary", " PixelCopy failed: $copyResult")
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: IllegalArgumentException) {
            // A rejected request only prints its stack trace; callback is then never called.
            e.printStackTrace()
        }
    }

    /**
     * Like getBitmapFromView, but the bitmap is first saved as for printing (createSaveandPrint) and
     * callback gets the saved file's path.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getBitmapFromViewandSave(view: View, activity: Activity, callback: (String?) -> Unit) {
        // createSaveandPrint runs inside the PixelCopy callback, so the JPEG is written on the
        // main thread, and callback gets null when writing failed.
        getBitmapFromView(view, activity) { bitmap ->
            callback(createSaveandPrint(bitmap, activity))
        }
    }

    /**
     * Saves bitmap as printpicture.jpg in the app's external pictures folder, replacing the earlier
     * one, and returns its path for the print page; null when it could not be written.
     */
    fun createSaveandPrint(bitmap: Bitmap, context: Context): String? {
        // getExternalFilesDir can return null when shared storage is unavailable; saveJpeg then
        // returns null as well.
        val file = saveJpeg(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "printpicture.jpg")
        return file?.absolutePath
    }

    /**
     * Saves bitmap as zoompicture.jpg and opens it full screen in ImageFullActivity.
     */
    fun saveimageToZoom(bitmap: Bitmap, context: Context) {
        // When saving fails the method returns without starting the viewer.
        val file = saveJpeg(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "zoompicture.jpg") ?: return
        val intent = Intent(context, ImageFullActivity::class.java)
        intent.putExtra(EXTRA_IMAGEPATH, file.absolutePath)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Saves bitmap as sharepicture.jpg and offers it to other apps through the share chooser.
     */
    fun createAndShareBitmap(bitmap: Bitmap, context: Context) {
        // The fixed name means the file is overwritten on every share; nothing is shared when
        // saving fails.
        val file = saveJpeg(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sharepicture.jpg") ?: return
        shareImage(file, context)
    }

    /**
     * Same as createAndShareBitmap for the picture of a statistic, saved as statisticpicture.jpg.
     */
    fun createAndShareBitmapStatistic(bitmap: Bitmap, context: Context) {
        // A name of its own keeps a statistic share and a chart share from overwriting each
        // other's file.
        val file = saveJpeg(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "statisticpicture.jpg") ?: return
        shareImage(file, context)
    }

    /**
     * Saves bitmap to the device's gallery as IMG_<yyyyMMdd_HHmmss>.jpg under
     * Pictures/Bloodpressurediary and returns its Uri, or null when nothing was saved. Below Android
     * Q this writes to the shared Pictures folder, which needs the storage permission.
     */
    fun saveImageBitmapMediastore(bitmap: Bitmap?, context: Context): Uri? {
        // A null bitmap returns null before any file or MediaStore row is made.
        if (bitmap == null) {
            return null
        }
        // Locale.US keeps the digits ASCII whatever the device language, so the name always has
        // the same shape; the stamp has one-second resolution.
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        try {
            // From Q the gallery is reached through MediaStore with RELATIVE_PATH, which needs no
            // storage permission for rows the app inserts itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + FileDirectories.BLOODPRESSURENOTES)
                // insert returns null when no row can be created, and the method then returns
                // null.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return null
                // The new row's Uri is opened for writing, and use closes the stream once the JPEG
                // has been compressed into it.
                context.contentResolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                return uri
            } else {
                // Below Q the file is written directly, then scanned so the gallery lists it;
                // scanFile works asynchronously, and its null callback means no result is awaited.
                @Suppress("DEPRECATION")
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    FileDirectories.BLOODPRESSURENOTES)
                val file = saveJpeg(bitmap, folder, name) ?: return null
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
                return Uri.fromFile(file)
            }
        } catch (e: Exception) {
            // Any other exception, for example from the content resolver, becomes null instead of
            // reaching the caller.
            e.printStackTrace()
            return null
        }
    }

    /**
     * Saves the report's chart as reportpicture.jpg in getExternalFilesDir(null), where the report
     * exports (PDF and DOCX) read it.
     */
    fun createReportPicture(bitmap: Bitmap, context: Context) {
        // Overwrites reportpicture.jpg each time, so the exports read whatever chart was saved
        // last.
        saveJpeg(bitmap, context.getExternalFilesDir(null), "reportpicture.jpg")
    }

    /**
     * Copies the image behind selectedImage as a JPEG into the app's picture folder
     * (FileDirectories.FOTO_DIRECTORY in the external files dir) and returns the new file's path.
     * resize scales the longer side down to MAX_SIDE; highquality keeps quality 100 instead of
     * the lower 80. Throws when the Uri cannot be read or holds no image.
     */
    fun saveImageLowerQuality(selectedImage: Uri, context: Context, resize: Boolean, highquality: Boolean): String {
        // use closes the input stream even when decoding fails; openInputStream throws
        // FileNotFoundException for an unreadable Uri, and decodeStream returns null for data that
        // is not an image, which becomes the IOException below.
        var bitmap: Bitmap = context.contentResolver.openInputStream(selectedImage).use {
            BitmapFactory.decodeStream(it)
        } ?: throw IOException("No image in $selectedImage")
        // Scaling keeps the aspect ratio: a 4000×3000 photo has longer = 4000 and becomes
        // 4000*1024/4000 = 1024 by 3000*1024/4000 = 768; a picture whose longer side is 1024 or
        // less is kept as it is.
        val longer = Math.max(bitmap.width, bitmap.height)
        if (resize && longer > MAX_SIDE) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width * MAX_SIDE / longer,
                bitmap.height * MAX_SIDE / longer,
                true
            )
        }
        // getExternalFilesDir returns null when external storage is unavailable, and !! then
        // throws, which SaveImageTask catches; mkdirs does nothing when the folder already exists.
        val folder = context.getExternalFilesDir(FileDirectories.FOTO_DIRECTORY)!!
        folder.mkdirs()
        // The millisecond timestamp gives every copy a new name, so a new photo does not overwrite
        // the one it replaces; SaveImageTask deletes the old file afterwards.
        val file = File(folder, "profile_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, if (highquality) 100 else 80, it)
        }
        return file.absolutePath
    }

    /**
     * Writes bitmap as a JPEG (quality 100) named name into folder, replacing an earlier file, and
     * returns the file; null when folder is missing or the file could not be written.
     */
    private fun saveJpeg(bitmap: Bitmap, folder: File?, name: String): File? {
        // A null folder, which is what an unavailable external storage gives, returns null without
        // trying to write.
        if (folder == null) {
            return null
        }
        return try {
            // A folder that cannot be created shows up as FileNotFoundException from
            // FileOutputStream, an IOException caught below.
            folder.mkdirs()
            val file = File(folder, name)
            // FileOutputStream truncates an existing file, which is how an earlier picture of the
            // same name is replaced.
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Opens the share chooser for file, passed as a content:// Uri of the app's FileProvider with a
     * read grant.
     */
    private fun shareImage(file: File, context: Context) {
        // The content Uri keeps the file path from the receiving app, and the read grant on the
        // intent lets that app open the Uri.
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser asks the user for a target app every time instead of using a remembered
        // default.
        val chooser = Intent.createChooser(intent, context.getString(R.string.menu_shareimage))
        // Same new-task rule as in saveimageToZoom.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
