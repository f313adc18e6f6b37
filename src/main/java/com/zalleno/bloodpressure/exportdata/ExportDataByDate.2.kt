package com.zalleno.bloodpressure.exportdata

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.print.PrintHTMLPdf
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityExportdataBinding
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.utils.DateUtil
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import es.dmoral.toasty.Toasty
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen that exports one profile's readings for a chosen date range by print, email, PDF,
 * document, spreadsheet or file. Each export action needs a valid profile id and both range dates
 * (valueone and valuetwo).
 */
class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {

    private lateinit var binding: ActivityExportdataBinding
    private lateinit var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean
    private lateinit var exportdata: MaterialButton
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null

    lateinit var attachment_options: Array<String>
    lateinit var save_options: Array<String>

    private lateinit var allstatitems: List<BloodPressureItem>
    private var profileid: Int = 0
    private var calendarstart: Calendar? = null
    private var calendarend: Calendar? = null
    private var calendar: Calendar? = null

    private var datevalue: Long = 0
    private var datevaluetwo: Long = 0
    private var datestart: Date? = null
    private var dateend: Date? = null
    private var valueone: Date? = null
    private var valuetwo: Date? = null
    private lateinit var etDate: EditText
    private lateinit var etDateTwo: EditText
    private lateinit var tilDate: TextInputLayout
    private lateinit var tilDatetwo: TextInputLayout

    private var writesdactive: Boolean = false
    private var exportactive: Boolean = false

    private lateinit var db: MyDB
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs

    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    private val intentExcelfile: ActivityResultLauncher<Intent>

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

        // The activity itself receives the PDF print callbacks.
        onPDFPrintListener = this


        // These properties point Apache POI's StAX factory lookup at the Aalto classes. Android
        // has no javax.xml.stream implementation of its own. They are set here, before any export
        // can run, so the first spreadsheet write already finds them.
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
        // With no extra, profileid stays 0. It becomes -1 only through the getIntExtra fallback,
        // and every export action then returns without a message.
        if (intent.hasExtra("profileid")) {
            profileid= intent.getIntExtra("profileid", -1)
        }

        profile_name_model = db.getProfilebyUserID(profileid)


        exportdata = findViewById<View>(R.id.exportdata) as MaterialButton

        tilDate = findViewById(R.id.tilDialogTaskDate)
        etDate = tilDate.editText!!
        etDate.setTextColor(resources.getColor(R.color.textcolordaynight))

        tilDatetwo = findViewById(R.id.tilDialogDatetwo)
        etDateTwo = tilDatetwo.editText!!
        etDateTwo.setTextColor(resources.getColor(R.color.textcolordaynight))

        // This throws if the database returns null. If the list is empty, neither range date is
        // set, so the user must pick both dates before exporting.
        allstatitems = db.getAllStatItems(profileid)!!
        if (allstatitems.isNotEmpty()) {

            if (Application.Companion.getFormattedDate() == "dd.MM.yyyy") {
                // The start date comes from the last item and the end date from the first. The
                // prefilled range therefore spans all records only when the list runs newest
                // first.
                val lastassestment = allstatitems[allstatitems.size-1].date
                val firstassestment = allstatitems[0].date
                // This reorders the stored text into ISO form by fixed character positions. For
                // example, "24.03.2021" becomes "2021-03-24". A stored date shorter than 10
                // characters throws here.
                val sdminsone =
                    lastassestment!!.substring(6, 10) + "-" + lastassestment.substring(3, 5) + "-" + lastassestment.substring(0, 2)
                val sdmaxone =
                    firstassestment!!.substring(6, 10) + "-" + firstassestment.substring(3, 5) + "-" + firstassestment.substring(0, 2)
                // If parsing fails, both dates keep this default, which is the current time.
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

            if (Application.Companion.getFormattedDate() == "MM.dd.yyyy") {
                val lastassestment = allstatitems[allstatitems.size-1].date
                val firstassestment = allstatitems[0].date
                // Month and day swap places compared with the branch above. For example,
                // "03.24.2021" becomes "2021-03-24".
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

            calendarstart = Calendar.getInstance()
            calendarstart!!.time = this.datestart
            // Setting valueone and valuetwo here lets the export actions run without the user
            // opening either picker.
            valueone = calendarstart!!.getTime()


            calendarend = java.util.Calendar.getInstance()
            calendarend!!.time = this.dateend
            valuetwo = calendarend!!.getTime()
        }

        etDate.setOnClickListener {
            datevalue = 0
            if (calendarstart != null) {
                valueone = calendarstart!!.getTime()
            }
            // The picker edits calendarstart in place, not a copy. The shared calendar field is
            // reassigned on every click, so the listener changes whichever picker was opened last.
            calendar = calendarstart
            // The picker opens on today's date when no start date is set yet
            val pickerCalendar = calendarstart ?: Calendar.getInstance()
            val dateSetListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    if (calendar == null) {
                        // This runs only when no start date exists yet. The new instance carries
                        // the current time of day, because onDateSet sets only the year, month and
                        // day.
                        calendar = Calendar.getInstance()
                    }
                    calendar!!.set(java.util.Calendar.YEAR, year)
                    // The month from DatePicker is zero-based, the same as Calendar.MONTH, so it
                    // is passed through unchanged.
                    calendar!!.set(java.util.Calendar.MONTH, month)
                    calendar!!.set(java.util.Calendar.DAY_OF_MONTH, day)
                    if (calendar != null) {
                        etDate.setText(
                            DateUtil(this@ExportDataByDate).parsedate(
                                calendar!!.time
                            )
                        )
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
            val mDatePickerDialog: DatePickerDialog = DatePickerDialog(
                this@ExportDataByDate,
                dateSetListener,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Dialog buttons exist only after show(). Calling getButton before that returns null,
            // and setTextColor would then throw.
            mDatePickerDialog.show()

            // Get the AlertDialog's buttons
            val negativeButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton = mDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)

            // Change their text color
            negativeButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
            positiveButton.setTextColor(resources.getColor(R.color.datetimepickerbuttoncolor))
        }

        etDateTwo.setOnClickListener {
            datevaluetwo = 0
            if (calendarend != null) {
                valuetwo = calendarend!!.time
            }
            // This mirrors the start picker: calendarend is edited in place, and a new instance
            // carries the current time of day.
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
            if (profileid == -1) {
                return@setOnClickListener
            }
            // Both range ends are required. The same check guards the email and save actions
            // below.
            if (valueone == null || valuetwo == null) {
                Toasty.info(
                    mContext,
                    getString(R.string.setstart_enddate),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else {
                // The profile name and email are passed on as they stand. A null in either throws
                // here.
                val medicaments = profile_name_model.name!!
                val title = profile_name_model.email!!
                printAsHtml(medicaments, title, profile_name_model)
            }
        }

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
            } else {
                // Permission handling has three paths. The first is what writePermissionoverR
                // reports. On M up to, but not including, R, a runtime request is made if storage
                // permission is missing. Below M, permission is granted at install, so the dialog
                // opens directly.
                if (Permissions.writePermissionoverR(this@ExportDataByDate)
                ) {
                    Log.e("Bloodpressurediary", " Permission is true because >= R")
                    DialogExportEmail()
                } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                    if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                        // Marks email export as the action waiting on this permission request.
                        exportactive=true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                    }else{
                        DialogExportEmail()
                    }
                } else{
                    DialogExportEmail()
                }
            }
        }

        binding.exportpdf.setOnClickListener {
            savePdfFile()
        }

        binding.exportdoc.setOnClickListener {
            openDocFile()
        }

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
            } else {
                val builder = AlertDialog.Builder(this@ExportDataByDate)
                builder.setTitle(resources.getString(R.string.dialog_choose_option))

                builder.setIcon(R.mipmap.ic_launcher)
                builder.setItems(
                    save_options
                ) { dialogInterface, which ->
                    when (which) {
                        // Option 0 writes the file directly, with storage permission handled the
                        // same way as for email. On the API M–R path, an empty record set for the
                        // profile shows noStatRecords() and writes nothing.
                        0 -> if (Permissions.writePermissionoverR(this@ExportDataByDate)
                        ) {
                            Log.e("Bloodpressurediary", " Permission is true because >= R")
                            val pathtitle = profile_name_model.name!!
                            val medicaments = profile_name_model.email!!
                            writeSDDialog(pathtitle,medicaments)
                            dialogInterface.dismiss()
                        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                                // Marks the file write as the action waiting on this permission
                                // request. The dialog stays open until a later write.
                                writesdactive=true
                                requestMultiplePermissions.launch(Permissions.PERMISSIONS)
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



                        // Option 1 lets the user choose the target through the system document
                        // picker. ACTION_CREATE_DOCUMENT needs no storage permission.
                        1 -> {
                            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            val path =
                                profile_name_model.name + System.currentTimeMillis()
                            // This MIME type stands for the legacy binary spreadsheet format.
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


    companion object {
        /**
         * Reverses text whose UTF-8 bytes were read as ISO-8859-1. For example, "Ã¼" (bytes C3 BC)
         * becomes "ü". Characters outside ISO-8859-1 are replaced by '?' during encoding, so text
         * that was already correct may come back altered. The function returns null only when
         * UnsupportedEncodingException is caught.
         */
        fun convertUTF8ToString(s: String): String? {
            var out: String? = null
            try {
                var bytes = s.toByteArray(charset("ISO-8859-1"))
                out = String(bytes, charset("UTF-8"))
            } catch (ex: UnsupportedEncodingException) {
                return null
            }
            return out
        }
    }
}
