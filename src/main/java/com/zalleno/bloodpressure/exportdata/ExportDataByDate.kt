/*
 * Lets the user pick a date range of one profile's blood pressure readings and export them as a
 * plain text file, an Excel workbook, an HTML print job, a PDF, a Word document or an e-mail
 * attachment. onCreate pre-fills the range into valueone and valuetwo from the profile's records,
 * and each export path queries getAllStatItemsByDateRange again with profileid and those two
 * bounds rather than caching rows. Target files come back from system document pickers through
 * result launchers registered as property initialisers, which keeps registration ahead of the
 * STARTED state as the Activity Result API requires. Excel output runs through two chained
 * AsyncTasks: first a semicolon CSV in the app's external files directory, then a converter into
 * an HSSF workbook. Flags such as exportactive, writesdactive and xlsattach carry a pending action
 * across a permission request or from one task to the next.
 */
package com.zalleno.bloodpressure.exportdata

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.print.PrintHTMLPdf
import android.provider.DocumentsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.opencsv.CSVWriter
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityExportdataBinding
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.printing.PrintTools
import com.zalleno.bloodpressure.utils.DateUtil
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.util.Units
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFRun
import org.apache.poi.xwpf.usermodel.XWPFTable
import org.apache.poi.xwpf.usermodel.XWPFTableCell
import org.apache.poi.xwpf.usermodel.XWPFTableRow
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJcTable
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc

/**
 * Implements PrintHTMLPdf.OnPDFPrintListenerBoolean so that saveThePdf can hand the activity
 * itself to generatePDFFromHTML. onSuccess shows a toast and onError does nothing.
 */
class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {
    // declare the variables
    private lateinit var binding: ActivityExportdataBinding
    /**
     * Set to this activity in onCreate. Dialogs, Toasty calls, MyDB, Prefs and the colour lookups
     * in getColorCode all read it, so none of them may run before onCreate. The inner export tasks
     * take their own mContext parameter, which shadows this field.
     */
    private lateinit var mContext: Context
    /**
     * Created in onCreate with the layout's ad container. onPause and onPostResume dereference it
     * with !!, which relies on onCreate having run first.
     */
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    // receive and save the data
    lateinit var profile_name_model: ProfileModel
    /**
     * Stays 0 when the launching intent has no profileid extra. The print, e-mail and save buttons
     * stop silently only when it is -1, and every database query passes it on unchanged.
     */
    private var profileid = 0
    /**
     * The single MyDB instance, opened in onCreate. Every export method and inner task reads the
     * date range through it again on each call.
     */
    private lateinit var db: MyDB
    val LOG_TAG = "Bloodpressure"
    private lateinit var etDate: EditText
    private lateinit var etDateTwo: EditText
    private lateinit var tilDate: TextInputLayout
    private lateinit var tilDatetwo: TextInputLayout
    /**
     * Filled in onCreate from the dates of the first and last records. They only seed
     * calendarstart and calendarend; the export paths read valueone and valuetwo instead.
     */
    var datestart: Date? = null
    var dateend: Date? = null
    /**
     * calendarstart and calendarend hold the chosen bounds. calendar is a shared alias, set to one
     * of them when a date picker opens, so the picker callback changes that same Calendar object.
     */
    private var calendarstart: Calendar? = null
    private var calendarend: Calendar? = null
    private var calendar: Calendar? = null
    private lateinit var exportdata: MaterialButton
    /**
     * All records of the profile, loaded once in onCreate only to pre-fill the range. An empty
     * list leaves both bounds null, so the export buttons ask for dates first.
     */
    var allstatitems: List<BloodPressureItem> = ArrayList()
    /**
     * Start and end of the exported date range; null until chosen.
     * The range bounds are passed to the query as they are, including null.
     */
    var valueone: Date? = null
    var valuetwo: Date? = null
    var datevalue: Long = 0
    var datevaluetwo: Long = 0
    /**
     * Set when a text-file save had to request storage permissions first. After a grant, the
     * permission callback shows a restart notice instead of starting the save.
     */
    var writesdactive = false
    private var pdfActive = false
    /**
     * Marks that the e-mail dialog is waiting on a permission request. The callback opens
     * DialogExportEmail after a grant and then clears the flag.
     */
    var exportactive = false
    private var docActive = false
    /**
     * Labels for the e-mail dialog and the save dialog. The click handlers dispatch on index 0 and
     * 1, so both string arrays must keep that order.
     */
    lateinit var attachment_options: Array<String>
    lateinit var save_options: Array<String>

    //Permissionsrequst Result
    private val requestMultiplePermissions = registerForActivityResult<Array<String>, Map<String, Boolean>>(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        var markgranted: Boolean
        markgranted = false
        // The outcome follows the last entry in the result map
        for (entry in result.entries) {
            Log.e("DEBUG", "" + entry.key + " = " + entry.value)
            if (entry.value) {
                markgranted = true
            } else {
                markgranted = false
            }
        }
        // exportactive is set only by the e-mail button right before it launches this request, so
        // a grant reopens the export dialog the user asked for. After a denial the flag stays
        // true.
        if (exportactive && markgranted) {
            DialogExportEmail()
            exportactive = false
        }
        // For a pending text-file save, a grant only shows a restart notice. The user then has to
        // pick the save option again, and writesdactive is not cleared in this branch.
        if (writesdactive && markgranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = AlertDialog.Builder(this@ExportDataByDate)
            builder.setMessage(getString(R.string.restart_app))
                .setTitle(getString(R.string.restart_information))
                .setIcon(R.drawable.alert_icon)
                .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
            val alert = builder.create()
            alert.show()
        }
        // pdfActive and docActive are cleared before the call, so each grant opens the matching
        // save picker once.
        if (markgranted && pdfActive) {
            pdfActive = false
            savePdfFile()
        }
        if (markgranted && docActive) {
            docActive = false
            openDocFile()
        }
    }

    //Save as Excel
    var writeExcelfile: Uri? = null
    /**
     * Receives the URI of a new .xls document created through option 1 of the save dialog. On
     * RESULT_OK it starts ExportDatabaseCSVTask with that URI; the task later passes the URI to
     * CSVToExcelConverter, which writes the workbook into it.
     */
    val intentExcelfile = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            writeExcelfile = null
            val data = result.data
            writeExcelfile = data?.data
            if (writeExcelfile != null) {
                try {
                    // execute() runs the task on the AsyncTask executor. The catch only covers
                    // errors while starting the task, not work done later in doInBackground.
                    ExportDatabaseCSVTask(this, writeExcelfile!!).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Any result other than RESULT_OK tries to delete the document the picker returned. If the
        // result carries no URI, the !! throws NullPointerException, which the last catch logs.
        if (result.resultCode != Activity.RESULT_OK) {
            writeExcelfile = null
            val data = result.data
            writeExcelfile = data?.data
            try {
                DocumentsContract.deleteDocument(
                    contentResolver,
                    writeExcelfile!!
                )
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (ex: UnsupportedOperationException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }

    //Save as Textfile
    var createdDocument: Uri? = null
    /**
     * Receives the URI of the .txt document requested by writeSDDialog and fills it through
     * writeFileSD. The boolean result of writeFileSD is not checked here, so a failed write only
     * shows up in the log.
     */
    val saveTextfile = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            createdDocument = null
            val data = result.data
            createdDocument = data?.data
            if (createdDocument != null) {
                try {
                    writeFileSD(createdDocument!!)
                } catch (e: Exception) {
                    Log.e("Textfile", " save erorror $e")
                }
            }
        }
        // On cancel, the returned document is deleted if there is one. A missing URI ends in the
        // NullPointerException catch below and is only logged.
        if (result.resultCode != Activity.RESULT_OK) {
            createdDocument = null
            val data = result.data
            createdDocument = data?.data
            try {
                DocumentsContract.deleteDocument(
                    contentResolver,
                    createdDocument!!
                )
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (ex: UnsupportedOperationException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
                Log.e("Document", " canceled and delete not found")
            }
        }
    }
    /**
     * Set by option 1 of the e-mail dialog before the CSV task starts. The converter's
     * onPostExecute checks it to delete the CSV and share the workbook, then clears it.
     */
    private var xlsattach = false
    /**
     * Holds this activity, assigned in onCreate. saveThePdf passes it to generatePDFFromHTML so
     * the PDF outcome comes back to onSuccess or onError.
     */
    private lateinit var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean
    /**
     * Prefs supplies isPurchased for the PDF and Word gates, isPrintPersonalData for the personal
     * block in every format, and the pressure thresholds used by both colour methods.
     */
    private lateinit var prefs: Prefs
    /**
     * The last URI chosen for a PDF. saveThePdf resets and reassigns it before opening a write
     * descriptor on it.
     */
    var writepdffile: Uri? = null
    /**
     * Both launchers must be registered before openDocFile or savePdfFile is called.
     * A null URI means the user backed out of the picker, and nothing is saved.
     */
    var documentSavePdf: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, Uri?>(
            ContractsForResults.savePdf()
        ) { uri: Uri? ->
            if (uri != null) {
                saveThePdf(uri)
            }
        }
    /**
     * Its callback writes the Word document through saveTheDoc synchronously on the main thread,
     * so a large range blocks the UI while the XWPFDocument is built and written.
     */
    var documentSaveDoc: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, Uri?>(
            ContractsForResults.saveDoc()
        ) { uri: Uri? ->
            if (uri != null) {
                saveTheDoc(uri)
            }
        }


    /**
     * Wires up the screen. It binds the layout, opens the database and prefs, loads the profile,
     * pre-fills both dates from the profile's records and attaches the click handlers that start
     * each export path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportdataBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        mContext = this@ExportDataByDate

        valueone = null
        valuetwo = null

        db = MyDB(mContext)
        admobAdsAdaptive = AdmobAdsAdaptive(mContext, binding.adViewContainer)
        prefs = Prefs(mContext)

        onPDFPrintListener = this


        // Names the Aalto StAX factory classes under POI's XML stream property keys. They are set
        // here so that they are in place before saveTheDoc builds and writes an XWPFDocument.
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

        getString(R.string.manage_subs)

        // Making the toolbar the action bar is what makes supportActionBar non-null for the !!
        // calls that follow. The up arrow enabled below is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        try {
            supportActionBar!!.setIcon(R.mipmap.ic_launcher)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        binding.toolbar.title = getString(R.string.export_data)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        /**
         * Handling profile name
         */
        attachment_options = resources.getStringArray(R.array.attachment_options)
        save_options = resources.getStringArray(R.array.save_options)

        val intent: Intent = intent
        // hasExtra is checked first, so the -1 default of getIntExtra applies only when the extra
        // exists with another type. Without the extra, profileid keeps 0.
        if (intent.hasExtra("profileid")) {
            profileid= intent.getIntExtra("profileid", -1)
        }

        // The profile model supplies the name, the email field (shown as the medication text under
        // the headline) and the personal data block. Most export paths dereference its name and
        // email with !!.
        profile_name_model = db.getProfilebyUserID(profileid)


        exportdata = findViewById<View>(R.id.exportdata) as MaterialButton

        tilDate = findViewById(R.id.tilDialogTaskDate)
        // editText!! requires each TextInputLayout in the layout to contain an EditText. Clicks on
        // these fields open the date pickers set up below.
        etDate = tilDate.editText!!
        etDate.setTextColor(resources.getColor(R.color.textcolordaynight))

        tilDatetwo = findViewById(R.id.tilDialogDatetwo)
        etDateTwo = tilDatetwo.editText!!
        etDateTwo.setTextColor(resources.getColor(R.color.textcolordaynight))

        // The range is pre-filled only when the profile has records. Otherwise valueone and
        // valuetwo stay null, and every export button shows the set-dates toast.
        allstatitems = db.getAllStatItems(profileid)!!
        if (allstatitems.isNotEmpty()) {

            // Record dates are stored as text in the app's display format, and each format branch
            // reorders the text into yyyy-MM-dd before parsing. Example for dd.MM.yyyy: 24.03.2023
            // gives substring(6,10)=2023, substring(3,5)=03 and substring(0,2)=24, so 2023-03-24.
            if (Application.formattedDate == "dd.MM.yyyy") {
                // The start comes from the last list element and the end from the first. The
                // pre-filled range therefore spans the list's last entry to its first entry, in
                // the order getAllStatItems returns them.
                val lastassestment = allstatitems[allstatitems.size-1].date
                val firstassestment = allstatitems[0].date
                val sdminsone =
                    lastassestment!!.substring(6, 10) + "-" + lastassestment.substring(3, 5) + "-" + lastassestment.substring(0, 2)
                val sdmaxone =
                    firstassestment!!.substring(6, 10) + "-" + firstassestment.substring(3, 5) + "-" + firstassestment.substring(0, 2)
                // Both dates default to now, so a parse failure (which is only printed) still
                // leaves non-null values for the calendars below.
                datestart = Date()
                dateend = Date()
                try {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    datestart = simpleDateFormat.parse(sdminsone)
                    dateend = simpleDateFormat.parse(sdmaxone)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }


                val formateDate = SimpleDateFormat("dd.MM.yyyy")
                etDate.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo.setText(DateUtil(mContext).parsedate(dateend))
            }

            // Same reordering for month-first text: 03.24.2023 gives year 2023, month
            // substring(0,2)=03 and day substring(3,5)=24, so again 2023-03-24.
            if (Application.formattedDate == "MM.dd.yyyy") {
                val lastassestment = allstatitems[allstatitems.size-1].date
                val firstassestment = allstatitems[0].date
                val sdminsone =
                    lastassestment!!.substring(6, 10) + "-" + lastassestment.substring(0, 2) + "-" + lastassestment.substring(3, 5)
                val sdmaxone =
                    firstassestment!!.substring(6, 10) + "-" + firstassestment.substring(0, 2) + "-" + firstassestment.substring(3, 5)
                datestart = Date()
                dateend = Date()
                try {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    datestart = simpleDateFormat.parse(sdminsone)
                    dateend = simpleDateFormat.parse(sdmaxone)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                val formateDate = SimpleDateFormat("MM.dd.yyyy")
                etDate.setText(DateUtil(mContext).parsedate(datestart))
                etDateTwo.setText(DateUtil(mContext).parsedate(dateend))
            }

            // Parsed dates carry midnight as their time of day. valueone and valuetwo are
            // snapshots taken from the calendars, so they must be read again whenever a calendar
            // changes.
            calendarstart = Calendar.getInstance()
            calendarstart!!.time = this.datestart
            valueone = calendarstart!!.getTime()


            calendarend = java.util.Calendar.getInstance()
            calendarend!!.time = this.dateend
            valuetwo = calendarend!!.getTime()
        }

        // Start date picker. Opening it syncs valueone from calendarstart again and points
        // calendar at the same object, so confirming a date changes calendarstart in place.
        etDate.setOnClickListener {
            datevalue = 0
            if (calendarstart != null) {
                valueone = calendarstart!!.getTime()
            }
            calendar = calendarstart
            // The picker opens on today's date when no start date is set yet
            val pickerCalendar = calendarstart ?: Calendar.getInstance()
            val dateSetListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    // When no start was pre-filled, a fresh Calendar is created here. Unlike the
                    // parsed dates, it keeps the current time of day instead of midnight.
                    if (calendar == null) {
                        calendar = Calendar.getInstance()
                    }
                    // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                    // without an offset.
                    calendar!!.set(java.util.Calendar.YEAR, year)
                    calendar!!.set(java.util.Calendar.MONTH, month)
                    calendar!!.set(java.util.Calendar.DAY_OF_MONTH, day)
                    if (calendar != null) {
                        etDate.setText(
                            DateUtil(this@ExportDataByDate).parsedate(
                                calendar!!.time
                            )
                        )
                        // valueone is refreshed only after both the field text and calendarstart
                        // are updated. The export buttons read valueone, never the field text.
                        calendarstart = calendar
                        valueone = calendarstart!!.time
                        Log.e(
                            "Bloodpressure",
                            " start date is " + SimpleDateFormat("dd.MM.yyyy").format(
                                valueone
                            )
                        )
                    } else {
                        etDate.setText("")
                    }
                }
            }
            // The dialog opens on the current start date, or on today when none exists. Only its
            // callback writes a value back.
            val mDatePickerDialog: DatePickerDialog = DatePickerDialog(
                this@ExportDataByDate,
                dateSetListener,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // show() must come before getButton, because an AlertDialog creates its buttons only
            // when shown. Calling getButton earlier returns null, and the setTextColor calls would
            // then throw.
            mDatePickerDialog.show()

            // Get the AlertDialog's buttons
            val negativeButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)

            // Change their text color
            negativeButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            positiveButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }

        // End date picker, mirroring the start picker with calendarend and valuetwo. Both pickers
        // share the calendar field, which holds whichever calendar was opened last.
        etDateTwo.setOnClickListener {
            datevaluetwo = 0
            if (calendarend != null) {
                valuetwo = calendarend!!.time
            }
            calendar = calendarend
            // The picker opens on today's date when no end date is set yet
            val pickerCalendar = calendarend ?: Calendar.getInstance()
            val dateSetListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    if (calendar == null) {
                        calendar = Calendar.getInstance()
                    }
                    calendar!!.set(java.util.Calendar.YEAR, year)
                    calendar!!.set(java.util.Calendar.MONTH, month)
                    calendar!!.set(java.util.Calendar.DAY_OF_MONTH, day)
                    if (calendar != null) {
                        etDateTwo.setText(
                            DateUtil(this@ExportDataByDate).parsedate(
                                calendar!!.time
                            )
                        )

                        // calendarend now refers to the edited calendar, and valuetwo is refreshed
                        // from it so the export buttons see the new end.
                        calendarend = calendar
                        valuetwo = calendarend!!.time

                    } else {
                        etDateTwo.setText("")
                    }
                }
            }
            val mDatePickerDialog: DatePickerDialog = DatePickerDialog(
                this@ExportDataByDate,
                dateSetListener,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH)
            )
            mDatePickerDialog.show()

            // Get the AlertDialog's buttons
            val negativeButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)

            // Change their text color
            negativeButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            positiveButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }

        // ---------------------------------- Export By Date  -------------------------------------------------------------------------------------------
        binding.exportprint.setOnClickListener {
            // Print path. -1 stops silently, missing bounds produce a toast, an empty range shows
            // noStatRecords, and otherwise the HTML is built and sent to the print path.
            if (profileid == -1) {
                return@setOnClickListener
            }
            if (valueone == null || valuetwo == null) {
                Toasty.info(
                    mContext,
                    getString(R.string.setstart_enddate),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else if (db.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!.isEmpty()) {
                noStatRecords()
            } else {
                // Arguments are passed by position: the first, the profile name, becomes
                // printAsHtml's headline, and the second, the email field, becomes the paragraph
                // below it.
                val medicaments = profile_name_model.name!!
                val title = profile_name_model.email!!
                printAsHtml(medicaments, title, profile_name_model)
            }
        }

        // E-mail export. It runs the same range checks as printing, then the permission branch
        // decides when DialogExportEmail opens.
        binding.exportemail.setOnClickListener {
            if (profileid == -1) {
                return@setOnClickListener
            }
            if (valueone == null || valuetwo == null) {
                Toasty.info(
                    mContext,
                    getString(R.string.setstart_enddate),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else if (db.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!.isEmpty()) {
                noStatRecords()
            } else {
                if (Permissions.writePermissionoverR(this@ExportDataByDate)
                ) {
                    Log.e("Bloodpressurediary", " Permission is true because >= R")
                    DialogExportEmail()
                } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                    if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                        exportactive=true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                    }else{
                        DialogExportEmail()
                    }
                } else{
                    // Runtime permissions do not exist below API 23, so the dialog opens directly.
                    DialogExportEmail()
                }
            }
        }

        // The PDF and Word buttons skip the range checks here. saveThePdf and saveTheDoc test for
        // null bounds after the file has been chosen, and only saveTheDoc also checks for an empty
        // range.
        binding.exportpdf.setOnClickListener {
            savePdfFile()
        }

        binding.exportdoc.setOnClickListener {
            openDocFile()
        }

        // Save path. After the range checks, a dialog offers save_options: 0 writes a text file
        // through the document picker, 1 writes an Excel workbook.
        exportdata.setOnClickListener {
            if (profileid == -1) {
                return@setOnClickListener
            }
            if (valueone == null || valuetwo == null) {
                Toasty.info(
                    mContext,
                    getString(R.string.setstart_enddate),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else if (db.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!.isEmpty()) {
                noStatRecords()
            } else {
                val builder = AlertDialog.Builder(this@ExportDataByDate)
                builder.setTitle(resources.getString(R.string.dialog_choose_option))

                builder.setIcon(R.mipmap.ic_launcher)
                builder.setItems(
                    save_options
                ) { dialogInterface, which ->
                    when (which) {
                        // When writePermissionoverR returns true, option 0 goes straight to the
                        // picker, without the emptyDataBaseStat check the other branches make.
                        0 -> if (Permissions.writePermissionoverR(this@ExportDataByDate)
                        ) {
                            Log.e("Bloodpressurediary", " Permission is true because >= R")
                            val pathtitle = profile_name_model.name!!
                            val medicaments = profile_name_model.email!!
                            writeSDDialog(pathtitle,medicaments)
                            dialogInterface.dismiss()
                        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                                // With permissions missing, this pass only sets writesdactive and
                                // launches the request; no file picker opens yet.
                                writesdactive=true
                                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                            }else{
                                if (db.emptyDataBaseStat(profileid)) {
                                    noStatRecords()
                                } else {
                                    // The file_saved_in toast appears before the picker opens, so
                                    // it shows even if the user then cancels the picker.
                                    Toasty.info(
                                        mContext,
                                        resources.getString(R.string.file_saved_in),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    val pathtitle = profile_name_model.name!!
                                    val medicaments = profile_name_model.email!!
                                    writeSDDialog(pathtitle,medicaments)
                                    dialogInterface.dismiss()
                                }
                            }
                        }else{
                            if (db.emptyDataBaseStat(profileid)) {
                                noStatRecords()
                            } else {
                                Toasty.info(
                                    mContext,
                                    resources.getString(R.string.file_saved_in),
                                    Toast.LENGTH_LONG
                                ).show()
                                val pathtitle = profile_name_model.name!!
                                val medicaments = profile_name_model.email!!
                                writeSDDialog(pathtitle,medicaments)
                                dialogInterface.dismiss()
                            }
                        }



                        // Excel option. It asks the system to create a document with the xls MIME
                        // type. The chosen URI arrives in intentExcelfile, which starts the
                        // CSV-then-workbook chain.
                        1 -> {
                            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            // Example title: profile name Home at millis 1700000000000 gives
                            // Home1700000000000 followed by a dash and the
                            // export_target_excel_file text.
                            val path =
                                profile_name_model.name + System.currentTimeMillis()
                            intent.type = "application/vnd.ms-excel"
                            intent.putExtra(
                                Intent.EXTRA_TITLE,
                                "$path-${resources.getString(R.string.export_target_excel_file)}"
                            )
                            intentExcelfile.launch( intent)
                        }


                        else -> {}
                    }
                }
                val dialog = builder.create()
                dialog.show()
            }

        }
    }


    /**
     * The home id comes from the up arrow enabled in onCreate. It is routed through onBackPressed
     * so that up and back close the screen the same way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Ads pause together with the activity and resume in onPostResume, once the activity and its
     * fragments are resumed again.
     */
    override fun onPause() {
        super.onPause()
        admobAdsAdaptive!!.pause()
    }

    override fun onPostResume() {
        super.onPostResume()
        admobAdsAdaptive!!.resume()
    }

    /**
     * Handles results of requestPermissions calls made with the companion request codes; the
     * RequestMultiplePermissions launcher has its own callback. Each case looks only at
     * grantResults[0].
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_PRINT_FILE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.restart_app))
                            .setTitle(getString(R.string.restart_information))
                            .setIcon(R.drawable.alert_icon)
                            .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                    val dialog = builder.create()
                    dialog.show()
                }
            } else {
                Log.e("Permission", "Denied")
            }
            // A grant both opens the export dialog and shows the restart notice, because the two
            // checks test the same condition.
            PERMISSION_EXPORT_EMAIL -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                    DialogExportEmail()
                }

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.restart_app))
                            .setTitle(getString(R.string.restart_information))
                            .setIcon(R.drawable.alert_icon)
                            .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    Log.e("Permission", "Denied")
                }
            }
            // A grant for this code only shows the restart notice, and a denial is only logged.
            PERMISSION_WRITE_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.restart_app))
                        .setTitle(getString(R.string.restart_information))
                        .setIcon(R.drawable.alert_icon)
                        .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                val dialog = builder.create()
                dialog.show()
            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    /**
     * Shared toast for a date range or profile that has no records.
     */
    @SuppressLint("ShowToast")
    fun noStatRecords() {
        Toasty.info(this, resources.getString(R.string.no_stat_records), Toasty.LENGTH_SHORT).show()
    }

    /**
     * Asks the system to create a plain text document whose title is the path argument plus the
     * current millis. Example: Home at 1700000000000 gives Home1700000000000.txt. The chosen URI
     * arrives in saveTextfile, which calls writeFileSD.
     */
    fun writeSDDialog(path: String, medicaments: String?) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        val mydate = path + System.currentTimeMillis()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TITLE, "$mydate.txt")
        saveTextfile.launch(intent)
    }

    // writes the export into a document created with ACTION_CREATE_DOCUMENT
    @SuppressLint("SimpleDateFormat")
    fun writeFileSD(createdDocument: Uri?): Boolean {
        // Writes a header, a column line and one line per record of the range into the document,
        // opened in write mode. Any exception makes it return false. Strings are encoded with
        // Kotlin's default toByteArray charset, UTF-8.
        try {
            val resolver = contentResolver
            val pfd: ParcelFileDescriptor?
            pfd = resolver.openFileDescriptor(createdDocument!!, "w")
            val fileDescriptor = pfd!!.fileDescriptor
            val fileOutputStream = FileOutputStream(fileDescriptor)
            // Header: the print_name label with the profile name, then the my_medicaments label,
            // the profile email field and a blank line.
            val pattern1 = getString(R.string.print_name) + " " + profile_name_model.name + "\n" + resources.getString(R.string.my_medicaments) + "\n" + profile_name_model.email + "\n\n"
            fileOutputStream.write(pattern1.toByteArray())
            val pattern2 = resources.getString(R.string.excel_weekday) + ";" + resources.getString(R.string.write_header) + "\n\n"
            fileOutputStream.write(pattern2.toByteArray())
            // The range is queried again here instead of reusing the result of the button's check.
            // A null result throws at !! and ends in the catch, which returns false.
            val export_data = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            Log.e("Bloodpressure", " export size is " + export_data.size)
            for (data in export_data) {
                Log.e("Data date is ", data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                // parse the date string to get the weekday
                var year: String
                var month: String
                var day: String
                var dstr: String
                var sdate = Date()
                var weekday: String
                // Weekday name. The dd.MM.yyyy branch parses the reordered text and formats it
                // with EEEE in the default locale; any other format sets an empty weekday, which
                // the month-first branch below may replace. A failed parse keeps today's date, so
                // the weekday shown is today's.
                if (Application.formattedDate == "dd.MM.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(3, 5)
                    day = data.date!!.substring(0, 2)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                } else {
                    weekday = ""
                }
                if (Application.formattedDate == "MM.dd.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(0, 2)
                    day = data.date!!.substring(3, 5)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                }
                var patternr: String
                // Example record line: Monday 24.03.2023  08:15 *** 120 -80 -72. A non-empty note
                // adds a second line with the export_note label. A null note is not equal to the
                // empty string, so it also takes the second form and prints null.
                if (data.shortnote == "") {
                    patternr = "$weekday " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n"
                    fileOutputStream.write(patternr.toByteArray())
                } else {
                    patternr = "$weekday " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n" + resources.getString(R.string.export_note) + ": " + data.shortnote + "\n"
                    fileOutputStream.write(patternr.toByteArray())
                }
            }
            // Let the document provider know you're done by closing the stream.
            fileOutputStream.close()
            pfd.close()
        } catch (e: Exception) {
            Log.e("Textfile", " save erorror $e")
            return false
        }
        return true
    }

    /**
     * Shares the workbook written by CSVToExcelConverterAttachEmail. The file name is built the
     * same way as that task's output path: profile name, a dash, then export_target_excel_file. If
     * the file does not exist, nothing happens and no message appears.
     */
    fun sendXlsAttachment() {
        val extStorageDirectory = getExternalFilesDir("Bloodpressure/")
        val file = File(extStorageDirectory, profile_name_model.name + "-" + resources.getString(R.string.export_target_excel_file))
        if (file.exists()) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "application/vnd.ms-excel"
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
            sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.email_title) + profile_name_model.name + resources.getString(R.string.email_message))
            // From API 24 a file URI in an intent throws FileUriExposedException. The file is
            // therefore shared through the FileProvider under AUTHORITY with a read grant, and
            // older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AUTHORITY, file))
            } else {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            // An ActivityNotFoundException from starting the chooser is shown as the
            // no_email_client toast instead of crashing the screen.
            try {
                startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.send_mail)))
            } catch (ex: ActivityNotFoundException) {
                Toasty.info(this, resources.getString(R.string.no_email_client), Toasty.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the same text layout as writeFileSD, but to path.txt in the app's external files
     * directory so DialogExportEmail can attach it. An existing file of that name is deleted
     * first. Only IOException is caught, and the return value tells DialogExportEmail whether to
     * send.
     */
    @SuppressLint("SimpleDateFormat")
    fun writeFileSDNewMethod(path: String, medicaments: String): Boolean {
        val extStorageDirectory = getExternalFilesDir("Bloodpressure/")
        val myFile = File(extStorageDirectory, "$path.txt")
        if (myFile.exists()) {
            myFile.delete()
        }
        val myFile2 = File(extStorageDirectory, "$path.txt")
        try {
            val writer = BufferedWriter(FileWriter(myFile2))
            writer.write(
                    (getString(R.string.print_name) + " " + path + "\n" +
                            resources.getString(R.string.my_medicaments) + "\n" + medicaments + "\n\n"))
            // trimIndent drops the blank first and last lines and the common indent. This leaves
            // the column line followed by two line breaks, the same as pattern2 in writeFileSD.
            writer.write("""
    ${resources.getString(R.string.excel_weekday)};${resources.getString(R.string.write_header)}
    
    
    """.trimIndent())
            var data_for_write: String
            val export_data = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            Log.e("Bloodpressure", " export size is " + export_data.size)
            for (data in export_data) {
                Log.e("Data date is ", data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                // parse the date string to get the weekday
                var year: String
                var month: String
                var day: String
                var dstr: String
                var sdate = Date()
                var weekday: String
                if (Application.formattedDate == "dd.MM.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(3, 5)
                    day = data.date!!.substring(0, 2)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                } else {
                    weekday = ""
                }
                if (Application.formattedDate == "MM.dd.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(0, 2)
                    day = data.date!!.substring(3, 5)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                }
                if (data.shortnote == "") {
                    data_for_write = (weekday + " " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                    writer.write(data_for_write)
                } else {
                    data_for_write = (weekday + " " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n" + resources.getString(R.string.export_note) + ": " + data.shortnote + "\n")
                    writer.write(data_for_write)
                }
            }
            writer.close()
            // The save toast appears before DialogExportEmail checks for the file and builds the
            // mail intent.
            saveOnSD()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @SuppressLint("ShowToast")
    fun saveOnSD() {
        Toasty.success(this, resources.getString(R.string.save_on_SD), Toasty.LENGTH_SHORT).show()
    }


    /**
     * Builds an HTML page with a headline, a logo, a six-column table of the range and, when
     * enabled in prefs, the personal block, then hands it to PrintTools.doWebViewPrint.
     */
    fun printAsHtml(name:String,medicaments:String,profile:ProfileModel) {
        var gender=""
        var height=""
        var weight=""
        var insurance=""
        var insurancenumber=""
        var email=""
        var phone=""
        var birthdate=""
        var address="<br>"


        val yarray=resources.getStringArray(R.array.gender)


        // The personal fields are filled only when isPrintPersonalData is set. gender is used as
        // an index into the gender string array, so a value outside that array throws
        // ArrayIndexOutOfBoundsException.
        if(prefs.isPrintPersonalData) {
            gender = resources.getString(R.string.gender) +": " +yarray[profile.gender!!] +"<br>"
            height = resources.getString(R.string.height) + ": " + profile.height.toString().trim() + " <br>"
            weight = resources.getString(R.string.weight) + ": " + profile.weight.toString().trim() + " <br>"

            address = resources.getString(R.string.theaddress) + ":<br>" +
                    profile.street + "<br>" + profile.postalcode + " " + profile.city + "<br>"

            insurance = resources.getString(R.string.insurance) + ": " + profile.insurance + "<br>"
            insurancenumber = resources.getString(R.string.insurance_number) + ": " + profile.insurancenumber + "<br><br>"
            email = resources.getString(R.string.email) + ": " + profile.emailtwo + "<br>"
            phone = resources.getString(R.string.phonenumber) + ": " + profile.phonenumber + "<br>"
            birthdate = resources.getString(R.string.birthdate) + ": " + profile.birthdate!! + " <br>"


        }



        // personal_data is assembled even when all fields are empty; it is cleared further down
        // when printing personal data is off.
        var personal_data="<p align=\"left\" \">" + birthdate + gender + height + weight + insurance + insurancenumber + phone +
                email + address + "<br> </p>"


        // The page opens with html and body, followed by a style block. The table rules centre the
        // table with auto margins and keep each cell on one line.
        var htmlString ="<html>" +
                "\n" +
                "<body>" +
                "\n" +
                "\n" +
                "<style>" +
                "\n" +
                "\n" +
                "table {" +
                "\n" +
                "    table-layout: auto;" +
                "\n" +
                "    border-collapse: collapse;"   +
                "\n" +
                "    \n" +
                "     margin-left:auto; " +
                "\n" +
                "    margin-right:auto;" +
                "\n" +
                "    " +
                "\n" +
                "  }  " +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "table td {" +
                "\n" +
                "    border: 1px solid #ccc;" +
                "\n" +
                "     white-space:nowrap;" +
                "\n" +
                "}" +
                "\n" +
                "table .absorbing-column {" +
                "\n" +
                "    width: 100%;" +
                "\n" +
                "}" +
                "\n" +
                "\n" +
                "table th {" +
                "\n" +
                "    text-align: left;" +
                "\n" +
                "     white-space:nowrap;"  +
                "\n" +
                "  border: 1px solid #ccc;" +
                "\n" +
                "}" +
                "\n" +
                "\n" +
                "\n" +
                "</style>" +
                "\n" +
                "</head>" +
                "\n" +
                "<body>" +
                "\n" +
                "<h2>" + name + "</h2>" + "\n" +
                "<p>" + medicaments + "</p>" + "\n" +
                "\n"

        // The header row is left open. Each record appended later starts with a closing tr, which
        // closes the previous row, and endhtmlstring closes the last one.
        var myTable = "<table>" +
                "\n" +
                "  <tr>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_date) + " </th>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_time) + " </th>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_systole_diastole) + " </th>" +
                "\n" +
                "      <th align=\"left\">" + resources.getString(R.string.export_pulse) + " </th>" +
                "\n" +
                "      <th align=\"left\">" + resources.getString(R.string.export_color) + " </th>" +
                "\n"             +
                "      <th align=\"left\">" + resources.getString(R.string.export_note) + " </th>" +
                "\n"             +
                "    " +
                "\n"

        val akzentcolor = Integer.toHexString(ContextCompat.getColor(this, R.color.daynightbutton))
        val colorBlue = Color.parseColor("#$akzentcolor")
        var mystr = ""
        var mystr2 = ""

        val allData: MutableList<Any> = ArrayList()
        val allRecords = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
        try {
            val getMaxRows = allRecords.size
            // For each record, both pressures are trimmed of whitespace and control characters and
            // parsed to Int for the colour. A non-numeric value throws NumberFormatException,
            // caught below the loop, so the table keeps only the rows built before that record.
            for (zahl in 0..getMaxRows - 1) {



                val sys = allRecords[zahl].syspressure!!.trim { it <= ' ' }.toInt()
                val dias = allRecords[zahl].diaspressure!!.trim { it <= ' ' }.toInt()
                mystr2 = rgbaCode(sys, dias)

                Log.e("Bloodpressure", "color code is " + mystr2)



                var dat: String? = allRecords[zahl].date
                var tim:String? = allRecords[zahl].time
                var systo: String? = allRecords[zahl].syspressure
                var diasto: String? = allRecords[zahl].diaspressure
                var pulse: String? = allRecords[zahl].pulse
                val snote : String? =allRecords[zahl].shortnote
                // The colour cell sets its background and its text colour to the same rgba value,
                // so the placeholder text is invisible and the cell reads as a solid swatch. The
                // trailing semicolon of rgbaCode's value separates the two style properties.
                mystr += "  </tr>" +

                        "\n" +
                        "  <tr>" +
                        "\n"+
                        "    \n" +
                        "    <td align=\"left\">"+ dat + " </td>" +
                        "\n" +
                        "    <td align=\"left\">"+ tim + " </td>" +
                        "\n" +
                        "    <td align=\"center\">"+ systo + " / " +diasto+ " </td>" +
                        "\n" +
                        "    <td align=\"left\">" + pulse +" </td>  " +
                        "\n" +
                        "    \n" +

                        "    <td ><span style=\"background-color:"+mystr2+" color : "+ mystr2+"\">&nbsp;" + "" +"FFFFFF" +
                        "</span></td>" +
                        "\n" +"    \n"            +
                        "    <td align=\"left\">"+ snote + "</td> " +
                        "\n" +

                        "  </tr>" +
                        "\n" +
                        "    " +
                        "\n"

            }
            // clear() empties the list returned by the query; nothing reads it afterwards.
            allRecords.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if(!prefs.isPrintPersonalData){
            personal_data=""
        }




        val endhtmlstring =
            "  </tr>" +
                    "\n" +
                    "    \n" +
                    "    \n" +
                    "</table>" +
                    "\n" +
                    "\n" +
                    "</body>" +
                    "\n" +
                    "</html>"


        // personal data is appended after the closing html tag
        htmlString += "<p align=\"center\" \"><img src=" + "file:///android_res/drawable/printicon.png " + "width='100' height='100'><br>" + "</p>" +
                myTable + mystr + endhtmlstring + personal_data


        PrintTools.doWebViewPrint(htmlString,this)
    }



    /**
     * Writes a plain text summary of the range to printme.txt in the app's external files
     * directory and opens it with a viewer chooser. An IOException while writing is only printed,
     * and the viewer is still offered whatever file exists.
     */
    fun printFile(name:String,medicaments:String) {
        // Any old printme.txt is deleted first; the second File object names the same path and is
        // the one written.
        var nullfile = File(getExternalFilesDir("Bloodpressure/"), "printme.txt")
        if (nullfile.exists()) {
            nullfile.delete()
        }

        val file = File(getExternalFilesDir("Bloodpressure/"), "printme.txt")   // echte file

        var colorcontent = ""
        val allData: MutableList<Any> = ArrayList()
        val allRecords2 = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!

        try {
            val fileWriter = FileWriter(file)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write("${getString(R.string.print_name)} $name\n${resources.getString(R.string.my_medicaments)}\n${medicaments}\n\n")
            bufferedWriter.write(
                ("\n" +
                        "                    ${resources.getString(R.string.write_header)}" +
                        "\n" +
                        "                    " +
                        "\n" +
                        "                    " +
                        "\n" +
                        "                    ").trimIndent()
            )

            val getMaxRows = allRecords2.size

            // Example record line: 24.03.2023  08:15 *** 120 -80 -72, with no weekday and no note.
            for (zahl in 0..getMaxRows - 1) {
                colorcontent += "${allRecords2[zahl].date}  ${allRecords2[zahl].time} *** ${allRecords2[zahl].syspressure} -${allRecords2[zahl].diaspressure} -${allRecords2[zahl].pulse}\n"
            }

            bufferedWriter.write(colorcontent)
            bufferedWriter.close()
            saveOnSD()


            allRecords2.clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val path = Uri.fromFile(file)
        try {
            val viewIntent = Intent()
            viewIntent.action = Intent.ACTION_VIEW

            // from API 24 on, file URIs must be shared through the FileProvider
            if (Build.VERSION.SDK_INT < 24) {
                viewIntent.setDataAndType(path, "text/plain")
            } else {
                var uri: Uri? = null
                uri = FileProvider.getUriForFile(this, AUTHORITY, file)
                viewIntent.setDataAndType(uri, "text/plain")
            }
            // Read and write grants are added so the chosen viewer may open the content URI handed
            // out by the FileProvider.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivity(Intent.createChooser(viewIntent, getString(R.string.choose_an_app)))
        } catch (e: Exception) {
            Log.e("Printexception", " $e")
        }
    }


    /**
     * Returns a #rrggbb colour for one reading, used as cell shading in the Word export. Each
     * range test may overwrite the previous result, so the last matching test decides; when none
     * matches, the result is an empty string.
     */
    fun getColorCode(sys: Int, dias: Int): String {
        // later matching ranges override earlier ones
        var colorcontent = ""

        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                // and 0xffffff drops the alpha byte and %06x pads to six lowercase hex digits, so
                // an opaque colour 0xFF4CAF50 becomes #4caf50.
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.normalpressure) and 0xffffff)
            }
        }
        if (sys >= prefs.systoleHighpressureLightValue && sys <= prefs.systoleHighpressureLightValueTwo) {
            if (dias >= prefs.diastoleHighpressureLightValue && dias <= prefs.diastoleHighpressureLightValueTwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
            }
        }
        if (sys >= prefs.systoleMiddlePressureValue && sys <= prefs.systoleMiddlePressureValueTwo) {
            if (dias >= prefs.diastoleMiddlePressureValue && dias <= prefs.diastoleMiddlePressureValueTwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
            }
        }
        if (sys > prefs.systoleCriticalPressureValue) {  // critical
            if (dias > prefs.diastoleCriticalPressureValue) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.criticalpressure) and 0xffffff)
            }
        }
        if (sys <= prefs.noStandardSystole) {  // no standard  extra color
            if (dias >= prefs.noStandardDiastole) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.extracolor) and 0xffffff)
            }
        }
        if (sys >= prefs.extraSystolelightHighValue && sys <= prefs.extraSystolelightHighValue2) {
            if (dias <= prefs.extraDiastolelightHighValue) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
            }
        }

        if (sys >= prefs.extraSystolemiddleHighValue && sys <= prefs.extraSystolemiddleHighValuetwo) {
            if (dias >= prefs.extraDiastolemiddleHighValue && dias <= prefs.extraDiastolemiddleHighValuetwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
            }
        }
        // These bounds are fixed numbers, not prefs values, and are tested last, so they override
        // every earlier match. Example: 105/65 ends as lowpressure even if the normal range
        // matched too.
        if (sys <= 110) {
            if (dias <= 70) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.lowpressure) and 0xffffff)
            }
        }


        return colorcontent
    }


// Activity that exports blood pressure data of a date range as e-mail attachments,
// PDF and document files.

    fun rgbaCode(sys: Int, dias: Int): String {
        // Runs the same cascade as getColorCode but returns CSS rgba text ending in a semicolon,
        // for the HTML and PDF tables. The semicolon is part of the value because callers append
        // another style property right after it.
        var colorcode = ""

        // the sys, dias values in normal standard area or unterdruckt
        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                colorcode = "rgba(187, 231, 129, 1);"
            }
        }
        // the sys, dias values in gelb area
        if (sys >= prefs.systoleHighpressureLightValue && sys <= prefs.systoleHighpressureLightValueTwo) {
            if (dias >= prefs.diastoleHighpressureLightValue && dias <= prefs.diastoleHighpressureLightValueTwo) {
                colorcode = "rgba(255, 252, 103, 1);"
            }
        }
        // the sys, dias values in middle orange area
        if (sys >= prefs.systoleMiddlePressureValue && sys <= prefs.systoleMiddlePressureValueTwo) {
            if (dias >= prefs.diastoleMiddlePressureValue && dias <= prefs.diastoleMiddlePressureValueTwo) {
                colorcode = "rgba(255, 193, 0, 1);"
            }
        }
        // the sys, dias values in dark red area
        if (sys > prefs.systoleCriticalPressureValue && dias > prefs.diastoleCriticalPressureValue) {
            colorcode = "rgba(138, 7, 7, 1);"
        }
        // dark red color code
        if (sys <= 139 && dias >= 90) {
            // A fixed bound rather than a prefs value. Any reading with systolic at or below 139
            // and diastolic 90 or more lands here unless a later test matches; for example, 130/95
            // keeps this code.
            colorcode = "rgba(213, 0, 0, 1);"
        }
        // extra systole light Value
        if (sys >= prefs.extraSystolelightHighValue && sys <= prefs.extraSystolelightHighValue2 && dias <= prefs.extraDiastolelightHighValue) {
            colorcode = "rgba(255, 252, 103, 1);"
        }
        // extra systole MiddleHigh Value
        if (sys >= prefs.extraSystolemiddleHighValue && sys <= prefs.extraSystolemiddleHighValuetwo && dias >= prefs.extraDiastolemiddleHighValue && dias <= prefs.extraDiastolemiddleHighValuetwo) {
            colorcode = "rgba(255, 193, 0, 1);"
        }
        // sys and dias hypotonia Value
        if (sys <= 110 && dias <= 70) {
            // Tested last with fixed bounds, so for 105/65 this code wins over all the others.
            colorcode = "rgba(0, 72, 141, 1);"
        }
        return colorcode
    }

    /**
     * Builds and returns the HTML for PDF output. Unlike printAsHtml, it places the logo between
     * the headline and the table, and it puts the personal block in a paragraph after the table,
     * before body closes.
     */
    fun saveAsPdf(name: String, medicaments: String, profile: ProfileModel): String {

        // create array for gender
        val gender = resources.getStringArray(R.array.gender)

        var htmlbody = ""

        if (prefs.isPrintPersonalData) {
            val gendertext = resources.getString(R.string.gender) + ": " + gender[profile.gender!!] + "<br>"
            val birthdaytext = profile.birthdate!!
            val height = profile.height.toString().trim()
            val weight = profile.weight.toString().trim()
            val profaddresstext = resources.getString(R.string.theaddress) + ":<br>" + profile.street + "<br>" + profile.postalcode + " " + profile.city + "<br>"
            val insurancetext = resources.getString(R.string.insurance) + ": " + profile.insurance + "<br>"
            val insurancenumbertext = resources.getString(R.string.insurance_number) + ": " + profile.insurancenumber + "<br><br>"
            val emailtext = resources.getString(R.string.email) + ": " + profile.emailtwo + "<br>"
            val phonetext = resources.getString(R.string.phonenumber) + ": " + profile.phonenumber + "<br>"

            // Same fields as the printed personal block, in the order birthdate, gender, height,
            // weight, insurance, insurance number, phone, email and address.
            htmlbody =
                "<p align=\"left\" \">" + resources.getString(R.string.birthdate) + ": " + birthdaytext + " <br>" + gendertext + resources.getString(
                    R.string.height
                ) + ": " + height + " <br>" + resources.getString(R.string.weight) + ": " + weight + " <br>" + insurancetext + insurancenumbertext + phonetext + emailtext + profaddresstext + "<br> </p>"
        }

        // set the output for the headline
        var htmlMid =
            "\n<h2>" + name + "</h2>\n<p>" + medicaments + "</p>\n\n"

        // setup the table head
        val html = "<table>\n  <tr>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_date) + " </th>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_time) + " </th>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_systole_diastole) + " </th>\n      " +
                "<th align=\"left\"> " + resources.getString(R.string.export_pulse) + " </th>\n      " +
                "<th align=\"left\">&nbsp;" + resources.getString(R.string.export_color) + "&nbsp;</th>\n      " +
                "<th align=\"left\"> " + resources.getString(R.string.export_note) + " </th>\n    " + "\n"

        // add a logo to the output
        htmlMid += "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>"

        // the closing table tags
        val htmlEnd = "  </tr>\n    \n    \n</table>\n<p>" + htmlbody + "</p>\n</body>\n</html>"

        // get the color from the resource
        val rgbaTrans =
            Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.daynightbutton))).toString()
        var statArrayList: MutableList<BloodPressureItem> = ArrayList()

        // get all items from database
        statArrayList = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!

        var htmltemp = ""
        var colorcode = ""

        try {
            // read out all values and put them into the table fields
            for (i in 0 until statArrayList.size) {

                // trim the systole value and convert it to a number
                val sys = statArrayList[i].syspressure!!.trim { it <= ' ' }.toInt()

                // trim the diastole value and convert it to a number
                val dias = statArrayList[i].diaspressure!!.trim { it <= ' ' }.toInt()

                // get the color code
                val rgba = rgbaCode(sys, dias)
                colorcode = "<span style=\"background-color: #8a0707;\">FFFFFF</span>"
                Log.e("Bloodpressure", "color code is $rgba")
                // Rows follow the same open-row pattern as printAsHtml, each one starting by
                // closing the previous tr. A parse failure in a pressure value leaves the loop
                // through the outer catch and keeps the rows built so far.
                htmltemp =

                    htmltemp +
                            "  </tr>\n" +
                            "  <tr>\n    " +
                            "\n    <td align=\"left\">" + statArrayList[i].date + " </td>\n    " +
                            "<td align=\"left\">" + statArrayList[i].time + " </td>\n    " +
                            "<td align=\"center\">" + statArrayList[i].syspressure + " / " + statArrayList[i].diaspressure + " </td>\n    " +
                            "<td align=\"left\">" + statArrayList[i].pulse + " </td>  \n    " +
                            "<td ><span style=\"background-color:" + rgba + " color : " + rgba + "\">&nbsp;" + "ffffff" + "</span></td>\n    " +
                        "<td align=\"left\">" + statArrayList[i].shortnote + "</td> \n  " + "</tr>\n    \n"

            }

            // clear the list
            statArrayList.clear()
        } catch (e: Exception) {
            // on failure
            e.printStackTrace()
        }

        // combine the table tags with all the items
        htmlMid += html + htmltemp + htmlEnd

        // The header opens html and body and carries the style block. It is prepended last, so
        // htmlMid must already hold the headline, logo and table when the two are joined.
        val htmlHeader="<html>\n<body>\n\n" +
                "<style>\n\ntable {\n    " +
                "table-layout: auto;\n    " +
                "border-collapse: collapse;\n    \n   " +
                "  margin-left:auto; \n    margin-right:auto;\n    \n  }  \n\n" +
                ".grey_bg {\n  " +
                "width: 100%;\n  " +
                "background-color: #C0C0C0;\n}\n\n\n" +
                "table td {\n    " +
                "border: 1px solid #ccc;\n    " +
                " white-space:nowrap;\n}\n" +
                "table .absorbing-column {\n    " +
                "width: 100%;\n}\n\n" +
                "table th {\n    " +
                "text-align: left;\n     " +
                "white-space:nowrap;\n  " +
                "border: 1px solid #ccc;\n}\n\n" +
                "\n</style>\n</head>\n<body>"

        // write the colour code to the logcat
        Log.e("Bloodpressurediary", "The colorcode is $colorcode")
        return htmlHeader + htmlMid
    }

    // open the dialog for selection a document
    fun openDocFile() {

        // only available in pro version
        if (prefs.isPurchased) {
            // Pro-only: when isPurchased is false, the info dialog appears instead of the document
            // picker.
            documentSaveDoc.launch(null)
        }
        else showProVersionOnlyDialog()
    }



    /**
     * The dialog cannot be cancelled, so the user has to tap OK to leave it.
     */
    fun showProVersionOnlyDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(R.string.dialog_info_ok) { di, wi -> di.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Reached through the listener passed to generatePDFFromHTML. It does not look at the success
     * flag and always shows the saved toast.
     */
    override fun onSuccess(success: Boolean) {
        Toasty.success(mContext, getString(R.string.pdf_saved_successfully),Toast.LENGTH_LONG).show()
    }


    // create the dialog for export data to email or attachment
    fun DialogExportEmail() {
        // Offers attachment_options: 0 sends a text file written by writeFileSDNewMethod, and 1
        // starts the CSV task chain that ends in sendXlsAttachment.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.dialog_choose_option))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setItems(attachment_options) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> {

                    // get the name from profile
                    val profilename = profile_name_model.name!!
                    val msgcontent = profile_name_model.email!!

                    // The profile name is the file name, so writeFileSDNewMethod creates name.txt,
                    // the same file looked up below.
                    val r = writeFileSDNewMethod(profilename, msgcontent)
                    if (r) {

                        // attach the written file from the app's external files directory
                        val filelocation = File(getExternalFilesDir("Bloodpressure/"), profile_name_model.name + ".txt")
                        // If the file is missing, no mail is composed and no message appears.
                        if (filelocation.exists()) {
                            val emailIntent = Intent(Intent.ACTION_SEND)
                            // The mailto data is cleared by setting the type just after it,
                            // because setting an intent's type removes its data. The chooser
                            // therefore lists apps for ACTION_SEND with text/plain.
                            emailIntent.data = Uri.parse("mailto:")
                            emailIntent.type = "text/plain"
                            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
                            emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                resources.getString(R.string.email_title) + profile_name_model.name + resources.getString(R.string.email_message)
                            )
                            // Below API 24 a file URI is attached. From API 24 the FileProvider
                            // URI is attached with a read grant, since file URIs in intents would
                            // throw there.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filelocation))
                            } else {
                                emailIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(
                                        this@ExportDataByDate,
                                        AUTHORITY,
                                        filelocation
                                    )
                                )
                            }
                            try {
                                startActivity(
                                    Intent.createChooser(
                                        emailIntent,
                                        resources.getString(R.string.send_mail)
                                    )
                                )
                            } catch (ex: ActivityNotFoundException) {
                                Toasty.info(
                                    this@ExportDataByDate,
                                    resources.getString(R.string.no_email_client),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        Toasty.error(
                            this@ExportDataByDate,
                            getString(R.string.email_cannot_write),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                1 -> {

                    // attach the data as XLS file
                    xlsattach = true
                    // xlsattach is set before the task starts, so that the converter running after
                    // it knows to share the workbook.
                    ExportDatabaseCSVTaskAttachEmail(this@ExportDataByDate).execute()
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    // open the dialog for saving a pdf file
    fun savePdfFile() {

        // only available in pro version
        if (prefs.isPurchased) {
            // Same purchase gate as openDocFile; the chosen URI arrives in documentSavePdf and
            // goes on to saveThePdf.
            documentSavePdf.launch(null)
        }
        else showProVersionOnlyDialog()
    }


    // get the selected uri from document to save
    private fun saveThePdf(selectedUri: Uri?) {
        // The range bounds are checked only after the file has been created. With null bounds the
        // user sees the toast and the empty document stays where it was created.
        if (valueone == null || valuetwo == null) {
            Toasty.info(this, getString(R.string.setstart_enddate), Toasty.LENGTH_LONG).show()
        } else if (selectedUri != null) {
            try {
                // The grant targets this app's own package; any exception it throws is ignored.
                grantUriPermission(
                    packageName,
                    selectedUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.stackTrace
            }
            writepdffile = null
            Log.e("PDF", " Activity result request")
            if (selectedUri != null) {
                writepdffile = selectedUri
            }
            if (writepdffile != null) {
                // The descriptor is opened in write mode and passed, together with the HTML from
                // saveAsPdf, to generatePDFFromHTML. The outcome comes back to this activity's
                // onSuccess or onError.
                val pfd = this.contentResolver.openFileDescriptor(writepdffile!!, "w")
                PrintHTMLPdf.generatePDFFromHTML(
                    mContext,
                    pfd!!,
                    saveAsPdf(profile_name_model.name!!, profile_name_model.email!!,  profile_name_model),
                    onPDFPrintListener
                )

            }
        }
    }

// Exports the blood pressure readings of a chosen date range as a Word document.
    private var saveTheDocResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data != null) {
            // Get the Uri of the selected file
            val uri = result.data!!.data
            // The result is handled whenever data is present, whatever the resultCode. Data
            // without a URI makes uri!! throw.
            saveTheDoc(uri!!)
        } else {
            Toasty.info(
                this@ExportDataByDate,
                resources.getString(R.string.no_docs_canceled),
                Toasty.LENGTH_SHORT
            ).show()
        }
    }
    /**
     * Builds a Word document synchronously on the main thread: a page header with the app name and
     * a picture, a bold headline with the profile name, a table of the range and, when enabled,
     * the personal block. It then writes the document to the chosen URI.
     */
    private fun saveTheDoc(theFolder: Uri?) {
        if (valueone != null && valuetwo != null) {
            try {
                grantUriPermission(
                    packageName,
                    theFolder,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.stackTrace
            }
            val genderarray = resources.getStringArray(R.array.gender)
            var person = ""
            if(prefs.isPrintPersonalData){
                // The personal text uses newline characters; further down they are turned into run
                // breaks, because a newline inside run text does not render as a line break.
                person = "\n" + resources.getString(R.string.birthdate) + ": " + profile_name_model!!.birthdate!! +
                            " \n" +
                            resources.getString(R.string.my_medicaments) + ":\n" +
                            profile_name_model!!.email + "\n" +
                            resources.getString(R.string.gender) + ": " + genderarray[profile_name_model!!
                            .gender!!] +
                             "\n" +
                            resources.getString(R.string.height) + ": " + profile_name_model!!.height.toString()
                        .trim { it <= ' ' } + " \n" +
                            resources.getString(R.string.weight) + ": " + profile_name_model!!.weight.toString()
                        .trim { it <= ' ' } + " \n" +
                            resources.getString(R.string.insurance) + ": " + profile_name_model!!.insurance + "\n" +
                            resources.getString(R.string.insurance_number) + ": " + profile_name_model!!.insurancenumber + "\n\n" +
                            resources.getString(R.string.phonenumber) + ": " + profile_name_model!!.phonenumber + "\n" +
                            resources.getString(R.string.email) + ": " + profile_name_model!!.emailtwo + "\n" +
                            resources.getString(R.string.theaddress) + ":\n" +
                            profile_name_model!!.street + "\n" +
                            profile_name_model!!.postalcode + " " +
                            profile_name_model!!.city + "\n" +
                            "\n"
            }
            val header = profile_name_model!!.name
            val info: MutableList<BloodPressureItem> = ArrayList()
            val rowdata = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            val nodata = getString(R.string.no_data_to_print)
            // An empty range writes nothing and leaves the created document empty; the
            // no_data_to_print toast tells the user.
            if (rowdata.isNotEmpty() ) {
                val rowC = rowdata.size
                Log.e("Bloodpressurediary", " Rowcount is " + rowdata.size)
                val document = XWPFDocument()
                val the_parcel = contentResolver.openFileDescriptor(
                    theFolder!!,
                    "w"
                )
                val parcel_desc: FileDescriptor = the_parcel!!.fileDescriptor
                val foutput = FileOutputStream(parcel_desc)
                // A section properties element is added so that the header policy can attach a
                // default header to it.
                val sectPr: CTSectPr = document.document.body.addNewSectPr()
                var policy = XWPFHeaderFooterPolicy(document, sectPr)
                val header2 = policy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)
                val pHeader = header2.createParagraph()
                pHeader.alignment = ParagraphAlignment.LEFT
                // A right-aligned tab stop lets the addTab after the app name push the picture run
                // to the right side of the header line.
                val tab: CTTabStop = pHeader.ctp.pPr.addNewTabs().addNewTab()
                tab.setVal(STTabJc.RIGHT)
                tab.pos = BigInteger.valueOf(6 * 1440.toLong())
                val headerName: XWPFRun = pHeader.createRun()
                headerName.setText(resources.getString(R.string.app_name))
                headerName.addTab()
                // The raw alert_icon resource is embedded as a picture declared as JPEG and scaled
                // to 50 by 50 points through Units.toEMU.
                val ins: InputStream = resources.openRawResource(R.raw.alert_icon)
                val run2: XWPFRun = pHeader.createRun()
                run2.addPicture(
                    ins, Document.PICTURE_TYPE_JPEG, "my pic",
                    Units.toEMU(50.0), Units.toEMU(50.0)
                )
                val p1 = document.createParagraph()
                p1.alignment = ParagraphAlignment.CENTER
                val paragraphOneRunOne = p1.createRun()
                paragraphOneRunOne.fontSize = 18
                paragraphOneRunOne.isBold = true
                paragraphOneRunOne.isItalic = true
                paragraphOneRunOne.setText(header)
                paragraphOneRunOne.addBreak()
                // One header row plus one row per record, six columns. Example: 3 records give a
                // 4-row table, and row i+1 holds record i.
                val rows: XWPFTable = document.createTable(rowC + 1, 6)
                // setTableAlign writes the table-level justification, which centres the whole
                // table on the page; paragraph alignment inside the cells is separate from this.
                setTableAlign(rows, ParagraphAlignment.CENTER)
                var rowone: XWPFTableRow = rows.getRow(0)
                // Header cells use 12 pt bold. Each setRunNew call replaces the cell's initial
                // empty paragraph, so every cell is written exactly once.
                setRunNew(rowone,0,12,resources.getString(R.string.export_date),
                            true,false)
                val ro0cellTwo: XWPFTableCell = rowone.getCell(1)
                setRunNew(rowone,1,12,resources.getString(R.string.export_time),
                            true,false)
                val ro0cellthree: XWPFTableCell = rowone.getCell(2)
                setRunNew(rowone,2,12,resources.getString(R.string.export_systole_diastole),
                            true,false)
                val ro0cellfour: XWPFTableCell = rowone.getCell(3)
                setRunNew(rowone,3,12,resources.getString(R.string.export_pulse),
                            true,false)
                val ro0cellfive: XWPFTableCell = rowone.getCell(4)
                setRunNew(rowone,4,12,resources.getString(R.string.export_color),
                            true,false)
                val ro0cellsix: XWPFTableCell = rowone.getCell(5)
                setRunNew(rowone,5,12,resources.getString(R.string.export_note),
                            true,false)
                for(i in rowdata.indices ){
                    val amount = rowdata[i].syspressure +
                            "/" + rowdata[i].diaspressure
                    val hour = rowdata[i].date
                    val minutes = rowdata[i].time
                    val pulse = rowdata[i].pulse
                    val notes = rowdata[i].shortnote + "\n"
                    Log.e("Bloodpressurediary", " Insulin units not visible")
                    rowone = rows.getRow(i + 1)
                    setRunNew(rowone,0,10,hour!!, false,false)
                    setRunNew(rowone,1,10,minutes!!,false,false)
                    setRunNew(rowone,2,10,amount, false,false )
                    setRunNew(rowone,3,10,pulse!!, false,false )
                    // The colour cell gets a shading fill from getColorCode and a single space as
                    // text; the pressures are trimmed and parsed to Int the same way as for the
                    // HTML tables.
                    val color = getColorCode(
                        rowdata[i].syspressure!!.trim { it <= ' ' }.toInt(),
                        rowdata[i].diaspressure!!.trim { it <= ' ' }.toInt()
                    )
                    setRunNewWithBackgroundColor(rowone,4,10," ",
                            false, false,color )
                    setRunNew(rowone,5,10,notes,false,false )
                }
                if(prefs.isPrintPersonalData){
                    val paragraph = document.createParagraph()
                    paragraph.alignment = ParagraphAlignment.LEFT
                    val doknameone = paragraph.createRun()
                    doknameone.fontSize = 10
                    if (person.contains("\n")) {
                        // Example: A\nB\nC splits into three parts. The first part is written at
                        // text position 0, and each further part follows a break in the same run.
                        val parts = person.split("\n")
                        doknameone.setText(parts[0], 0)
                        for (k in 1 until parts.size) {
                            doknameone.addBreak()
                            doknameone.setText(parts[k])
                        }
                    } else {
                        doknameone.setText(person, 0)
                    }
                }

                // write serialises the whole document to the descriptor's stream; only the stream
                // is closed afterwards.
                document.write(foutput)
                foutput.close()
                Toasty.success(
                    this,
                    resources.getString(R.string.doc_success),
                    Toasty.LENGTH_SHORT
                ).show()
            } else {
                Toasty.info(
                    this,
                    resources.getString(R.string.no_data_to_print),
                    Toasty.LENGTH_SHORT
                ).show()
            }
        } else {
            Toasty.info(this, getString(R.string.setstart_enddate), Toasty.LENGTH_LONG)
                .show()
        }
    }

    override fun onError(exception: Exception?) {}
    /**
     * Returns true without inflating a menu, so the toolbar shows no items besides the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Applies font family, size, hex colour, text and bold to one run, with an optional break
     * after the text.
     */
    fun setRun(
        run: XWPFRun,
        fontFamily: String,
        fontSize: Int,
        colorRGB: String,
        text: String,
        bold: Boolean,
        addBreak: Boolean
    ) {
        run.fontFamily = fontFamily
        run.fontSize = fontSize
        run.color = colorRGB
        run.setText(text)
        run.isBold = bold
        if (addBreak) run.addBreak()
    }

    /**
     * Adds a new paragraph holding one formatted run to the given cell, then removes the cell's
     * paragraph at index 0. A freshly created table cell has one empty paragraph, so the first
     * call leaves only the new text; a second call on the same cell would remove the first call's
     * text.
     */
    fun setRunNew(
        therow: XWPFTableRow, cellnumber: Int, fontSize: Int,
        text: String, bold: Boolean, addBreak: Boolean
    ) {
        val myParagraph = therow.getCell(cellnumber).addParagraph()
        val myRun = myParagraph.createRun()
        myRun.fontSize = fontSize
        myRun.setText(text)
        myRun.isBold = bold
        if (addBreak) myRun.addBreak()
        therow.getCell(cellnumber).removeParagraph(0)
    }

    /**
     * Works like setRunNew but also adds cell shading. The fill takes hex without the hash, so
     * #4caf50 is stored as 4caf50.
     */
    fun setRunNewWithBackgroundColor(
        therow: XWPFTableRow, cellnumber: Int, fontSize: Int,
        text: String, bold: Boolean, addBreak: Boolean, colorcode: String
    ) {
        val myParagraph = therow.getCell(cellnumber).addParagraph()
        val myRun = myParagraph.createRun()
        val myCell = therow.getCell(cellnumber)
        val cellStyle: CTShd = myCell.ctTc.addNewTcPr().addNewShd()
        cellStyle.setFill(colorcode.replace("#", ""))
        myRun.fontSize = fontSize
        myRun.setText(text)
        myRun.isBold = bold
        if (addBreak) myRun.addBreak()
        therow.getCell(cellnumber).removeParagraph(0)
    }

    /**
     * Maps a paragraph alignment onto the table justification. The numeric value picks the STJc
     * entry, and that entry's name looks up the matching STJcTable entry. An existing jc element
     * is reused, so repeated calls do not add duplicates.
     */
    fun setTableAlign(table: XWPFTable, align: ParagraphAlignment) {
        val tblPr = table.ctTbl.tblPr
        val jc = if (tblPr.isSetJc) tblPr.jc else tblPr.addNewJc()
        val enumValue = STJc.Enum.forInt(align.value)
        jc.setVal(STJcTable.Enum.forString(enumValue.toString()))
    }


    /**
     * Second stage of the Excel save path. It reads the semicolon CSV from the app's external
     * files directory, builds an HSSF sheet and writes it to the document URI chosen in the
     * picker.
     */
    inner class CSVToExcelConverter(private val createUri: Uri) : AsyncTask<String, Void, Boolean>() {
        var dialogconvert: ProgressDialog? = null

        /**
         * A failure while showing the progress dialog is only printed; the dismiss in
         * onPostExecute is wrapped the same way, so a null dialog does not crash there.
         */
        override fun onPreExecute() {
            try {
                dialogconvert = ProgressDialog.show(this@ExportDataByDate, "Excel", "Exporting to Excel...")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }



        override fun doInBackground(vararg params: String): Boolean {

            // Deletes any workbook under the e-mail path's file name in the external files
            // directory before converting.
            var file = File(getExternalFilesDir("Bloodpressure/"),profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file)))
            if (file.exists())
                file.delete()



            file = File(getExternalFilesDir("Bloodpressure/"), resources.getString(R.string.export_convert_csv_file))
            file!!.exists().toString()
            Log.e("CSVFILE"," exists"+file.absolutePath)
            // The converter reads the file named by export_convert_csv_file, while
            // ExportDatabaseCSVTask writes the one named by export_csv_filename. The chain
            // therefore depends on these two resources naming the same file.
            val inputFilePath =  getExternalFilesDir("Bloodpressure/").toString() + File.separator+ resources.getString(R.string.export_convert_csv_file)
            val outputFilePath = getExternalFilesDir("Bloodpressure/").toString() + File.separator+ profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file))
            var list: ArrayList<ArrayList<String>>? = null
            var `is`: FileInputStream? = null
            try {

                `is` = FileInputStream(inputFilePath)

                val dis = DataInputStream(`is`)

                var strLine: String = ""
                list = ArrayList()

                // DataInputStream.readLine turns each byte into one char, which is why text cells
                // are passed through convertUTF8ToString later. Any exception ends the reading and
                // keeps the rows parsed so far.
                while (dis.readLine().also { strLine = it } != null) {


                    val line:ArrayList<String> = ArrayList()


                    // Each line is split on semicolons into one row of cell strings. Example:
                    // Monday;24.03.2023;08:15;120;80;72;note gives seven cells.
                    val tokens = strLine.split(";".toRegex()).toTypedArray()


                    //Read the contents
                    for(a in 0..tokens.size-1){
                        line.add(tokens.get(a))
                    }
                    list.add(line)
                    System.out.println()
                }
            } catch (e: Exception) {
                System.out.println("shit")
            }




            try {
                //Create Workbook instance holding reference to .xls file
                val workbook = HSSFWorkbook()

                //Create a blank sheet
                val sheet = workbook.createSheet(resources.getString(R.string.export_excel_sheet_name))

                //Iterate over data and write to sheet
                val rownum = 0 + 0
                // Row j of the sheet mirrors line j of the CSV, and column i mirrors field i. If
                // the CSV could not be opened, list is still null, list!! throws, and the catch
                // below handles it.
                for (j in 0 until list!!.size) {
                    val linedata = list.get(j)
                    //Create a new row in current sheet
                    val row = sheet.createRow(j + rownum)
                    //Iterate over data and write to sheet
                    val colnum = 0
                    for (i in 0 until linedata.size) {
                        val cell =row.createCell(i + colnum)

                        val line = linedata.get(i).toString()
                        Log.e("Excelexport"," data line is "+ line+"\n")

                        // Fields beginning with = lose all quotes and every = and are stored as
                        // text, so =SUM(A1) becomes the string SUM(A1) instead of a formula.
                        if (line.startsWith("=")) {


                            cell.setCellType(CellType.STRING);
                            cell.setCellValue((line?.replace("\"","")?.replace("=","")))

                        } else if (line.startsWith("\"")) {


                            // Quoted fields lose all double quotes and are decoded from the
                            // per-byte chars back into UTF-8 text.
                            var excelinput: String = line.replace("\"","")

                            cell.setCellType(CellType.STRING);
                            cell.setCellValue(convertUTF8ToString(excelinput))

                        } else {
                            if (line != null) {
                                val line = line.replace("\"","")
                                // Only one or two digits with an optional one- or two-digit
                                // fraction take the numeric branch: 72 and 7,5 match, while 120
                                // does not and is stored as text.
                                if (line.trim { it <= ' ' }.matches("^[0-9]{1,2}([,.][0-9]{1,2})?$".toRegex()) && line.isNotEmpty()) {
                                    Log.e("Excelexport"," using numeric data")
                                    cell.setCellType(CellType.NUMERIC);
                                    cell.setCellValue(String.format(line.trim { it <= ' ' }))
                                } else {
                                    cell.setCellType(CellType.STRING);
                                    cell.setCellValue(convertUTF8ToString((line)))

                                }
                            }
                        }


                    }

                    println()
                }
                // The workbook goes to the picker's URI through the content resolver in write
                // mode, not to outputFilePath.
                val dest = contentResolver.openOutputStream(createUri,"w")
                workbook.write(dest)
                dest!!.close()
                val successmessage = resources.getString(R.string.export_excel_file_generated)
                println(successmessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns true even when reading or writing failed, because both stages catch their
            // exceptions; onPostExecute therefore shows the success toast in those cases too.
            return true

        }

        override fun onPostExecute(success: Boolean) {
            try {
                dialogconvert!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (success) {
                Toasty.success(this@ExportDataByDate, resources.getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show()
                // When xlsattach is set, the CSV is deleted, the flag is cleared and the workbook
                // in the external files directory is shared.
                if (xlsattach) {
                    val fileincsv = getExternalFilesDir("Bloodpressure/").toString() + resources.getString(R.string.export_convert_csv_file)
                    val a=File(fileincsv)
                    if (a.exists())
                        a.delete()
                    xlsattach = false
                    sendXlsAttachment()
                }
            } else {
                Toasty.error(this@ExportDataByDate, resources.getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show()
            }
        }
    }




    /**
     * E-mail variant of the converter. It parses the CSV the same way, but writes the workbook to
     * outputFilePath in the external files directory, where sendXlsAttachment looks for it.
     */
    inner class CSVToExcelConverterAttachEmail : AsyncTask<String, Void, Boolean>() {
        var dialogconvert: ProgressDialog? = null

        override fun onPreExecute() {
            try {
                dialogconvert = ProgressDialog.show(this@ExportDataByDate, "Excel", "Exporting to Excel...")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }



        override fun doInBackground(vararg params: String): Boolean {

            var file = File(getExternalFilesDir("Bloodpressure/"),profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file)))
            if (file.exists())
                file.delete()



                val inputFilePath =  getExternalFilesDir("Bloodpressure/").toString() + File.separator+ resources.getString(R.string.export_convert_csv_file)
                val outputFilePath = getExternalFilesDir("Bloodpressure/").toString() + File.separator+ profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file))
                var list: ArrayList<ArrayList<String>>? = null
                var `is`: FileInputStream? = null
                try {

                    `is` = FileInputStream(inputFilePath)

                    val dis = DataInputStream(`is`)

                    var strLine: String = ""
                    list = ArrayList()

                    while (dis.readLine().also { strLine = it } != null) {


                        val line:ArrayList<String> = ArrayList()


                        val tokens = strLine.split(";".toRegex()).toTypedArray()


                        //Read the contents
                        for(a in 0..tokens.size-1){
                            line.add(tokens.get(a))
                        }
                        list.add(line)
                        System.out.println()
                    }


                } catch (e: Exception) {
                    System.out.println("shit")
                }




            try {
                //Create Workbook instance holding reference to .xls file
                val workbook = HSSFWorkbook()

                //Create a blank sheet
                val sheet = workbook.createSheet(resources.getString(R.string.export_excel_sheet_name))

                //Iterate over data and write to sheet
                val rownum = 0 + 0
                for (j in 0 until list!!.size) {
                    val linedata = list.get(j)
                    //Create a new row in current sheet
                    val row = sheet.createRow(j + rownum)
                    //Iterate over data and write to sheet
                    val colnum = 0
                    for (i in 0 until linedata.size) {
                        val cell =row.createCell(i + colnum)

                        val line = linedata.get(i).toString()
                        Log.e("Excelexport"," data line is "+ line+"\n")

                        if (line.startsWith("=")) {


                            cell.setCellType(CellType.STRING);
                            cell.setCellValue((line?.replace("\"","")?.replace("=","")))

                        } else if (line.startsWith("\"")) {


                            var excelinput: String = line.replace("\"","")

                            cell.setCellType(CellType.STRING);
                            cell.setCellValue(convertUTF8ToString(excelinput))

                        } else {
                            if (line != null) {
                                val line = line.replace("\"","")
                                if (line.trim { it <= ' ' }.matches("^[0-9]{1,2}([,.][0-9]{1,2})?$".toRegex()) && line.isNotEmpty()) {
                                    Log.e("Excelexport"," using numeric data")
                                    cell.setCellType(CellType.NUMERIC);
                                    cell.setCellValue(String.format(line.trim { it <= ' ' }))
                                } else {
                                    cell.setCellType(CellType.STRING);
                                    cell.setCellValue(convertUTF8ToString((line)))

                                }
                            }
                        }


                    }

                    println()
                }
                // FileOutputStream replaces the file at outputFilePath, which is the profile name,
                // a dash and export_target_excel_file.
                val outputFile = FileOutputStream(outputFilePath)

                workbook.write(outputFile)
                outputFile.close()
                val successmessage = resources.getString(R.string.export_excel_file_generated)
                println(successmessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returns true whatever happened above, so onPostExecute always takes the success
            // branch.
            return true

        }

        override fun onPostExecute(success: Boolean) {
            try {
                dialogconvert!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (success) {
                Toasty.success(this@ExportDataByDate, resources.getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show()
                // With xlsattach set by DialogExportEmail, the CSV is removed, the flag is cleared
                // and the workbook is shared through sendXlsAttachment.
                if (xlsattach) {
                    val fileincsv = getExternalFilesDir("Bloodpressure/").toString() + resources.getString(R.string.export_convert_csv_file)
                    val a=File(fileincsv)
                    if (a.exists())
                        a.delete()
                    xlsattach = false
                    sendXlsAttachment()
                }
            } else {
                Toasty.error(this@ExportDataByDate, resources.getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Variables

    // Asynctask Export
    @SuppressLint("StaticFieldLeak")
    inner class ExportDatabaseCSVTask(private val mContext: Context, private val createuri: Uri) : AsyncTask<String, Void, Boolean>() {
        /**
         * First stage of the Excel save path. The progress dialog belongs to the activity, and the
         * constructor's mContext supplies the external files directory for the CSV.
         */
        private val dialog = ProgressDialog(this@ExportDataByDate)

        override fun onPreExecute() {
            this.dialog.setMessage("Exporting database...")
            this.dialog.show()
        }

        override fun doInBackground(vararg args: String): Boolean? {
            // The database path is only printed; the rows come from getAllStatItemsByDateRange.
            val currentDBPath = getDatabasePath("mydb").toString()
            println(currentDBPath)
            val dir = mContext.getExternalFilesDir("Bloodpressure/")
            // Any earlier CSV of the same name is deleted so that the new export starts from an
            // empty file.
            val backupDB = File(dir, resources.getString(R.string.export_csv_filename))
            if (backupDB.exists()) {
                backupDB.delete()
            }
            val file = File(dir, resources.getString(R.string.export_csv_filename))

            try {
                    val fos = FileOutputStream(file)
                    // UTF-8 byte order mark
                    fos.write(0xef)
                    fos.write(0xbb)
                    fos.write(0xbf)
                    // Semicolon separator, no quote character and newline line ends. Fields are
                    // written unquoted, so newlines inside a field become separate lines when the
                    // converter reads the file back.
                    val csvWrite = CSVWriter(OutputStreamWriter(fos, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER, '"', "\n")
                    // Header row of seven columns: weekday, date, time, systolic, diastolic, pulse
                    // and note. Each record row below follows this order.
                    val arrStr = arrayOf(resources.getString(R.string.excel_weekday), 
		                 		 resources.getString(R.string.export_date), resources.getString(R.string.export_time),
                                         resources.getString(R.string.excel_systolic), resources.getString(R.string.excel_diastolic),
                                         resources.getString(R.string.export_pulse), resources.getString(R.string.export_note))
                    csvWrite.writeNext(arrStr)
                    val give = ArrayList<String>()
                    val curCSV = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)
                    for (i in curCSV!!.indices) {
                        var weekByName = ""
                        //Weekday start
                        if (Application.formattedDate.equals("dd.MM.yyyy")) {
                            // Weekday works as in writeFileSD. A format other than the two known
                            // ones leaves the weekday empty, and a parse failure formats today's
                            // weekday.
                            val yearone = curCSV[i].date!!.substring(6, 10)
                            val monthone = curCSV[i].date!!.substring(3, 5)
                            val dayone = curCSV[i].date!!.substring(0, 2)
                            val dateone = "$yearone-$monthone-$dayone"
                            var datenull: Date = Date()
                            try {
                                datenull = SimpleDateFormat("yyyy-MM-dd").parse(dateone)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            weekByName = SimpleDateFormat("EEEE").format(datenull)
                        }
                        if (Application.formattedDate.equals("MM.dd.yyyy")) {
                            val yearone = curCSV[i].date!!.substring(6, 10)
                            val monthone = curCSV[i].date!!.substring(0, 2)
                            val dayone = curCSV[i].date!!.substring(3, 5)
                            val dateone = "$yearone-$monthone-$dayone"
                            var datenull: Date = Date()
                            try {
                                datenull = SimpleDateFormat("yyyy-MM-dd").parse(dateone)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            weekByName = SimpleDateFormat("EEEE").format(datenull)
                        }
                    //Weekday end

                    csvWrite.writeNext(arrayOf(weekByName, curCSV[i].date, curCSV[i].time, curCSV[i].syspressure, curCSV[i].diaspressure, curCSV[i].pulse, curCSV[i].shortnote))
                    }
                    // Profile name and email go into one field whose unquoted newlines become
                    // separate CSV lines, which the converter reads as single-cell rows.
                    // Semicolons in the email text become dashes, so the text A;B stays in one
                    // cell as A-B.
                    val personaldata = arrayOf(getString(R.string.print_name) + " " + profile_name_model.name + "\n" + resources.getString(R.string.my_medicaments) + "\n" +
                                profile_name_model.email!!.replace(';','-') + "\n\n")
            

                    csvWrite.writeNext(personaldata)

                    
                    val genderArray = resources.getStringArray(R.array.gender)

                // Personal data, when enabled, is one more unquoted field with embedded newlines,
                // and any error while writing it is ignored.
                if (prefs.isPrintPersonalData()) {
                    val txtgender = resources.getString(R.string.gender) + ": " + genderArray[profile_name_model.gender!!] + "\n"
                    val birthdate = profile_name_model.birthdate!!
                    val height = profile_name_model.height.toString().trim()
                    val weight = profile_name_model.weight.toString().trim()
                    val address = resources.getString(R.string.theaddress) + ":\n" +
                        profile_name_model.street + "\n" +
                        profile_name_model.postalcode + " " +
                        profile_name_model.city + "\n"
                    val insurance = resources.getString(R.string.insurance) + ": " + profile_name_model.insurance + "\n"
                    val insurancenumber = resources.getString(R.string.insurance_number) + ": " + profile_name_model.insurancenumber + "\n\n"
                    val emailtwo = resources.getString(R.string.email) + ": " +    profile_name_model.emailtwo + "\n"
                    val phonenumber = resources.getString(R.string.phonenumber) + ": " +    profile_name_model.phonenumber + "\n"
                    
                    val str = "\n" + resources.getString(R.string.birthdate) + ": " + birthdate + " \n" +
                        txtgender +
                        resources.getString(R.string.height) + ": " + height + " \n" +
                        resources.getString(R.string.weight) + ": " + weight + " \n" +
                        insurance + insurancenumber + phonenumber + emailtwo + address + "\n"

                    try {
                        val patientdata = arrayOf(str.replace(';','-'))
                        csvWrite.writeNext(arrayOf(patientdata[0] + "\n                            "))
                    } catch (e: Exception) {
                        // Errors while writing personal data are ignored
                    }

                }

                // close flushes the writer and its stream. The task returns true only when no
                // IOException occurred on the way here.
                csvWrite.close()
                    curCSV.clear()
                    return true
            } catch (e: IOException) {
                Log.e("MainActivity", e.message, e)
                return false
            }
        }

        /**
         * On success, the converter starts with the same document URI; on failure, the task ends
         * without a message.
         */
        override fun onPostExecute(success: Boolean) {
            if (this.dialog.isShowing) {
                this.dialog.dismiss()
            }
            if (success) {
                // Коневертация в xlsx

            CSVToExcelConverter(createuri).execute()

            }
        }
    }
    

    // Writes the records of the selected date range to a CSV file, then starts the Excel conversion.
    inner class ExportDatabaseCSVTaskAttachEmail(private val mContext:Context) : AsyncTask<String, Void, Boolean>() {
        /**
         * E-mail variant of the CSV stage. It uses the same layout, but semicolons in notes become
         * dashes, and the next stage writes to a file instead of a URI.
         */
        private val dialog: ProgressDialog = ProgressDialog(this@ExportDataByDate)
        private var createuri: Uri? = null
        override fun onPreExecute() {
            dialog.setMessage("Exporting database...")
            dialog.show()
        }

        override fun doInBackground(vararg args: String): Boolean {
            val dbPath = getDatabasePath("mydb")
            println(dbPath)
            val exportDir = mContext.getExternalFilesDir("Bloodpressure/")
            var file = File(exportDir, resources.getString(R.string.export_csv_filename))
            if (file.exists()) {
                file.delete()
            }
            file = File(exportDir, resources.getString(R.string.export_csv_filename))
            try {
                val os = FileOutputStream(file)
                //UTF-8 BOM so Excel can recognise UTF-8
                //set first 3 bytes of the FileOutputStream for that
                os.write(0xef)
                os.write(0xbb)
                os.write(0xbf)
                // The default quote character is passed as the escape character, the same double
                // quote ExportDatabaseCSVTask uses, and quoting stays off.
                val csvWrite = CSVWriter(
                    OutputStreamWriter(os, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER,
                    CSVWriter.DEFAULT_QUOTE_CHARACTER, "\n"
                )
                csvWrite.writeNext(
                    arrayOf(
                        resources.getString(R.string.excel_weekday),
                        resources.getString(R.string.export_date),
                        resources.getString(R.string.export_time),
                        resources.getString(R.string.excel_systolic),
                        resources.getString(R.string.excel_diastolic),
                        resources.getString(R.string.export_pulse),
                        resources.getString(R.string.export_note)
                    )
                )
                var datedow: String
                val arrStr = ArrayList<Any>()
                val db : MyDB = db!!
                val list =
                    db.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
                for (i in list.indices) {
                    // The weekday is derived as in the other exports. For dd.MM.yyyy text
                    // 24.03.2023 the parsed date is 2023-03-24, and EEEE gives its name in the
                    // default locale.
                    if (Application.formattedDate == "dd.MM.yyyy") {
                        val dateString =
                            list[i].date!!.substring(6, 10) + "-" + list[i].date!!.substring(
                                3,
                                5
                            ) + "-" + list[i].date!!.substring(0, 2)
                        var date = Date()
                        try {
                            date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val formatter = SimpleDateFormat("EEEE")
                        datedow = formatter.format(date)
                    } else {
                        datedow = ""
                    }
                    if (Application.formattedDate == "MM.dd.yyyy") {
                        val dateString =
                            list[i].date!!.substring(6, 10) + "-" + list[i].date!!.substring(
                                0,
                                2
                            ) + "-" + list[i].date!!.substring(3, 5)
                        var date = Date()
                        try {
                            date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val formatter = SimpleDateFormat("EEEE")

                        datedow = formatter.format(date)
                    }
                    // Semicolons in notes become dashes, so a note a;b stays in one cell as a-b
                    // when the converter splits the line.
                    csvWrite.writeNext(
                        arrayOf<String?>(
                            datedow, list[i].date, list[i].time, list[i].syspressure,
                            list[i].diaspressure, list[i].pulse, list[i].shortnote!!.replace(';', '-'),
                        )
                    )
                }
                csvWrite.writeNext(
                    arrayOf(
                        getString(R.string.print_name) + " " + profile_name_model.name + "\n"
                                + resources.getString(R.string.my_medicaments) + "\n"
                                + profile_name_model.email!!.replace(';', '-') + "\n\n"
                    )
                )
                val selectmalefemale = resources.getStringArray(R.array.gender)
                // The personal block is written only when isPrintPersonalData is set, with
                // semicolons turned into dashes like the notes.
                if (prefs.isPrintPersonalData) {
                    val genderLine = (resources.getString(R.string.gender)
                            + ": " + selectmalefemale[profile_name_model.gender!!] + "\n")
                    val birthdate = profile_name_model.birthdate!!
                    val personalData = ("\n" + resources.getString(R.string.birthdate) + ": "
                            + birthdate + " \n"
                            + genderLine
                            + resources.getString(R.string.height) + ": "
                            + java.lang.String.valueOf(
                        profile_name_model.height
                    ).trim() + " \n"
                            + resources.getString(R.string.weight) + ": "
                            + java.lang.String.valueOf(profile_name_model.weight).trim() + " \n"
                            + resources.getString(R.string.insurance) + ": "
                            + profile_name_model.insurance + "\n"
                            + resources.getString(R.string.insurance_number) + ": "
                            + profile_name_model.insurancenumber + "\n\n"
                            + resources.getString(R.string.phonenumber) + ": "
                            + profile_name_model.phonenumber + "\n"
                            + resources.getString(R.string.email) + ": "
                            + profile_name_model.emailtwo + "\n"
                            + resources.getString(R.string.theaddress) + ":\n"
                            + profile_name_model.street + "\n"
                            + profile_name_model.postalcode
                            + " " + profile_name_model.city + "\n" + "\n")
                    try {
                        csvWrite.writeNext(
                            arrayOf(
                                personalData.replace(';', '-')
                                        + "\n                            "
                            )
                        )
                    } catch (ignored: Exception) {
                    }
                }
                csvWrite.close()
                list.clear()
            } catch (sqlEx: IOException) {
                Log.e("MainActivity", sqlEx.message, sqlEx)
                return false
            }
            return true
        }

        /**
         * The e-mail converter runs only after a successful CSV write and reads the file this task
         * produced.
         */
        override fun onPostExecute(success: Boolean) {
            if (dialog.isShowing) dialog.dismiss()
            if (success) {
                CSVToExcelConverterAttachEmail().execute()
            }
        }
    }

    /**
     * Request codes for onRequestPermissionsResult and the FileProvider authority, plus the helper
     * that repairs text read one char per byte.
     */
    companion object {
        const val PERMISSION_WRITE_STORAGE = 29
        const val PERMISSION_PRINT_FILE = 45
        private const val EXCEL_WRITE_REQUEST_CODE = 9504
        private const val DOCUMENT_WRITE_REQUEST_CODE = 43
        const val PERMISSION_EXPORT_EMAIL = 75
        /**
         * Must equal the authority of the FileProvider declared in the manifest; getUriForFile
         * throws IllegalArgumentException for a file outside its configured paths.
         */
        private const val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"
        private const val PREF_IS_METRIC = "system_of_unit"
        private const val TAG = "MainActivityProfile"
        /**
         * Encodes each char as one ISO-8859-1 byte and decodes those bytes as UTF-8. Text read by
         * DataInputStream.readLine holds one char per byte, so the two chars Ã¤ that a UTF-8 ä
         * produces come back as ä. Chars outside Latin-1 become question marks when encoded.
         */
        fun convertUTF8ToString(value: String): String? {
            try {
                return String(
                    value.toByteArray(charset("ISO-8859-1")),
                    Charset.forName("UTF-8")
                )
            } catch (e: UnsupportedEncodingException) {
                return null
            }
        }
    }

}
