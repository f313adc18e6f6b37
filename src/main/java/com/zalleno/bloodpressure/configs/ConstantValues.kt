/*
 * Returns a new, empty, mutable list on each call, so changing one result never affects later
 * calls.
 */
package com.zalleno.bloodpressure.configs

/**
 * Fixed values checked by DownTools. licenceList holds the licence user names that
 * DownTools.downloadAndCheck compares the downloaded Afile.xml user against. No licence key ships
 * with the app, so the list is empty and the check finds none.
 */
object ConstantValues {

    fun licenceList(): List<String> {
        return ArrayList()
    }
}
