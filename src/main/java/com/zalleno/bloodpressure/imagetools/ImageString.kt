/*
 * Declares one callback method that receives an image path as a String.
 */
package com.zalleno.bloodpressure.imagetools

/**
 * The callback of SaveImageTaskOLD: it receives the path of the saved image.
 */
interface ImageString {
    fun onSavedImage(image: String)
}
