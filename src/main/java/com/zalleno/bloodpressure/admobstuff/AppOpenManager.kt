package com.zalleno.bloodpressure.admobstuff

/**
 * App-open ads: Application only declares a field of this type and never creates one.
 */
class AppOpenManager
