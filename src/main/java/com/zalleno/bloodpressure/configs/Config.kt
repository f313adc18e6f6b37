/*
 * One mutable global that any code in the process may read or change at run time.
 */
package com.zalleno.bloodpressure.configs

/**
 * App-wide ad setting: whether the banner may ask for personalized ads (null until set).
 */
object Config {
    var showPersonalizedAds: Boolean? = null
}
