package com.zalleno.bloodpressure.imagetools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.zalleno.bloodpressure.configs.FileDirectories

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PictureTools {

    /**
     * Longest side, in pixels, that a resized image keeps.
     */
    private const val MAX_SIDE = 1024

    /**
     * Copies the image behind selectedImage as a JPEG into the app's picture folder
     * (FileDirectories.FOTO_DIRECTORY in the external files dir) and returns the new file's path.
     * resize scales the longer side down to MAX_SIDE; highquality keeps quality 100 instead of
     * the lower 80. Throws when the Uri cannot be read or holds no image.
     */
    fun saveImageLowerQuality(selectedImage: Uri, context: Context, resize: Boolean, highquality: Boolean): String {
        var bitmap: Bitmap = context.contentResolver.openInputStream(selectedImage).use {
            BitmapFactory.decodeStream(it)
        } ?: throw IOException("No image in $selectedImage")
        val longer = Math.max(bitmap.width, bitmap.height)
        if (resize && longer > MAX_SIDE) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width * MAX_SIDE / longer,
                bitmap.height * MAX_SIDE / longer,
                true
            )
        }
        val folder = context.getExternalFilesDir(FileDirectories.FOTO_DIRECTORY)!!
        folder.mkdirs()
        val file = File(folder, "profile_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, if (highquality) 100 else 80, it)
        }
        return file.absolutePath
    }
}
