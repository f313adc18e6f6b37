/*
 * Shows one profile's blood pressure readings between two picked dates as a line chart, and
 * exports that chart as a Word file, a PDF built from HTML, a print job, a saved image or a shared
 * image; the Word and PDF exports also include a table of the same readings. onCreate loads the
 * profile and its readings, fills both date fields from the ends of the list and wires the
 * pickers, which write the range bounds valueone and valuetwo. The show button draws the chart.
 * Every export renders the chart to a bitmap, and the Word and PDF reports query the same range
 * again for their tables. Permission prompts store the pending action in a flag so that the result
 * callback can resume it.
 */
package com.zalleno.bloodpressure.statisticbydays

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.ProgressDialog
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
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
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
import com.zalleno.bloodpressure.databinding.GraphbydaysBinding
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
import kotlinx.coroutines.Dispatchers.IO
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
 * Implements the PDF listener so that the HTML-to-PDF conversion started in saveThePdf reports
 * back to this activity through onSuccess and onError.
 */
class NewStatsByDays : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {


    lateinit var binding: GraphbydaysBinding
    /**
     * Start and end of the selected range, passed to every range query for the chart, both reports
     * and calculateMAD. Both stay null until they are filled in or picked, and the show button
     * will not draw while either is null.
     */
    var valueone: Date? = null
    var valuetwo: Date? = null
    /**
     * All readings of the profile, loaded once in onCreate; only the first and last elements are
     * read, to fill the two date fields.
     */
    var allstatitems: List<BloodPressureItem> = ArrayList()

    val LOG_TAG = "myLogs"

    /**
     * Scratch calendar for whichever date picker is open. It is pointed at calendarstart or
     * calendarend, so the picker callback edits that calendar in place.
     */
    private var calendar: Calendar? = null
    private var calendarstart: Calendar? = null
    private var calendarend: Calendar? = null
    var datestart: Date? = null
    var dateend: Date? = null

    /**
     * Loaded from SharedPreference in onCreate; while true, onKeyDown swallows the back key.
     */
    var rotation = false
    private var daynightActive = false
    var exportactive = false

    /**
     * stat_id, profile_id and profileid all start as the same saved profile id. stat_id feeds the
     * record counts, profileid the range queries, and profile_id is what goes into the saved
     * instance state.
     */
    var stat_id = 0
    lateinit var mContext: Context
    var writesdactive = false
    var res: Resources? = null

    var statitems = 0

    private var interstitAdvertising: InterstitAdvertising? = null

    var all_stat_records = 0
    private lateinit var dayNightTools: DayNightTools

    var datevalue = 0L
    var datevaluetwo = 0L

    /**
     * Average mean arterial pressure and average pulse pressure as text, filled by calculateMAD
     * and printed in both reports. The leading space separates each value from its label.
     */
    var madvalue = " "
    var pulsepressurevalue = ""
    lateinit var profile_name_model: ProfileModel

    var exportdata: MaterialButton? = null

    var db: MyDB? = null


    var etDate: EditText? = null
    var etDateTwo: EditText? = null

    private var toolbar: Toolbar? = null
    private var mProgressDialog: ProgressDialog? = null

    protected var tfRegular: Typeface? = null
    protected var tfLight: Typeface? = null
    var profile_id = 0


    /**
     * Holds this activity so the coroutine in saveThePdf can hand the listener to the PDF builder.
     */
    lateinit var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean

    var tilDate: TextInputLayout? = null
    var tilDatetwo: TextInputLayout? = null

    private lateinit var chart: LineChart

    private lateinit var prefs: Prefs


    /**
     * Target document chosen in the PDF save dialog; it is read back on the main thread once the
     * report picture exists.
     */
    var writepdffile: Uri? = null
    /**
     * Pending-action flags: each is set when its action had to ask for storage permission first,
     * and cleared when the permission callback resumes that action.
     */
    private var docActive = false
    private var pdfActive = false

    private lateinit var checkConsent: CheckConsent

    /**
     * Same pending-action role as docActive, for the screenshot menu item.
     */
    private var screenshotactive = false

    private var profileid = 0


    companion object {
        const val PRINT_ACTION = "org.androidprinting.intent.action.PRINT"
        /**
         * Must match the authority the FileProvider is declared with in the manifest, otherwise
         * getUriForFile in openScreenshot throws IllegalArgumentException.
         */
        private val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"
    }


    /**
     * Sets up the binding, ads, profile, typefaces, XML factories and permissions, then fills the
     * date range and wires the pickers and the show button. The profile id has to be loaded before
     * the profile model and readings, because both queries use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = GraphbydaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        prefs = Prefs(mContext)
        chart = findViewById(R.id.linechart)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        //day night tools
        dayNightTools = DayNightTools(mContext)
        //db
        db = MyDB(mContext)
        //check if pro version
        if (!prefs.isPurchased) {
            // checkConsent is lateinit and created only here, so it may only be touched inside the
            // same not-purchased check, as the block below does.
            checkConsent = CheckConsent(this, mContext)
        }
        //show ads if pro version is false; in europe only if ads are allowed
        if (!prefs.isPurchased) {

            // Inside Europe the interstitial is prepared only when consent allows ads; elsewhere
            // it is always prepared. interstitAdvertising stays null for purchased users and for
            // refused consent.
            if (checkConsent.IsUserinEurope()) {
                if (checkConsent.AdsAreServing()) {
                    prepareinterstitial()
                }
            } else {
                prepareinterstitial()
            }
        }


        //get the profile id
        stat_id = SharedPreference.LoadID(mContext)

        // The same saved id is copied into the other two profile fields; onRestoreInstanceState
        // may overwrite two of them later.
        profile_id = stat_id
        profileid = stat_id
        // The result is forced non-null, so a missing profile for this id throws here.
        profile_name_model = db?.getProfilebyUserID(profileid)!!



        //rotation
        rotation = SharedPreference.LoadRotation(mContext)


        // tfRegular becomes the label typeface of the limit lines in setChartStyle.
        // createFromAsset throws if either font file is missing from the assets.
        tfRegular = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
        tfLight = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")

        onPDFPrintListener = this

        valueone = null
        valuetwo = null
        // Points Apache POI's relocated StAX factory lookups at the Aalto implementations. These
        // properties must be set before saveTheDoc builds its first XWPFDocument.
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )


        // Stores the current orientation in prefs; an undefined or square orientation leaves the
        // stored value unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefs.setPortrait(false)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            prefs.setPortrait(true)
        }

        val newIntent = intent
        if (newIntent.hasExtra("statitems")) {

            // Defaults to -1 when the extra is absent; the value is passed to createGraph as its
            // period argument.
            statitems = intent.getIntExtra("statitems", -1)

        }

        //WRITE_EXTERNAL_STORAGE --> before R11
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Between M and R the storage permissions are requested at start. No pending flag is
            // set here, so the result callback only logs the answers.
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
            }
        }


        //delete old image
        val filedir = getExternalFilesDir(null)
        // Removes the report picture left by an earlier export; both report paths write a fresh
        // one before they read it.
        val bitmapfile = File(filedir, "reportpicture.jpg")
        if (bitmapfile.exists()) {
            //delete the report picture
            Log.e("Bloodpressurediary", " Old picture report deleted !")
            bitmapfile.delete()
        }


        exportdata = findViewById(R.id.exportdata)
        tilDate = findViewById(R.id.tilDialogTaskDate)
        // etDate and etDateTwo are the inner text fields of the two TextInputLayouts. They hold
        // the range as displayed text, which the reports copy word for word.
        etDate = tilDate!!.editText
        etDate!!.setTextColor(resources.getColor(R.color.textcolordaynight))

        tilDatetwo = findViewById(R.id.tilDialogDatetwo)
        etDateTwo = tilDatetwo!!.editText
        etDateTwo!!.setTextColor(resources.getColor(R.color.textcolordaynight))


        allstatitems = (db?.getAllStatItems(profileid)!!)

        // With no readings the date fields stay empty and valueone and valuetwo stay null, so the
        // show button only shows its hint toast.
        if (allstatitems.size > 0) {

            // Stored dates follow the app's display pattern. Each branch slices them into
            // yyyy-MM-dd so one SimpleDateFormat can parse them whatever the pattern.
            if (Application.formattedDate == "dd.MM.yyyy") {

                // The last list element becomes the start date and the first element the end date.
                var secondvalue =
                    allstatitems[allstatitems.size - 1].date!!
                var firstvalue = allstatitems[0].date!!
                // For dd.MM.yyyy, characters 6 to 10 give the year, 3 to 5 the month and 0 to 2
                // the day, joined with hyphens.
                val datestartstring =
                    secondvalue.substring(6, 10) + "-" + secondvalue.substring(
                        3,
                        5
                    ) + "-" + secondvalue.substring(
                        0,
                        2
                    )
                val dateendstring =
                    firstvalue.substring(6, 10) + "-" + firstvalue.substring(3, 5) + "-" + firstvalue.substring(
                        0,
                        2
                    )



                // Preset to the current moment so that a parse failure below still leaves non-null
                // dates.
                datestart = Date()
                dateend = Date()

                try {
                    val myFormat = SimpleDateFormat("yyyy-MM-dd")
                    datestart = myFormat.parse(datestartstring)
                    dateend = myFormat.parse(dateendstring)


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val newDateFormat = SimpleDateFormat("dd.MM.yyyy")

                // The fields show the parsed dates in the app's own format through DateUtil.
                etDate!!.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo!!.setText(DateUtil(mContext).parsedate(dateend))

            }
            if (Application.formattedDate == "MM.dd.yyyy") {

                var secondvalue =
                    allstatitems[allstatitems.size - 1].date!!
                var firstvalue = allstatitems[0].date!!
                // For MM.dd.yyyy the month sits at characters 0 to 2 and the day at 3 to 5, so
                // those two slices swap compared with the branch above.
                val datestartstring =
                    secondvalue.substring(6, 10) + "-" + secondvalue.substring(
                        0,
                        2
                    ) + "-" + secondvalue.substring(
                        3,
                        5
                    )
                val dateendstring =
                    firstvalue.substring(6, 10) + "-" + firstvalue.substring(0, 2) + "-" + firstvalue.substring(
                        3,
                        5
                    )



                datestart = Date()
                dateend = Date()

                try {
                    val myFormat = SimpleDateFormat("yyyy-MM-dd")
                    datestart = myFormat.parse(datestartstring)
                    dateend = myFormat.parse(dateendstring)


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val newDateFormat = SimpleDateFormat("MM.dd.yyyy")

                etDate!!.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo!!.setText(DateUtil(mContext).parsedate(dateend))

            }

            // Calendars built from the parsed dates become the starting values of the pickers, and
            // their times become the range bounds.
            calendarstart = Calendar.getInstance()
            calendarstart!!.setTime(datestart)
            valueone = calendarstart!!.time
            calendarend = Calendar.getInstance()
            calendarend!!.setTime(dateend)
            valuetwo = calendarend!!.time
        } else {
            Log.e("Bloodpressurediary", " Allstats is empty")
        }




        etDate!!.setOnClickListener {
            datevalue = 0L

            if (calendarstart != null) {
                valueone = calendarstart!!.time
            }
            calendar = calendarstart
            var myCalendar = calendar ?: Calendar.getInstance()
            val date =
                OnDateSetListener { view, year, month, day ->
                    calendar = calendar ?: Calendar.getInstance()
                    calendar!!.set(Calendar.YEAR, year)
                    calendar!!.set(Calendar.MONTH, month)
                    calendar!!.set(Calendar.DAY_OF_MONTH, day)

                    if (calendar != null) {
                        etDate!!.setText(DateUtil(this).parsedate(calendar!!.time))
                        calendarstart = calendar!!
                        valueone = calendarstart!!.time

                        Log.e(
                            "Bloodpressure",
                            " start date is " + SimpleDateFormat("dd.MM.yyyy").format(valueone)
                        )
                    } else {
                        etDate!!.setText("")

                    }
                }
            val datePickerDialog = DatePickerDialog(
                this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()

            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))

        }

        // Start-date picker. It opens on the current start, or on today when no start is set, and
        // on confirm writes the chosen day into that calendar, the text field and valueone.
        etDate!!.setOnClickListener {

            datevalue = 0L

            if (calendarstart != null) {
                valueone = calendarstart!!.time
            }
            // calendar aliases calendarstart, so setting fields in the callback changes
            // calendarstart too. Only year, month and day are replaced, and a freshly created
            // calendar keeps the current time of day inside valueone.
            calendar = calendarstart
            var myCalendar = calendar ?: Calendar.getInstance()
            val date =
                OnDateSetListener { view, year, month, day ->
                    calendar = calendar ?: Calendar.getInstance()
                    calendar!!.set(Calendar.YEAR, year)
                    calendar!!.set(Calendar.MONTH, month)
                    calendar!!.set(Calendar.DAY_OF_MONTH, day)

                    if (calendar != null) {
                        etDate!!.setText(DateUtil(this).parsedate(calendar!!.time))
                        calendarstart = calendar!!
                        valueone = calendarstart!!.time

                        Log.e(
                            "Bloodpressure",
                            " start date is " + SimpleDateFormat("dd.MM.yyyy").format(valueone)
                        )
                    } else {
                        etDate!!.setText("")

                    }
                }
            val datePickerDialog = DatePickerDialog(
                this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )

            // A dialog's buttons exist only after show(), so their colours can only be set
            // afterwards.
            datePickerDialog.show()

            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))

        }

        // End-date picker. It mirrors the start picker but works on calendarend, etDateTwo and
        // valuetwo.
        etDateTwo!!.setOnClickListener {
            datevaluetwo = 0L


            if (calendarend != null) {
                valuetwo = calendarend!!.time
            }
            calendar = calendarend
            var myCalendar = calendar ?: Calendar.getInstance()
            val date =
                OnDateSetListener { view, year, month, day ->
                    calendar = calendar ?: Calendar.getInstance()
                    calendar!!.set(Calendar.YEAR, year)
                    calendar!!.set(Calendar.MONTH, month)
                    calendar!!.set(Calendar.DAY_OF_MONTH, day)

                    if (calendar != null) {
                        etDateTwo!!.setText(
                            DateUtil(this).parsedate(calendar!!.time)
                        )
                        calendarend = calendar!!
                        valuetwo = calendarend!!.time

                    } else {
                        etDateTwo!!.setText("")
                    }
                }
            val datePickerDialog = DatePickerDialog(
                this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )

            datePickerDialog.show()

            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))


        }



        //show stats
        binding.showstats.setOnClickListener {
            // A profile id of -1 leaves the button without effect.
            if (profileid == -1) {

            } else {

                if (valueone == null || valuetwo == null) {
                    Toasty.info(this, getString(R.string.setstart_enddate), Toast.LENGTH_LONG)
                        .show()
                } else {
                    setTheChart()
                }


            }

        }//end set onclick listener


    }//end on create

    ////////////////////////////////////////////end on create///////////////////////////////////////////////////////////




    fun setTheChart() {
        // Refreshes the record count for stat_id, creating the database helper first if needed,
        // then rebuilds the chart for the current range.
        binding.linechart.invalidate()
        //get the database
        if (db == null) {
            db = MyDB(mContext)
            all_stat_records = db?.getCountElementsStat(stat_id)!!
        } else {
            all_stat_records = db?.getCountElementsStat(stat_id)!!
        }
        createGraph(statitems, stat_id, all_stat_records)
    }


    /**
     * Builds pulse, systolic and diastolic series from the readings between valueone and valuetwo
     * and sets them as the chart data. Only series whose Application flag is on are added.
     */
    fun createGraph(period: Int, userid: Int, allrecords: Int) {
        binding.linechart.invalidate()
        val dataSets = ArrayList<ILineDataSet>()

        // When the profile has no readings at all, the chart keeps whatever data it already had. A
        // profile with readings but none in the range gets empty series.
        if (db!!.getCountElementsStat(userid) > 0) {
            val pulseValues = ArrayList<Entry>()
            val systoleValues = ArrayList<Entry>()
            val diastoleValues = ArrayList<Entry>()

            // The query result is forced non-null. Each reading's pulse and pressures are forced
            // non-null too and must be numeric strings, or toFloat throws.
            val items = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            for (i in items.indices) {
                // x values start at 1
                val x = (i + 1).toFloat()
                pulseValues.add(Entry(x, items[i].pulse!!.toFloat()))
                systoleValues.add(Entry(x, items[i].syspressure!!.toFloat()))
                diastoleValues.add(Entry(x, items[i].diaspressure!!.toFloat()))
            }

            // The legend goes below the chart, left-aligned and horizontal, outside the drawing
            // area.
            val legend = binding.linechart.getLegend()
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            legend.setDrawInside(false)

            // Style and limit lines are applied on every build, before the data is set.
            setChartStyle()

            val formatter = MyValueFormatter()

            // Each series flag is a nullable Boolean forced non-null, so an unset flag throws
            // NullPointerException here.
            if (Application.showStandardPulse!!) {
                // Line width and circle radius are each set twice in this block; the later values,
                // 2 and 3, are the ones in effect.
                val pulseSet = LineDataSet(pulseValues, resources.getString(R.string.pulse))
                pulseSet.setLineWidth(2.5f)
                pulseSet.setCircleRadius(4f)
                val pulseColor = Application.pulseColor
                pulseSet.setColor(pulseColor)
                pulseSet.setCircleColor(pulseColor)
                pulseSet.setLineWidth(2f)
                pulseSet.setCircleRadius(3f)
                pulseSet.setValueFormatter(formatter)
                pulseSet.setDrawCircleHole(false)
                pulseSet.setFormLineWidth(1f)
                // The legend symbol for the series is drawn as a dashed line of 10-pixel dashes
                // and 5-pixel gaps.
                pulseSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                pulseSet.setFormSize(15f)
                pulseSet.setValueTextSize(6f)
                pulseSet.setValueTextColor(Color.BLACK)
                dataSets.add(pulseSet)
            }

            if (Application.showStandardSystole!!) {
                val systoleSet = LineDataSet(systoleValues, resources.getString(R.string.sys))
                systoleSet.setLineWidth(2.5f)
                systoleSet.setCircleRadius(4f)
                val systoleColor = Application.systoleColor
                systoleSet.setColor(Application.systoleColor)
                systoleSet.setCircleColor(Application.systoleColor)
                systoleSet.setLineWidth(2f)
                systoleSet.setCircleRadius(3f)
                systoleSet.setValueFormatter(formatter)
                systoleSet.setDrawCircleHole(false)
                systoleSet.setFormLineWidth(1f)
                systoleSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                systoleSet.setFormSize(15f)
                systoleSet.setValueTextSize(6f)
                systoleSet.setValueTextColor(Color.BLACK)
                dataSets.add(systoleSet)
            }

            if (Application.showStandardDiastole!!) {
                val diastoleSet = LineDataSet(diastoleValues, resources.getString(R.string.dias))
                diastoleSet.setLineWidth(2.5f)
                diastoleSet.setCircleRadius(4f)
                val diastoleColor = Application.diastoleColor
                diastoleSet.setColor(diastoleColor)
                diastoleSet.setCircleColor(diastoleColor)
                diastoleSet.setLineWidth(2f)
                diastoleSet.setCircleRadius(3f)
                diastoleSet.setValueFormatter(formatter)
                diastoleSet.setDrawCircleHole(false)
                diastoleSet.setFormLineWidth(1f)
                diastoleSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                diastoleSet.setFormSize(15f)
                diastoleSet.setValueTextSize(6f)
                diastoleSet.setValueTextColor(Color.BLACK)
                dataSets.add(diastoleSet)
            }

            // All three series share the x index i + 1, so the points of one reading line up
            // vertically.
            val data = LineData(dataSets)
            binding.linechart.setData(data)
        }
    }


    /**
     * Puts values into a single series. If the chart already has data, its first data set is
     * reused and refreshed in place. Otherwise a new red series, styled for day or night, becomes
     * the chart's only data set.
     */
    fun setDataSet1(label: String, values: ArrayList<Entry>) {


        var set1: LineDataSet? = null
        val formatter =
            MyValueFormatter()


        // The refresh goes from data set to data to chart: each level recomputes its bounds from
        // the level below before the chart redraws.
        if (binding.linechart.getData() != null &&
            (binding.linechart.getData() as LineData).dataSetCount > 0
        ) {
            set1 = (binding.linechart.getData() as LineData)
                .getDataSetByIndex(0) as LineDataSet

            set1.setValueFormatter(formatter)
            set1.values = values
            set1.notifyDataSetChanged()
            (binding.linechart.getData() as LineData).notifyDataChanged()
            binding.linechart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, label)

            set1.setValueFormatter(formatter)
            set1.setDrawIcons(false)


            set1.setColor(ContextCompat.getColor(mContext, R.color.bloodred))

            set1.setCircleColor(ContextCompat.getColor(mContext, R.color.bloodred))
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircleHole(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)
            set1.setValueTextSize(8f)
            if (daynightActive) {
                set1.valueTextColor = Color.WHITE
            } else {
                set1.setValueTextColor(Color.BLACK)
            }
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(false)


            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            val data = LineData(dataSets)


            // set data

            binding.linechart.setData(data)

        }
    }



    /**
     * While the rotation preference is on, the back key is consumed and does nothing. The
     * toolbar's up button still closes the activity through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (rotation && keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }


    protected override fun onDestroy() {
        super.onDestroy()
    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // optionsmenu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_statsbydays, menu)
        return true
    }

    /**
     * Dispatches the toolbar actions; each handled item returns true so the menu system stops
     * looking further.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_print -> {
                printStatWithHtml()
                true
            }

            // When writePermissionoverR reports true, the image is saved at once. Between M and R
            // a missing permission sets screenshotactive and asks first, and the permission
            // callback saves the image. Other versions save directly.
            R.id.action_screenshot -> {

                //WRITE_EXTERNAL_STORAGE --> before R11
                if (Permissions.writePermissionoverR(mContext)) {
                    Log.e("Bloodpressurediary", " Permission is true because >= R")
                    makeScreenshot()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                        screenshotactive = true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONS)


                    } else {
                        makeScreenshot()
                    }
                } else {
                    makeScreenshot()
                }


                true
            }

            R.id.action_zoom -> {
                zoompictureview()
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
     * Renders the chart to a bitmap, passes PictureTools' result to PrintHtml, and prints it with
     * the app-name and last-entries title, an empty text argument and the current profile.
     */
    fun printStatWithHtml() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


            val bitmap = binding.linechart.chartBitmap

            val imageResult = PictureTools.createSaveandPrint(bitmap, mContext)

            PrintHtml.printStatsasHtml(
                mContext, getString(R.string.app_name) + " - " + getString(
                    R.string
                        .last_entries
                ) + "\n\n",
                "", imageResult, profile_name_model
            )
        } else {
            val bitmap = binding.linechart.chartBitmap

            val imageResult = PictureTools.createSaveandPrint(bitmap, mContext)

            PrintHtml.printStatsasHtml(
                mContext, getString(R.string.app_name) + " - " + getString(
                    R.string
                        .last_entries
                ) + "\n\n",
                "", imageResult, profile_name_model
            )

        }

    }





    /**
     * From P on, the whole container view is captured asynchronously and printed scaled to fit the
     * page. Older versions take the chart's drawing cache and hand it to PictureTools for sharing
     * instead of printing.
     */
    fun printfilenew() {
        val photoPrinter = PrintHelper(this)
        photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PictureTools.getBitmapFromView(
                    binding.linear,
                    this
                ) { bitmap ->
                    photoPrinter.printBitmap(getString(R.string.app_name), bitmap)
                }
            } else {
                // The cache is built explicitly and turned into a bitmap before the cache is
                // disabled, since disabling it destroys the cache.
                binding.linechart.setDrawingCacheEnabled(true)
                binding.linechart.buildDrawingCache(true)
                val charbitmap =
                    Bitmap.createBitmap(binding.linechart.drawingCache)
                binding.linechart.setDrawingCacheEnabled(false) // clear drawing cache
                PictureTools.createAndShareBitmapStatistic(charbitmap, mContext);

            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }






    /**
     * Opens the image file in a viewer. From N on, a file URI placed in an intent raises
     * FileUriExposedException, so a content URI from the FileProvider is used there; older
     * versions pass the file URI itself.
     */
    private fun openScreenshot(imageFile: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val photoURI = FileProvider.getUriForFile(
                this,
                AUTHORITY,
                imageFile
            )
            intent.putExtra(Intent.EXTRA_STREAM, photoURI)
            intent.type = "image/*"
        } else {
            val uri = Uri.fromFile(imageFile)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
        }
        // Grants the receiving app read and write access for the URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("scaleFitToPage", true)
        startActivity(intent)
    }


    /**
     * Renders the chart and hands the bitmap to PictureTools for the zoom view.
     */
    fun zoompictureview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val bitmap = binding.linechart.chartBitmap
            PictureTools.saveimageToZoom(bitmap, mContext)

        } else {
            val bitmap = binding.linechart.chartBitmap
            PictureTools.saveimageToZoom(bitmap, mContext)

        }
    }


    /**
     * Renders the chart and hands the bitmap to PictureTools for sharing.
     */
    fun sharePicture() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val bitmap = binding.linechart.chartBitmap
            PictureTools.createAndShareBitmap(bitmap, mContext)

        } else {

            val bitmap = binding.linechart.chartBitmap
            PictureTools.createAndShareBitmap(bitmap, mContext)

        }


    }

    /**
     * Saves the chart image to the media store through PictureTools, then confirms with a toast.
     */
    fun makeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val bitmap = binding.linechart.chartBitmap
            PictureTools.saveImageBitmapMediastore(bitmap, mContext)

        } else {
            val bitmap = binding.linechart.chartBitmap
            PictureTools.saveImageBitmapMediastore(bitmap, mContext)


        }
        Toasty.success(
            mContext,
            R.string.screenshot_saved, Toast.LENGTH_SHORT
        )
            .show()
    }


    /**
     * Closes the activity, then lets the default back handling run as well.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }


    /**
     * Creates the interstitial helper; onCreate calls this only when ads may be shown.
     */
    fun prepareinterstitial() {
        interstitAdvertising =
            InterstitAdvertising(this, mContext)
    }

    /**
     * Shows an ad only for users without the purchase whose helper was created. onSuccess calls it
     * after a PDF is saved.
     */
    fun showInterstitial() {
        //add interstitial when is saved
        if (!prefs.isPurchased) {
            if (interstitAdvertising != null) {
                interstitAdvertising!!.showInterstitial()
            }
        }

    }


    /**
     * Styles the chart for the day or night theme, fixes the left axis to 0..210 with the right
     * axis turned off, and adds the reference limit lines enabled in Application.
     */
    fun setChartStyle() {

        //graph styles
        //set dark background
        if (daynightActive) {
            binding.linechart.setBackgroundColor(Color.BLACK)
        } else {
            binding.linechart.setBackgroundColor(Color.WHITE)
        }




        // no description text
        binding.linechart.getDescription().setEnabled(false)



        binding.linechart.setTouchEnabled(true)

        binding.linechart.setDrawGridBackground(false)
        binding.linechart.setScaleEnabled(true)
        binding.linechart.setPinchZoom(true)

        val xAxis = binding.linechart.getXAxis()

        xAxis.enableGridDashedLine(10f, 10f, 0f)

        xAxis.textSize = 8f
        if (daynightActive) {
            xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {

            xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.bloodred))
        }
        // x values are whole reading indexes, so a granularity of 1 keeps zoomed labels from
        // landing between readings.
        xAxis.setGranularity(1f)

        xAxis.isGranularityEnabled = true // If this is disabled, unconditionally draw all labels whether they'll fit or not. Warning: Enabling has serious perfomance impacts

        val leftAxis = binding.linechart.getAxisLeft()
        binding.linechart.getAxisRight().setEnabled(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // With fixed bounds the reference lines stay at the same height whatever the data, and the
        // axis does not grow for readings above 210.
        leftAxis.axisMaximum = 210f
        leftAxis.axisMinimum = 0f

        leftAxis.labelCount = 4
        leftAxis.textSize = 8f
        if (daynightActive) {
            leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {

            leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.bloodred))
        }
        if (daynightActive) {
            binding.linechart.getLegend().setTextColor(Color.WHITE)
        } else {
            binding.linechart.getLegend().setTextColor(Color.BLACK)
        }


        //graph limit lines

        val systlolenormal = LimitLine(
            120f,
            resources.getString(R.string.graph_systole_normal)
        )

        // Each limit line is a horizontal reference at a fixed value, here 120, then 80, 130, 85,
        // 140 and 90. Its label sits at the lower right and its colour comes from Application.
        systlolenormal.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        systlolenormal.textSize = 6f
        systlolenormal.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        systlolenormal.lineWidth = 3f

        systlolenormal.lineColor = Application.systoleNormalColor
        systlolenormal.typeface = tfRegular
        val diastolenormal = LimitLine(
            80f,
            resources.getString(R.string.graph_diastole_normal)
        )
        diastolenormal.lineWidth = 3f / 1f

        diastolenormal.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        diastolenormal.textSize = 5f
        diastolenormal.textColor = ContextCompat.getColor(mContext, R.color.black)

        diastolenormal.lineColor = Application.diastoleNormalColor
        diastolenormal.typeface = tfRegular

        // Behind-data drawing is set on both axes, while the limit lines themselves go only on the
        // left axis.
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)


        val systolehighnormal = LimitLine(
            130f,
            resources.getString(R.string.graph_systole_high)
        )
        systolehighnormal.lineWidth = 3f / 1f

        systolehighnormal.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        systolehighnormal.textSize = 5f
        systolehighnormal.textColor = ContextCompat.getColor(mContext, R.color.black)

        systolehighnormal.lineColor = Application.systoleHighNormalColor
        systolehighnormal.typeface = tfRegular

        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val diastolehighnormal = LimitLine(
            85f,
            resources.getString(R.string.graph_systole_high)
        )
        diastolehighnormal.lineWidth = 3f / 1f

        diastolehighnormal.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        diastolehighnormal.textSize = 5f
        diastolehighnormal.textColor = ContextCompat.getColor(mContext, R.color.black)

        diastolehighnormal.lineColor = Application.diastoleHighNormalColor
        diastolehighnormal.typeface = tfRegular

        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val systolehighone = LimitLine(
            140f,
            resources.getString(R.string.graph_hyperone_systole)
        )
        systolehighone.lineWidth = 3f

        systolehighone.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        systolehighone.textSize = 5f
        systolehighone.textColor = ContextCompat.getColor(mContext, R.color.black)

        systolehighone.lineColor = Application.systoleHyperOneColor
        systolehighone.typeface = tfRegular

        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val diastolehighone = LimitLine(
            90f,
            resources.getString(R.string.graph_hyperone_diastole)
        )
        diastolehighone.lineWidth = 3f

        diastolehighone.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        diastolehighone.textSize = 5f
        diastolehighone.textColor = ContextCompat.getColor(mContext, R.color.black)

        diastolehighone.lineColor = Application.diastoleHyperOneColor
        diastolehighone.typeface = tfRegular

        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        // Each line is added only if its Application switch is on. The first four switches are
        // nullable and forced non-null; the last two are plain Booleans.
        if (Application.systolicNormal!!) {
            leftAxis.addLimitLine(systlolenormal)
        }
        if (Application.diastolicNormal!!) {
            leftAxis.addLimitLine(diastolenormal)
        }
        if (Application.systolicHighNormal!!) {
            leftAxis.addLimitLine(systolehighnormal)
        }
        if (Application.diastolicHighNormal!!) {
            leftAxis.addLimitLine(diastolehighnormal)
        }
        if (Application.systolicHiperone) {
            leftAxis.addLimitLine(systolehighone)
        }
        if (Application.diastolicHiperone) {
            leftAxis.addLimitLine(diastolehighone)
        }


    }



    /**
     * Asks for a target document and, once one is chosen, writes the Word report. Uses the same
     * permission gating as the screenshot and resumes through docActive.
     */
    fun reportSaveAsDocFile() {


        //WRITE_EXTERNAL_STORAGE --> before R11
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")

            documentSaveDoc.launch(null)

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                docActive = true
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)

            } else {
                documentSaveDoc.launch(null)
            }
        } else {
            documentSaveDoc.launch(null)
        }


    }


    /**
     * Launchers are registered as property initializers, which run while the activity is
     * constructed, because registerForActivityResult must be called before the activity starts. A
     * cancelled dialog delivers null, which prepareSaveTheDoc ignores.
     */
    var documentSaveDoc =
        registerForActivityResult(
            ContractsForResults.saveDoc()
        ) { uri: Uri? -> prepareSaveTheDoc(uri) }


    /**
     * The PDF launcher drops a null result itself before calling saveThePdf.
     */
    var documentSavePdf =
        registerForActivityResult(
            ContractsForResults.savePdf()
        ) { uri: Uri? ->
            if (uri != null) {
                saveThePdf(uri)
            }
        }

    /**
     * Renders the chart and writes the report picture file on the IO dispatcher, then builds the
     * document on the main thread. Any exception, including one thrown by saveTheDoc, is printed
     * and ends the export.
     */
    fun prepareSaveTheDoc(selectedUri: Uri?) {

        if (selectedUri != null) {
            CoroutineScope(IO).launch {
                try {
                    val bitmap = binding.linechart.chartBitmap
                    PictureTools.createReportPicture(bitmap, mContext)



                    withContext(Dispatchers.Main) {
                        saveTheDoc(selectedUri)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }


    /**
     * Writes a Word document to the chosen URI: a header with the app name and icon, the profile
     * name, range and averages, the chart picture, and a table with one row per reading in the
     * range. With an empty range only an info toast appears and nothing is written.
     */
    @Throws(IOException::class, InvalidFormatException::class)
    fun saveTheDoc(selectedUri: Uri?) {


        // The period text comes from the date fields as displayed, not from valueone and valuetwo.
        val period = getString(R.string.period_range) + " : " + etDate?.text + " - " + etDateTwo?.text
        val mad = getString(R.string.average_mad) + " : " + madvalue
        val pulsepressure =
            getString(R.string.average_pulse_pressure_is) + " : " + pulsepressurevalue

        val filedir = getExternalFilesDir(null)
        val bitmapfile = File(filedir, "reportpicture.jpg")
        Log.e(
            "Bloodpressurediary",
            " Reportpicture path is " + bitmapfile.path + " " + bitmapfile
        )
        // Opening the picture first means a missing file throws FileNotFoundException before the
        // target is opened.
        val actualbitmapfile = FileInputStream(bitmapfile)
        try {

            // Any exception from the grant is swallowed.
            grantUriPermission(
                this.packageName,
                selectedUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: Exception) {
            e.stackTrace
        }


        val name = profile_name_model.name
        var number: List<BloodPressureItem> = ArrayList()


        number = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!


        if (number != null && !number.isEmpty()) {
            val rowcount: Int = number.size
            Log.e("Bloodpressurediary", " Rowcount is " + rowcount)


            // Create document
            val doc = XWPFDocument()


            var fos: FileOutputStream
            val contentresolver = contentResolver

            // Opens the chosen document for writing through the content resolver; a null
            // descriptor makes the forced access on the next line throw.
            val pfd: ParcelFileDescriptor? =
                contentresolver.openFileDescriptor(selectedUri!!, "w")

            val fd: FileDescriptor = pfd!!.fileDescriptor
            fos = FileOutputStream(fd)

            // A new section property on the body carries the default header, which is created
            // through the header-footer policy.
            val sectPr = doc.getDocument().getBody().addNewSectPr()
            val headerFooterPolicy = XWPFHeaderFooterPolicy(doc, sectPr)

            val header = headerFooterPolicy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)

            // because we need a tab stop at the end of the paragraph
            val paragraph0 = header.createParagraph()
            paragraph0.alignment = ParagraphAlignment.LEFT
            // right aligned tab at 6 inch, which is the right border here
            val tab = paragraph0.ctp.pPr.addNewTabs().addNewTab()
            tab.`val` = STTabJc.RIGHT
            // 1 Inch = 1440 Twips
            tab.setPos(BigInteger.valueOf(6L * 1440))

            // The app name sits at the left margin. The tab added after it pushes the icon run to
            // the right-aligned stop at 6 × 1440 = 8640 twips.
            val runh0 = paragraph0.createRun()
            runh0.setText(
                resources.getString(R.string.app_name)
            )
            runh0.addTab()


            val runh1 = paragraph0.createRun()
            val imagehead = resources.openRawResource(R.raw.alert_icon)


            // Units.toEMU converts points at 12700 EMU per point, so the 50-point icon is 635000
            // EMU on each side.
            runh1.addPicture(
                imagehead,
                5,
                "my pic",
                Units.toEMU(50.0),
                Units.toEMU(50.0)
            )


            //creating paragraph
            val paragraph1 = doc.createParagraph()
            paragraph1.alignment = ParagraphAlignment.LEFT

            //creating run
            val run1 = paragraph1.createRun()
            // setText appends to the same run, so the four summary lines need explicit breaks
            // between them.
            run1.fontSize = 10
            run1.setBold(true);
            run1.setItalic(true);
            run1.setText(name)
            run1.addBreak()
            run1.setText(period)
            run1.addBreak()
            run1.setText(mad)
            run1.addBreak()

            run1.setText(pulsepressure)
            run1.addBreak()


            Log.e(
                "Bloodpressurediary",
                " Reportpicture path is " + bitmapfile.path + " " + bitmapfile
            )
            // A second stream on the picture file is embedded at 500 by 300 points, centred below
            // the summary.
            val actualbitmapfileimage = FileInputStream(bitmapfile)
            val para = doc.createParagraph()
            para.alignment = ParagraphAlignment.CENTER
            val r = para.createRun()
            r.addPicture(
                actualbitmapfileimage,
                5,
                "graphic",
                Units.toEMU(500.0), Units.toEMU(300.0)
            )
            r.addBreak()


            //creating paragraph
            val paragraphheader = doc.createParagraph()
            paragraphheader.alignment = ParagraphAlignment.CENTER
            val containterun = paragraphheader.createRun()

            val previewrun = para.createRun()
            //creating run
            previewrun.fontSize = 10


            // The table has one header row plus one row per reading, in six columns: date, time,
            // pressure, pulse, colour and note. Three readings give a 4 by 6 table.
            val measureitem_table = doc.createTable(rowcount + 1, 6)

            // Set the table alignment
            this.setTableAlign(measureitem_table, ParagraphAlignment.CENTER);


            //create content in table
            var thetablerow_upper = measureitem_table.getRow(0)


            var measureitem_tableHeading =
                resources.getString(R.string.export_date)
            // Header cells use 12-point bold text; body cells below use 10-point plain text.
            setRunNew(thetablerow_upper, 0, 12, measureitem_tableHeading, true, false)

            thetablerow_upper.getCell(1)
            measureitem_tableHeading = resources.getString(R.string.export_time)
            setRunNew(thetablerow_upper, 1, 12, measureitem_tableHeading, true, false)
            thetablerow_upper.getCell(2)
            measureitem_tableHeading =
                resources.getString(R.string.export_systole_diastole)
            setRunNew(thetablerow_upper, 2, 12, measureitem_tableHeading, true, false)



            thetablerow_upper.getCell(3)
            measureitem_tableHeading = resources.getString(R.string.export_pulse)
            setRunNew(thetablerow_upper, 3, 12, measureitem_tableHeading, true, false)

            thetablerow_upper.getCell(4)
            measureitem_tableHeading = resources.getString(R.string.export_color)
            setRunNew(thetablerow_upper, 4, 12, measureitem_tableHeading, true, false)




            thetablerow_upper.getCell(5)
            measureitem_tableHeading = resources.getString(R.string.export_note)
            setRunNew(thetablerow_upper, 5, 12, measureitem_tableHeading, true, false)


            // Reading r fills table row r + 1, below the header.
            for (r in number.indices) {
                val items = number[r]
                //create from  the second row on
                val y = r + 1
                thetablerow_upper = measureitem_table.getRow(y)

                var thedate = items.date!!
                measureitem_tableHeading = thedate
                setRunNew(thetablerow_upper, 0, 10, measureitem_tableHeading, false, false)


                var thetime = items.time!!
                measureitem_tableHeading = thetime
                setRunNew(thetablerow_upper, 1, 10, measureitem_tableHeading, false, false)

                val syspressure = items.syspressure
                val diaspressure = items.diaspressure
                // Shows systolic over diastolic, for example 120/80.
                val pressure = "$syspressure/$diaspressure"

                measureitem_tableHeading = pressure
                setRunNew(thetablerow_upper, 2, 10, measureitem_tableHeading, false, false)

                var thepulse = items.pulse!!
                measureitem_tableHeading = thepulse
                setRunNew(thetablerow_upper, 3, 10, measureitem_tableHeading, false, false)


                // The pressures are trimmed and parsed for the colour cell. A non-numeric value
                // throws, ends the export before doc.write runs, and is only printed by the
                // caller.
                val syspressuretocompare =
                    number[r].syspressure!!.trim { it <= ' ' }.toInt()
                val diastoletocompare =
                    number[r].diaspressure!!.trim { it <= ' ' }.toInt()
                measureitem_tableHeading = " "
                // The colour cell holds a single blank and is shaded with the hex colour that
                // getColorCode picks for the reading.
                setRunNewWithBackgroundColor(
                    thetablerow_upper,
                    4,
                    10,
                    measureitem_tableHeading,
                    false,
                    false,
                    getColorCode(syspressuretocompare, diastoletocompare)
                )


                var thenote = items.shortnote
                measureitem_tableHeading = "$thenote\n"
                setRunNew(thetablerow_upper, 5, 10, measureitem_tableHeading, false, false)


            }//end for loop

            //write to file
            doc.write(fos)
            fos.close()


            mProgressDialog?.hide()

            Toasty.success(mContext, resources.getString(R.string.doc_success), Toast.LENGTH_SHORT)
                .show()


        } else
            Toasty.info(this, resources.getString(R.string.no_data_to_print), Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * Applies font family, size, hex RGB colour, text and boldness to an existing run, optionally
     * ending it with a line break.
     */
    fun setRun(
        run: XWPFRun, fontFamily: String, fontSize: Int, colorRGB: String, text: String,
        bold: Boolean, addBreak: Boolean
    ) {
        run.setFontFamily(fontFamily)
        run.setFontSize(fontSize)
        run.setColor(colorRGB)
        run.setText(text)
        run.setBold(bold)
        if (addBreak) run.addBreak()
    }

    /**
     * Writes text into a shaded table cell: it adds a new paragraph and run, sets the cell's
     * shading fill to the colour without its leading '#', and removes the cell's first paragraph.
     */
    fun setRunNewWithBackgroundColor(
        therow: XWPFTableRow,
        cellnumber: Int,
        fontSize: Int,
        text: String,
        bold: Boolean,
        addBreak: Boolean,
        colorcode: String
    ) {

        val p = therow.getCell(cellnumber).addParagraph()
        val run = p.createRun()


        val pr = therow.getCell(cellnumber).ctTc.addNewTcPr()
        val shd = pr.addNewShd()
        // Word shading takes bare hex digits, so #12ab34 is stored as 12ab34.
        val colorcodereplace = colorcode.replace("#", "")
        shd.fill = colorcodereplace

        run.fontSize = fontSize
        run.setText(text)
        run.isBold = bold
        if (addBreak) run.addBreak()

        // Paragraph 0 is removed only after the new one is added, so the cell is never left
        // without a paragraph and the text is not preceded by the paragraph the cell already had.
        therow.getCell(cellnumber).removeParagraph(0)

    }


    /**
     * Same as the shaded variant but without shading: the text goes into a fresh paragraph and the
     * cell's earlier first paragraph is removed.
     */
    fun setRunNew(
        therow: XWPFTableRow,
        cellnumber: Int,
        fontSize: Int,
        text: String,
        bold: Boolean,
        addBreak: Boolean
    ) {

        val p = therow.getCell(cellnumber).addParagraph()
        val run = p.createRun()
        run.fontSize = fontSize
        run.setText(text)
        run.isBold = bold
        if (addBreak) run.addBreak()

        therow.getCell(cellnumber).removeParagraph(0)


    }



    /**
     * Aligns the whole table through its jc element, reusing an existing one. The alignment is
     * mapped by its integer value to STJc and then by name to STJcTable, so it works only for
     * names both enums share; forString gives null for any other name.
     */
    fun setTableAlign(
        table: XWPFTable,
        align: ParagraphAlignment
    ) {
        val tblPr = table.ctTbl.tblPr
        val jc =
            if (tblPr.isSetJc) tblPr.jc else tblPr.addNewJc()
        jc.`val` = STJcTable.Enum.forString(STJc.Enum.forInt(align.value).toString())
    }


    /**
     * Picks a colour for one reading as a lowercase #rrggbb string from colour resources. The
     * checks run in order and each match overwrites the one before, so the last matching rule
     * wins; with no match the result is empty.
     */
    fun getColorCode(sys: Int, dias: Int): String {
        var colorcode = ""

        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                // Masking with 0x00ffffff drops the alpha byte so exactly six hex digits remain; a
                // resource colour 0xff12ab34 becomes #12ab34.
                colorcode = String.format(
                    "#%06x",
                    ContextCompat.getColor(mContext, R.color.normalpressure) and 0x00ffffff
                )
            }
        }

        if (sys >= prefs.systoleHighpressureLightValue) {
            if (sys <= prefs.systoleHighpressureLightValueTwo) {
                if (dias >= prefs.diastoleHighpressureLightValue) {
                    if (dias <= prefs.diastoleHighpressureLightValueTwo) {
                        colorcode = String.format(
                            "#%06x",
                            ContextCompat.getColor(mContext, R.color.highpressurelight) and 0x00ffffff
                        )

                    }
                }
            }
        }
        if (sys >= prefs.systoleMiddlePressureValue) {
            if (sys <= prefs.systoleMiddlePressureValueTwo) {
                if (dias >= prefs.diastoleMiddlePressureValue) {
                    if (dias <= prefs.diastoleMiddlePressureValueTwo) {
                        colorcode = String.format(
                            "#%06x",
                            ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0x00ffffff
                        )

                    }
                }
            }
        }

        if (sys > prefs.systoleCriticalPressureValue) {
            if (dias > prefs.diastoleCriticalPressureValue) {
                colorcode = String.format(
                    "#%06x",
                    ContextCompat.getColor(mContext, R.color.criticalpressure) and 0x00ffffff
                )
            }
        }

        // This fixed rule overrides the preference ranges above for any reading with systolic at
        // most 139 and diastolic at least 90, such as 135/92.
        if (sys <= 139) {
            if (dias >= 90) {
                colorcode = String.format(
                    "#%06x",
                    ContextCompat.getColor(mContext, R.color.extracolor) and 0x00ffffff
                )
            }
        }


        // The extra preference ranges come after the fixed rule and can overwrite its result
        // again.
        if (sys >= prefs.extraSystolelightHighValue) {
            if (sys <= prefs.extraSystolelightHighValue2) {
                if (dias <= prefs.extraDiastolelightHighValue) {
                    colorcode = String.format(
                        "#%06x",
                        ContextCompat.getColor(mContext, R.color.highpressurelight) and 0x00ffffff
                    )
                }
            }
        }
        if (sys >= prefs.extraSystolemiddleHighValue) {
            if (sys <= prefs.extraSystolemiddleHighValuetwo) {
                if (dias >= prefs.extraDiastolemiddleHighValue) {
                    if (dias <= prefs.extraDiastolemiddleHighValuetwo) {
                        colorcode = String.format(
                            "#%06x",
                            ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0x00ffffff
                        )
                    }
                }
            }
        }



        // Checked last, so a reading at or below 110 over 70 always ends as low, even when it also
        // met the normal range; 105/65 ends as low.
        if (sys <= 110) {
            if (dias <= 70) {
                colorcode = String.format(
                    "#%06x",
                    ContextCompat.getColor(mContext, R.color.lowpressure) and 0x00ffffff
                )
            }
        }

        return colorcode
    }



    /**
     * Same rule order and precedence as getColorCode, but returns a literal CSS rgba declaration
     * with its trailing semicolon for the inline styles of the PDF HTML. Returns an empty string
     * when nothing matches.
     */
    fun rgbaCode(sys: Int, dias: Int): String {
        var rgbacode = ""

        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                rgbacode = "rgba(187, 231, 129, 1);"
            }
        }

        if (sys >= prefs.systoleHighpressureLightValue) {
            if (sys <= prefs.systoleHighpressureLightValueTwo) {
                if (dias >= prefs.diastoleHighpressureLightValue) {
                    if (dias <= prefs.diastoleHighpressureLightValueTwo) {
                        rgbacode = "rgba(255, 252, 103, 1);"

                    }
                }
            }
        }
        if (sys >= prefs.systoleMiddlePressureValue) {
            if (sys <= prefs.systoleMiddlePressureValueTwo) {
                if (dias >= prefs.diastoleMiddlePressureValue) {
                    if (dias <= prefs.diastoleMiddlePressureValueTwo) {
                        rgbacode = "rgba(255, 193, 0, 1);"

                    }
                }
            }
        }

        if (sys > prefs.systoleCriticalPressureValue) {
            if (dias > prefs.diastoleCriticalPressureValue) {
                rgbacode = "rgba(138, 7, 7, 1);"
            }
        }

        if (sys <= 139) {
            if (dias >= 90) {
                rgbacode = "rgba(213, 0, 0, 1);"
            }
        }

        if (sys >= prefs.extraSystolelightHighValue) {
            if (sys <= prefs.extraSystolelightHighValue2) {
                if (dias <= prefs.extraDiastolelightHighValue) {
                    rgbacode = "rgba(255, 252, 103, 1);"
                }
            }
        }

        if (sys >= prefs.extraSystolemiddleHighValue) {
            if (sys <= prefs.extraSystolemiddleHighValuetwo) {
                if (dias >= prefs.extraDiastolemiddleHighValue) {
                    if (dias <= prefs.extraDiastolemiddleHighValuetwo) {
                        rgbacode = "rgba(255, 193, 0, 1);"
                    }
                }
            }
        }

        if (sys <= 110) {
            if (dias <= 70) {
                rgbacode = "rgba(0, 72, 141, 1);"
            }
        }

        return rgbacode
    }



    /**
     * PDF counterpart of reportSaveAsDocFile; it resumes through pdfActive after the permission
     * prompt.
     */
    fun reportSaveAsPDFFile() {
        Log.e("Bloodpressurediary", " Save PDF clicked")

        //WRITE_EXTERNAL_STORAGE --> before R11
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("Bloodpressurediary", " Permission is true because >= R")

            documentSavePdf.launch(null)


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                pdfActive = true
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)

            } else {
                documentSavePdf.launch(null)
            }
        } else {
            documentSavePdf.launch(null)
        }


    }


    /**
     * Grants itself access to the chosen URI and remembers it in writepdffile. It then renders the
     * report picture on the IO dispatcher and converts the HTML from saveAsPdf into a PDF at that
     * URI, with this activity as listener.
     */
    private fun saveThePdf(selectedUri: Uri?) {
        if (selectedUri == null) {
            return
        }
        try {

            grantUriPermission(
                packageName,
                selectedUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }

        writepdffile = null
        Log.e("PDF", " Activity result request")
        writepdffile = selectedUri



        CoroutineScope(IO).launch {
            try {
                val bitmap = binding.linechart.chartBitmap
                PictureTools.createReportPicture(bitmap, mContext)


                withContext(Dispatchers.Main) {
                    if (writepdffile != null) {
                        // The empty name and medication arguments leave those HTML parts blank;
                        // the HTML refers to the picture just written.
                        PrintHTMLPdf.createPdfFromHtml(this@NewStatsByDays, saveAsPdf(File(getExternalFilesDir(null), "reportpicture.jpg"), "", ""), writepdffile, onPDFPrintListener)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Called by the PDF builder when it finishes. It shows a confirmation toast and may show an
     * interstitial, whatever value complete has.
     */
    override fun onSuccess(complete: Boolean) {

        Toasty.success(
            mContext,
            getString(R.string.pdf_saved_successfully),
            Toast.LENGTH_LONG
        ).show()

        showInterstitial()



    }

    override fun onError(error: Exception?) {

    }


    /**
     * Builds the full HTML page for the PDF: style block, print icon, name, medication, period and
     * averages, the chart picture, and a table with one row per reading in the current range. Each
     * row's colour cell is styled by rgbaCode.
     */
    fun saveAsPdf(thereportfile: File, name: String, medicaments: String): String {

        val html_end = "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>"

        // The picture is referenced by a file URL built from its path.
        var srcfile = "file:///" + thereportfile.path


        val period = getString(R.string.period_range) + " : " + etDate?.text + " - " + etDateTwo?.text
        val mad = getString(R.string.average_mad) + " : " + madvalue

        val pulsepressure =
            getString(R.string.average_pulse_pressure_is) + " : " + pulsepressurevalue

        // The chart is scaled to 850 by 600 pixels on the page.
        val previewimage =
            "<p align=\"center\" \"><img src=$srcfile width='850' height='600'><br><br><br></p>"
        // Name and medication strings are inserted as given, while notes in the table go through
        // htmlEncode.
        val html_source =
            "\n<h2>$name</h2>\n<p>$medicaments</p>\n<p>$period</p>\n<p>$mad</p>\n<p>$pulsepressure</p>\n\n"




        //creating header content
        val html_tablestart = "<table>\n" +
                "  <tr>\n" +
                "    <th align=\"left\"> " + resources.getString(R.string.export_date) + " </th>\n" +
                "    <th align=\"left\"> " + resources.getString(R.string.export_time) + " </th>\n" +
                "    <th align=\"left\"> " + resources.getString(R.string.export_systole_diastole) + " </th>\n" +
                "      <th align=\"left\"> " + resources.getString(R.string.export_pulse) + " </th>\n" +
                "      <th align=\"left\">&nbsp;" + resources.getString(R.string.export_color) + "&nbsp;</th>\n" +
                "      <th align=\"left\"> " + resources.getString(R.string.export_note) + " </th>\n" +
                "    \n"



        var color_systole = Color.parseColor(
            "#" + Integer.toHexString(
                ContextCompat.getColor(
                    this,
                    R.color.daynightbutton
                )
            )
        ).toString()

        var colorcode = ""

        var number: MutableList<BloodPressureItem> = ArrayList()


        number = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!


        // Each appended row starts by closing the previous row. The open header row is therefore
        // closed by the first reading, and the last reading by the closing tag added when the
        // parts are joined.
        val sb = StringBuilder()
        try {

            for (i in number.indices) {

                // A non-numeric pressure throws inside the try. Rows already appended stay in sb,
                // and the page is still returned with fewer rows.
                var syspressuretoconvert = number[i].syspressure!!.trim { it <= ' ' }
                var syspressuretocompare = syspressuretoconvert.toInt()
                var diastoletoconvert = number[i].diaspressure!!.trim { it <= ' ' }
                var diastoletocompare = diastoletoconvert.toInt()

                val rgbacode = rgbaCode(
                    syspressuretocompare,
                    diastoletocompare
                )

                colorcode = "<span style=\"background-color: #8a0707;\">FFFFFF</span>"

                Log.e("Bloodpressure", "color code is $rgbacode")

                var thedate = number[i].date
                var thetime = number[i].time
                var syspressure = number[i].syspressure
                var diaspressure = number[i].diaspressure
                var thepulse = number[i].pulse
                var theshortnote = number[i].shortnote


                // The colour cell uses the same rgba value for background and text colour, so the
                // placeholder text only gives the span its width and blends into the swatch.
                sb.append("  </tr>\n  <tr>\n    \n    ")
                    .append("<td align=\"left\">").append(thedate).append(" </td>\n    ")
                    .append("<td align=\"left\">").append(thetime).append(" </td>\n    ")
                    .append("<td align=\"center\">").append(syspressure).append(" / ")
                    .append(diaspressure).append(" </td>\n    ")
                    .append("<td align=\"left\">").append(thepulse).append(" </td>  \n    ")
                    .append("<td ><span style=\"background-color:").append(rgbacode)
                    .append(" color : ").append(rgbacode).append("\">&nbsp;").append("ffffff")
                    .append("</span></td>\n    ")
                    .append("<td align=\"left\">")
                    .append(if (theshortnote != null) TextUtils.htmlEncode(theshortnote) else null)
                    .append("</td> \n").append("  </tr>\n    \n")

            }//end for loop

            number.clear()
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Page prefix with the CSS: collapsed borders, a centred table and cells that do not wrap.
        val html_bodystart = "<html>\n" +
                "<body>\n" +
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
                "<body>"

        //printicon
        var printicon =
            "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>"


        // Joins head, icon, summary, picture, header row, reading rows, a closing row tag and the
        // end tags in page order.
        val html =
            html_bodystart + printicon + html_source + previewimage + html_tablestart + sb + "  </tr>\n    \n    \n" + html_end

        Log.e("Bloodpressurediary", "The colorcode is $colorcode")

        return html
    }




    /**
     * Non-cancellable information dialog whose only button dismisses it.
     */
    fun showProVersionOnlyDialog() {
        val builder = AlertDialog.Builder(
            mContext,
            R.style.AlertDialogThemeMaterialDark
        )
        builder.setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)

        builder.setPositiveButton(
            R.string.dialog_info_ok,
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
            })
        val info = builder.create()
        info.show()
    }





    /**
     * Shows a solid colour in the given ImageView for a mean arterial pressure: above 60 the
     * normal colour, 60 or below the critical colour, so 93.33 is normal. NaN matches neither
     * branch and leaves an empty ColorDrawable.
     */
    fun MADColor(madvalue: Double, imagev: ImageView) {


        var imageresult = ColorDrawable()

        if (madvalue > 60) {

            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.normalpressure
            )
            imageresult = ColorDrawable(color)


        }
        if (madvalue <= 60) {
            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.criticalpressure
            )
            imageresult = ColorDrawable(color)


        }



        // Disk and memory caching are off, so each call shows the drawable just built rather than
        // a cached one.
        Glide.with(mContext).load(imageresult)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imagev)

    }

    /**
     * Picks a colour for an average pulse pressure. Below 45, and from 45 to 55 inclusive, it uses
     * the normal colour; above 55 up to 65 the light-high colour; above 65 the critical colour. So
     * 55.0 is normal, while 60.0 and 65.0 are light-high.
     */
    fun PressureColor(pressureValue: Double, imagev: ImageView) {

        var imageresult = ColorDrawable()

        Log.e("Bloodpressurediary", "Pulsepressure is " + pressureValue)

        if (pressureValue < 45) {

            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.normalpressure
            )
            imageresult = ColorDrawable(color)


        }
        if (pressureValue in 45.0..55.0) {

            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.normalpressure
            )
            imageresult = ColorDrawable(color)


        }

        if (pressureValue > 55 && pressureValue <= 65) {
            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.highpressurelight
            )
            imageresult = ColorDrawable(color)


        }

        if (pressureValue > 65) {
            val color: Int = ContextCompat.getColor(
                mContext,
                R.color.criticalpressure
            )
            imageresult = ColorDrawable(color)


        }

    }

    /**
     * Registered during construction, like the document launchers. A pending action resumes only
     * when permissionGranted is true. A denied request leaves its flag set, so a later granted
     * request resumes that action as well.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            // the outcome follows the last permission in the result
            var permissionGranted = false
            for ((key, value) in permissions.entries) {
                Log.e("DEBUG", "$key = $value")
                if (value) {
                    permissionGranted = true
                } else {
                    permissionGranted = false
                    continue
                }
            }

            // The flags are checked independently, so one result can resume more than one pending
            // action.
            if (screenshotactive) {
                if (permissionGranted) {
                    screenshotactive = false
                    makeScreenshot()
                }
            }

            if (pdfActive) {
                if (permissionGranted) {
                    pdfActive = false
                    // Calling the entry method again re-runs its permission check, which now
                    // passes, and opens the save dialog.
                    reportSaveAsPDFFile()
                }
            }

            if (docActive) {
                if (permissionGranted) {
                    docActive = false
                    reportSaveAsDocFile()
                }
            }


        }


    /**
     * Runs after onStart, so the restored id affects later queries and the saved state, but not
     * the profile model or the date fields loaded in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        profileid = savedInstanceState.getInt("theprofileid")
        profile_id = profileid
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("theprofileid", profile_id)
    }


    /**
     * Computes, off the main thread, the average mean arterial pressure and average pulse pressure
     * of the readings in the current range. The results are stored as text in madvalue and
     * pulsepressurevalue for the reports.
     */
    inner class calculateMAD : AsyncTask<String, Void, Array<String>>() {
        private var mContext: Context? = null
        private val dialog = ProgressDialog(this@NewStatsByDays)
        private var createuri: Uri? = null
        override fun onPreExecute() {}
        override fun doInBackground(vararg args: String): Array<String> {

            var mad_array: Array<String>
            // Two empty strings are the result when the query returns null or the computation
            // fails.
            mad_array = arrayOf<String>("", "")
            if (db == null) {
                db = MyDB(mContext!!)
            }
            val number = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)

            if (number != null) {
                try {
                    Log.e("Bloodpressure", " allitems size is " + number.size)
                    var sum = 0.0
                    val allitemscount = number.size.toDouble()
                    var pulsepressuresysdia = 0
                    for (items in number) {
                        // mean arterial pressure = (diastole * 2 + systole) / 3
                        Log.e("Bloodpressure", " counting mad")

                        Log.e("Bloodpressure", " dias*2 is " + (items.diaspressure!!.toInt() * 2 + items.syspressure!!.toInt()))
                        // The sum is computed in integers before the division: 120/80 gives (160 +
                        // 120) / 3 = 93.33, and its pulse pressure 120 − 80 = 40 is added to the
                        // running total.
                        val mad0 = (items.diaspressure!!.toInt() * 2 + items.syspressure!!.toInt()).toDouble()
                        val mad = mad0 / 3
                        pulsepressuresysdia += items.syspressure!!.toInt() - items.diaspressure!!.toInt()
                        Log.e("Bloodpressure", " double is $mad")

                        sum += mad

                        Log.e("Bloodpressure", " MAD is $mad")
                        val result = String.format("%.2f", mad)
                        Log.e("Bloodpressure", result)
                        val round = MyStatistic.round(mad, 2)
                        Log.e("Bloodpressure", round.toString())

                    }
                    // Both averages divide by the reading count: for 120/80 and 140/90 the results
                    // are 100.0 and 45.0. With no readings both divisions are 0.0 / 0.0, which is
                    // NaN before rounding.
                    val pulsepressure = pulsepressuresysdia.toDouble() / allitemscount

                    //calculate average
                    val average_mad = sum / allitemscount
                    Log.e("Bloodpressure", " double is$average_mad")

                    mad_array = arrayOf(
                        MyStatistic.round(average_mad, 2).toString(),
                        MyStatistic.round(pulsepressure, 2).toString()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    mad_array = arrayOf("", "")
                }
            }
            return mad_array


        }

        /**
         * Runs on the main thread and replaces the averages that the next report prints.
         */
        override fun onPostExecute(mad_array: Array<String>) {
            try {

                madvalue = " " + mad_array[0]
                pulsepressurevalue = " " + mad_array[1]
                Log.e("Bloodpressure", " Your average MAD is " + mad_array[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


}
