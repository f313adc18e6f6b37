/*
 * Draws one profile's blood pressure readings as line graphs in four tabs, for record counts of 7,
 * 30 and 90 and for all records, and lets the user print, zoom, save or share a capture of the
 * graph area. onCreate loads the current profile id and its record count from MyDB, then
 * createGraph builds one GraphView per tab. Each graph gets pulse, systolic and diastolic series
 * plus flat reference lines, as chosen by flags and colours held in Application. Menu actions
 * capture binding.linear as a bitmap, through PictureTools from API 28 and the view drawing cache
 * below that, and hand it to PictureTools or PrintHtml. The screenshot action may first ask for
 * storage permissions, and screenshotactive carries the pending capture into the permission
 * callback.
 */
package com.zalleno.bloodpressure.statistics

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.print.PrintHelper

import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.SharedPreference
import com.zalleno.bloodpressure.TrackedActivity
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.GraphnewBinding
import com.zalleno.bloodpressure.imagetools.PictureTools
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.printing.PrintHtml
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.GraphView.GraphViewData
import com.jjoe64.graphview.GraphViewSeries
import com.jjoe64.graphview.LineGraphView

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs
import kotlin.math.roundToInt

class Graph : TrackedActivity() {
    /**
     * Set first in onCreate so that Prefs, MyDB and the interstitial helper receive an initialised
     * context.
     */
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private lateinit var toolbar: Toolbar
    /**
     * Holds the four graph containers; setup() must run before any tab is added, because the host
     * is found with findViewById.
     */
    private var tabs: TabHost? = null
    /**
     * Opened in onCreate; createGraph dereferences it with !!, so graphs can only be built after
     * onCreate has assigned it.
     */
    var db: MyDB? = null
    /**
     * Used only by getSaveImageFilePath, which captures this view as an image.
     */
    var relview: RelativeLayout? = null
    private var interstitAdvertising: InterstitAdvertising? = null
    private var linear: LinearLayout? = null
    /**
     * Read by createGraph for series names, so it must be assigned before the first createGraph
     * call.
     */
    var res: Resources? = null
    /**
     * Id of the profile whose statistics are drawn, loaded from SharedPreference at creation.
     */
    var profile_id = 0
    /**
     * Passed to PrintHtml together with the captured image.
     */
    lateinit var profile_name_model: ProfileModel
    /**
     * When true, onKeyDown swallows the hardware Back key; the toolbar Home button still leaves
     * through onBackPressed.
     */
    var rotation = false
    /**
     * Set when a screenshot waits on the permission dialog, so the result callback knows to take
     * it once permissions come back granted.
     */
    private var screenshotactive = false
    private lateinit var binding:GraphnewBinding
    val LOG_TAG = "myLogs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The later findViewById calls search this inflated tree, so setContentView has to happen
        // before them.
        binding= GraphnewBinding.inflate((layoutInflater))
        val view=binding.root
        setContentView(view)
        mContext = this
        prefs = Prefs(mContext)
        linear = findViewById(R.id.linear)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        relview = findViewById(R.id.relview)
        db = MyDB(mContext)
        res = resources
        tabs = findViewById<TabHost>(R.id.tabhost)

        tabs!!.setup()
        val graphWeek = findViewById<LinearLayout>(R.id.graphWeek)
        val graphMonth = findViewById<LinearLayout>(R.id.graphMonth)
        val graph3Month = findViewById<LinearLayout>(R.id.graph3Month)
        val graphAllPeriod = findViewById<LinearLayout>(R.id.graphAllPeriod)
        // Must come before graph building, since getCountElementsStat and createGraph query by
        // this id.
        profile_id = SharedPreference.LoadID(mContext)
        profile_name_model = db!!.getProfilebyUserID(profile_id)
        rotation = SharedPreference.LoadRotation(mContext)
        // Needs mContext, which is why it runs after the context is stored.
        prepareinterstitial()
        // trimIndent strips the shared indent and the blank first and last lines, leaving a
        // two-line label: the period name, then a slash and the range text.
        setTab("tag1", R.id.graphWeek,
            """
                     ${resources.getString(R.string.graphWeek)}
                     /${resources.getString(R.string.graph_last_seven)}
                     """.trimIndent(), tabs)
        setTab("tag2", R.id.graphMonth,
            """
                     ${resources.getString(R.string.graphMonth)}
                     /${resources.getString(R.string.graph_last_thirty)}
                     """.trimIndent(), tabs)
        setTab("tag3", R.id.graph3Month,
            """
                     ${resources.getString(R.string.graph3Month)}
                     /${resources.getString(R.string.graph_last_ninety)}
                     """.trimIndent(), tabs)
        setTab("tag4", R.id.graphAllPeriod, resources.getString(R.string.graphAllPeriod), tabs)
        // Walks every tab indicator and sets its android.R.id.title text to size 10, including the
        // two-line labels above.
        val tabwidget = tabs!!.findViewById<TabWidget>(android.R.id.tabs)
        for (i in 0 until tabwidget.childCount) {
            val textview = tabwidget.getChildTabViewAt(i).findViewById<TextView>(android.R.id.title)
            textview.setTextSize(10f)
        }
        Log.d(LOG_TAG, "stat_idssss = $profile_id")
        // Four separate instances are needed because an Android view can have only one parent, and
        // each tab container receives its own.
        val graphViewWeek: GraphView = LineGraphView(this, resources.getString(R.string.pressure_stat))
        val graphViewMonth: GraphView = LineGraphView(this, resources.getString(R.string.pressure_stat))
        val graphView3Month: GraphView = LineGraphView(this, resources.getString(R.string.pressure_stat))
        val graphViewAllPeriod: GraphView = LineGraphView(this, resources.getString(R.string.pressure_stat))
        // Fetched once and shared by all four createGraph calls to decide which periods are drawn.
        // Example: with 20 records, the 7-record tab and the all-records tab get graphs, while the
        // 30 and 90 tabs stay empty.
        val all_stat_records = db!!.getCountElementsStat(profile_id)

        //allweek
        createGraph(7, all_stat_records, graphWeek, graphViewWeek, profile_id)
        //allmonth
        createGraph(30, all_stat_records, graphMonth, graphViewMonth, profile_id)
        //all3month
        createGraph(90, all_stat_records, graph3Month, graphView3Month, profile_id)
        //allperiod
        createGraph(all_stat_records, all_stat_records, graphAllPeriod, graphViewAllPeriod, profile_id)
    }
    /**
     * Returning true marks the key as handled, so Back is blocked while rotation is set; every
     * other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (rotation && keyCode == KeyEvent.KEYCODE_BACK) {
            // nothing happens
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }



    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Registers one tab whose content is an existing child layout of the TabHost, chosen by id;
     * tag and tabs must be non-null or the !! throws.
     */
    fun setTab(tag: String?, id: Int, periodName: String?, tabs: TabHost?) {
        val tabspec = tabs!!.newTabSpec(tag!!)
        tabspec.setContent(id)
        tabspec.setIndicator(periodName)
        tabs.addTab(tabspec)
    }

    /**
     * Adds a graph only when at least period_param records exist; otherwise layout stays without
     * one. values from getStat is read by series, then by position: index 0 as pulse, 1 as
     * systolic, 2 as diastolic and 3 as date text, each at positions 0 until period_param. For the
     * all-records tab with a count of 0, the arrays are empty and an empty graph is still added.
     */
    private fun createGraph(period_param: Int, all_stat_records: Int, layout: LinearLayout, gView: GraphView, stat_id: Int) {
        if (period_param <= all_stat_records) {
            val values = db!!.getStat(stat_id, period_param)
            // One array per series, sized to the period. Entries stay null for any series whose
            // flag is off, and each array is handed to the graph only under the same flag that
            // fills it.
            val GvPulse = arrayOfNulls<GraphViewData>(period_param)
            val GvSys = arrayOfNulls<GraphViewData>(period_param)
            val GvDias = arrayOfNulls<GraphViewData>(period_param)
            val GvNormalSys = arrayOfNulls<GraphViewData>(period_param)
            val GvNormalDias = arrayOfNulls<GraphViewData>(period_param)
            val GvHighNormalSys = arrayOfNulls<GraphViewData>(period_param)
            val GvHighNormalDias = arrayOfNulls<GraphViewData>(period_param)
            val GvHyperOneSys = arrayOfNulls<GraphViewData>(period_param)
            val GvHyperOneDias = arrayOfNulls<GraphViewData>(period_param)
            val GvHyperTwoSys = arrayOfNulls<GraphViewData>(period_param)
            // X positions run from 1 to period_param. For example, 7 records give points at x = 1
            // through 7. Each reading passes through toInt, so the plotted y is a whole number.
            for (i in 0 until period_param) {
                // The !! on these Application flags throws if a flag was never set.
                if (Application.showStandardPulse!!) {
                    GvPulse[i] = GraphViewData((i + 1).toDouble(), (values[0][i].toInt().toFloat()).roundToInt().toDouble())
                }
                GvSys[i] = GraphViewData(
                    (i + 1).toDouble(),
                    (values[1][i].toInt().toFloat()).roundToInt().toDouble()
                )
                GvDias[i] = GraphViewData(
                    (i + 1).toDouble(),
                    (values[2][i].toInt().toFloat()).roundToInt().toDouble()
                )
                // A reference series repeats one y at every x, which draws a flat horizontal line,
                // for example y = 120 at x = 1 to 7 on the week tab.
                if (Application.systolicNormal!!) {
                    GvNormalSys[i] = GraphViewData((i + 1).toDouble(), 120.0)
                }
                if (Application.diastolicNormal!!) {
                    GvNormalDias[i] = GraphViewData((i + 1).toDouble(), 80.0)
                }
                if (Application.systolicHighNormal!!) {
                    GvHighNormalSys[i] = GraphViewData((i + 1).toDouble(), 130.0)
                }
                if (Application.diastolicHighNormal!!) {
                    GvHighNormalDias[i] = GraphViewData((i + 1).toDouble(), 85.0)
                }
                if (Application.systolicHiperone) {
                    GvHyperOneSys[i] = GraphViewData((i + 1).toDouble(), 140.0)
                }
                if (Application.diastolicHiperone) {
                    GvHyperOneDias[i] = GraphViewData((i + 1).toDouble(), 90.0)
                }
            }
            // Series are added in a fixed order: measured lines at thickness 6 first, then
            // reference lines at thickness 15. Each is coloured from Application and named in the
            // legend by its string resource.
            if (Application.showStandardPulse!!) {
                var pulseStyle = GraphViewSeries.GraphViewSeriesStyle()
                pulseStyle.color = Application.pulseColor
                pulseStyle.thickness = 6
                gView.addSeries(GraphViewSeries(res!!.getString(R.string.pulse), pulseStyle, GvPulse))
            }
            if (Application.showStandardSystole!!) {
                var systoleStyle = GraphViewSeries.GraphViewSeriesStyle()
                systoleStyle.color = Application.systoleColor
                systoleStyle.thickness = 6
                gView.addSeries(GraphViewSeries(res!!.getString(R.string.sys), systoleStyle, GvSys))
            }
            if (Application.showStandardDiastole!!) {
                var diastoleStyle = GraphViewSeries.GraphViewSeriesStyle()
                diastoleStyle.color = Application.diastoleColor
                diastoleStyle.thickness = 6
                gView.addSeries(GraphViewSeries(res!!.getString(R.string.dias), diastoleStyle, GvDias))
            }
            if (Application.systolicNormal!!) {
                var stylenormalSys = GraphViewSeries.GraphViewSeriesStyle()
                stylenormalSys.color = Application.systoleNormalColor
                stylenormalSys.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_systole_normal), stylenormalSys, GvNormalSys))
            }
            if (Application.diastolicNormal!!) {
                var stylenormalDias = GraphViewSeries.GraphViewSeriesStyle()
                stylenormalDias.color = Application.diastoleNormalColor
                stylenormalDias.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_diastole_normal), stylenormalDias, GvNormalDias))
            }
            if (Application.systolicHighNormal!!) {
                var stylehighnormalSys = GraphViewSeries.GraphViewSeriesStyle()
                stylehighnormalSys.color = Application.systoleHighNormalColor
                stylehighnormalSys.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_systole_high), stylehighnormalSys, GvHighNormalSys))
            }
            if (Application.diastolicHighNormal!!) {
                var stylehighnormalDias = GraphViewSeries.GraphViewSeriesStyle()
                stylehighnormalDias.color = Application.diastoleHighNormalColor
                stylehighnormalDias.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_diastole_high), stylehighnormalDias, GvHighNormalDias))
            }
            if (Application.systolicHiperone) {
                var stylehiperoneSys = GraphViewSeries.GraphViewSeriesStyle()
                stylehiperoneSys.color = Application.systoleHyperOneColor
                stylehiperoneSys.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_hyperone_systole), stylehiperoneSys, GvHyperOneSys))
            }
            if (Application.diastolicHiperone) {
                var stylehiperoneDias = GraphViewSeries.GraphViewSeriesStyle()
                stylehiperoneDias.color = Application.diastoleHyperOneColor
                stylehiperoneDias.thickness = 15
                gView.addSeries(GraphViewSeries(getString(R.string.graph_hyperone_diastole), stylehiperoneDias, GvHyperOneDias))
            }
            // Date labels are used only for at most 7 points, which covers the week tab and an
            // all-records tab with fewer than 8 records; longer periods get numeric labels.
            val horLables: Array<String?> = arrayOfNulls<String>(period_param)
            if (period_param < 8) {
                for (count in 0 until period_param) {
                    // shortWeekDay adds the abbreviated weekday from the EE pattern; otherwise
                    // only day and month appear, in the order that formattedDate uses.
                    if (Application.shortWeekDay) {

                        // Stored text in this layout has the day in characters 0-1, the month in
                        // 3-4 and the year in 6-9. These pieces are rearranged into yyyy-MM-dd, so
                        // one parser serves both layouts.
                        if (Application.formattedDate == "dd.MM.yyyy") {
                            val curr_date = (values[3] as Array<String?>)[count]!!
                            val rev = curr_date.substring(6,10)+"-"+curr_date.substring(3,5)+"-"+curr_date.substring(0,2)
                            var date = Date()
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                // If parsing fails, the exception is printed and date keeps its
                                // initial value, the current time, so the label shows today rather
                                // than the record's day.
                                date = sdf.parse(rev)

                            } catch (e: Exception) {
                                e.printStackTrace()}
                            horLables[count] = SimpleDateFormat("EE,dd.MM").format(date)
                        }
                        // Same steps as above, but the stored text puts the month first, so
                        // characters 0-1 become the month and 3-4 the day.
                        if (Application.formattedDate == "MM.dd.yyyy") {
                            val curr_date = (values[3] as Array<String?>)[count]!!
                            val rev = curr_date.substring(6,10)+"-"+curr_date.substring(0,2)+"-"+curr_date.substring(3,5)
                            var date = Date()
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")

                                date = sdf.parse(rev)

                            } catch (e: Exception) {
                                e.printStackTrace()}
                            horLables[count] = SimpleDateFormat("EE,MM.dd").format(date)
                        }


                    } else {

                        // When formattedDate matches neither pattern, that entry in horLables
                        // stays null.
                        if (Application.formattedDate == "dd.MM.yyyy") {
                            val curr_date = (values[3] as Array<String?>)[count]!!
                            val rev = curr_date.substring(6,10)+"-"+curr_date.substring(3,5)+"-"+curr_date.substring(0,2)
                            var date = Date()
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                date = sdf.parse(rev)
                            } catch (e: Exception) {
                                e.printStackTrace()}
                            horLables[count] = SimpleDateFormat("dd.MM").format(date)}
                        if (Application.formattedDate == "MM.dd.yyyy") {
                            val curr_date = (values[3] as Array<String?>)[count]!!
                            val rev = curr_date.substring(6,10)+"-"+curr_date.substring(0,2)+"-"+curr_date.substring(3,5)
                            var date = Date()
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")

                                date = sdf.parse(rev)
                            } catch (e: Exception) {
                                e.printStackTrace()}
                            horLables[count] = SimpleDateFormat("MM.dd").format(date)}
                    }
                }
                gView.setHorizontalLabels(horLables)
            } else {
                // Each label is the zero-based position as text, for example "0" to "29" on the
                // month tab.
                for (count in 0 until period_param) {
                    horLables[count] = count.toString()

                    gView.setHorizontalLabels(horLables)
                }
            }
            // The legend enabled here is switched off again below when Application.showLegend is
            // false.
            gView.setShowLegend(true)
            // The axis is fixed from 0 to 200 with 11 vertical labels, so the labels fall 20 apart
            // (0, 20, ... 200) whatever the data.
            gView.setManualYAxisBounds(200.0, 0.0)
            gView.graphViewStyle.verticalLabelsColor = Color.BLACK
            gView.graphViewStyle.horizontalLabelsColor = Color.BLACK

                // The text size is 26 when the isTablet resource is false and 18 when it is true.
                if (!isTablet) {
                    gView.graphViewStyle.textSize = 26f
                } else {
                    gView.graphViewStyle.textSize = 18f
                }
                gView.graphViewStyle.numVerticalLabels = 11
            if (Application.showLegend) {
                // Positions 1 to 3 map to top, middle and bottom; any other value leaves the
                // library's default alignment.
                when (Application.legendPos) {
                    1 -> gView.setLegendAlign(GraphView.LegendAlign.TOP)
                    2 -> gView.setLegendAlign(GraphView.LegendAlign.MIDDLE)
                    3 -> gView.setLegendAlign(GraphView.LegendAlign.BOTTOM)
                }
                gView.setLegendWidth(450f)
            } else {
                gView.setShowLegend(false)
            }
            // The graph is attached to the tab container only in this branch.
            layout.addView(gView)
        }
    }

    /**
     * Captures relview through its drawing cache and scales it so its longer side is 1080 px. It
     * then writes a JPEG at quality 100, named IMG_ plus a yyyyMMdd_HHmmss stamp, into the app's
     * external files folder Bloodpressure. The returned string is that folder's path, not the
     * image file's.
     */
    fun getSaveImageFilePath(): String {
        val timeStampMM = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imgnameMM = "IMG_$timeStampMM.jpg"
        var file = File(getExternalFilesDir("Bloodpressure/"), imgnameMM)
        relview!!.isDrawingCacheEnabled = true
        relview!!.buildDrawingCache()
        var bitmap = Bitmap.createBitmap(relview!!.drawingCache)
        val size = 1080 // px
        var bitmapNew: Bitmap
        // The aspect ratio is kept. A 1440 x 900 capture is wider, so it becomes 1080 x 675 (1080
        // * 900 / 1440); a 900 x 1440 capture becomes 675 x 1080.
        bitmapNew = if (bitmap.width > bitmap.height) {
            Bitmap.createScaledBitmap(bitmap, size, abs(size * (bitmap.height.toFloat() / bitmap.width)).toInt(), true)
        } else {
            Bitmap.createScaledBitmap(bitmap, abs(size * (bitmap.width.toFloat() / bitmap.height)).toInt(), size, true)
        }
        // The cache is switched off and freed once the scaled bitmap exists.
        relview!!.isDrawingCacheEnabled = false
        relview!!.destroyDrawingCache()
        try {
            file = File(getExternalFilesDir("Bloodpressure/"), imgnameMM)
            val fOut = FileOutputStream(file)
            bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val tempFilePathMM = getExternalFilesDir("Bloodpressure/")!!.path
        return tempFilePathMM
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_graph, menu)
        return true
    }

    /**
     * Each handled item returns true to consume the event; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home goes through onBackPressed, so it also advances the interstitial counter stored
            // there.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_print -> {
                printStatWithHtml()
                true
            }
            R.id.action_zoom -> {
                zoompictureview()
                true
            }
            R.id.action_screenshot -> {
               // writePermissionoverR decides first; the log treats a true result as API 30 and
               // above. When it is false, the version range below chooses between asking and
               // capturing directly.
               if (Permissions.writePermissionoverR(mContext)) {
                    Log.e(
                        "Bloodpressurediary",
                        " Permission is true because >= R"
                    )
                    makeScreenshot()
                }
                // Android M up to Q asks for the storage permissions at runtime
                else if (Build.VERSION.SDK_INT in 23..29) {
                    // When any permission is missing, the request is launched and screenshotactive
                    // records the pending capture. The capture then happens in the result
                    // callback, not here.
                    if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                        screenshotactive = true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                    } else {
                        makeScreenshot()
                    }
                } else {
                    // Reached below API 23, and on versions above 29 whose first check was false;
                    // the capture runs without asking.
                    makeScreenshot()
                }
                true
            }

            R.id.action_shareimage -> {
                sharePicture()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registered as a property initialiser, which runs during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var flagpermissionok = false
        for ((key, value) in permissions) {
            Log.e("DEBUG", "$key = $value")
            if (!value) {
                flagpermissionok = false
            }else flagpermissionok = true

        }
        // A capture runs here only if one was pending, and the flag is cleared first so that a
        // later grant does not repeat it.
        if (flagpermissionok){
         if (screenshotactive){
             screenshotactive=false
             makeScreenshot()
         }

        }
    }


    /**
     * Prints a bitmap of linear through PrintHelper, scaled to fit the page; any error while
     * capturing or printing is caught and printed.
     */
    fun printfilenew() {
        val printHelper = PrintHelper(this)
        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            linear!!.isDrawingCacheEnabled = true
            linear!!.buildDrawingCache(true)
            //Declare the bitmap
            val icon: Bitmap = Bitmap.createBitmap(linear!!.drawingCache)
            linear!!.isDrawingCacheEnabled = false

            printHelper.printBitmap("droids.jpg - test print", icon)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens an image file in a viewer. From API 24 the file is exposed as a content URI from
     * FileProvider under AUTHORITY, which must match a provider declared in the manifest; older
     * versions pass a file URI. The grant flags let the receiving app read and write through that
     * URI.
     */
    private fun openScreenshot(imageFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AUTHORITY, imageFile)).setType("image/*") else intent.putExtra(
            Intent.EXTRA_STREAM,
            Uri.fromFile(imageFile)
        ).setType("image/*")
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("scaleFitToPage", true)

        startActivity(intent)
    }

    /**
     * Counts exits from the graph screen in the Interstitad preferences. The stored value starts
     * at 1 when nothing is stored and cycles 1, 2, 3, 4, then back to 1.
     */
    public override fun onBackPressed() {
        val prefs = getSharedPreferences("Interstitad", MODE_PRIVATE)
        val countereditnotestop = prefs.getInt("countereditnoteshowgraph", 1)
        if (countereditnotestop == 4) {
            prefs.edit().putInt("countereditnoteshowgraph", 1).apply()
        } else {
            prefs.edit().putInt("countereditnoteshowgraph", countereditnotestop + 1).apply()
        }
        finish()
        super.onBackPressed()
    }



    /**
     * Must run after mContext is set; onCreate calls it once.
     */
    fun prepareinterstitial() {
        interstitAdvertising = InterstitAdvertising(this, mContext)
    }

    /**
     * Does nothing when prefs reports a purchase, and the ?. call does nothing if
     * prepareinterstitial has not run.
     */
    fun showInterstitial() {
        if (!prefs.isPurchased){
           interstitAdvertising?.showInterstitial()
        }

    }

    /**
     * Read from a boolean resource on each access, so it follows the resource qualifiers of the
     * current configuration.
     */
    private val isTablet:Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    /**
     * Captures binding.linear and prints it through PrintHtml, with the app name as heading and
     * the loaded profile. From API 28, PictureTools captures the view and passes the saved image
     * to a callback. Below that, the drawing cache is copied and createSaveandPrint returns the
     * file that is passed on.
     */
    fun printStatWithHtml() {
        val file: String?
        if (Build.VERSION.SDK_INT >= 28) {
            PictureTools.getBitmapFromViewandSave(binding.linear,this) { saveimage ->
                PrintHtml.printStatsasHtml(mContext, resources.getString(R.string.app_name)+"\n\n","",saveimage,profile_name_model)
            }

        } else {
            binding.linear.isDrawingCacheEnabled = true
            binding.linear.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.linear.drawingCache)
            binding.linear.isDrawingCacheEnabled = false
            file = PictureTools.createSaveandPrint(bitmap,mContext)
            PrintHtml.printStatsasHtml(mContext, resources.getString(R.string.app_name)+"\n\n","",file,profile_name_model)
        }
    }
    /**
     * From API 28 the capture goes to saveimageToZoom; on older versions the cached bitmap goes to
     * createAndShareBitmap instead.
     */
    fun zoompictureview() {
        if (Build.VERSION.SDK_INT >=28) {
            PictureTools.getBitmapFromView(binding.linear,this) { bitmap ->
                PictureTools.saveimageToZoom(bitmap!!, mContext)

            }
        } else {
            binding.linear.isDrawingCacheEnabled = true
            binding.linear.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.linear.drawingCache)
            binding.linear.isDrawingCacheEnabled = false
            PictureTools.createAndShareBitmap(bitmap, mContext)
        }
    }
    /**
     * Saves a capture of binding.linear through saveImageBitmapMediastore, using the PictureTools
     * capture from API 28 and the drawing cache below, then shows a success toast.
     */
    fun makeScreenshot() {
        if (Build.VERSION.SDK_INT >=28) {
            PictureTools.getBitmapFromView(binding.linear, this) { saveimage ->
                PictureTools.saveImageBitmapMediastore(saveimage, mContext)
            }
        } else {
            binding.linear.isDrawingCacheEnabled = true
            binding.linear.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.linear.drawingCache)
            PictureTools.saveImageBitmapMediastore(bitmap, mContext)
        }
        Toasty.success(mContext, R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shares a capture of binding.linear through createAndShareBitmap. From API 28 the bitmap
     * comes from a PictureTools callback and is asserted non-null there.
     */
    fun sharePicture() {
        if (Build.VERSION.SDK_INT >=28) {
            PictureTools.getBitmapFromView(binding.linear, this) { bitmap ->
                PictureTools.createAndShareBitmap(bitmap!!, mContext)
            }

        } else {
            binding.linear.isDrawingCacheEnabled = true
            binding.linear.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.linear.drawingCache)
            binding.linear.isDrawingCacheEnabled = false
            PictureTools.createAndShareBitmap(bitmap, mContext)
        }
    }



    companion object {
        /**
         * Authority passed to FileProvider.getUriForFile in openScreenshot.
         */
        private const val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"
        const val PRINT_ACTION = "org.androidprinting.intent.action.PRINT"

    }
}
