/*
 * Screen that imports a CSV file into the database for one profile. onCreate reads the profileid
 * extra and asks for storage permissions on API 23 to 29. It also fills a spinner of hardware
 * sources, whose position 0 counts as no choice. Tapping import needs a non-zero position; the
 * user then confirms in a dialog, which opens the document picker through importCSV. The picked
 * Uri reaches openTheCSV, which shows the shared progress dialog. If the checkbox is ticked, it
 * first deletes the profile's existing entries, then starts ImportCustomersCSV with that dialog.
 */
package com.zalleno.bloodpressure.importdata

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityImportBinding
import com.zalleno.bloodpressure.utilskotlin.DayNightTools
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

class ActivityImportCSV: AppCompatActivity() {
    private lateinit var binding: ActivityImportBinding

    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires. A cancelled pick yields null and is ignored.
     */
    var importCSV: ActivityResultLauncher<Intent> =
        registerForActivityResult(ContractsForResults.openImport()) { selectedUri ->
            if (selectedUri != null) {
                openTheCSV(selectedUri)
            }
        }
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            // only the result of the last entry decides
            var permissionsOK = false
            for ((key, value) in permissions) {
                Log.e("DEBUG", "$key = $value")
                permissionsOK = value
            }
            // writeactive is cleared only when the request was granted; a denial leaves it true.
            if (writeactive && permissionsOK) {
                writeactive = false
            }
        }
    lateinit var dayNightTools: DayNightTools
    private lateinit var productDatabase: MyDB
    /**
     * Stays 0 when the profileid extra is absent. It becomes -1 if the extra is present but not
     * stored as an int.
     */
    private var profileid = 0
    private lateinit var mContext :Context
    private lateinit var prefs: Prefs
    var mProgressDialog: ProgressDialog? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private lateinit var hardwareitems:Array<String>
    /**
     * Spinner position of the chosen hardware source. The import button treats 0 as nothing
     * chosen.
     */
    var selecteddreasonposition = 0
    /**
     * Set to true while the permission request launched from onCreate is pending.
     */
    var writeactive = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        dayNightTools = DayNightTools(mContext)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = this.resources.getString(R.string.import_data)


        prefs = Prefs(mContext)
        productDatabase = MyDB(mContext)
        // Created once and reused: openTheCSV configures and shows it, then hands it to the import
        // task.
        mProgressDialog = ProgressDialog(mContext, R.style.AlertDialogTheme)
        val extras = intent
        if (extras.hasExtra("profileid")) {
            profileid = extras.getIntExtra("profileid", -1)
        }


        // VERSION_CODES.M is API 23 and R is API 30, so the runtime request happens only on API 23
        // to 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = Permissions.PERMISSIONS
            if (!Permissions.hasPermissions(mContext, *permissions)) {
                writeactive = true
                requestMultiplePermissions.launch(Permissions.PERMISSIONS)

            }
        }
        binding.importcsv.setOnClickListener(View.OnClickListener {
            if (selecteddreasonposition==0)
            {
                Toasty.error(mContext, "Please select a hardware device which das generated the CSV", Toast.LENGTH_LONG).show()
            }
            else {
                showWarningDialog()
            }
        })

            // Must be filled before the adapter below is built, because the adapter is constructed
            // from this array.
            hardwareitems = ImportHardwareCSV.gethardwarerray(mContext)

    val adapter: ArrayAdapter<String> = object :
        ArrayAdapter<String>(this, R.layout.spinner_item, hardwareitems) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                // In day mode the drop-down rows are forced to black text; in night mode the color
                // from spinner_item is kept.
                if (!dayNightTools.NightModeActive()!!) {
                    view.setTextColor(Color.BLACK)
                }
                return view
            }
        }
        adapter.setDropDownViewResource(R.layout.spinner_item)
        binding.hardwarespinner.adapter = adapter
        binding.hardwarespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selecteditem = parent.getItemAtPosition(position) as String
                // Only the position is stored; the import button's check and the flow after it use
                // this value.
                selecteddreasonposition=position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Bloodpressurediary", " Activtity import destroyed")
    }

    private fun showWarningDialog() {

        val builder = AlertDialog.Builder(
            mContext,
            R.style.AlertDialogThemeMaterialDark
        )
        builder.setTitle(getString(R.string.import_csv_title))
            .setMessage(getString(R.string.import_saved_csv_file_summary))
            .setIcon(R.drawable.alertlogo)
            .setCancelable(false)
        // The dialog is closed before the picker opens. The picker takes no input, and its Uri
        // arrives in the importCSV callback.
        builder.setPositiveButton(R.string.yes) { dialog, which ->
            dialog.dismiss()

            importCSV.launch(null)
            }
        builder.setNegativeButton(resources.getString(R.string.no)
        ) { dialog, which -> dialog.cancel() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Leads to the same picker and openTheCSV path as showWarningDialog, only with different
     * texts.
     */
    private fun showWarningDialogProducts() {
        val builder = AlertDialog.Builder(
            mContext,
            R.style.AlertDialogThemeMaterialDark
        )
        builder.setTitle("Products title")
            .setMessage("Products summary")
            .setIcon(R.drawable.alertlogo)
            .setCancelable(false)
        builder.setPositiveButton(R.string.yes
        ) { dialog, which ->
            dialog.dismiss()
            importCSV.launch(null)
        }
        builder.setNegativeButton(resources.getString(R.string.no)
        ) { dialog, which -> dialog.cancel() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns true below API 23 or when context is null. Otherwise it returns false at the first
     * permission not granted. A null entry in permissions makes the !! throw.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun openTheCSV(selectedUri: Uri) {
        try {
            // A failure to show the dialog is only printed, and the import still goes ahead.
            mProgressDialog!!.setMessage("Importing")
            mProgressDialog!!.isIndeterminate = true
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
// The box is read when the file is picked, so ticking it after the screen opened counts.
if (binding.isdeleteentriescheckbox.isChecked)
{

    // The delete runs synchronously, before the import task is created, so old entries of this
    // profile are gone before any row is read.
    productDatabase.delRecAllStat(profileid.toLong())
}
        // The Uri comes from the picker callback, and profileid selects the profile the rows are
        // written to.
        ImportCustomersCSV(mContext, selectedUri, profileid, mProgressDialog!!).execute()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_import, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.getItemId()

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes this screen rather than navigating to a declared parent.
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
        const val TAG = "OptionsFragment"
        private val REQUEST_IMPORT_PRODUCTS = 130
        private val REQUEST_OPEN_DOCUMENT = 98

        private val WRITE_REQUEST_CODE = 110
    }
}
