/*
 * Replaces PrintManager in ExportTest's print test and records each job name passed to print(),
 * which returns no job.
 */
package com.zalleno.bloodpressure.export;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Test shadow of PrintManager (Robolectric has no print service): keeps the names of the jobs handed to print(). */
@Implements(PrintManager.class)
public class RecordingPrintManager {

    /**
     * Static and shared across tests, so the test empties it before printing.
     */
    static final List<String> jobNames = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        jobNames.add(printJobName);
        return null;
    }
}
