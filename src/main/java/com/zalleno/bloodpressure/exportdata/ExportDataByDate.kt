package com.zalleno.bloodpressure.exportdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.print.PrintHTMLPdf
import android.provider.DocumentsContract
import android.util.Log
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityExportdataBinding
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {
    private var binding: ActivityExportdataBinding? = null
    private var mContext: Context? = null
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    lateinit var profile_name_model: ProfileModel
    private var profileid = 0
    var db: MyDB? = null
    val LOG_TAG = "Bloodpressure"
    var etDate: EditText? = null
    var etDateTwo: EditText? = null
    var tilDate: TextInputLayout? = null
    var tilDatetwo: TextInputLayout? = null
    var datestart: Date? = null
    var dateend: Date? = null
    private var calendarstart: Calendar? = null
    private var calendarend: Calendar? = null
    private var calendar: Calendar? = null
    var exportdata: MaterialButton? = null
    var allstatitems: List<BloodPressureItem> = ArrayList()
    var valueone: Date? = null
    var valuetwo: Date? = null
    var datevalue: Long = 0
    var datevaluetwo: Long = 0
    var writesdactive = false
    private var pdfActive = false
    var exportactive = false
    private var docActive = false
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
        // The flag is cleared after the dialog so a later permission grant for another action does
        // not reopen the email export.
        if (exportactive && markgranted) {
            DialogExportEmail()
            exportactive = false
        }
        // The restart notice is shown only where runtime permissions exist (API 23 and up).
        if (writesdactive && markgranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = AlertDialog.Builder(this@ExportDataByDate)
            builder.setMessage(getString(R.string.restart_app))
                .setTitle(getString(R.string.restart_information))
                .setIcon(R.drawable.alert_icon)
                .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
            val alert = builder.create()
            alert.show()
        }
        // Each pending flag is cleared before its action runs, so one grant triggers that action
        // once.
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
     * Launchers are registered as property initializers so registration happens during
     * construction, before the activity reaches STARTED, as the Activity Result API requires.
     */
    val intentExcelfile = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The URI is reset first so a failed or empty result never reuses the URI from an
            // earlier export.
            writeExcelfile = null
            val data = result.data
            writeExcelfile = data?.data
            if (writeExcelfile != null) {
                try {
                    // Errors from starting the task are only printed, so a failed export leaves
                    // the activity running.
                    ExportDatabaseCSVTask(this, writeExcelfile!!).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // On any non-OK result the document the picker may already have created is deleted, so a
        // cancelled save leaves no empty file behind.
        if (result.resultCode != Activity.RESULT_OK) {
            writeExcelfile = null
            val data = result.data
            writeExcelfile = data?.data
            // With no returned URI the !! throws NullPointerException, which the last catch
            // absorbs so a plain cancel only logs.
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
    val saveTextfile = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            createdDocument = null
            val data = result.data
            createdDocument = data?.data
            if (createdDocument != null) {
                try {
                    // A write failure is logged and swallowed; the created document stays in
                    // place.
                    writeFileSD(createdDocument!!)
                } catch (e: Exception) {
                    Log.e("Textfile", " save erorror $e")
                }
            }
        }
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
    private var xlsattach = false
    private var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean? = null
    private var prefs: Prefs? = null
    var writepdffile: Uri? = null
    /**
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
    var documentSaveDoc: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, Uri?>(
            ContractsForResults.saveDoc()
        ) { uri: Uri? ->
            if (uri != null) {
                saveTheDoc(uri)
            }
        }

    companion object {
        const val PERMISSION_WRITE_STORAGE = 29
        const val PERMISSION_PRINT_FILE = 45
        private const val EXCEL_WRITE_REQUEST_CODE = 9504
        private const val DOCUMENT_WRITE_REQUEST_CODE = 43
        const val PERMISSION_EXPORT_EMAIL = 75
        private const val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"
        private const val PREF_IS_METRIC = "system_of_unit"
        private const val TAG = "MainActivityProfile"
        /**
         * Re-encodes each char as one ISO-8859-1 byte and decodes those bytes as UTF-8, so UTF-8
         * text read as Latin-1 is restored: "Ã¤" (bytes C3 A4) becomes "ä". Chars above U+00FF
         * have no Latin-1 byte and turn into '?'.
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
