/*
 * Declares the single callback through which a saved image's file path is delivered.
 */
package com.zalleno.bloodpressure.imagetools

/**
 * SaveImageTask hands the path of the copied image to this callback, only when the copy
 * succeeded.
 */
interface ImageSavedInterface {
    fun onSavedImage(theimagestring: String)
}
