/*
 * Shows a profile's stored pulse, systolic and diastolic readings as lines on an MPAndroidChart
 * LineChart, with optional reference limit lines, and lets the user save, share, zoom or print the
 * chart image. onCreate loads the profile id from SharedPreference, looks up the profile, reads
 * the period from the "statitems" extra and may request storage permissions. It then runs
 * setTheChart, which calls createGraph, which calls setChartStyle. Menu actions take the chart
 * bitmap and hand it to PictureTools or PrintHtml. Orientation changes store the new orientation
 * in Prefs and rebuild the chart, and the permission callback finishes a screenshot that was
 * waiting for a grant.
 */
package com.zalleno.bloodpressure.statistics

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.print.PrintHelper
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.SharedPreference
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.GraphnewmpchartBinding
import com.zalleno.bloodpressure.imagetools.PictureTools
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.printing.PrintHtml
import com.zalleno.bloodpressure.utilskotlin.DayNightTools
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.LinkedList

class NewStats : AppCompatActivity() {
    val LOG_TAG = "myLogs"
    private var toolbar: Toolbar? = null

    private var interstitAdvertising: InterstitAdvertising? = null
    private lateinit var chart: LineChart

    /**
     * Number of stored records for stat_id, read again on each setTheChart call and passed on to
     * createGraph.
     */
    var all_stat_records = 0
    /**
     * Profile id loaded from SharedPreference in onCreate; it selects the records that are counted
     * and drawn.
     */
    var stat_id = 0
    /**
     * Set when a screenshot must wait for a permission grant; the permission callback checks it,
     * clears it and then takes the screenshot.
     */
    private var screenshotactive = false
    /**
     * When true, setChartStyle and setDataSet1 use night colors: a black background and white text
     * instead of white and black.
     */
    private var daynightActive = false
    /**
     * Loaded from SharedPreference in onCreate; while true, onKeyDown consumes the back key.
     */
    var rotation = false

    private lateinit var binding: GraphnewmpchartBinding
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private lateinit var dayNightTools: DayNightTools
    var res : Resources? =null

    var profile_id = 0
    /**
     * Chart period from the intent extra. It stays 0 when the extra is absent, and only 7, 30, 60
     * or 90 produce points in createGraph.
     */
    var statitems = 0

    companion object {
        const val PRINT_ACTION = "org.androidprinting.intent.action.PRINT"
        /**
         * FileProvider.getUriForFile needs this authority to match a provider declared in the
         * manifest, or it throws.
         */
        private val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"
    }

    var db: MyDB? = null
    lateinit var profile_name_model: ProfileModel

    /**
     * Both are loaded from assets in onCreate; tfRegular is the font of the limit line labels in
     * setChartStyle.
     */
    protected var tfRegular: Typeface? = null
    protected var tfLight: Typeface? = null



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GraphnewmpchartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // mContext must be set before Prefs, DayNightTools and MyDB are built, because all of them
        // take it.
        mContext = this
        prefs = Prefs(mContext)

        // View binding names the field after the view id, so binding.linechart, which the rest of
        // the class draws on, is this same view.
        chart = findViewById(R.id.linechart)
        setSupportActionBar(binding.toolbar)



        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }


        dayNightTools = DayNightTools(mContext)
        db = MyDB(mContext)

        stat_id = SharedPreference.LoadID(mContext)
        // The same stored id serves as the profile key, so the drawn records and the printed
        // profile belong to one user.
        profile_id = stat_id
        // Kept for printStatWithHtml, which passes it to PrintHtml.
        profile_name_model = db!!.getProfilebyUserID(profile_id)

        rotation = SharedPreference.LoadRotation(mContext)


        tfRegular = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
        tfLight = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")
        // Stores the current orientation in Prefs; any other orientation value leaves the stored
        // setting unchanged.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            prefs.setPortrait(false)
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            prefs.setPortrait(true)

        val intent = intent
        if (intent.hasExtra("statitems")) {
            // The default -1 is returned only when no int extra can be read under this key; like
            // 0, it yields no points in createGraph.
            statitems = intent.getIntExtra("statitems", -1)
        }

        // If writePermissionoverR reports true, no request is made. On API 23 to 29 the
        // permissions are requested only when some are missing. Because screenshotactive is still
        // false here, a grant from this request does not start a screenshot.
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS))
            requestMultiplePermissions.launch(Permissions.PERMISSIONS)
        }

        // Drawing happens only after the profile id, the period and the Prefs orientation have
        // been set above.
        setTheChart()
    }

    /**
     * Reads the record count again on every call, so a rebuild after rotation reflects the current
     * database contents.
     */
    fun setTheChart() {
        binding.linechart.invalidate()

        all_stat_records = db!!.getCountElementsStat(stat_id)
        createGraph(statitems, stat_id, all_stat_records)
    }


    //region GetDatafromSQLite

    fun createGraph(period: Int, userid: Int, allrecords: Int) {
        // Builds one Entry list per measurement from the database rows, styles the chart, and sets
        // a LineData made of the enabled series. When the profile has no records, the chart's
        // existing data is left untouched.
        binding.linechart.invalidate()

        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        val entriesSystole = ArrayList<Entry>()
        val entriesDiastole = ArrayList<Entry>()
        val entriesPulse = ArrayList<Entry>()

        //prepare MP chart
        var statlistSQL: LinkedList<*> = LinkedList<Any>()

        var countElementsStat = 0
        countElementsStat = db!!.getCountElementsStat(userid)
        if (countElementsStat > 0) {
            // The result is used as three parallel string arrays: index 0 holds pulse, index 1
            // systolic and index 2 diastolic values, with one element per point.
            statlistSQL = db!!.getStatNewStat(userid, period)
            Log.e("Bloodpressurediary", "List size is " + statlistSQL.size)
            // limit the number of points to the chosen period
            when (period) {
                7 -> if (countElementsStat >= 7) {
                    countElementsStat = 7
                }
                30 -> if (countElementsStat >= 30) {
                    countElementsStat = 30
                }
                60 -> if (countElementsStat >= 60) {
                    countElementsStat = 60
                }
                90 -> if (countElementsStat >= 90) {
                    countElementsStat = 90
                }
                else -> countElementsStat = 0
            }
            // X positions run from 1 to n, so the first reading sits at x=1. Each array needs at
            // least n elements, and a null or non-numeric string throws.
            for (i in 0 until countElementsStat) {
                val axisx = (i + 1).toFloat()
                val pulse = ((statlistSQL[0]!! as Array<String?>)[i])!!.toFloat()
                entriesPulse.add(Entry(axisx, pulse, null))
                val sys = ((statlistSQL[1]!! as Array<String?>)[i])!!.toFloat()
                entriesSystole.add(Entry(axisx, sys, null))
                val dia = ((statlistSQL[2]!! as Array<String?>)[i])!!.toFloat()
                entriesDiastole.add(Entry(axisx, dia, null))
            }
            // Puts the legend below the plot, left-aligned, in one horizontal row outside the
            // drawing area.
            val l = binding.linechart.getLegend()
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            l.setDrawInside(false)
            // Axis styling and limit lines are applied on every build, after the entries are ready
            // and before the data is attached.
            setChartStyle()
            // A single formatter instance formats the value labels of all three series.
            val formatter = MyValueFormatter()
            // Flags held in Application decide which series appear; the !! throws if a flag is
            // null. Sets are added in the order pulse, systolic, diastolic, which is also the
            // legend order.
            if (Application.showStandardPulse!!) {
                val dataSetEntriesPulse: LineDataSet
                dataSetEntriesPulse = LineDataSet(entriesPulse, getResources().getString(R.string.pulse))
                // The later setLineWidth and setCircleRadius calls override these, so the line
                // width is 2.0 and the circle radius 3.0.
                dataSetEntriesPulse.setLineWidth(2.5f)
                dataSetEntriesPulse.setCircleRadius(4f)
                val pulsecolorsupport = Application.pulseColor
                dataSetEntriesPulse.setColor(pulsecolorsupport)
                dataSetEntriesPulse.setCircleColor(pulsecolorsupport)
                dataSetEntriesPulse.setLineWidth(2.0f)
                dataSetEntriesPulse.setCircleRadius(3.0f)
                dataSetEntriesPulse.setValueFormatter(formatter)
                dataSetEntriesPulse.setDrawCircleHole(false)
                dataSetEntriesPulse.setFormLineWidth(1f)
                // The legend form line is drawn dashed: 10 px on, 5 px off, starting at offset 0.
                val floats = floatArrayOf(
                        10f, 5f)
                dataSetEntriesPulse.setFormLineDashEffect(DashPathEffect(floats, 0f))
                dataSetEntriesPulse.setFormSize(15.0f)
                dataSetEntriesPulse.setValueTextSize(6.0f)
                dataSetEntriesPulse.setValueTextColor(Color.BLACK)
                dataSets.add(dataSetEntriesPulse)
            }
            if (Application.showStandardSystole!!) {
                val dataSetEntriesSystole: LineDataSet
                dataSetEntriesSystole = LineDataSet(entriesSystole, getResources().getString(R.string.sys))
                dataSetEntriesSystole.setLineWidth(2.5f)
                dataSetEntriesSystole.setCircleRadius(4f)
                val systolecolorsupport = Application.systoleColor
                dataSetEntriesSystole.setColor(Application.systoleColor)
                dataSetEntriesSystole.setCircleColor(Application.systoleColor)
                dataSetEntriesSystole.setLineWidth(2.0f)
                dataSetEntriesSystole.setCircleRadius(3.0f)
                dataSetEntriesSystole.setValueFormatter(formatter)
                dataSetEntriesSystole.setDrawCircleHole(false)
                dataSetEntriesSystole.setFormLineWidth(1f)
                val floats = floatArrayOf(
                        10f, 5f)
                dataSetEntriesSystole.setFormLineDashEffect(DashPathEffect(floats, 0f))
                dataSetEntriesSystole.setFormSize(15.0f)
                dataSetEntriesSystole.setValueTextSize(6.0f)
                dataSetEntriesSystole.setValueTextColor(Color.BLACK)
                dataSets.add(dataSetEntriesSystole)
            }
            if (Application.showStandardDiastole!!) {
                val dataSetEntriesDiastole: LineDataSet
                dataSetEntriesDiastole = LineDataSet(entriesDiastole, getResources().getString(R.string.dias))
                dataSetEntriesDiastole.setLineWidth(2.5f)
                dataSetEntriesDiastole.setCircleRadius(4f)
                val diastolecolorsupport = Application.diastoleColor
                dataSetEntriesDiastole.setColor(diastolecolorsupport)
                dataSetEntriesDiastole.setCircleColor(diastolecolorsupport)
                dataSetEntriesDiastole.setLineWidth(2.0f)
                dataSetEntriesDiastole.setCircleRadius(3.0f)
                dataSetEntriesDiastole.setValueFormatter(formatter)
                dataSetEntriesDiastole.setDrawCircleHole(false)
                dataSetEntriesDiastole.setFormLineWidth(1f)
                val floats = floatArrayOf(
                        10f, 5f)
                dataSetEntriesDiastole.setFormLineDashEffect(DashPathEffect(floats, 0f))
                dataSetEntriesDiastole.setFormSize(15.0f)
                dataSetEntriesDiastole.setValueTextSize(6.0f)
                dataSetEntriesDiastole.setValueTextColor(Color.BLACK)
                dataSets.add(dataSetEntriesDiastole)
            }
            // If all three flags are false, dataSets is empty and the chart gets data with no
            // series.
            val data = LineData(dataSets)
            binding.linechart.setData(data)
        }
    }

    /**
     * When the chart already holds data, this replaces only the values of the first data set and
     * keeps its styling, and the label argument is not used. Otherwise it creates one bloodred
     * data set with the given label and attaches it as the chart's only series.
     */
    fun setDataSet1(label: String, values: ArrayList<Entry>) {
        val formatter = MyValueFormatter()
        if (binding.linechart.getData() != null &&
                binding.linechart.getData().getDataSetCount() > 0) {
            val set1 = binding.linechart.getData().getDataSetByIndex(0) as LineDataSet
            set1.setValueFormatter(formatter)
            set1.setValues(values)
            // Notifies in order from data set, to LineData, to chart, so min and max values are
            // recalculated before the chart recomputes its axes.
            set1.notifyDataSetChanged()
            binding.linechart.getData().notifyDataChanged()
            binding.linechart.notifyDataSetChanged()
        } else {
            val set1: LineDataSet
            set1 = LineDataSet(values, label)

            set1.setValueFormatter(formatter)
            set1.setDrawIcons(false)

            // dash pattern for the legend form line
            val floats = floatArrayOf(
                    10f, 5f)
            set1.setColor(ContextCompat.getColor(mContext, R.color.bloodred))
            set1.setCircleColor(ContextCompat.getColor(mContext, R.color.bloodred))
            set1.setLineWidth(2.0f)
            set1.setCircleRadius(3.0f)
            set1.setDrawCircleHole(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floats, 0f))
            set1.setFormSize(15.0f)
            set1.setValueTextSize(8.0f)
            // The value text color follows the night flag so the labels stay readable on the
            // background chosen in setChartStyle.
            if (daynightActive)  //night
                set1.setValueTextColor(Color.WHITE) else set1.setValueTextColor(Color.BLACK)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(false)


            //create a data object with the data sets
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            dataSets.add(set1)
            val data = LineData(dataSets)

            //set data
            binding.linechart.setData(data)
        }
    }

    //endregion
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While rotation is true the back key is consumed, so it does not close the screen. The
        // action bar home button still goes through onBackPressed.
        return if (rotation && (keyCode == KeyEvent.KEYCODE_BACK)) true else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_newstats, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Every handled item falls through to return true; unknown ids go to the superclass.
        when (id) {
            android.R.id.home -> onBackPressed()
            // Follows the same permission rule as onCreate. When the permission is missing on API
            // 23 to 29, screenshotactive is set so the permission callback takes the screenshot
            // after a grant. In any other case the screenshot is taken at once.
            R.id.action_screenshot -> if (Permissions.writePermissionoverR(mContext)) {
                Log.e("Bloodpressurediary", " Permission is true because >= R")
                makeScreenshot()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                    screenshotactive = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                } else makeScreenshot()
            } else {
                makeScreenshot()
            }
            R.id.action_print -> {
                printStatWithHtml()
            }
            R.id.action_shareimage -> sharePicture()
            R.id.action_zoom -> zoompictureview()
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }



    /**
     * Renders the chart to a bitmap, lets PictureTools store it, and passes the returned string to
     * PrintHtml. The title is app name, dash, last entries, plus two newlines, with an empty
     * second text and the loaded profile. Both API branches run the same steps.
     */
    fun printStatWithHtml() {
        var bitmapstatistic: Bitmap? = null
        var urifile: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bitmapstatistic = binding.linechart.getChartBitmap()

            urifile = PictureTools.createSaveandPrint(bitmapstatistic,mContext)
            PrintHtml.printStatsasHtml(mContext,getResources().getString(R.string.app_name) + " - " + getResources().getString(R.string.last_entries) + "\n\n","", urifile, profile_name_model)



        } else {
            bitmapstatistic = binding.linechart.getChartBitmap()

            urifile = PictureTools.createSaveandPrint(bitmapstatistic,mContext)
            PrintHtml.printStatsasHtml(mContext,getResources().getString(R.string.app_name) + " - " + getResources().getString(R.string.last_entries) + "\n\n","", urifile, profile_name_model)
        }
    }

fun printfilenew() {
    // Scale mode FIT makes PrintHelper shrink or grow the image to fill the page while keeping its
    // aspect ratio.
    val printHelper = PrintHelper(this)
    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT)
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the binding.linear view is rendered through a callback and the
            // resulting bitmap is sent to the printer.
            val mybitmap = binding.linear
            PictureTools.getBitmapFromView(mybitmap,this) { bitmap ->
                printHelper.printBitmap("droids.jpg - test print", bitmap!!)
            }
        } else {
            // Below API 28, a bitmap is built from the view's drawing cache and handed to
            // PictureTools for sharing rather than printing. The cache is switched off again once
            // the bitmap exists.
            binding.linechart.setDrawingCacheEnabled(true)
            binding.linechart.buildDrawingCache(true)
            var bitmap = Bitmap.createBitmap(binding.linechart.drawingCache)
            binding.linechart.setDrawingCacheEnabled(false)
            PictureTools.createAndShareBitmapStatistic(bitmap,mContext)
        }
    } catch (t: Throwable) {
        // Any Throwable raised in this block is printed and swallowed, so a failure here does not
        // end the activity.
        t.printStackTrace()
    }
}

    private fun openScreenshot(imageFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(this, AUTHORITY, imageFile)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
        } else {
            val uri = Uri.fromFile(imageFile)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
        }
        // The grant flags let the receiving app open the URI from EXTRA_STREAM without holding
        // storage permissions itself.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("scaleFitToPage", true)
        startActivity(intent)
    }

    fun zoompictureview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Sends the current chart bitmap to PictureTools for the zoom view; both API branches
            // do the same.
            var bitmapstatistic = binding.linechart.getChartBitmap()
            PictureTools.saveimageToZoom(bitmapstatistic,mContext)
        } else {
            var bitmapstatistic = binding.linechart.getChartBitmap()
            PictureTools.saveimageToZoom(bitmapstatistic,mContext)
        }
    }

    fun sharePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Captures the chart as a bitmap and passes it to PictureTools, which builds the
            // share; both branches are identical.
            var bitmapstatistic = binding.linechart.getChartBitmap()
            PictureTools.createAndShareBitmap(bitmapstatistic,mContext)
        } else {
            var bitmapstatistic = binding.linechart.getChartBitmap()
            PictureTools.createAndShareBitmap(bitmapstatistic,mContext)
        }
    }

    fun makeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Saves the chart bitmap through PictureTools. The toast below follows the call
            // without checking a result.
            var bitmapstatistic =binding.linechart.getChartBitmap()
            PictureTools.saveImageBitmapMediastore(bitmapstatistic,mContext)
        } else {
            var bitmapstatistic =binding.linechart.getChartBitmap()
            PictureTools.saveImageBitmapMediastore(bitmapstatistic,mContext)
        }
        Toasty.success(mContext, R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }
    override fun onBackPressed() {
        // Finishes the activity before the default back handling runs.
        finish()
        super.onBackPressed()
    }



    //region admobstuff
    fun prepareinterstitial() {
        // The ad object is created only here; showInterstitial does nothing until this has run.
        interstitAdvertising = InterstitAdvertising(this, mContext)
    }

    fun showInterstitial() {
        // Shows the ad only when Prefs reports no purchase and prepareinterstitial has created the
        // ad object.
        if (!prefs.isPurchased) {
            if (interstitAdvertising != null) {
                interstitAdvertising!!.showInterstitial()
            }
        }
    }

//endregion
    //region MPS CHARTS

    fun setChartStyle() { //init the chart
        // Night mode gives a black background, otherwise white; the text colors below follow the
        // same flag.
        if (daynightActive) { //night
            binding.linechart.setBackgroundColor(Color.BLACK)
        } else {
            binding.linechart.setBackgroundColor(Color.WHITE)
        }

        //hide and customize the description
        binding.linechart.getDescription().setEnabled(false)

        //set touch enabled
        binding.linechart.setTouchEnabled(true)
        binding.linechart.setDrawGridBackground(false)

        binding.linechart.setScaleEnabled(true)

        binding.linechart.setPinchZoom(true)

        // Granularity 1 keeps x labels on whole numbers, matching the entry positions 1..n set in
        // createGraph.
        val xAxis = binding.linechart.getXAxis()
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setTextSize(8.0f)
        if (daynightActive) xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white)) else xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.bloodred))
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        val leftAxis = binding.linechart.getAxisLeft()
        val rightAxis = binding.linechart.getAxisRight()
        // Only the left axis is shown. Its range is fixed at 0 to 210 with 4 labels, so values
        // above 210 fall outside the visible area.
        rightAxis.setEnabled(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setAxisMaximum(210f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setLabelCount(4)
        leftAxis.setTextSize(8.0f)
        if (daynightActive) leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white)) else leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.bloodred))
        if (daynightActive) //night
            binding.linechart.getLegend().setTextColor(Color.WHITE) else binding.linechart.getLegend().setTextColor(Color.BLACK)
        // Builds the limit lines at 120, 80, 130, 85, 140 and 90, each labelled from a string
        // resource and colored from Application. None of them is attached until the flag checks at
        // the end.
        val ll1 = LimitLine(120f, resources.getString(R.string.graph_systole_normal))
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll1.setTextSize(6.0f)
        ll1.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll1.setLineWidth(3f)
        ll1.setLineColor(Application.systoleNormalColor)
        ll1.setTypeface(tfRegular)
        val ll3 = LimitLine(80f, resources.getString(R.string.graph_diastole_normal))
        ll3.setLineWidth(3f)
        ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll3.setTextSize(5.0f)
        ll3.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll3.setLineColor(Application.diastoleNormalColor)
        ll3.setTypeface(tfRegular)

        // Limit lines are drawn behind the data lines so they do not cover the plotted points.
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll5 = LimitLine(130f, resources.getString(R.string.graph_systole_high))
        ll5.setLineWidth(3f)
        ll5.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll5.setTextSize(5.0f)
        ll5.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll5.setLineColor(Application.systoleHighNormalColor)
        ll5.setTypeface(tfRegular)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll6 = LimitLine(85f, resources.getString(R.string.graph_systole_high))
        ll6.setLineWidth(3f)
        ll6.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll6.setTextSize(5.0f)
        ll6.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll6.setLineColor(Application.diastoleHighNormalColor)
        ll6.setTypeface(tfRegular)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll7 = LimitLine(140f, resources.getString(R.string.graph_hyperone_systole))
        ll7.setLineWidth(3f)
        ll7.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll7.setTextSize(5.0f)
        ll7.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll7.setLineColor(Application.systoleHyperOneColor)
        ll7.setTypeface(tfRegular)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll9 = LimitLine(90f, resources.getString(R.string.graph_hyperone_diastole))
        ll9.setLineWidth(3f)
        ll9.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll9.setTextSize(5.0f)
        ll9.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        ll9.setLineColor(Application.diastoleHyperOneColor)
        ll9.setTypeface(tfRegular)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        // Each limit line is attached only when its Application flag is true. The !! on the first
        // four throws if that flag is null.
        if (Application.systolicNormal!!) leftAxis.addLimitLine(ll1)
        if (Application.diastolicNormal!!) leftAxis.addLimitLine(ll3)
        if (Application.systolicHighNormal!!) leftAxis.addLimitLine(ll5)
        if (Application.diastolicHighNormal!!) leftAxis.addLimitLine(ll6)
        if (Application.systolicHiperone) leftAxis.addLimitLine(ll7)
        if (Application.diastolicHiperone) leftAxis.addLimitLine(ll9)
    }

//endregion


    //region screen orientation

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs when the activity handles an orientation change itself instead of being recreated.
        // It stores the new orientation and rebuilds the chart; other orientation values do
        // nothing.
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefs.setPortrait(false)
            setTheChart()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            prefs.setPortrait(true)
            setTheChart()
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Both onCreate and the screenshot menu launch it.
     */
    private val requestMultiplePermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var granted = false
        // Each entry overwrites granted, so the result follows the last entry in iteration order.
        // For example, {A=false, B=true} gives true when B comes last.
        for ((key, value) in permissions.entries) {
            Log.e("DEBUG", "$key = $value")
            if (value == true) {
                granted = true
            } else granted = false
        }
        if (granted && screenshotactive) {
            // The flag is cleared before the screenshot, so a later grant, such as one from the
            // onCreate request, does not take another screenshot.
            screenshotactive = false
            makeScreenshot()
        }
    }

    //endregion
}
