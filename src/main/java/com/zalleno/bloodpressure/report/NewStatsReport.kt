/*
 * Shows one profile's blood pressure readings for a chosen date range as a line chart, and exports
 * that range as a PDF built from generated HTML or as a Word document built with Apache POI.
 * onCreate loads the profile and its readings, prefills the start and end fields, and wires date
 * pickers that write the shared range bounds valueone and valuetwo. Every later database query
 * uses those bounds. Each export button starts calculateMAD, fills the chart, asks for storage
 * permission where the API level needs it, and launches a save contract. The callback captures the
 * chart into reportpicture.jpg off the main thread, then builds the file on the main thread from
 * that picture, the readings and the averages held in madvalue and pulsepressurevalue.
 */
package com.zalleno.bloodpressure.report

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.print.PrintHTMLPdf
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.print.PrintHelper

import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.MyStatistic
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.SharedPreference
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.constentstuff.CheckConsent
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.GraphandreportBinding
import com.zalleno.bloodpressure.imagetools.PictureTools
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.printing.PrintHtml
import com.zalleno.bloodpressure.statistics.MyValueFormatter
import com.zalleno.bloodpressure.utils.DateUtil
import com.zalleno.bloodpressure.utilskotlin.DayNightTools
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.poi.openxml4j.exceptions.InvalidFormatException
import org.apache.poi.util.Units
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFRun
import org.apache.poi.xwpf.usermodel.XWPFTable
import org.apache.poi.xwpf.usermodel.XWPFTableRow
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJcTable
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc

/**
 * The activity is its own PDF listener: PrintHTMLPdf.createPdfFromHtml reports back through
 * onSuccess and onError below. Deprecation warnings are suppressed for the whole class because it
 * relies on ProgressDialog, AsyncTask and similar older APIs.
 */
@Suppress("DEPRECATION")
class NewStatsReport : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {

    var res: Resources? = null
    var db: MyDB?=null
    /**
     * Set from SharedPreference.LoadID in onCreate and copied into profile_id and profileid.
     * setTheChart uses this copy for its record counts, while the date-range queries use
     * profileid.
     */
    var stat_id: Int = 0
    /**
     * When true, onKeyDown consumes the back key, so the hardware back button does nothing on this
     * screen.
     */
    var rotation: Boolean = false
    var profile_id: Int = 0
    /**
     * Filled by setTheChart from getCountElementsStat and passed on to createGraph as its
     * allrecords argument.
     */
    var all_stat_records: Int=0
    /**
     * Owner id for every getAllStatItemsByDateRange call. Both export buttons return early when it
     * is -1. onRestoreInstanceState overwrites it with the saved value.
     */
    private var profileid: Int = 0
    /**
     * Read from the "statitems" intent extra. It keeps 0 when the extra is absent and becomes the
     * period argument of createGraph.
     */
    var statitems:Int=0
    /**
     * Set just before a permission request made on behalf of a PDF export. The permission callback
     * clears it and retries reportSaveAsPDFFile.
     */
    private var pdfActive: Boolean = false
    private var docActive:Boolean = false
    /**
     * Destination Uri handed to PrintHTMLPdf.createPdfFromHtml. saveThePdf resets it and then
     * stores the picked Uri.
     */
    var writepdffile: Uri?=null
    var exportactive:Boolean=false
    /**
     * Parsed from the oldest and newest stored date strings in onCreate. They only seed
     * calendarstart and calendarend.
     */
    var datestart: Date? = null
    var dateend: Date? = null
    /**
     * Start and end of the report range. Exports refuse to run while either is null, and the
     * chart, calculateMAD and both file builders all pass them to getAllStatItemsByDateRange.
     */
    var valueone: Date? = null
    var valuetwo: Date? = null
    /**
     * Calendars behind the two date fields. A picker callback replaces them, and their times are
     * copied into valueone and valuetwo.
     */
    private var calendarstart: Calendar? = null
    private var calendarend: Calendar? = null
    /**
     * When true, a granted permission result clears it and calls makeScreenshot.
     */
    private var screenshotactive = false
    var writesdactive: Boolean = false
    /**
     * Average mean arterial pressure text written by calculateMAD.onPostExecute. It starts as a
     * single space and is printed after the average_mad label in both exports.
     */
    var madvalue: String=" "
    var pulsepressurevalue: String=""
    var datevalue: Long = 0
    private var dayNightTools: DayNightTools? = null
    var datevaluetwo: Long = 0
    var etDate: EditText? = null
    var etDateTwo: EditText? = null
    /**
     * Scratch calendar shared by both picker listeners. Opening a picker points it at that
     * picker's own calendar, so only the dialog opened last writes through it.
     */
    private var calendar: Calendar? = null
    /**
     * Selects white-on-black chart styling in setChartStyle and setDataSet1. It starts as false.
     */
    private var daynightActive: Boolean = false
    var tilDate: TextInputLayout? = null
    var tilDatetwo: TextInputLayout? = null
    var exportdata: MaterialButton? = null
    lateinit var mContext: Context
    private var interstitAdvertising: InterstitAdvertising? = null
    protected var tfRegular: Typeface? = null
    protected var tfLight: Typeface? = null
    private var chart: LineChart? = null
    lateinit var profile_name_model:ProfileModel


    /**
     * Listener passed to createPdfFromHtml. onCreate sets it to this activity, so completion lands
     * in onSuccess.
     */
    var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean? = null


    private var mProgressDialog: ProgressDialog? = null


    private var toolbar: Toolbar? = null

    /**
     * All readings for the profile, unfiltered. onCreate only uses the first and last entries to
     * prefill the date range.
     */
    var allstatitems: List<BloodPressureItem> = ArrayList()
    private lateinit var checkConsent: CheckConsent
    private lateinit var prefs: Prefs
    lateinit var binding: GraphandreportBinding
    val LOG_TAG = "myLogs"

    public override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        binding = GraphandreportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext=this
        // Preferences wrapper used for the purchase state, orientation, personal-data printing and
        // every colour-band threshold in getColorCode and rgbaCode.
        prefs = Prefs(mContext)

        chart = findViewById<View>(R.id.linechart) as LineChart

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        dayNightTools = DayNightTools(mContext)


        db= MyDB(mContext)

        // checkConsent is lateinit and only assigned for non-purchased users. The block below
        // reads it under the same condition, so purchased users never touch the uninitialised
        // property.
        if(!prefs.isPurchased) {
            checkConsent = CheckConsent(this, mContext)
        }

        // Interstitial ads are prepared when the user is outside Europe, or inside Europe with
        // CheckConsent reporting that ads are serving. Otherwise interstitAdvertising stays null
        // and showInterstitial skips it.
        if(!prefs.isPurchased){
            if(!checkConsent.IsUserinEurope()){
                prepareinterstitial()
            } else if(checkConsent.AdsAreServing()){
                prepareinterstitial()
            }
        }


        // The single stored id seeds all three profile id fields. The profile model loaded from it
        // supplies the name, contact and personal data for both exports.
        stat_id = SharedPreference.LoadID(mContext)
        profile_id = stat_id
        profileid = stat_id
        profile_name_model=db!!.getProfilebyUserID(profileid)

        // Stored rotation flag that onKeyDown checks.
        rotation = SharedPreference.LoadRotation(mContext)



        // tfRegular is the typeface of every limit-line label drawn in setChartStyle. tfLight is
        // loaded alongside it.
        tfRegular = Typeface.createFromAsset(this.assets, "OpenSans-Regular.ttf")
        tfLight = Typeface.createFromAsset(this.assets, "OpenSans-Light.ttf")

        onPDFPrintListener=this


        // Range bounds start empty. They only get values if stored readings exist below or the
        // user picks a date.
        valueone = null
        valuetwo = null

        // These system properties name the factory classes behind POI's
        // org.apache.poi.javax.xml.stream lookups. They must be set before saveTheDoc creates its
        // first XWPFDocument.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")


        // Stores whether the activity opened in portrait or landscape. Other orientation values
        // leave the preference as it was.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefs.setPortrait(false)
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            prefs.setPortrait(true)
        }


        // getIntExtra returns -1 only when the key exists without an int value. Without the key,
        // statitems keeps its default of 0.
        if(intent.hasExtra("statitems")){
            statitems=intent.getIntExtra("statitems",-1)
        }

        // From Android R onward no request is made. Between M and R the storage permissions are
        // requested once on entry, with no export flag set, so a grant here starts no action in
        // the permission callback.
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
            }
        }

        // A chart image left from an earlier visit is removed. The exports therefore only embed a
        // picture captured during this session.
        val file = File(this.getExternalFilesDir(null), "reportpicture.jpg")
        if (file.exists()) {
            Log.e("Bloodpressurediary", " Old picture report deleted !")
            file.delete()
        }


        exportdata = findViewById<MaterialButton>(R.id.exportdata)



        tilDate= findViewById<TextInputLayout>(R.id.tilDialogTaskDate)
        // editText is read from the TextInputLayout and asserted non-null. This assumes the layout
        // places an EditText inside each date field.
        etDate = tilDate!!.editText
        etDate!!.setTextColor(resources.getColor(R.color.textcolordaynight))


        tilDatetwo= findViewById<TextInputLayout>(R.id.tilDialogDatetwo)
        etDateTwo = tilDatetwo!!.editText
        etDateTwo!!.setTextColor(resources.getColor(R.color.textcolordaynight))



        // The result is asserted non-null. An empty list skips the prefill, so both range bounds
        // stay null and exports prompt for dates.
        allstatitems = db!!.getAllStatItems(profileid)!!
        if (allstatitems.isNotEmpty()) {

            // For the day-first format, the last list item gives the start and the first gives the
            // end. The range therefore spans the two ends of the list in the order getAllStatItems
            // returns it.
            if(Application.formattedDate.equals("dd.MM.yyyy")){
                val string_date_one = allstatitems[allstatitems.size-1].date
                // Positions 0-1 hold the day, 3-4 the month and 6-9 the year. They are reassembled
                // as yyyy-MM-dd so a single parser handles both display formats.
                val newstringoneDayFirst=string_date_one!!.substring(6,10)+"-"+string_date_one.substring(3,5)+"-"+string_date_one.substring(0,2)
                val string_date_two  =allstatitems[0].date
                val newstringtwoDayFirst=string_date_two!!.substring(6,10)+"-"+string_date_two.substring(3,5)+"-"+string_date_two.substring(0,2)
                // Both dates default to the current time. If parsing throws, those defaults stay
                // in place and are shown as the range.
                datestart = Date()
                dateend = Date()
                try {
                    val dt = SimpleDateFormat("yyyy-MM-dd")
                    datestart = dt.parse(newstringoneDayFirst)
                    dateend = dt.parse(newstringtwoDayFirst)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
                val returndf = SimpleDateFormat("dd.MM.yyyy")
                // The fields show the dates through DateUtil.parsedate rather than the raw stored
                // strings.
                etDate!!.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo!!.setText(DateUtil(mContext).parsedate(dateend))
            }


            // Month-first strings keep the month at 0-1 and the day at 3-4. Only the substring
            // order differs from the block above.
            if(Application.formattedDate.equals("MM.dd.yyyy")){
                val string_date_one = allstatitems[allstatitems.size-1].date
                val newstringoneDayFirst=string_date_one!!.substring(6,10)+"-"+string_date_one.substring(0,2)+"-"+string_date_one.substring(3,5)
                val string_date_two  =allstatitems[0].date
                val newstringtwoDayFirst=string_date_two!!.substring(6,10)+"-"+string_date_two.substring(0,2)+"-"+string_date_two.substring(3,5)
                datestart = Date()
                dateend = Date()
                try {
                    val dt = SimpleDateFormat("yyyy-MM-dd")
                    datestart = dt.parse(newstringoneDayFirst)
                    dateend = dt.parse(newstringtwoDayFirst)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
                val returndf = SimpleDateFormat("MM.dd.yyyy")
                etDate!!.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo!!.setText(DateUtil(mContext).parsedate(dateend))
            }

            // The parsed dates become the picker calendars. Their times become the active range
            // bounds, so exports can run without the user picking dates.
            calendarstart = Calendar.getInstance()
            calendarstart!!.setTime(datestart)
            valueone = calendarstart!!.time

            calendarend = Calendar.getInstance()
            calendarend!!.setTime(dateend)
            valuetwo = calendarend!!.time
        } else {
            // No readings: valueone and valuetwo stay null, and the export buttons show the
            // setstart_enddate hint instead.
            Log.e("Bloodpressurediary", " Allstats is empty")
        }

        // Opens a date picker preset to the current start date, or to today when none is set.
        // Confirming updates the field text, calendarstart and valueone.
        etDate!!.setOnClickListener { v ->
            datevalue = 0
            if (calendarstart != null) {
                valueone = calendarstart!!.time
            }
            // A fresh Calendar stands in only for the dialog's initial year, month and day. The
            // shared calendar field stays null in that case until the listener creates one.
            var startcalendar = calendarstart
            calendar = startcalendar
            if (startcalendar == null) {
                startcalendar = Calendar.getInstance()
            }

            // Runs when the user confirms. A cancelled dialog leaves the text and the range
            // unchanged.
            val dpdstart = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                if (calendar == null) {
                    calendar = Calendar.getInstance()
                }
                // Calendar months are zero-based, matching the monthOfYear the picker delivers, so
                // the values are stored as they come.
                calendar!![Calendar.YEAR] = year
                calendar!![Calendar.MONTH] = monthOfYear
                calendar!![Calendar.DAY_OF_MONTH] = dayOfMonth



                if (calendar != null) {
                    etDate!!.setText(DateUtil(this@NewStatsReport).parsedate(calendar!!.time))
                    calendarstart = calendar
                    valueone = calendarstart!!.time
                    val sdf = SimpleDateFormat("dd.MM.yyyy")
                    val currentdate1 = sdf.format(valueone)
                    Log.e("Bloodpressurediary", " start date is $currentdate1")
                }else {
                    etDate!!.setText("")
                }

            }




            val dpd2d = DatePickerDialog(

                    this@NewStatsReport,
                    dpdstart,
                    startcalendar!![Calendar.YEAR],
                    startcalendar[Calendar.MONTH],
                    startcalendar[Calendar.DAY_OF_MONTH]
            )
            dpd2d.show()
            // getButton only returns the dialog's buttons once it has been shown, so the colours
            // are applied after show().
            dpd2d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            dpd2d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }

        etDate!!.setOnClickListener { v ->
            datevalue = 0
            if (calendarstart != null) {
                valueone = calendarstart!!.time
            }
            var startcalendar = calendarstart
            // calendar and startcalendar refer to the same object as calendarstart. The listener's
            // field changes therefore alter calendarstart in place before it is reassigned.
            calendar = startcalendar
            if (startcalendar == null) {
                startcalendar = Calendar.getInstance()
            }

            // After this, the field shows the picked day through DateUtil and valueone holds that
            // day with the time of day kept from the previous calendar.
            val dpdstart = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                if (calendar == null) {
                    calendar = Calendar.getInstance()
                }
                calendar!![Calendar.YEAR] = year
                calendar!![Calendar.MONTH] = monthOfYear
                calendar!![Calendar.DAY_OF_MONTH] = dayOfMonth



                if (calendar != null) {
                    etDate!!.setText(DateUtil(this@NewStatsReport).parsedate(calendar!!.time))
                    calendarstart = calendar
                    valueone = calendarstart!!.time
                    // The log always prints day-first, whatever display format the field uses.
                    val sdf = SimpleDateFormat("dd.MM.yyyy")
                    val currentdate1 = sdf.format(valueone)
                    Log.e("Bloodpressurediary", " start date is $currentdate1")
                }else {
                    etDate!!.setText("")
                }

            }




            // DatePickerDialog takes a zero-based month, the same form Calendar.MONTH returns.
            val dpd2d = DatePickerDialog(

                    this@NewStatsReport,
                    dpdstart,
                    startcalendar!![Calendar.YEAR],
                    startcalendar[Calendar.MONTH],
                    startcalendar[Calendar.DAY_OF_MONTH]
            )
            dpd2d.show()
            dpd2d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            dpd2d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }



        // The end picker mirrors the start picker. Confirming writes calendarend and valuetwo and
        // shows the picked day in the second field.
        etDateTwo!!.setOnClickListener { v ->
            datevaluetwo = 0
            if (calendarend != null) {
                valuetwo = calendarend!!.time
            }

            var endcalendar = calendarend
            // The shared calendar field now aliases calendarend, so the listener edits the end
            // calendar in place.
            calendar = endcalendar
            if (endcalendar == null) {
                endcalendar = Calendar.getInstance()
            }

            val dpd3 = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                if (calendar == null) {
                    calendar = Calendar.getInstance()
                }
                calendar!![Calendar.YEAR] = year
                calendar!![Calendar.MONTH] = monthOfYear
                calendar!![Calendar.DAY_OF_MONTH] = dayOfMonth

                if (calendar != null) {
                    etDateTwo!!.setText(DateUtil(this@NewStatsReport).parsedate(calendar!!.time))
                    calendarend = calendar
                    valuetwo = calendarend!!.time
                } else {
                    etDateTwo!!.setText("")
                }
            }


            val dpd2d = DatePickerDialog(
                    this@NewStatsReport,
                    dpd3,
                    endcalendar!![Calendar.YEAR],
                    endcalendar[Calendar.MONTH],
                    endcalendar[Calendar.DAY_OF_MONTH]
            )


            dpd2d.show()
            dpd2d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            dpd2d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }




        // PDF export. Skipped for profile id -1; non-purchased users get the pro-only dialog; a
        // missing start or end date gets a hint.
        binding.exportpdf.setOnClickListener {
            if(profileid==-1){
                return@setOnClickListener
            }

            if(!prefs.isPurchased) {
                showProVersionOnlyDialog()
            } else {
                if(valueone==null || valuetwo==null){
                    Toasty.info(this,getString(R.string.setstart_enddate), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                } else {
                    // The averages are computed on a background thread and land in madvalue and
                    // pulsepressurevalue when onPostExecute runs on the main thread.
                    calculateMAD().execute()
                    binding.linechart!!.setVisibility(View.VISIBLE)
                    // The chart is filled before the save flow starts, because the save callback
                    // captures the chart bitmap as the report picture.
                    setTheChart()
                    reportSaveAsPDFFile()
                }
            }

        }



        // Word export. It follows the same guard and preparation sequence as the PDF button and
        // differs only in the final save call.
        binding.exportdoc.setOnClickListener {
            if(profileid==-1){
                return@setOnClickListener
            }

            if(!prefs.isPurchased) {
                showProVersionOnlyDialog()
            } else {
                if(valueone==null || valuetwo==null){
                    Toasty.info(this,getString(R.string.setstart_enddate), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                } else {
                    calculateMAD().execute()
                    binding.linechart!!.setVisibility(View.VISIBLE)
                    setTheChart()
                    reportSaveAsDocFile()
                }
            }

        }

        }

    /**
     * Recreates the database helper if it was released, counts the profile's readings and rebuilds
     * the chart from the current range.
     */
    fun setTheChart(){
         binding.linechart!!.invalidate()
        if(db==null) {
            db = MyDB(mContext)
        }
        all_stat_records=db!!.getCountElementsStat(stat_id)
        createGraph(statitems,stat_id,all_stat_records)
    }

    /**
     * Builds up to three line series, for pulse, systolic and diastolic, from the readings in
     * valueone..valuetwo. The count check means a profile with no readings leaves the chart's
     * existing data untouched.
     */
    fun createGraph(period: Int,userid: Int, allrecords: Int){
        binding.linechart!!.invalidate()

        val dataSets = ArrayList<ILineDataSet>()


        // The count covers the profile's readings in all dates. The plotted entries come from the
        // range query below, so a non-zero count can still yield empty series.
        var count = db!!.getCountElementsStat(userid);
        if (count > 0) {

            val values_sysarray: MutableList<Any> = ArrayList()
            val values_sys = ArrayList<Entry>()
            val values_dia = ArrayList<Entry>()
            val values_pulse = ArrayList<Entry>()


            val allitems = db!!.getAllStatItemsByDateRange(profileid,valueone,valuetwo)!!

            // Each reading becomes one point per series at x = index + 1. With three readings the
            // points sit at x 1, 2 and 3, and their y values come from the stored strings
            // converted with toFloat.
            allitems.forEachIndexed { index, _ ->
                values_pulse.add(Entry((index + 1).toFloat(), allitems.get(index).pulse!!.toFloat(),null))

                values_sys.add(Entry((index + 1).toFloat(), allitems.get(index).syspressure!!.toFloat(),null))

                values_dia.add(Entry((index + 1).toFloat(), allitems.get(index).diaspressure!!.toFloat(),null))

            }

            var set2: LineDataSet
            var set3: LineDataSet
            var set4: LineDataSet

            // The legend is placed below the plot, left-aligned and horizontal, outside the
            // drawing area.
            val l = binding.linechart!!.getLegend()
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            // The axes and limit lines are styled before any data set is attached.
            setChartStyle()

            val formatter = MyValueFormatter()

            // Each series is added only when its Application flag is on. With all flags off, the
            // chart receives a LineData with no data sets.
            if(Application.showStandardPulse!!) {
                set2 = LineDataSet(values_pulse, resources.getString(R.string.pulse))
                set2.lineWidth= 2.5f
                set2.circleRadius= 4f
                set2.setColor(Application.pulseColor!!)
                set2.setCircleColor(Application.pulseColor!!)
                // These second assignments are the values in effect: line width 2 and circle
                // radius 3.
                set2.lineWidth= 2f
                set2.circleRadius= 3f
                set2.valueFormatter=formatter
                set2.setDrawCircleHole(false)
                set2.formLineWidth= 1f
                set2.formLineDashEffect= DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set2.formSize= 15f
                set2.setValueTextSize(6f)
                set2.setValueTextColor(Color.BLACK)
                dataSets.add(set2)
            }


            // The systolic series uses the same styling as pulse, with Application.systoleColor
            // for both the line and the circles.
            if(Application.showStandardSystole!!) {
                set3 = LineDataSet(values_sys, resources.getString(R.string.sys))
                set3.lineWidth= 2.5f
                set3.circleRadius= 4f
                set3.setColor(Application.systoleColor!!)
                set3.setCircleColor(Application.systoleColor!!)
                set3.lineWidth= 2f
                set3.circleRadius= 3f
                set3.valueFormatter=formatter
                set3.setDrawCircleHole(false)
                set3.formLineWidth= 1f
                set3.formLineDashEffect= DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set3.formSize= 15f
                set3.setValueTextSize(6f)
                set3.setValueTextColor(Color.BLACK)
                dataSets.add(set3)
            }

            // The diastolic series takes Application.diastoleColor.
            if(Application.showStandardDiastole!!) {

                set4 = LineDataSet(values_dia, resources.getString(R.string.dias))
                set4.lineWidth= 2.5f
                set4.circleRadius= 4f
                set4.setColor(Application.diastoleColor!!)
                set4.setCircleColor(Application.diastoleColor!!)
                set4.lineWidth= 2f
                set4.circleRadius= 3f
                set4.valueFormatter=formatter
                set4.setDrawCircleHole(false)
                set4.formLineWidth= 1f
                set4.formLineDashEffect= DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set4.formSize= 15f
                set4.setValueTextSize(6f)
                set4.setValueTextColor(Color.BLACK)
                dataSets.add(set4)

            }

            // Replaces the chart's data in one assignment.
            val data = LineData(dataSets)
            binding.linechart!!.data = data




        }

    }

    /**
     * Updates the first data set in place when the chart already has data. Otherwise it creates a
     * single blood-red series with the given label and installs it.
     */
    fun setDataSet1(label: String, values: ArrayList<Entry>) {
        val formatter = MyValueFormatter()
        // The in-place path keeps the existing styling and only swaps values. The notify calls
        // make the set, the data and the chart recompute their bounds.
        if (binding.linechart!!.data != null && binding.linechart!!.data.dataSetCount > 0) {
            val set1 = binding.linechart!!.data.getDataSetByIndex(0) as LineDataSet

            set1.valueFormatter=formatter
            set1.values= values
            set1.notifyDataSetChanged()
            binding.linechart!!.data.notifyDataChanged()
            binding.linechart!!.notifyDataSetChanged()

        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, label).apply {
                valueFormatter=formatter
                setDrawIcons(false)
                setColor(ContextCompat.getColor(mContext, R.color.bloodred))
                setCircleColor(ContextCompat.getColor(mContext, R.color.bloodred))
                lineWidth= 2f
                circleRadius= 3f
                setDrawCircleHole(false)
                formLineWidth= 1f
                formLineDashEffect= DashPathEffect(floatArrayOf(10f, 5f), 0f)
                formSize= 15f
                valueTextSize= 8f


                // The value labels contrast with the chart background chosen in setChartStyle.
                if (daynightActive) {
                    valueTextColor = Color.WHITE
                } else {
                    valueTextColor = Color.BLACK
                }

                enableDashedHighlightLine(10f, 5f, 0f)
                setDrawFilled(false)
            }

            val dataSets = ArrayList<ILineDataSet>()

            dataSets.add(set1) // add the data sets

            val lineData = LineData(dataSets)

            // set data
            binding.linechart!!.data = lineData
        }
    }


    /**
     * Returning true marks the back key as handled, so with rotation set the key never reaches the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return if (rotation && keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    //Add in Menu in the actionbar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the report menu into the action bar.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_newstats_report, menu)
        return true
    }

    //Events for action bar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var value=false
        when (item.itemId) {
            // The toolbar's up arrow behaves like back, which finishes the activity.
            android.R.id.home -> {
                onBackPressed()
                value=true
            }
            else -> value= super.onOptionsItemSelected(item)
        }
        return value
    }



    companion object {
        /**
         * Intent action string exposed to callers. No method here uses it.
         */
        const val PRINT_ACTION = "org.androidprinting.intent.action.PRINT"
        /**
         * getUriForFile only accepts an authority that matches a FileProvider declared in the app
         * manifest.
         */
        private val AUTHORITY="com.zalleno.bloodpressure.fileprovider"
    }


    /**
     * Turns the chart bitmap into an image through PictureTools and hands it, with a title made
     * from the app name and the last_entries string, to PrintHtml together with the profile.
     */
    fun printStatWithHtml(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            val image = PictureTools.createSaveandPrint(binding.linechart!!.getChartBitmap(), mContext)
            PrintHtml.printStatsasHtml(mContext,resources.getString(R.string.app_name) +" - "+ resources.getString(R.string.last_entries) + "\n\n","",image,profile_name_model)
        } else {
            val image = PictureTools.createSaveandPrint(binding.linechart!!.getChartBitmap(), mContext)
            PrintHtml.printStatsasHtml(mContext,resources.getString(R.string.app_name) +" - "+ resources.getString(R.string.last_entries) + "\n\n","",image,profile_name_model)
        }
    }




    /**
     * Fit-to-page bitmap print. From Android P it captures binding.linear through PictureTools.
     * Below P it reads the chart's drawing cache and hands a copy to PictureTools for sharing.
     */
    fun printfilenew( ) {
        val printHelper = PrintHelper(this)
        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PictureTools.getBitmapFromView(binding.linear, this@NewStatsReport) { bitmap ->
                    printHelper.printBitmap("statistic", bitmap)
                }

            } else {
                // Bitmap.createBitmap copies the cached image before the cache is disabled.
                // Disabling clears the drawing cache that getDrawingCache returned.
                binding.linechart!!.setDrawingCacheEnabled(true)
                binding.linechart!!.buildDrawingCache(true)
                val mergeBitmap = Bitmap.createBitmap(binding.linechart!!.getDrawingCache())
                binding.linechart!!.setDrawingCacheEnabled(false) // clear drawing cache
                PictureTools.createAndShareBitmapStatistic(mergeBitmap,mContext)
            }
        } catch (th: Throwable) {
            th.printStackTrace()

        }
    }


    /**
     * Opens an image with ACTION_VIEW. The file travels both as the extra stream and with an image
     * MIME type.
     */
    private fun openScreenshot(imageFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AUTHORITY, imageFile)

            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
        } else {
            uri = Uri.fromFile(imageFile)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
        }
        // The read and write grant flags let the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("scaleFitToPage", true)
        startActivity(intent)
    }


    /**
     * Passes the current chart bitmap to PictureTools.saveimageToZoom. Both branches make the same
     * call.
     */
    fun zoompictureview(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            PictureTools.saveimageToZoom(binding.linechart!!.getChartBitmap(),mContext)
        } else {
            PictureTools.saveimageToZoom(binding.linechart!!.getChartBitmap(),mContext)
        }
    }

    /**
     * Passes the current chart bitmap to PictureTools.createAndShareBitmap.
     */
    fun sharePicture(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            PictureTools.createAndShareBitmap(binding.linechart!!.getChartBitmap(),mContext)
        } else {
            PictureTools.createAndShareBitmap(binding.linechart!!.getChartBitmap(),mContext)
        }
    }

    /**
     * Saves the chart bitmap through PictureTools.saveImageBitmapMediastore and then shows a
     * success toast. The permission callback calls it again after a grant when screenshotactive is
     * set.
     */
    fun makeScreenshot(){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            PictureTools.saveImageBitmapMediastore(binding.linechart!!.getChartBitmap(),mContext)
        } else {
            PictureTools.saveImageBitmapMediastore(binding.linechart!!.getChartBitmap(),mContext)
        }

        Toasty.success(mContext,R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }



    override fun onBackPressed() {
        // The activity is finished before the default back handling runs.
        finish()
        super.onBackPressed()

    }

    /**
     * Creates the interstitial helper. onCreate only calls this for non-purchased users who may be
     * shown ads.
     */
    fun prepareinterstitial(){
       interstitAdvertising=InterstitAdvertising(this,mContext)
    }

    /**
     * Shown after a successful PDF. Nothing happens for purchased users or when no helper was
     * prepared.
     */
    fun showInterstitial(){
        if(!prefs.isPurchased){
            if(interstitAdvertising!=null){
                interstitAdvertising!!.showInterstitial()
            }
        }
    }


    /**
     * Sets the background, axes, legend colours and up to six horizontal reference lines.
     * createGraph calls it each time the chart is rebuilt.
     */
    fun setChartStyle(){
         if (daynightActive) {
            binding.linechart!!.setBackgroundColor(Color.BLACK)
        } else {
            binding.linechart!!.setBackgroundColor(Color.WHITE)
        }

        // The chart description label is turned off; touch, scaling and pinch zoom stay on.
        binding.linechart!!.getDescription().setEnabled(false)

        binding.linechart!!.setTouchEnabled(true)

        binding.linechart!!.setDrawGridBackground(false)


        binding.linechart!!.setScaleEnabled(true)


        binding.linechart!!.setPinchZoom(true)


        val xAxis = binding.linechart!!.getXAxis()
        xAxis!!.enableGridDashedLine(10f, 10f, 0f)
        xAxis!!.setTextSize(8f)
        if (daynightActive) {
            xAxis.textColor = ContextCompat.getColor(mContext, R.color.white)
        } else {
            xAxis.textColor = ContextCompat.getColor(mContext, R.color.bloodred)
        }
        // Granularity 1 keeps x labels on whole numbers, matching the reading index used as x.
        xAxis!!.granularity = 1f
        xAxis!!.isGranularityEnabled = true


        // Only the left axis is shown, fixed from 0 to 210 with about four labels. Values outside
        // that span are cut off.
        val leftAxis = binding.linechart!!.getAxisLeft()
        binding.linechart!!.getAxisRight().setEnabled(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMaximum = 210f
        leftAxis.axisMinimum = 0f
        leftAxis.labelCount = 4
        leftAxis.setTextSize(8f)

        if (daynightActive) {
            leftAxis.textColor = ContextCompat.getColor(mContext, R.color.white)
        } else {
            leftAxis.textColor = ContextCompat.getColor(mContext, R.color.bloodred)
        }




        if (daynightActive) {
            binding.linechart!!.legend.textColor = Color.WHITE
        } else {
            binding.linechart!!.legend.textColor = Color.BLACK
        }




        // The limit lines sit at 120, 80, 130, 85, 140 and 90 on the left axis. Their labels come
        // from string resources and their colours from Application fields.
        val ll1 = LimitLine(120f, resources.getString(R.string.graph_systole_normal))
        ll1.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll1.textSize=6f
        ll1.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll1.lineWidth=3f
        ll1.lineColor=Application.systoleNormalColor!!
        ll1.typeface = tfRegular

        val ll2 = LimitLine(80f, resources.getString(R.string.graph_diastole_normal))
        ll2.lineWidth=3f
        ll2.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize=5f
        ll2.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll2.lineColor=Application.diastoleNormalColor!!
        ll2.typeface = tfRegular



        // Limit lines are drawn behind the data series. The repeated calls set the same flag
        // again.
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)


        val ll3 = LimitLine(130f, resources.getString(R.string.graph_systole_high))
        ll3.lineWidth=3f
        ll3.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll3.textSize=5f
        ll3.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll3.lineColor=Application.systoleHighNormalColor!!
        ll3.typeface = tfRegular


        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll4 = LimitLine(85f, resources.getString(R.string.graph_systole_high))
        ll4.lineWidth=3f
        ll4.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll4.textSize=5f
        ll4.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll4.lineColor=Application.diastoleHighNormalColor!!
        ll4.typeface = tfRegular


        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll5 = LimitLine(140f, resources.getString(R.string.graph_hyperone_systole))
        ll5.lineWidth=3f
        ll5.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll5.textSize=5f
        ll5.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll5.lineColor=Application.systoleHyperOneColor!!
        ll5.typeface = tfRegular


        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val ll6 = LimitLine(90f, resources.getString(R.string.graph_hyperone_diastole))
        ll6.lineWidth=3f
        ll6.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll6.textSize=5f
        ll6.textColor = ContextCompat.getColor(mContext, R.color.black)
        ll6.lineColor=Application.diastoleHyperOneColor!!
        ll6.typeface = tfRegular


        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)


        // Each line is added only when its Application flag is on. The Normal and HighNormal flags
        // are nullable Booleans and asserted non-null, while the Hiperone flags are read directly.
        if(Application.systolicNormal!!) {
            leftAxis.addLimitLine(ll1)
        }
        if(Application.diastolicNormal!!) {
            leftAxis.addLimitLine(ll2)
        }
        if(Application.systolicHighNormal!!) {
            leftAxis.addLimitLine(ll3)
        }
        if(Application.diastolicHighNormal!!) {
            leftAxis.addLimitLine(ll4)
        }
         if(Application.systolicHiperone){
            leftAxis.addLimitLine(ll5)
        }
        if(Application.diastolicHiperone){
            leftAxis.addLimitLine(ll6)
        }





    }




    /**
     * Chooses how to start the Word save. From R onward it launches directly. Between M and R it
     * first requests the missing permissions and sets docActive so the callback can retry. Below M
     * it launches directly.
     */
    fun reportSaveAsDocFile() {
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")
            documentSaveDoc.launch(null)
        } else {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && Build.VERSION.SDK_INT <Build.VERSION_CODES.R) {
                if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                    docActive=true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                } else {
                    documentSaveDoc.launch(null)
                }
            }  else {
                documentSaveDoc.launch(null)
            }
        }
    }




    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Only the result of the last requested permission decides
            var permissionGranted=false
            permissions.entries.forEach {
                Log.e("DEBUG", "${it.key} = ${it.value}")
                permissionGranted = it.value
            }
            // Each flag is cleared before its action is retried, so a later permission result
            // cannot repeat the same export. A denial leaves the flags set.
            if(permissionGranted) {
                if(screenshotactive) {
                    screenshotactive = false
                    makeScreenshot()
                }
                if(pdfActive) {
                    pdfActive = false
                    reportSaveAsPDFFile()
                }
                if(docActive) {
                     docActive = false
                    reportSaveAsDocFile()
                }
            }
        }


    /**
     * Launched with no input. The contract's result Uri, or null when nothing was chosen, goes to
     * prepareSaveTheDoc.
     */
    var documentSaveDoc =
        registerForActivityResult(ContractsForResults.saveDoc())
        { uri ->
            prepareSaveTheDoc(uri)
        }




    /**
     * A null Uri does nothing. Otherwise the chart picture is produced on an IO thread, then
     * saveTheDoc runs on the main thread. Any exception from either step is caught and only
     * printed.
     */
    @Suppress( "DEPRECATION")
    fun prepareSaveTheDoc(selectedUri:Uri?){
        if(selectedUri!=null) {
            // This scope is not tied to the activity lifecycle, so the coroutine keeps running if
            // the activity closes.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    PictureTools.createReportPicture(binding.linechart!!.getChartBitmap(),mContext)
                    withContext(Dispatchers.Main) {
                        saveTheDoc(selectedUri)
                    }
                } catch(e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Writes a .docx to the chosen Uri: a page header with the app name and an icon, a summary
     * paragraph, the chart picture, and a six-column table with one row per reading. Optional
     * personal data follows the table.
     */
    @Suppress("UNUSED_VARIABLE", "DEPRECATION")
    @Throws(IOException::class, InvalidFormatException::class)
    fun saveTheDoc(selectedUri:Uri?) {
        val headinginfidentity = getString(R.string.period_range)
        val datefrom = etDate?.text
        val dateto = etDateTwo?.text
        // The period line uses whatever text the two date fields show, not valueone and valuetwo
        // directly.
        val doctitletwo = "$headinginfidentity : $datefrom - $dateto"
        val headingnote= getString(R.string.average_mad) + " : " + madvalue

        val headingpulsepressure= getString(R.string.average_pulse_pressure_is) + " : " + pulsepressurevalue


        // This is the picture PictureTools.createReportPicture was given in prepareSaveTheDoc. The
        // steps below read it from the app's external files directory.
        val file = File(this.getExternalFilesDir(null), "reportpicture.jpg")

        Log.e("Bloodpressurediary", " Reportpicture path is "+file.path+" " + file)
        // Opening the stream throws FileNotFoundException when the picture is missing. That aborts
        // the export before any output is opened, and the exception reaches the catch in
        // prepareSaveTheDoc.
        FileInputStream(file)

        try {
            grantUriPermission(packageName,selectedUri,Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }catch (e: Exception){
            e.stackTrace
        }



        var connectivepersonaldata=""


        // getGender() is used as an index into this array, so a stored gender outside the array's
        // bounds throws.
        val genderliste= resources.getStringArray(R.array.gender)
        if(prefs.isPrintPersonalData){

            // Built only when personal-data printing is on. Lines are separated by newlines that
            // are turned into Word line breaks after the table.
            connectivepersonaldata= "\n" + resources.getString(R.string.birthdate) + ": " + profile_name_model.getBirthdate()!! + " \n"
            connectivepersonaldata += resources.getString(R.string.my_medicaments) + ":\n" + profile_name_model.getEmail() + "\n"
            connectivepersonaldata += resources.getString(R.string.gender) + ": " +genderliste.get(profile_name_model.getGender()!!) + "\n"
            connectivepersonaldata += resources.getString(R.string.height) + ": " + profile_name_model.height.toString().trim() + " \n"
            connectivepersonaldata += resources.getString(R.string.weight) + ": " + profile_name_model.weight.toString().trim() + " \n"
            connectivepersonaldata += resources.getString(R.string.insurance)+": "+ profile_name_model.insurance+"\n"
            connectivepersonaldata += resources.getString(R.string.insurance_number)+": "+ profile_name_model.insurancenumber+"\n\n"
            connectivepersonaldata += resources.getString(R.string.phonenumber)+": "+ profile_name_model.phonenumber+"\n"
            connectivepersonaldata += resources.getString(R.string.email)+": "+ profile_name_model.emailtwo+"\n"
            connectivepersonaldata += resources.getString(R.string.theaddress)+":\n"+profile_name_model.street+"\n"+profile_name_model.postalcode+" " + profile_name_model.city+"\n"
            connectivepersonaldata += "\n"

        }

        val username = profile_name_model.getName()


        val values: MutableList<Any> = ArrayList()

            // The result is asserted non-null, so the null check below only ever sees a list. An
            // empty range shows no_data_to_print and writes nothing.
            val allitems = db!!.getAllStatItemsByDateRange(profileid,valueone,valuetwo)!!
            if(allitems!=null && allitems.isNotEmpty() ) {

                val rowcount: Int = allitems.size


                Log.e("Bloodpressurediary", " Rowcount is $rowcount")

                val doc = XWPFDocument()


                val contentResolver: ContentResolver = getContentResolver()

                // "w" opens the chosen document for writing. A null descriptor fails the assertion
                // and throws.
                val parcelFileDescriptor: ParcelFileDescriptor = contentResolver

                    .openFileDescriptor(selectedUri!!, "w")!!

                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor

                val fileOutputStream = FileOutputStream(fileDescriptor)




                // A section with a default header is added, so the app name and icon repeat on
                // every page.
                val sectPr = doc.document.body.addNewSectPr()
                val _hdrFtrPolicy = XWPFHeaderFooterPolicy(doc, sectPr)

                // Default page header
                val header = _hdrFtrPolicy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)

                val titlePara = header.createParagraph()
                titlePara.setAlignment(ParagraphAlignment.LEFT)

                // Right-aligned tab stop at 6 inches (1440 twips per inch)
                val tabStop1 = titlePara.ctp.pPr.addNewTabs().addNewTab()

                tabStop1.`val` = STTabJc.RIGHT
                tabStop1.pos = BigInteger.valueOf((5 + 1) * 1440L)

                val byrnPara1 = titlePara.createRun()
                byrnPara1.setText(resources.getString(R.string.app_name))
                byrnPara1.addTab()

                val byrnPara2 = titlePara.createRun()

                val filetwo = resources.openRawResource(R.raw.alert_icon)

                // The raw alert_icon resource is inserted as a JPEG at 50 by 50 points;
                // Units.toEMU converts points into the EMU units POI uses for image size.
                byrnPara2.addPicture(filetwo, XWPFDocument.PICTURE_TYPE_JPEG,"my pic" , Units.toEMU(50.0), Units.toEMU(50.0))

                val xwpfParagraph1 = doc.createParagraph()
                xwpfParagraph1.alignment = ParagraphAlignment.LEFT


                // One bold italic 10-point run holds the name, period, MAD and pulse-pressure
                // lines, with a break after each.
                val xwpfRun1 = xwpfParagraph1.createRun()

                xwpfRun1.setFontSize(10)
                xwpfRun1.setBold(true)
                xwpfRun1.setItalic(true)
                xwpfRun1.setText(username)
                xwpfRun1.addBreak()
                xwpfRun1.setText(doctitletwo)
                xwpfRun1.addBreak()
                xwpfRun1.setText(headingnote)
                xwpfRun1.addBreak()
                xwpfRun1.setText(headingpulsepressure)
                xwpfRun1.addBreak()

                Log.e("Bloodpressurediary", " Reportpicture path is "+file.path+" " + file)
                val fileInputStream = FileInputStream(file)
                val xwpfParagraph2 = doc.createParagraph()
                xwpfParagraph2.alignment = ParagraphAlignment.CENTER
                val xwpfRun2 = xwpfParagraph2.createRun()

                // The chart picture is embedded at 500 by 300 points, centred.
                xwpfRun2.addPicture(fileInputStream, XWPFDocument.PICTURE_TYPE_JPEG, "graphic", Units.toEMU(500.0), Units.toEMU(300.0))


                xwpfRun2.addBreak()


                val xwpfParagraph3 = doc.createParagraph()
                xwpfParagraph3.alignment = ParagraphAlignment.CENTER
                xwpfParagraph3.createRun()
                xwpfParagraph2.createRun().setFontSize(10)

                // One header row plus one row per reading. With 4 readings the table has 5 rows of
                // 6 cells.
                val table: XWPFTable = doc.createTable(rowcount + 1, 6)

                // set table position left, right, center
                setTableAlign(table, ParagraphAlignment.CENTER)



                val doctable = table

                val therow1 = doctable.getRow(0)

                var text =  resources.getString(R.string.export_date)
                var cellnumber = 0
                var fontsize = 12
                var bold = true
                var addbreak = false
                // Header cells are 12-point bold, without trailing breaks.
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)


                var cellone = therow1.getCell(1)
                text =  resources.getString(R.string.export_time)
                cellnumber = 1
                fontsize = 12
                bold = true
                addbreak = false
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)

                var celltwo = therow1.getCell(2)
                text =  resources.getString(R.string.export_systole_diastole)
                cellnumber = 2
                fontsize = 12
                bold = true
                addbreak = false
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)

                var cellthree = therow1.getCell(3)
                text =  resources.getString(R.string.export_pulse)
                cellnumber = 3
                fontsize = 12
                bold = true
                addbreak = false
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)

                var cellcolour = therow1.getCell(4)
                text =  resources.getString(R.string.export_color)
                cellnumber = 4
                fontsize = 12
                bold = true
                addbreak = false
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)

                var cellnote = therow1.getCell(5)
                text =  resources.getString(R.string.export_note)
                cellnumber = 5
                fontsize = 12
                bold = true
                addbreak = false
                setRunNew(therow1, cellnumber, fontsize, text, bold, addbreak)

           // Row 0 holds the headers, so data row k is written into table row k + 1, incremented
           // before each lookup.
           var   rowCount=0
           for(counter in allitems.indices){
                    val thevalue=allitems[counter]
                    rowCount++

                    val therow=doctable.getRow(rowCount)

                    text = thevalue.date!!
                    cellnumber = 0
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNew(therow, cellnumber, fontsize, text, bold, addbreak)

                    text = thevalue.time!!
                    cellnumber = 1
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNew(therow, cellnumber, fontsize, text, bold, addbreak)

                    // The systolic and diastolic values share one cell, for example "120/80".
                    text = thevalue.syspressure + "/" + thevalue.diaspressure
                    cellnumber = 2
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNew(therow, cellnumber, fontsize, text, bold, addbreak)

                    text = thevalue.pulse!!
                    cellnumber = 3
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNew(therow, cellnumber, fontsize, text, bold, addbreak)


                    // The stored strings are trimmed and converted to Int for colour
                    // classification. A non-numeric value throws and aborts the export.
                    val systolevalue= allitems[counter].syspressure!!.trim().toInt()
                    val diastolevalue= allitems[counter].diaspressure!!.trim().toInt()
                    val colorcode=getColorCode(systolevalue,diastolevalue)


                    // The colour cell holds a single space. Its meaning is carried only by the
                    // cell shading from getColorCode.
                    text =  " "
                    cellnumber = 4
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNewWithBackgroundColor(therow, cellnumber, fontsize, text, bold, addbreak,colorcode)



                    text = thevalue.shortnote + "\n"
                    cellnumber = 5
                    fontsize = 10
                    bold = false
                    addbreak = false
                    setRunNew(therow, cellnumber, fontsize, text, bold, addbreak)




                }



                if(prefs.isPrintPersonalData){
                    val xwpfParagraph4 = doc.createParagraph()
                    xwpfParagraph4.alignment = ParagraphAlignment.LEFT
                    val xwpfRun4 = xwpfParagraph4.createRun()
                    xwpfRun4.setFontSize(10)
                    // The text always starts with "\n" when built, so split[0] is empty. Each
                    // later piece is written after a line break, which turns each newline into a
                    // Word break.
                    if (connectivepersonaldata.contains("\n")) {
                        val split = connectivepersonaldata.split("\n")
                        xwpfRun4.setText(split[0], 0)
                        for (splitcounter in split.indices) {
                            if (splitcounter != 0) {
                                xwpfRun4.addBreak()
                                xwpfRun4.setText(split[splitcounter])
                            }
                        }
                    } else
                        xwpfRun4.setText(connectivepersonaldata, 0)



                }



                // The whole document is serialised only here. An exception before this point
                // leaves the destination without a finished file.
                doc.write(fileOutputStream)


                fileOutputStream.close()

                // mProgressDialog is never assigned in this class, so this branch only runs if
                // something else sets it.
                if(mProgressDialog!=null) {
                    mProgressDialog!!.hide()
                }
                Toasty.success(mContext, resources.getString(R.string.doc_success), Toast.LENGTH_SHORT).show()
            } else {
                Toasty.info(this, resources.getString(R.string.no_data_to_print), Toast.LENGTH_SHORT).show()
            }

    }


    /**
     * Applies font family, size, hex colour, text and bold to an existing run, with an optional
     * trailing break.
     */
    fun setRun(run:XWPFRun, fontFamily:String, fontSize:Int, colorRGB:String, text:String, bold:Boolean, addBreak:Boolean) {
        run.fontFamily= fontFamily
        run.fontSize= fontSize
        run.setColor(colorRGB)


        run.setText(text)
        run.isBold= bold
        if (addBreak) run.addBreak()
    }


    /**
     * Writes one table cell like setRunNew and also shades the cell with the given colour. The
     * leading "#" is removed because the shading fill expects bare hex, so "#bbe781" becomes
     * "bbe781".
     */
    fun setRunNewWithBackgroundColor(therow:XWPFTableRow, cellnumber:Int, fontSize:Int, text:String, bold:Boolean, addBreak:Boolean,colorcode:String) {

        val therowone = therow.getCell(cellnumber)
        val theparagraph= therowone.addParagraph()
        val therun=theparagraph!!.createRun()
        therowone.ctTc.addNewTcPr().addNewShd().setFill(colorcode.replace("#",""))
        therun.setFontSize(fontSize)
        therun.setText(text)
        therun.isBold= bold
        if (addBreak) therun.addBreak()

        // A cell created by createTable already holds one empty paragraph at index 0. Removing it
        // after adding the new one leaves only the text paragraph.
        therow.getCell(cellnumber).removeParagraph(0)

    }




    /**
     * Writes text into a cell through a new paragraph and run with the given size and weight, then
     * drops the cell's original empty paragraph so the cell does not begin with a blank line.
     */
    fun setRunNew(therow:XWPFTableRow, cellnumber:Int, fontSize:Int, text:String, bold:Boolean, addBreak:Boolean) {

        val therowone = therow.getCell(cellnumber)
        val theparagraph= therowone.addParagraph()
        val therun=theparagraph!!.createRun()
        therun!!.setFontSize(fontSize)
        therun!!.setText(text)
        therun!!.isBold= bold
        if (addBreak) therun!!.addBreak()

        therow.getCell(cellnumber).removeParagraph(0)

    }


    /**
     * The paragraph alignment's numeric value is mapped to its STJc name and then to the table
     * justification of the same name. CENTER becomes "center".
     */
    fun setTableAlign(table: XWPFTable, align: ParagraphAlignment) {
        var tblPr = table.ctTbl.tblPr
        val jc = if (tblPr.isSetJc) tblPr.jc else tblPr.addNewJc()
        jc.`val` = STJcTable.Enum.forString(STJc.Enum.forInt(align.value).toString())

    }


    /**
     * Classifies a reading into a "#rrggbb" cell colour for the Word table. The checks run in
     * order and each match overwrites the previous one, so the last matching band wins. With no
     * match the result is an empty string.
     */
    fun getColorCode(sys: Int, dias: Int): String{
        var bgColor = ""

        // Normal pressure
        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                // Masking with 0xffffff drops the alpha byte before formatting, so a colour int of
                // 0xFFBBE781 becomes "#bbe781".
                bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.normalpressure) and 0xffffff)
            }
        }

        // High Pressure Light
        if (sys >= prefs.systoleHighpressureLightValue) {
            if (sys <= prefs.systoleHighpressureLightValueTwo) {
                if (dias >= prefs.diastoleHighpressureLightValue) {
                    if (dias <= prefs.diastoleHighpressureLightValueTwo) {
                        bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
                    }
                }
            }
        }

        // High Pressure Middle
        if (sys >= prefs.systoleMiddlePressureValue) {
            if (sys <= prefs.systoleMiddlePressureValueTwo) {
                if (dias >= prefs.diastoleMiddlePressureValue) {
                    if (dias <= prefs.diastoleMiddlePressureValueTwo) {
                        bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
                    }
                }
            }
        }

        // Critical Pressure
        if (sys > prefs.systoleCriticalPressureValue) {
            if (dias > prefs.diastoleCriticalPressureValue) {
                bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.criticalpressure) and 0xffffff)
            }
        }

        // Special combination Systole 139 & Diastole 90
        if (sys <= 139 && dias >= 90) {
            // This overrides every band checked above it. For example, 130 over 95 gets extracolor
            // unless one of the extra bands or the low band below also matches.
            bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.extracolor) and 0xffffff);
        }

        // Extra Systole Light High Value
        if (sys >= prefs.extraSystolelightHighValue) {
            if (sys <= prefs.extraSystolelightHighValue2) {
                if (dias <= prefs.extraDiastolelightHighValue) {
                    bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
                }
            }
        }

        // Extra Systole Middle High Value
        if (sys >= prefs.extraSystolemiddleHighValue) {
            if (sys <= prefs.extraSystolemiddleHighValuetwo) {
                if (dias >= prefs.extraDiastolemiddleHighValue) {
                    if (dias <= prefs.extraDiastolemiddleHighValuetwo) {
                        bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
                    }
                }
            }
        }

        // Low pressure
        if (sys <= 110 && dias <= 70) {
            // This check is last, so any reading with systolic at most 110 and diastolic at most
            // 70 always gets lowpressure, whatever earlier bands matched.
            bgColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.lowpressure) and 0xffffff);
        }

        return bgColor
    }


    /**
     * Runs the same ordered band checks as getColorCode, with the same last-match-wins rule, but
     * returns CSS rgba() text ending in a semicolon for the HTML table. It returns an empty string
     * when nothing matches.
     */
    fun rgbaCode(sys:Int, dias:Int):String {

        var rgba=""
        // Normal pressure
        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                rgba="rgba(187, 231, 129, 1);"
            }
        }

        // High Pressure Light
        if (sys >= prefs.systoleHighpressureLightValue) {
            if (sys <= prefs.systoleHighpressureLightValueTwo) {
                if (dias >= prefs.diastoleHighpressureLightValue) {
                    if (dias <= prefs.diastoleHighpressureLightValueTwo) {
                        rgba="rgba(255, 252, 103, 1);"
                    }
                }
            }
        }

        // High Pressure Middle
        if (sys >= prefs.systoleMiddlePressureValue) {
            if (sys <= prefs.systoleMiddlePressureValueTwo) {
                if (dias >= prefs.diastoleMiddlePressureValue) {
                    if (dias <= prefs.diastoleMiddlePressureValueTwo) {
                        rgba="rgba(255, 193, 0, 1);"
                    }
                }
            }
        }

        // Critical Pressure
        if (sys > prefs.systoleCriticalPressureValue) {
            if (dias > prefs.diastoleCriticalPressureValue) {
                rgba="rgba(138, 7, 7, 1);"
            }
        }

        // Special combination Systole 139 & Diastole 90
        if (sys <= 139 && dias >= 90) {
            rgba="rgba(213, 0, 0, 1);"
        }

        // Extra Systole Light High Value With Diastole Normal Pressure
        if (sys >= prefs.extraSystolelightHighValue) {
            if (sys <= prefs.extraSystolelightHighValue2) {
                if (dias <= prefs.extraDiastolelightHighValue) {
                    rgba="rgba(255, 252, 103, 1);"
                }
            }
        }

        // Extra Systole Middle High Value With Diastole Normal High Pressure
        if (sys >= prefs.extraSystolemiddleHighValue) {
            if (sys <= prefs.extraSystolemiddleHighValuetwo) {
                if (dias >= prefs.extraDiastolemiddleHighValue) {
                    if (dias <= prefs.extraDiastolemiddleHighValuetwo) {
                        rgba="rgba(255, 193, 0, 1);"
                    }
                }
            }
        }

        // Low pressure
        if (sys <= 110 && dias <= 70) {
            rgba="rgba(0, 72, 141, 1);"
        }

        return rgba


    }




    /**
     * Chooses how to start the PDF save, with the same API-level split as the Word export. It sets
     * pdfActive when a permission request has to come first.
     */
    fun reportSaveAsPDFFile() {
        Log.e("Bloodpressurediary"," Save PDF clicked")
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")
            documentSavePdf.launch(null)
        } else {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && Build.VERSION.SDK_INT <Build.VERSION_CODES.R) {
                if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                    pdfActive=true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                } else {
                    documentSavePdf.launch(null)
                }
            } else {
                documentSavePdf.launch(null)
            }
        }
    }


    /**
     * Registered at construction like the other launchers. A null result, when nothing was chosen,
     * is ignored.
     */
    var documentSavePdf =
        registerForActivityResult(ContractsForResults.savePdf())
        { selectedUri: Uri? ->
            if(selectedUri!=null) saveThePdf(selectedUri)
        }


    /**
     * Stores the target Uri, produces the chart picture on an IO thread, then builds the HTML on
     * the main thread and asks PrintHTMLPdf to render it into that Uri. Completion arrives in
     * onSuccess.
     */
    private fun saveThePdf(selectedUri:Uri?){
        if(selectedUri==null) {
            return
        }
        try {
            grantUriPermission(packageName,selectedUri,Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }catch (e:Exception){
            e.stackTrace
        }
        writepdffile =null
        Log.e("PDF"," Activity result request")
        writepdffile =selectedUri
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PictureTools.createReportPicture(binding.linechart!!.getChartBitmap(),mContext)
                withContext(Dispatchers.Main) {
                    val reportfile = File(getExternalFilesDir(null), "reportpicture.jpg")
                    // The profile's email is passed as the second text argument and is printed
                    // under the name heading. Null name or email becomes an empty string.
                    val html = saveAsPdf(reportfile, profile_name_model.getName() ?: "", profile_name_model.getEmail() ?: "", profile_name_model)
                    PrintHTMLPdf.createPdfFromHtml(this@NewStatsReport, html, writepdffile, onPDFPrintListener)
                }
            } catch(e:Exception){
                e.printStackTrace()
            }
        }


    }






    /**
     * Confirms the save with a toast and then offers an interstitial to non-purchased users.
     */
    override fun onSuccess(success: Boolean) {
        Toasty.success(mContext,getString(R.string.pdf_saved_successfully),Toast.LENGTH_LONG).show()
        showInterstitial()
    }


    /**
     * Assembles the full HTML page as one string: the print icon, name and summary paragraphs, the
     * chart picture, the readings table and the optional personal-data block.
     */
    @Suppress("UNUSED_VARIABLE")
    fun saveAsPdf(thereportfile:File, name:String, medicaments:String, profile: ProfileModel): String {
        var connectivepersonaldata:String=""
        var colortextfinal = ""
        val genderliste= resources.getStringArray(R.array.gender)

        // Personal data is joined with <br> tags into one left-aligned paragraph that follows the
        // table.
        if(prefs.isPrintPersonalData){
            val savegenderseq=resources.getString(R.string.gender) + ": " + genderliste[profile.getGender()!!] + "<br>"
            val savebirthdate=resources.getString(R.string.birthdate) + ": " + profile.getBirthdate()!! + " <br>"
            val savehieght=resources.getString(R.string.height) + ": " + profile.height.toString().trim() + " <br>"
            val saveweight=resources.getString(R.string.weight) + ": " + profile.weight.toString().trim() + " <br>"
            val saveaddressinformation= resources.getString(R.string.theaddress)+":<br>"+profile.street+"<br>"+profile.postalcode+" " + profile.city+"<br>"
            val saveinsurance= resources.getString(R.string.insurance)+": "+ profile.insurance+"<br>"
            val saveinsurancenumber= resources.getString(R.string.insurance_number)+": "+ profile.insurancenumber+"<br><br>"
            val saveemailtwo= resources.getString(R.string.email)+": "+ profile.emailtwo+"<br>"
            val savephonenumber= resources.getString(R.string.phonenumber)+": "+ profile.phonenumber+"<br>"

            connectivepersonaldata= "<p align=\"left\" \">" + savebirthdate + savegenderseq + savehieght + saveweight + saveinsurance + saveinsurancenumber + savephonenumber + saveemailtwo + saveaddressinformation + "<br> </p>"

        }

        var reportfile = "file:///" + thereportfile.path


        val savegraphic = "<p align=\"center\" \"><img src=$reportfile width='850' height='600'><br><br><br></p>"
        val headinginfidentity = getString(R.string.period_range)
        val datefrom = etDate?.text
        val dateto = etDateTwo?.text
        val doctitletwo = "$headinginfidentity : $datefrom - $dateto"
        val headingnote= getString(R.string.average_mad) + " : " + madvalue

        val headingpulsepressure= getString(R.string.average_pulse_pressure_is) + " : " + pulsepressurevalue

        // The name heading and the paragraphs for the second argument, the date range, the MAD
        // average and the pulse-pressure average.
        val savevalue = "\n<h2>"+name+"</h2>\n" +
                "<p>"+medicaments +"</p>\n" +
                "<p>"+ doctitletwo +"</p>\n" +
                "<p>"+ headingnote +"</p>\n" +
                "<p>"+ headingpulsepressure +"</p>\n\n"



        // The table opens with a header row. That row is closed by the "</tr>" that starts each
        // data row, or by savesecond when there are no readings.
        var savefirst: String = "<table>\n" +
                "  <tr>\n" +
                "    <th align=\"left\"> " +resources.getString(R.string.export_date) + " </th>\n" +
                "    <th align=\"left\"> " +resources.getString(R.string.export_time) + " </th>\n" +
                "    <th align=\"left\"> " +resources.getString(R.string.export_systole_diastole) + " </th>\n" +
                "      <th align=\"left\"> " +resources.getString(R.string.export_pulse) + " </th>\n" +
                "      <th align=\"left\">&nbsp;" +resources.getString(R.string.export_color) + "&nbsp;</th>\n" +
                "      <th align=\"left\"> " +resources.getString(R.string.export_note) + " </th>\n" +
                "    \n"

        val  savesecond= "  </tr>\n" +
                "    \n" +
                "    \n" +
                "</table>\n" +
                "<p>"+connectivepersonaldata+ "</p>\n\n" +
                "</body>\n" +
                "</html>"


        val colorgreen = ContextCompat.getColor(this, R.color.daynightbutton)
        val hexColor = "#" + Integer.toHexString(colorgreen)
        Color.parseColor(hexColor).toString()

        val values: MutableList<Any> = ArrayList()
        var tablerows =""

            // The same range query as the chart. An exception while building rows is printed, and
            // the rows added so far are kept.
            val allitems = db!!.getAllStatItemsByDateRange(profileid,valueone,valuetwo)!!
            try {
                allitems.forEachIndexed{ index, _ ->
                    val systolevalue= allitems[index].syspressure!!.trim().toInt()
                    val diastolevalue= allitems[index].diaspressure!!.trim().toInt()
                    val colorcode=rgbaCode(systolevalue,diastolevalue)
                    colortextfinal = "<span style=\"background-color: #8a0707;\">FFFFFF</span>"
                    Log.e("Bloodpressure","color code is $colorcode")
                    // Each row string starts by closing the previous row. With readings A and B,
                    // A's prefix closes the header row and B's prefix closes A's row.
                    tablerows += "  </tr>\n" +
                            "  <tr>\n" +
                            "    \n" +
                            "    <td align=\"left\">"
                    tablerows += allitems[index].date
                    tablerows += " </td>\n" +
                            "    <td align=\"left\">"

                    tablerows += allitems[index].time
                    tablerows += " </td>\n" +
                            "    <td align=\"center\">"
                    tablerows += allitems[index].syspressure
                    tablerows += " / "
                    tablerows += allitems[index].diaspressure
                    tablerows += " </td>\n" +
                            "    <td align=\"left\">"
                    tablerows += allitems[index].pulse
                    tablerows += " </td>  \n" +
                            "    <td ><span style=\"background-color:"
                    tablerows += colorcode
                    tablerows += " color : "
                    tablerows+= colorcode
                    tablerows += "\">&nbsp;"
                    tablerows += "ffffff"
                    tablerows += "</span></td>\n" +
                            "    <td align=\"left\">"
                    tablerows += allitems[index].shortnote
                    tablerows += "</td> \n" +
                            "  </tr>\n" +
                            "    \n"

                }
                // Clearing only empties the list returned for this call. The database is not
                // touched.
                allitems.clear()
            } catch(e:Exception){
                e.printStackTrace()
            }


        // Wraps everything in a page with a style block for collapsed borders and non-wrapping
        // cells. The icon is loaded from the app's drawable resources through an android_res URL.
        val css="<html>\n"+ "<body>\n" +
                "\n" +

                "<style>\n" +
                "\n" +
                "table {\n" +
                "    table-layout: auto;\n" +
                "    border-collapse: collapse;\n" +
                "    \n" +
                "     margin-left:auto; \n" +
                "    margin-right:auto;\n" +
                "    \n" +
                "  }  \n" +
                "\n" +
                ".grey_bg {\n" +
                "  width: 100%;\n" +
                "  background-color: #C0C0C0;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "table td {\n" +
                "    border: 1px solid #ccc;\n" +
                "     white-space:nowrap;\n" +
                "}\n" +
                "table .absorbing-column {\n" +
                "    width: 100%;\n" +
                "}\n" +
                "\n" +
                "table th {\n" +
                "    text-align: left;\n" +
                "     white-space:nowrap;\n" +
                "  border: 1px solid #ccc;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "</style>\n" +



                "</head>\n" +
                "<body>" +
                "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>" +
                savevalue +
                savegraphic +
                savefirst+
                tablerows+
                savesecond

        Log.e("Bloodpressurediary","The colorcode is "+colortextfinal)
        return css
    }

    /**
     * Non-cancellable dialog shown when a non-purchased user taps an export button. Only its OK
     * button closes it.
     */
    fun showProVersionOnlyDialog(){
        val builder= AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)

        //Ok Button
        builder.setPositiveButton(R.string.dialog_info_ok) { dialog, _ ->  // OK button pressed
            dialog.dismiss() // dialog close
        } // End OK button

        val myDialog=builder.create()
        myDialog.show()

    }






    /**
     * Picks a colour for an average MAD and loads it into the ImageView through Glide with disk
     * and memory caching off. Values above 60 get normalpressure; 60 and below get
     * criticalpressure.
     */
    fun MADColor(madvalue:Double, imagev: ImageView){

        var colorDrawable = ColorDrawable()
        if(madvalue>60) {
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,
                        R.color.normalpressure
                    )
                )
        }

        if(madvalue<=60){
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,
                        R.color.criticalpressure
                    )
                )
        }


        Glide.with(mContext).load(colorDrawable).diskCacheStrategy(
            DiskCacheStrategy.NONE
        ).skipMemoryCache( true ).into(imagev)

    }


    /**
     * Maps a pulse pressure to a colour. Below 45 and from 45 to 55 give normalpressure, above 55
     * up to 65 gives highpressurelight, and above 65 gives criticalpressure. NaN matches no branch
     * and keeps the empty drawable.
     */
    fun PressureColor(pressureValue:Double, imagev: ImageView){
       var colorDrawable=ColorDrawable()

        Log.e("Bloodpressurediary","Pulsepressure is $pressureValue")

        if(pressureValue<45) {
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,
                        R.color.normalpressure
                    )
                )
        }

        if(pressureValue>=45 && pressureValue<=55) {
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,
                        R.color.normalpressure
                    )
                )
        }

        if(pressureValue>55 && pressureValue<=65) {
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,R.color.highpressurelight
                    )
                )
        }

        if(pressureValue>65){
            colorDrawable = ColorDrawable(
                    ContextCompat.getColor(mContext,
                        R.color.criticalpressure
                    )
                )
        }

    }



    /**
     * PDF creation errors are accepted without any user feedback.
     */
    override fun onError(exception: Exception) {

    }

    /**
     * Background task that averages mean arterial pressure and pulse pressure over the readings in
     * the current range. The two results, rounded to two places, are handed to onPostExecute as
     * strings.
     */
    inner class calculateMAD : AsyncTask<String, Void, Array<String>>() {
        private var createuri: Uri?=null
        private var mContext: Context? = null
        private val dialog: ProgressDialog

        init {
            dialog = ProgressDialog(this@NewStatsReport)
        }


        /**
         * Returns two strings, MAD then pulse pressure. Both stay empty when the query returns
         * null or any conversion throws.
         */
        override fun doInBackground(vararg args: String): Array<String> {
            var bvs = arrayOf("", "")
            val values: MutableList<Any> = ArrayList()

            if (db == null)
                db = MyDB(mContext!!)
            val allitems = db!!.getAllStatItemsByDateRange(profileid,valueone,valuetwo)

                if(allitems != null) {
                    try {
                        Log.e("Bloodpressure", " allitems size is " + allitems.size)
                        var mad = 0.0
                        val len = allitems.size
                        var pulsepressure = 0


                        for (gg in allitems) {
                            Log.e("Bloodpressure", " counting mad")
                            Log.e("Bloodpressure", " dias*2 is " + (gg!!.diaspressure!!.toInt() * 2 + gg!!.syspressure!!.toInt()))
                            // Mean arterial pressure is estimated as (2 × diastolic + systolic) /
                            // 3. For 120 over 80 that is (160 + 120) / 3 = 93.33.
                            val mad_value = (2 * gg!!.diaspressure!!.toInt() + gg!!.syspressure!!.toInt()) / 3.toDouble()
                            // Pulse pressure is systolic minus diastolic, 40 for 120 over 80. It
                            // is summed as an Int and only divided once all readings are added.
                            val pulsepressure_value=gg!!.syspressure!!.toInt() - gg!!.diaspressure!!.toInt()
                            pulsepressure+=pulsepressure_value

                            Log.e("Bloodpressure", " double is $mad_value")
                            mad += mad_value
                            Log.e("Bloodpressure", " MAD is $mad_value")
                            val madtwo = String.format("%.2f", mad_value)
                            Log.e("Bloodpressure", madtwo)
                            Log.e("Bloodpressure", MyStatistic.round(mad_value,2).toString())
                        }
                        // An empty range gives 0 / 0.0, which is NaN for both averages. What round
                        // then returns decides the printed text.
                        val pulsevalue = pulsepressure/len.toDouble()
                        Log.e("Bloodpressure", " double is" + mad / len.toDouble())
                        try {
                            // If rounding throws, both results fall back to empty strings.
                            bvs[0] = MyStatistic.round(mad / len.toDouble(),2).toString()
                            bvs[1] = MyStatistic.round(pulsevalue,2).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            bvs[0] = ""
                            bvs[1] = ""
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        bvs[0] = ""
                        bvs[1]=""
                    }
                }



            return bvs
        }

        override fun onPreExecute() {
        }

        /**
         * Runs on the main thread. Each value is stored with a leading space, so it reads " 93.33"
         * after the label's colon.
         */
        override fun onPostExecute(result: Array<String>) {

            try {
                madvalue= " "+result.get(0)
                pulsepressurevalue=" "+result.get(1)
                Log.e("Bloodpressure", " Your average MAD is " + result.get(0))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }



    }


    /**
     * Recreates the database helper if it is null when the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        if(db==null) {
            db = MyDB(mContext)
        }


    }


    /**
     * Runs after onCreate, so the saved profile id replaces the one loaded from SharedPreference
     * in profileid and profile_id. stat_id keeps the loaded value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle){
        super.onRestoreInstanceState(savedInstanceState)
        profileid = savedInstanceState.getInt("theprofileid")
        profile_id = savedInstanceState.getInt("theprofileid")

    }


    /**
     * Saves profile_id under "theprofileid" so onRestoreInstanceState can bring back the same
     * profile after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("theprofileid", profile_id)


    }
}
