/*
 * The two public entry points differ only in whether the WebView may read files. Each makes a new
 * WebView, loads the HTML with an asset base URL and keeps the view in mWebView. onPageFinished
 * then creates the print adapter, hands it to PrintManager with default attributes, records the
 * job and drops the reference.
 */
package com.zalleno.bloodpressure.printing

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalleno.bloodpressure.R

/**
 * Prints an HTML page: the page is loaded into a WebView and, once it has finished loading, its
 * print adapter is handed to the system PrintManager, which shows the print dialog. mContext must be
 * an Activity, as PrintManager only prints from one.
 */
object PrintTools {

    /**
     * Holds the WebView until its page has loaded and the adapter is with the PrintManager, so it is
     * not collected before that.
     */
    var mWebView: WebView? = null

    /**
     * The jobs handed to the PrintManager so far.
     */
    val printJobs = ArrayList<PrintJob>()

    /**
     * Prints html. Only resources of the app itself (file:///android_res/, file:///android_asset/)
     * can be shown in it.
     */
    fun doWebViewPrint(html: String, mContext: Context) {
        loadAndPrint(html, mContext, false)
    }

    /**
     * Prints html that also shows files of the app's storage through file:// paths, such as the
     * saved chart picture.
     */
    fun doWebViewPrintFileAccess(html: String, mContext: Context) {
        loadAndPrint(html, mContext, true)
    }

    private fun loadAndPrint(html: String, mContext: Context, fileAccess: Boolean) {
        // Created from mContext and never attached to a window; it only renders the page for the
        // print adapter.
        val webView = WebView(mContext)
        webView.settings.allowFileAccess = fileAccess
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView itself load any link the page follows instead of
            // passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                Log.e("Bloodpressurediary", " page finished loading $url")
                // The adapter is created only now, so it prints the fully loaded page rather than
                // an empty one.
                createWebPrintJob(view, mContext)
                // Clearing the reference lets the WebView be collected once the PrintManager holds
                // its adapter.
                mWebView = null
            }
        }
        // A file:// base lets the page load file:// images; allowFileAccess decides whether files
        // outside the app's resources and assets may be read.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/HTML", "UTF-8", null)
        mWebView = webView
    }

    private fun createWebPrintJob(webView: WebView, mContext: Context) {
        val printManager = mContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The job name, the app name followed by " Document", is what the system print queue lists
        // for this job.
        val jobName = mContext.getString(R.string.app_name) + " Document"
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        // Empty PrintAttributes state no preferences, so paper size and orientation are chosen in
        // the print dialog; print returns the job at once, before the user confirms.
        val printJob: PrintJob? = printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
        if (printJob != null) {
            printJobs.add(printJob)
        }
    }
}
