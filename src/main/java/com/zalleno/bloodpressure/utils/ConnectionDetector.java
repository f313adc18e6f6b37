package com.zalleno.bloodpressure.utils;

/**
 * MainActivityProfile only declares a field of this type and never creates one.
 */
public class ConnectionDetector {
}
