/*
 * Shows and edits the blood-pressure readings of one profile. onCreate fixes profileid, sets up
 * ads for unpaid users and binds the RecyclerView. onResume and every save reload the adapter from
 * MyDB through loadList. showEntryDialog adds or edits a reading using number pickers plus date
 * and time pickers that share one Calendar. The menu opens other screens with the profile id, and
 * PDF (through PrintHTMLPdf, with this activity as listener) and .docx exports are built from the
 * same headings and rows after the user picks a target Uri.
 */
package com.zalleno.bloodpressure

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.print.PrintHTMLPdf
import com.zalleno.bloodpressure.adapter.BloodPressureModelAdapter
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.bmicalcneu.HomeActivity
import com.zalleno.bloodpressure.constentstuff.CheckConsent
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ChooseStatsDialogBinding
import com.zalleno.bloodpressure.databinding.DialogLayoutExportBinding
import com.zalleno.bloodpressure.databinding.DialogLayoutStatisticBinding
import com.zalleno.bloodpressure.databinding.DialogStatBinding
import com.zalleno.bloodpressure.databinding.StatisticBinding
import com.zalleno.bloodpressure.exportdata.ExportDataByDate
import com.zalleno.bloodpressure.importdata.ActivityImportCSV
import com.zalleno.bloodpressure.legende.LegendeActivity
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.report.NewStatsReport
import com.zalleno.bloodpressure.statisticbydays.NewStatsByDays
import com.zalleno.bloodpressure.statistics.Graph
import com.zalleno.bloodpressure.statistics.NewStats
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.material.snackbar.Snackbar
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The readings of one profile: list, add, edit, swipe delete with undo, export, and the way to the
 * statistics screens. The profile comes from the "profileid" extra, else from SharedPreference.
 */
class MyStatistic : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {

    private lateinit var binding: StatisticBinding
    private lateinit var prefs: Prefs
    private var checkConsent: CheckConsent? = null
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private var interstitAdvertising: InterstitAdvertising? = null
    lateinit var mContext: Context
    lateinit var mAdapter: BloodPressureModelAdapter
    /**
     * Created in onCreate and again in onResume when null. Every use unwraps it with !!.
     */
    var db: MyDB? = null
    /**
     * 0 when neither the "profileid" extra nor a saved id exists, since LoadID defaults to 0.
     */
    var profileid = 0
    var writepdffile: Uri? = null
    /**
     * Set to this activity in onCreate, which receives the PDF job's result.
     */
    var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StatisticBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        mContext = this
        prefs = Prefs(mContext)
        db = MyDB(mContext)
        onPDFPrintListener = this

        // The extra takes precedence, so a screen that passes a profile id overrides the last
        // saved profile.
        profileid = if (intent.hasExtra("profileid")) {
            intent.getIntExtra("profileid", 0)
        } else {
            SharedPreference.LoadID(mContext)
        }

        // Ads only without a purchase: outside Europe always, inside Europe once consent allows it.
        if (!prefs.isPurchased) {
            checkConsent = CheckConsent(this, mContext)
            // In Europe the consent check is started first. Ads are set up only if AdsAreServing
            // already reports true at this point.
            if (checkConsent!!.IsUserinEurope()) {
                checkConsent!!.initConsentCheck()
            }
            if (!checkConsent!!.IsUserinEurope() || checkConsent!!.AdsAreServing()) {
                prepareAdmobBanner()
                prepareinterstitial()
            }
        }

        val content = binding.contentstatisticrec
        content.btnProfile.text = db!!.getProfilebyUserID(profileid).getName()
        content.btnProfile.setOnClickListener {
            // Back to the profile list, which then stays open at the next start.
            SharedPreference.SavePreferences(mContext, "state", true)
            // CLEAR_TOP returns to an existing profile list on the back stack instead of stacking
            // another, and finish removes this screen.
            startActivity(
                Intent(mContext, MainActivityProfile::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }

        mAdapter = BloodPressureModelAdapter(mContext, Application.is24Hours(), R.layout.layout_adapter_recycler)
        content.recyclerview.layoutManager = LinearLayoutManager(mContext)
        content.recyclerview.adapter = mAdapter
        // A tap and a long tap both open the edit dialog for that reading.
        mAdapter.setOnItemClickListener(object : BloodPressureModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: BloodPressureItem?, position: Int) {
                showEntryDialog(model)
            }
        })
        mAdapter.setOnItemLongClickListener(object : BloodPressureModelAdapter.OnItemLongClickListener {
            override fun onItemLongClicked(view: View?, model: BloodPressureItem?, position: Int) {
                showEntryDialog(model)
            }
        })

        // A swiped reading leaves the list at once; the database row goes only when the snackbar
        // closes without undo (SwipeDeleteSnackbarCallback).
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Dragging is disabled, and only left and right swipes are handled.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is read before removal and handed to RestoreItemClickListener, so
                // undo can put the reading back at the same place.
                val position = viewHolder.adapterPosition
                val deletedItem = mAdapter.removeItem(position)
                Snackbar.make(binding.root, R.string.entry_deleted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, RestoreItemClickListener(this@MyStatistic, deletedItem, position))
                    .addCallback(SwipeDeleteSnackbarCallback(this@MyStatistic, deletedItem))
                    .show()
            }
        }).attachToRecyclerView(content.recyclerview)

        content.fab.setOnClickListener { showEntryDialog(null) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows readings that were added or imported on other screens
        // once the user returns.
        if (db == null) {
            db = MyDB(mContext)
        }
        loadList()
    }

    fun loadList() {
        // Replaces the adapter's whole data set with this profile's readings from the database.
        mAdapter.dataSet = db!!.getAllStatItems(profileid)
    }

    /**
     * Adds a reading when item is null, else edits that reading.
     */
    fun showEntryDialog(item: BloodPressureItem?) {
        // A plain Dialog without a title holds the dialog_stat layout.
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val statBinding = DialogStatBinding.inflate(layoutInflater)
        dialog.setContentView(statBinding.root)

        statBinding.npSysPressure.minValue = 40
        statBinding.npSysPressure.maxValue = 300
        statBinding.npDiasPressure.minValue = 20
        statBinding.npDiasPressure.maxValue = 200
        statBinding.npPulse.minValue = 20
        statBinding.npPulse.maxValue = 250

        val dateFormat = SimpleDateFormat(Application.formattedDate)
        val timeFormat = SimpleDateFormat("HH:mm")
        // A single Calendar holds the chosen date and time. It starts at now for a new reading,
        // starts at the stored moment when editing, and both pickers write into it.
        val calendar = Calendar.getInstance()
        val etDate = statBinding.tilDialogTaskDate.editText!!
        val etTime = statBinding.tilDialogTaskTime.editText!!
        if (item == null) {
            statBinding.npSysPressure.value = Application.sysValue
            statBinding.npDiasPressure.value = Application.diasValue
            statBinding.npPulse.value = Application.pulseValue
        } else {
            // Stored values are strings. toInt throws NumberFormatException on non-numeric text,
            // and !! throws on null.
            statBinding.npSysPressure.value = item.syspressure!!.toInt()
            statBinding.npDiasPressure.value = item.diaspressure!!.toInt()
            statBinding.npPulse.value = item.pulse!!.toInt()
            statBinding.statnote.setText(item.shortnote)
            try {
                // If the stored date and time do not parse with the current date format, the error
                // is only logged and the calendar stays at now, so the fields show the present
                // moment.
                calendar.time = SimpleDateFormat(Application.formattedDate + " HH:mm").parse(item.date + " " + item.time)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        etDate.setText(dateFormat.format(calendar.time))
        etTime.setText(timeFormat.format(calendar.time))

        // Date and time are picked, not typed.
        etDate.isFocusable = false
        etTime.isFocusable = false
        etDate.setOnClickListener {
            // DatePickerDialog months are 0-based like Calendar's, so they go straight into
            // calendar.set. The picker opens at the calendar's current date.
            DatePickerDialog(mContext, { _, year, month, day ->
                calendar.set(year, month, day)
                etDate.setText(dateFormat.format(calendar.time))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        etTime.setOnClickListener {
            // Only hour and minute change. The picker's 12 or 24 hour mode follows the app
            // setting.
            TimePickerDialog(mContext, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                etTime.setText(timeFormat.format(calendar.time))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), Application.is24Hours()).show()
        }

        statBinding.btnDialogCancel.setOnClickListener { dialog.dismiss() }
        statBinding.btnSaveState.setOnClickListener {
            // Values are taken from the pickers only when saving.
            val sys = statBinding.npSysPressure.value
            val dias = statBinding.npDiasPressure.value
            val pulse = statBinding.npPulse.value
            val note = statBinding.statnote.text.toString()
            if (item == null) {
                // date_short keeps day and month in the order of the date format, as the import does.
                val shortFormat = if (Application.formattedDate == "MM.dd.yyyy") "MM.dd" else "dd.MM"
                // addStat takes pulse, then systolic, then diastolic, all as strings. The date and
                // time are the field texts, so they follow the current format.
                db!!.addStat(
                    pulse.toString(), sys.toString(), dias.toString(), profileid,
                    etDate.text.toString(), etTime.text.toString(),
                    SimpleDateFormat(shortFormat).format(calendar.time), note
                )
                // With useLastValues on, the next new reading opens with these values.
                if (Application.useLastValues()) {
                    Application.sysValue = sys
                    Application.diasValue = dias
                    Application.pulseValue = pulse
                }
            } else {
                // The array order is pulse, systolic, diastolic, date, time, note, and the row is
                // chosen by the reading's id.
                db!!.editStat(
                    arrayOf(pulse.toString(), sys.toString(), dias.toString(), etDate.text.toString(), etTime.text.toString(), note),
                    item.id.toString()
                )
            }
            // The list is reloaded before the dialog closes, so the saved reading shows at once.
            loadList()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_stats, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every handled item returns true. Unknown ids go to the superclass.
        when (item.itemId) {
            R.id.action_charts -> showChooseStatsDialog()
            R.id.action_report -> startForProfile(NewStatsReport::class.java)
            R.id.action_statsbydays -> startForProfile(NewStatsByDays::class.java)
            R.id.action_export -> showExportDialog()
            R.id.action_import -> startForProfile(ActivityImportCSV::class.java)
            R.id.action_legend -> startForProfile(LegendeActivity::class.java)
            R.id.action_bmi -> startForProfile(HomeActivity::class.java)
            R.id.action_tutorial -> startForProfile(Tutorial::class.java)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The screens read the profile from SharedPreference (saved when the profile was tapped); the
     * import and export screens read the "profileid" extra.
     */
    fun startForProfile(screen: Class<*>) {
        startActivity(Intent(mContext, screen).putExtra("profileid", profileid))
    }

    fun showChooseStatsDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val chooseBinding = ChooseStatsDialogBinding.inflate(layoutInflater)
        dialog.setContentView(chooseBinding.root)
        dialog.setCancelable(true)
        // The new statistics first ask for a period, while the old chart screen opens directly.
        chooseBinding.newstats.setOnClickListener {
            dialog.dismiss()
            showStatisticPeriodDialog()
        }
        chooseBinding.oldstats.setOnClickListener {
            dialog.dismiss()
            startForProfile(Graph::class.java)
        }
        dialog.show()
    }

    fun showStatisticPeriodDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val periodBinding = DialogLayoutStatisticBinding.inflate(layoutInflater)
        dialog.setContentView(periodBinding.root)
        dialog.setCancelable(true)
        // Each button opens NewStats with its number of days in "statitems"; for example,
        // thirtydays sends 30.
        val periods = mapOf(
            periodBinding.sevendays to 7, periodBinding.thirtydays to 30,
            periodBinding.sixtydays to 60, periodBinding.ninetydays to 90
        )
        for ((button, statitems) in periods) {
            button.setOnClickListener {
                dialog.dismiss()
                startActivity(
                    Intent(mContext, NewStats::class.java)
                        .putExtra("profileid", profileid)
                        .putExtra("statitems", statitems)
                )
            }
        }
        periodBinding.close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showExportDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val exportBinding = DialogLayoutExportBinding.inflate(layoutInflater)
        dialog.setContentView(exportBinding.root)
        dialog.setCancelable(true)
        exportBinding.exportpdf.setOnClickListener {
            dialog.dismiss()
            // PDF and .docx exports need the purchase. Without readings, only a toast is shown and
            // no file picker opens.
            if (!prefs.isPurchased) {
                showProVersionOnlyDialog()
            } else if (hasReadings()) {
                documentSavePdf.launch(null)
            }
        }
        exportBinding.exportdoc.setOnClickListener {
            dialog.dismiss()
            if (!prefs.isPurchased) {
                showProVersionOnlyDialog()
            } else if (hasReadings()) {
                documentSaveDoc.launch(null)
            }
        }
        // Text and spreadsheet files are written by the export screen.
        exportBinding.exporttext.setOnClickListener {
            dialog.dismiss()
            startForProfile(ExportDataByDate::class.java)
        }
        exportBinding.exportexcel.setOnClickListener {
            dialog.dismiss()
            startForProfile(ExportDataByDate::class.java)
        }
        exportBinding.close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun hasReadings(): Boolean {
        // Loads the full list only to test it, and a null result counts as empty.
        if (db!!.getAllStatItems(profileid).isNullOrEmpty()) {
            Toasty.info(mContext, getString(R.string.no_stat_records), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Registered in a property initialiser, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A cancelled picker yields null, and nothing happens.
     */
    var documentSavePdf =
        registerForActivityResult(ContractsForResults.savePdf()) { selectedUri: Uri? ->
            if (selectedUri != null) {
                // Stored so the PDF step can find the target Uri.
                writepdffile = selectedUri
                // The PDF is drawn through a WebView, so this stays on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    saveThePdf(readingsAsHtml())
                }
            }
        }

    var documentSaveDoc =
        registerForActivityResult(ContractsForResults.saveDoc()) { selectedUri: Uri? ->
            if (selectedUri != null) {
                // The document task runs on Dispatchers.IO, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    saveDocumentTask(selectedUri)
                }
            }
        }

    /**
     * Every heading and cell passes through htmlEncode, so characters such as < or & in a note
     * stay as text, not markup. One header row comes first, then one row per reading in database
     * order.
     */
    fun readingsAsHtml(): String {
        val html = StringBuilder("<html><body><h2>")
            .append(TextUtils.htmlEncode(getString(R.string.app_name) + " - " + profileName()))
            .append("</h2><table border=\"1\" cellpadding=\"4\" style=\"border-collapse:collapse\"><tr>")
        for (heading in exportHeadings()) {
            html.append("<th>").append(TextUtils.htmlEncode(heading)).append("</th>")
        }
        html.append("</tr>")
        for (row in exportRows()) {
            html.append("<tr>")
            for (cell in row) {
                html.append("<td>").append(TextUtils.htmlEncode(cell)).append("</td>")
            }
            html.append("</tr>")
        }
        return html.append("</table></body></html>").toString()
    }

    /**
     * Writes this profile's readings as a .docx table into selectedUri.
     */
    fun saveTheDoc(selectedUri: Uri) {
        val doc = XWPFDocument()
        val title = doc.createParagraph().createRun()
        title.isBold = true
        title.setText(getString(R.string.app_name) + " - " + profileName())
        val rows = exportRows()
        val headings = exportHeadings()
        // The table is rows.size + 1 by headings.size; for example, 3 readings give 4 rows of 5
        // cells. With no readings, only the heading row remains.
        val table = doc.createTable(rows.size + 1, headings.size)
        for ((col, heading) in headings.withIndex()) {
            table.getRow(0).getCell(col).setText(heading)
        }
        for ((index, row) in rows.withIndex()) {
            for ((col, cell) in row.withIndex()) {
                table.getRow(index + 1).getCell(col).setText(cell)
            }
        }
        // Opened in "w" mode. !! throws when the resolver returns no descriptor.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(selectedUri, "w")!!
        val fileOutputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)
        doc.write(fileOutputStream)
        fileOutputStream.close()
        doc.close()
    }

    private fun profileName(): String {
        // A profile without a name gives an empty string, so titles end in " - ".
        return db!!.getProfilebyUserID(profileid).getName() ?: ""
    }

    private fun exportHeadings(): List<String> {
        return listOf(
            getString(R.string.export_date), getString(R.string.export_time),
            getString(R.string.export_systole_diastole), getString(R.string.export_pulse),
            getString(R.string.export_note)
        )
    }

    private fun exportRows(): List<List<String>> {
        return db!!.getAllStatItems(profileid).map {
            // Null date, time, pulse and note become empty strings. Systolic and diastolic share
            // one cell, as in "120/80".
            listOf(it.date ?: "", it.time ?: "", it.syspressure + "/" + it.diaspressure, it.pulse ?: "", it.shortnote ?: "")
        }
    }

    /**
     * Called by PrintHTMLPdf after the file is written and closed, and an interstitial may follow
     * for unpaid users.
     */
    override fun onSuccess(success: Boolean) {
        Toasty.success(mContext, getString(R.string.pdf_saved_successfully), Toast.LENGTH_LONG).show()
        showInterstitial()
    }

    override fun onError(exception: Exception?) {
        // Failures are only logged under the tag Bloodpressurediary.
        Log.e("Bloodpressurediary", "PDF not written", exception)
    }

    fun showProVersionOnlyDialog() {
        // Not cancellable, so only OK closes it.
        val dialog_create = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
            .setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        dialog_create.setPositiveButton(R.string.dialog_info_ok) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        dialog_create.create().show()
    }

    fun prepareAdmobBanner() {
        // The banner goes into adViewContainer, and only for unpaid users.
        if (!prefs.isPurchased) {
            admobAdsAdaptive = AdmobAdsAdaptive(mContext, binding.contentstatisticrec.adViewContainer)
            admobAdsAdaptive!!.prepareAdmobBanner()
        }
    }

    fun prepareinterstitial() {
        interstitAdvertising = InterstitAdvertising(this, mContext)
    }

    fun showInterstitial() {
        if (!prefs.isPurchased) {
            // Does nothing when prepareinterstitial never ran, for example when consent kept ads
            // off, because the field is then null.
            interstitAdvertising?.showInterstitial()
        }
    }

    companion object {
        /**
         * Rounds half up to places decimals. NaN and infinities throw NumberFormatException.
         */
        @JvmStatic
        fun round(value: Double, places: Int): Double {
            // For example, round(2.345, 2) gives 2.35 and round(-2.345, 2) gives -2.35, because
            // HALF_UP rounds ties away from zero. valueOf starts from the double's shortest
            // decimal text, so 2.345 is not read as 2.34499.... A negative places value throws
            // IllegalArgumentException.
            require(places >= 0)
            return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()
        }
    }
}
