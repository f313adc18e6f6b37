/*
 * Holds the constant folder names, file names and log tag shared across the app;
 * BLOODPRESSURE_DIRECTORY is BLOODPRESSURENOTES followed by a slash.
 */
package com.zalleno.bloodpressure.configs

object FileDirectories {

    const val BLOODPRESSURENOTES = "Bloodpressurediary"
    const val BLOODPRESSURE_DIRECTORY = BLOODPRESSURENOTES+"/"
    const val NOTES_FILENAME = "BloodpressurediaryPictures"
    const val BLOODPRESSURE_ZIPDIR = "BloodpressureZipDir/"
    const val FOTO_DIRECTORY ="BloodpressurediaryPictures"
    const val MAINTAG="Bloodpressurediary"
    const val BLOODPRESSURE_DOWNLOAD = "Bloodpressure/Download"
}
