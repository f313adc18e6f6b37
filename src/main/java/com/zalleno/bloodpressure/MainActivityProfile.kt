/*
 * Serves as the app's profile-selection screen. It lists the profiles from MyDB in a RecyclerView
 * and starts the add, edit and statistics screens. It also routes the options menu, consent and
 * banner ads, and local zip backup and restore. onCreate wires up the database, preferences,
 * update check, install-date flag, tip dialog and consent state, then fills the list through
 * loadall(); onResume refreshes the profile count and rebuilds the list. Several flags carry state
 * between a launch and its result callback: writebackup and readbackup steer the shared thebackup
 * callback, and backupactive and permnotification steer the permission callback. A restore closes
 * db before the zip helper runs, and onSynckBackupRestoreDone opens a new MyDB, because the helper
 * reports back through the SyncCheck methods on this activity.
 */
package com.zalleno.bloodpressure

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.zalleno.bloodpressure.activities.DietDiaryActivity
import com.zalleno.bloodpressure.adapter.ProfileModelAdapter
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.admobstuff.GetAdInfo
import com.zalleno.bloodpressure.backups.SyncCheck
import com.zalleno.bloodpressure.backupszip.BackupRestoreHelperZipwithPassword
import com.zalleno.bloodpressure.billing.BillingHelperOneTime
import com.zalleno.bloodpressure.billing.BillingHelperSubscription
import com.zalleno.bloodpressure.billing.BillingHelperSubscriptionSubsPref
import com.zalleno.bloodpressure.billing.PriceInfo
import com.zalleno.bloodpressure.blutzuckertagebuch.BloodsugarActivity
import com.zalleno.bloodpressure.changevalues.BloodActivity
import com.zalleno.bloodpressure.constentstuff.CheckConsent
import com.zalleno.bloodpressure.constentstuff.ConsentFunctionsKotlin
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityProfileMainBinding
import com.zalleno.bloodpressure.databinding.ConsentDialogLayoutBinding
import com.zalleno.bloodpressure.databinding.ConsentDialogLayoutZeroAdidBinding
import com.zalleno.bloodpressure.gdrivenew.ActivityGdrive
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.premiumversion.SubscriptionActivityMulti
import com.zalleno.bloodpressure.profile.ActivityAddEditProfile
import com.zalleno.bloodpressure.progressbar.Progressbar
import com.zalleno.bloodpressure.utils.BackupSyncTask
import com.zalleno.bloodpressure.utils.ConnectionDetector
import com.zalleno.bloodpressure.utilskotlin.Permissions
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import es.dmoral.toasty.Toasty

import `in`.myinnos.inappupdate.InAppUpdate

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements SyncCheck so BackupRestoreHelperZipwithPassword can report backup and restore results
 * back here. It implements EditNameDialog.EditNameDialogListener to receive the name dialog's
 * input, and PriceInfo, whose billing callbacks have empty bodies in this class.
 */
class MainActivityProfile : AppCompatActivity(), SyncCheck, EditNameDialog.EditNameDialogListener,
    PriceInfo {
    /**
     * Declared here, but no method in this class assigns or reads it.
     */
    var cd: ConnectionDetector? = null
    var addName: EditText? = null
    var editName: EditText? = null
    var editMail: EditText? = null
    /**
     * Created in onCreate with the AlertDialogTheme style; progress during restore is shown
     * through progressbar instead.
     */
    var mProgressDialog: ProgressDialog? = null
    private lateinit var prefs: Prefs
    private lateinit var checkConsent: CheckConsent
    private lateinit var binding: ActivityProfileMainBinding
    lateinit var mAdapter: ProfileModelAdapter
    private var priceInfo: PriceInfo? = null
    private var consentFunctionsKotlin: ConsentFunctionsKotlin? = null
    private var getAdInfo: GetAdInfo? = null
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private var billingHelperOneTime: BillingHelperOneTime? = null
    private var billingHelperSubscription: BillingHelperSubscription? = null
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null
    /**
     * Nullable because it is replaced after a restore and after a Drive return; most call sites
     * dereference it with !!, so it must be set before loadall(), onResume or any delete runs.
     */
    var db: MyDB? = null
    var idCurrentName = 0.toLong()
    /**
     * A public flag with no reader or writer inside this class.
     */
    var tutorial = false
    var dialog: androidx.appcompat.app.AlertDialog? = null
    private var syncCheck: SyncCheck? = null
    /**
     * Loaded from the database in onCreate and only iterated for log output here; the list on
     * screen comes from db.allProfiles in loadall() instead.
     */
    lateinit var profileitems: ArrayList<ProfileModel>
    /**
     * Set to true just before an open-document picker is launched through thebackup, so the shared
     * result callback knows to treat the returned URI as a restore source; the callback resets it
     * on both success and cancel.
     */
    private var readbackup = false
    /**
     * Set to true just before a create-document picker is launched through thebackup; the callback
     * clears it before handling the result, so a late second result is ignored.
     */
    private var writebackup = false
    /**
     * Holds the URI picked for a restore while the restore is started; it keeps that value after
     * the restore begins, unlike writebackupffile.
     */
    var importbackupfile: Uri? = null
    /**
     * Holds the URI picked for a backup only during DoBackupWork; the finally block resets it to
     * null afterwards.
     */
    var writebackupffile: Uri? = null
    lateinit var recyclerview: RecyclerView
    lateinit var profile_name_model: ProfileModel
    /**
     * Number of times the startup tip dialog has been acknowledged, loaded from
     * "countereditnoteshow" in localPreferences and increased when OK is pressed.
     */
    private var countme = 0
    /**
     * Set when the notification permission request is launched from onCreate, so the permission
     * callback knows to continue with the exact-alarm check.
     */
    private var permnotification = false
    /**
     * Created in onCreate with this activity as its SyncCheck; both backup and restore from the
     * local picker go through this one instance.
     */
    private var backupRestoreHelperZipwithPassword: BackupRestoreHelperZipwithPassword? = null
    private var appUpdateManager: AppUpdateManager? = null
    private lateinit var context: Context
    var isInternetPresent = false
    private var progressbar: Progressbar? = null
    var possibleEmail = ""
    var accountName = ""
    var medicamentName = ""
    /**
     * Current profile count from the database, refreshed in onCreate and onResume; the add-profile
     * gate for non-purchased users compares it with 1.
     */
    private var countprof = 0

    /**
     * Marks that a storage permission request was started from the backup menu item, so the
     * permission callback opens showBackupDialog() once the grant arrives.
     */
    private var backupactive = false

    /**
     * Tag used only by onActivityResult's debug log.
     */
    val LOG_TAG = "myLogs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // supportActionBar is nullable; the !! throws a NullPointerException when no action bar is
        // attached, and that is caught and printed instead of stopping onCreate.
        try {
            supportActionBar!!.setIcon(R.mipmap.ic_launcher)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        context = this@MainActivityProfile
        db = MyDB(context)
        // Both self-references must be assigned before the zip helper is built below, because the
        // helper receives syncCheck!!.
        syncCheck = this
        priceInfo = this
        prefs = Prefs(context)
        getAdInfo = GetAdInfo(context)
        // Asks GetAdInfo to fetch the advertising ID; consent code later reads the stored value
        // through prefs.getAdIdValue().
        getAdInfo!!.getAdId()
        appUpdateManager = AppUpdateManagerFactory.create(context)
        // Registers the Play in-app update flow with immediate mode; onResume calls the matching
        // resume hook so an interrupted update can continue.
        InAppUpdate.setImmediateUpdate(appUpdateManager, this@MainActivityProfile)
        profileitems = ArrayList()
        // Replaces the empty list created on the previous line with the profiles from the
        // database; the loop below only writes their names to the log.
        profileitems = db!!.getAllProfiles()
        for (p in profileitems) {
            Log.e("Bloodpressurediary", "Profile name is " + p.getName())
        }

        progressbar = Progressbar(this@MainActivityProfile)
        mProgressDialog = ProgressDialog(context, R.style.AlertDialogTheme)
        backupRestoreHelperZipwithPassword = BackupRestoreHelperZipwithPassword(context, syncCheck!!)
        val currentDate = Date()
        // Parses a fixed date and reformats it from day.month.year into year-month-day form, for
        // log output only; nothing else reads these values.
        val dateInString = "12.05.2022"
        val formatter = SimpleDateFormat("dd.MM.yyyy")
        val date = formatter.parse(dateInString)
        val calendar = SimpleDateFormat("yyyy-MM-dd").format(date)
        Log.e("Bloodpressurediary", "canged dateformat is $calendar")
        val cal: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so month 9 is October; set() changes only the date
        // fields, so myDate keeps the current time of day.
        cal.set(2020, 9, 25)
        val sdfe = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val myDate = cal.time
        val comparedate = sdfe.format(myDate)
        Log.d("Bloodpressurediary", "Compare Date is : $comparedate")

        try {
            // The package is looked up by a literal name; if no such package is installed,
            // NameNotFoundException is caught below and the install-date preference is left
            // unchanged.
            val packageInfo = packageManager.getPackageInfo("com.zalleno.bloodpressure", 0)
            val installTime = packageInfo.firstInstallTime
            val time = Date(installTime)
            Log.e("Bloodpressurediary", "Installed: $time")
            val lastupdateTime = packageInfo.lastUpdateTime
            val lastupdate = Date(lastupdateTime)
            Log.e("Bloodpressurediary", "Updated: $lastupdate")
            // The same install and update times are formatted again as year-month-day
            // hour:minute:second strings, for the log only.
            val installDateform = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val installDate1 = packageInfo.firstInstallTime
            val date1 = Date(installDate1)
            val installDate = installDateform.format(date1)
            Log.e("Bloodpressurediary", "Installed: $installDate")
            val lastupdatform = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val lastupdateDate1 = packageInfo.lastUpdateTime
            val lastdate = Date(lastupdateDate1)
            val lastUpdate = lastupdatform.format(lastdate)
            Log.e("Bloodpressurediary", "Updated: $lastUpdate")
            // Compare the install date with the check date
            if (time.before(myDate)) {
                Log.e("Bloodpressurediary", "App install Date is before Checkdate ")
                prefs.setCheckInstallDate(true)
            } else if (time == myDate) {
                Log.e("Bloodpressurediary", "App install Date is equals Checkdate ")
                prefs.setCheckInstallDate(true)
            } else {
                Log.e("Bloodpressurediary", "App install Date is after Checkdate ")
                prefs.setCheckInstallDate(false)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val conf = resources.configuration
        val oldconf = Configuration(conf)

        binding.toolbar.setTitle(R.string.app_name)
        // Masks uiMode down to its night bits and logs which of the three states is active; the
        // result has no other effect here.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> Log.e("Login", " main night mode is on")
            Configuration.UI_MODE_NIGHT_NO -> Log.e("Login", " main night mode is off")
            Configuration.UI_MODE_NIGHT_UNDEFINED -> Log.e("Login", " main night mode is undefined")
        }
        // Only on Android 13 and later, and only when the notification permission is not yet held;
        // permnotification is set before launch so the result callback continues with
        // Permissions.checkExactAlarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !Permissions.hasPermissions(context, *Permissions.PERMISSIONSNOTIFICATION)
        ) {
            permnotification = true
            requestMultiplePermissions.launch(Permissions.PERMISSIONSNOTIFICATION)
        }
        // Initial profile count for the add-profile gate; onResume refreshes it after returning
        // from the add screen.
        countprof = db!!.getProfilesCount(context)
        Log.e("Bloodpressurediary", "Profile count is $countprof")
        val preferences = getSharedPreferences("localPreferences", MODE_PRIVATE)
        val run = preferences.getBoolean("tipp1", true)
        // "tipp1" stays true until the tip has been shown enough times. Worked values: a stored
        // counter of 1 shows the dialog, and OK stores 2. After OK at 3 it stores 4. On the next
        // start 4 is not below 4, so the else branch sets "tipp1" false and stores 5, and the
        // block is skipped from then on.
        if (run) {
            //you need to specify a number of times the dialog should be shown
            countme = preferences.getInt("countereditnoteshow", 1)
            try {
                if (countme < 4) {
                    val builder = AlertDialog.Builder(this)
                    // Not cancelable, so the dialog can only close through OK, and every close
                    // increments and saves the counter.
                    builder.setCancelable(false)
                    builder.setTitle(resources.getString(R.string.info_dialog_title))
                    builder.setMessage(resources.getString(R.string.info_dialog_message))
                        .setIcon(R.mipmap.ic_launcher)
                    builder.setPositiveButton(resources.getString(R.string.info_dialog_ok)) { dialog, id ->
                        ++countme
                        preferences.edit().putInt("countereditnoteshow", countme).apply()
                        dialog.dismiss()
                    }
                    builder.show()
                } else {
                    preferences.edit().putBoolean("tipp1", false).apply()
                    ++countme
                    preferences.edit().putInt("countereditnoteshow", countme).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // check consent when starting app
        checkConsent = CheckConsent(this, context)
        consentFunctionsKotlin = ConsentFunctionsKotlin(context)
        if (!prefs.isPurchased) {
            if (checkConsent.IsUserinEurope()) {
                checkConsent.initConsentCheck()
                Log.e("Bloodpressurediary", "User is in europe")
            }
            if (!checkConsent.IsUserinEurope()) {
                prepareAdmobBanner()
            } else {
                if (checkConsent.AdsAreServing()) {
                    prepareAdmobBanner()
                }
            }
            // Logging only; the banner decision was already made above.
            if (!checkConsent.AdsAreServing()) {
                Log.e("CONSENTSTUFF", " Ads are not serving")
            } else {
                Log.e("CONSENTSTUFF", " Ads are serving OK")
            }
            val advertisingID: String
            advertisingID = getString(R.string.enable_person_ads)
        } else {
            Log.e("Bloodpressurediary", " MainActivity App is Purchased")
        }


        // Case: user is in Europe and the advertising ID is empty
        if (checkConsent.IsUserinEurope()) {
            if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
                prefs.getPurposeConsent()
            }
        }
        if (checkConsent.canShowPersonalizedAds(context)) {
            Log.e("Bloodpressurediary", "CanshowPersonalized ads is true ")
        }


        // check consent when starting app
        checkConsent = CheckConsent(this, context)
        consentFunctionsKotlin = ConsentFunctionsKotlin(context)
        if (!prefs.isPurchased) {
            if (checkConsent.IsUserinEurope()) {
                checkConsent.initConsentCheck()
                Log.e("Bloodpressurediary", "User is in europe")
            }
            if (!checkConsent.IsUserinEurope()) {
                prepareAdmobBanner()
            } else {
                if (checkConsent.AdsAreServing()) {
                    prepareAdmobBanner()
                }
            }
            if (!checkConsent.AdsAreServing()) {
                Log.e("CONSENTSTUFF", " Ads are not serving")
            } else {
                Log.e("CONSENTSTUFF", " Ads are serving OK")
            }
            val advertisingID: String
            advertisingID = getString(R.string.enable_person_ads)
        } else {
            Log.e("Bloodpressurediary", " MainActivity App is Purchased")
        }


        // Case: user is in Europe and the advertising ID is empty
        if (checkConsent.IsUserinEurope()) {
            if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
                prefs.getPurposeConsent()
            }
        }
        if (checkConsent.canShowPersonalizedAds(context)) {
            Log.e("Bloodpressurediary", "CanshowPersonalized ads is true ")
        }
        // When SharedPreference.LoadState returns false, the statistics screen opens on top at
        // once. loadall()'s item click stores false under "state" just before relaunching this
        // activity.
        if (!SharedPreference.LoadState(context)) {
            startActivity(Intent(context, MyStatistic::class.java))
        }
        // Builds the adapter and list before the add button is wired.
        loadall()
        // Free users may create a profile only while none exist. For example, countprof 0 opens
        // ActivityAddEditProfile in "addprofile" mode, while countprof 1 shows the pro-only
        // dialog. Purchased users always reach the add screen.
        binding.addprofile.setOnClickListener {
            if (!prefs.isPurchased) {
                if (countprof >= 1) {
                    showProVersionOnlyDialog()
                } else {
                    startActivity(
                        Intent(context, ActivityAddEditProfile::class.java).putExtra(
                            "startmode",
                            "addprofile"
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(context, ActivityAddEditProfile::class.java).putExtra(
                        "startmode",
                        "addprofile"
                    )
                )
            }
        }
    }

    /**
     * Callback from EditNameDialog. An empty name shows an error toast and reopens the dialog in
     * addition mode with empty fields. Otherwise the record is added, or updated by its id passed
     * as a string. recreate() runs in both branches.
     */
    override fun onFinishEditDialog(
        id: Int,
        isProfileAdition: Boolean,
        isGetEmailFromAccount: Boolean,
        inputText_name: String,
        input_medicamenttext: String
    ) {
        if (inputText_name.isEmpty()) {
            inCorrectName()
            showEditNameDialog(id, true, "", "")
        } else {
            accountName = inputText_name
            medicamentName = input_medicamenttext
            if (isProfileAdition) {
                db!!.addRec(accountName, medicamentName)
            } else {
                db!!.editRec(accountName, medicamentName, id.toString())
            }
            loadall()
        }
        recreate()
    }

    /**
     * Shows a new EditNameDialog fragment with the given values; its result arrives in
     * onFinishEditDialog through the listener interface.
     */
    fun showEditNameDialog(
        id: Int,
        isProfileAdition: Boolean,
        name: String?,
        medicament: String?
    ) {
        val fm: FragmentManager = supportFragmentManager
        val editNameDialog: DialogFragment = EditNameDialog.newInstance(
            id, isProfileAdition, name, medicament
        )
        editNameDialog.show(fm, "Dialog Fragment")
    }

    /**
     * Takes the first two characters of the default locale string, so it needs at least two
     * characters; for example "de_DE" gives "de". The matching branch is empty, so every locale
     * ends up returning true.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val mLocale = Locale.getDefault().toString()
        val current_locale = mLocale.substring(0, 2)
        when (current_locale) {
            "de", "at", "ch" -> {
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Branches that do not return on their own fall through to the final return true, so every
     * listed item counts as handled; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.action_settings -> {
                startActivity(Intent(this, SetPreferenceActivity::class.java))
                overridePendingTransition(R.anim.open_window_start, R.anim.open_window_end)
                return true
            }
            // Drive backup is available only when purchased; launching through gdriveBackup lets
            // its result reopen the database and reload the list.
            R.id.nav_gdrivebackup -> {
                return if (!prefs.isPurchased) {
                    showProVersionOnlyDialog()
                    true
                } else {
                    val myIntent = Intent()
                    myIntent.setClass(this@MainActivityProfile, ActivityGdrive::class.java)
                    gdriveBackup.launch(myIntent)
                    true
                }
            }
            // When Permissions.writePermissionoverR returns false, only API levels 23 to 29
            // request storage permissions. If they are missing, backupactive is set so the
            // permission callback opens the dialog after the grant; on other levels, or when the
            // permissions are already held, the dialog opens directly.
            R.id.action_backup -> {
                if (!Permissions.writePermissionoverR(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (!Permissions.hasPermissions(context, *Permissions.PERMISSIONS)) {
                            backupactive = true
                            requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                        } else {
                            showBackupDialog()
                        }
                    } else {
                        showBackupDialog()
                    }
                } else {
                    Log.e("Bloodpressurediary", " Permission is true because >= R")
                    showBackupDialog()
                }
            }
            // Same one-profile gate as the add button in onCreate, using the countprof value last
            // refreshed in onCreate or onResume.
            R.id.action_addprofile -> if (!prefs.isPurchased) {
                if (countprof >= 1) {
                    showProVersionOnlyDialog()
                } else {
                    startActivity(
                        Intent(context, ActivityAddEditProfile::class.java).putExtra(
                            "startmode",
                            "addprofile"
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(context, ActivityAddEditProfile::class.java).putExtra(
                        "startmode",
                        "addprofile"
                    )
                )
            }
            // Purchased users get an info toast; everyone else opens the subscription screen with
            // "subsactive" set to false.
            R.id.action_premiumversion -> if (prefs.isPurchased) {
                val custommessagetext = resources.getString(R.string.premium_already_bought)
                val toast = Toasty.info(this, custommessagetext, Toasty.LENGTH_LONG)
                toast.show()
            } else {
                val subsintent = Intent(this, SubscriptionActivityMulti::class.java)
                subsintent.putExtra("subsactive", false)
                startActivity(subsintent)
                overridePendingTransition(R.anim.open_window_start, R.anim.open_window_end)
            }
            R.id.action_rateapp -> {
                // Tries the store app through the market scheme first; if no activity handles it,
                // ActivityNotFoundException falls back to the store's web page for the same
                // package name.
                try {
                    // Launch Play Store ...
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + packageName
                        )
                    )
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + packageName
                            )
                        )
                    )
                }
            }
            R.id.action_about -> {
                showAboutDialog()
                return true
            }
            // Only for non-purchased users in the EU. When the stored ad ID equals the fixed
            // constant string, the system ads privacy settings screen is opened; any other value
            // reloads the consent form through CheckConsent.
            R.id.action_consent -> if (!prefs.isPurchased) {
                if (checkConsent.IsUserinEurope()) {
                    if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
                        startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
                    } else {
                        checkConsent.loadFormoptionsfromUserlink()
                    }
                }
            }
            R.id.action_moreapps -> {
                // Same two-step launch as rating: store app scheme first, web search page when no
                // app handles it.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://search?q=pub:Example Developer"
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/search?q=pub:Example Developer"
                            )
                        )
                    )
                }
            }
            // Opens the separate installed app when the package manager returns a launch intent
            // for it; when it returns null, the in-app BloodsugarActivity is shown instead.
            R.id.action_insulindiary -> {
                val packagename = "com.insulindiary.glucosenotes"
                val launchIntent = packageManager.getLaunchIntentForPackage(packagename)
                if (launchIntent != null) {
                    startActivity(launchIntent)
                } else {
                    val intent = Intent()
                    intent.setClass(this, BloodsugarActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.open_window_start,
                        R.anim.open_window_end
                    )
                }
                return true
            }
            // Same pattern as the insulin diary: external app if installed, otherwise
            // DietDiaryActivity inside this app.
            R.id.action_dietdiary -> {
                val packagenameNutr = "com.ernaehrungstagebuch.dietdiaryapp"
                val launchIntentNutr = packageManager.getLaunchIntentForPackage(packagenameNutr)
                if (launchIntentNutr != null) {
                    startActivity(launchIntentNutr)
                } else {
                    val intent = Intent()
                    intent.setClass(this, DietDiaryActivity::class.java)
                    startActivity(intent)
                }
                return true
            }
            R.id.action_values -> {
                val valintent = Intent(this, BloodActivity::class.java)
                startActivity(valintent)
                overridePendingTransition(R.anim.open_window_start, R.anim.open_window_end)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached by the branches that don't return on their own, such as backup, add profile,
        // premium, rate, consent and more apps.
        return true
    }

    /**
     * Launcher for ActivityGdrive; unlike thebackup, it does not depend on any flag set before
     * launch.
     */
    private val gdriveBackup =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val gdriveback = result.data?.getStringExtra("gdrivebackup")
                // The list is reloaded only when the Drive screen reports "returnint" with
                // RESULT_OK. db is reopened first.
                if (gdriveback == "returnint") {
                    Log.e("Bloodpressurediary", " Returing from GdriveBackup")
                    try {
                        // The Drive restore replaced the database file under this open connection.
                        db?.close()
                        // A new connection is opened so loadall() below reads the restored data.
                        db = MyDB(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadall()
                }
            }
        }

    /**
     * Older backup dialog for a raw SQLite file named after the "mydb" database file. Its picker
     * results go to the same thebackup callback, which always hands the URI to the zip helper. The
     * dialog item index picks the direction: 0 writes and 1 reads.
     */
    fun BackupRestoreDialog() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.backupoption))
            .setItems(R.array.sync_options_arr) { dialog, which ->
                BackupSyncTask(this@MainActivityProfile)
                when (which) {
                    0 -> {

                        // backup the database
                        val databasename = this.getDatabasePath("mydb").name
                        // ACTION_CREATE_DOCUMENT lets the user choose where the new file goes; the
                        // picker pre-fills the title with the database file name.
                        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type =
                            "application/x-sqlite3" //Change mime type as per requirement.
                        intent.putExtra(Intent.EXTRA_TITLE, databasename)
                        writebackup = true
                        thebackup.launch(intent)
                    }
                    1 -> {

                        // restore the database
                        val intentReadSQLitefile = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intentReadSQLitefile.addCategory(Intent.CATEGORY_OPENABLE)
                        intentReadSQLitefile.type =
                            "application/*" //Change mime type as per requirement.
                        readbackup = true
                        thebackup.launch(intentReadSQLitefile)
                    }
                }
            }
            .create().show()
    }

    /**
     * Zip-based backup menu reached from the options menu or the permission callback. Item 0
     * creates a new zip document and item 1 opens an existing one. Each branch sets its direction
     * flag before launching thebackup, because the callback uses those flags to decide between
     * backup and restore.
     */
    fun showBackupDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.backupoption))
            .setItems(R.array.sync_options_arr) { dialog, which ->
                when (which) {
                    0 -> {

                        // backup the database
                        val databasename = resources.getString(R.string.databasezipfile)
                        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "application/zip"
                        intent.putExtra(Intent.EXTRA_TITLE, databasename)
                        // Read and write grant flags are set on the picker intent along with the
                        // document request.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        writebackup = true
                        thebackup.launch(intent)
                    }
                    1 -> {

                        // restore the database
                        val mineTypes = arrayOf(
                            "application/zip",
                            "application/octet-stream",
                            "application/x-zip-compressed",
                            "multipart/x-zip"
                        )
                        val intentReadSQLitefile = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intentReadSQLitefile.addCategory(Intent.CATEGORY_OPENABLE)
                        intentReadSQLitefile.putExtra(Intent.EXTRA_MIME_TYPES, mineTypes)
                        intentReadSQLitefile.type = "application/zip"
                        intentReadSQLitefile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        readbackup = true
                        thebackup.launch(intentReadSQLitefile)
                    }
                }
            }
            .create().show()
    }

    /**
     * Schedules a daily repeating broadcast to AlarmManagerBroadcastReceiver at hour:minute.
     * Seconds and milliseconds keep their current values, because only the hour and minute fields
     * are set.
     */
    fun setRepeatingAlarm(
        am: AlarmManager,
        id: Int,
        message: String?,
        hour: Int,
        minute: Int,
        notif: Boolean?
    ) {
        val calToday = Calendar.getInstance()
        val calAlarm = Calendar.getInstance()
        calAlarm.timeInMillis = System.currentTimeMillis()
        calAlarm.set(Calendar.HOUR_OF_DAY, hour)
        calAlarm.set(Calendar.MINUTE, minute)
        val timeAlarm: Long
        // If today's slot is not in the future, it moves one day ahead plus 1 ms. For example, at
        // 10:30 a request for 9:00 gives tomorrow's 9:00, while 11:00 stays today.
        timeAlarm = if (calAlarm.timeInMillis <= calToday.timeInMillis) {
            calAlarm.timeInMillis + AlarmManager.INTERVAL_DAY + 1
        } else {
            calAlarm.timeInMillis
        }
        val ic = Intent(this, AlarmManagerBroadcastReceiver::class.java)
        ic.putExtra("message", message)
        ic.putExtra("appName", resources.getString(R.string.app_name))
        // The request code id tells separate alarms apart; FLAG_UPDATE_CURRENT replaces the extras
        // of an existing PendingIntent with the same id, and FLAG_IMMUTABLE is set as well.
        val intentalarm = PendingIntent.getBroadcast(
            this,
            id,
            ic,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // repeating interval in milliseconds
        am.setRepeating(AlarmManager.RTC_WAKEUP, timeAlarm, AlarmManager.INTERVAL_DAY, intentalarm)
        // notif false cancels the alarm right after it is scheduled, so the same call can switch a
        // reminder off; a null notif throws at the !!.
        if (!notif!!) {
            am.cancel(intentalarm)
        }
    }

    /**
     * Adds edit and delete entries; their ids come from the companion constants handled in
     * onContextItemSelected.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu, v: View,
        menuInfo: ContextMenu.ContextMenuInfo
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.add(0, CM_EDIT_ID, 0, R.string.edit_profile)
        menu.add(0, CM_DELETE_ID, 0, R.string.delete_profile)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The cast assumes the menu came from an AdapterView; acmi.id is used as the profile id
        // for delete and edit.
        val acmi = item.menuInfo as AdapterView.AdapterContextMenuInfo
        return when (item.itemId) {
            CM_DELETE_ID -> {
                val adb = AlertDialog.Builder(this)
                adb.setTitle(R.string.dialog_delete_title)
                adb.setIcon(R.drawable.ic_dialog)
                adb.setMessage(R.string.dialog_delete_message)
                adb.setNegativeButton(android.R.string.cancel, null)
                // Deleting removes the profile, rebuilds the list with loadall(), then shows the
                // deleted toast; countprof is refreshed only in onResume.
                adb.setPositiveButton(R.string.dialog_delete_button) { dialog, which ->
                    db!!.delProfile(acmi.id.toInt())
                    loadall()
                    deleteData()
                }
                adb.setNegativeButton(android.R.string.cancel, null)
                adb.show()
                true
            }
            CM_EDIT_ID -> {
                startActivity(
                    Intent(context, ActivityAddEditProfile::class.java).putExtra(
                        "profileid",
                        acmi.id.toInt()
                    )
                        .putExtra("startmode", "edit")
                )
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    /**
     * An empty string counts as valid; anything else must match Android's EMAIL_ADDRESS pattern.
     * For example "" gives true and "a@" gives false.
     */
    fun isValidEmail(target: String): Boolean {
        return if (target.isEmpty()) {
            true
        } else android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * The toast helpers below differ only in string resource and style: success toasts for saved,
     * deleted and added, error toasts for bad name and bad email.
     */
    fun saveData() {
        val ctoast = Toasty.success(
            this, resources.getString(R.string.saved),
            Toast.LENGTH_SHORT
        )
        ctoast.show()
    }

    fun deleteData() {
        val ctoast = Toasty.success(
            this, resources.getString(R.string.profile_deleted),
            Toast.LENGTH_SHORT
        )
        ctoast.show()
    }

    fun addData() {
        val ctoast = Toasty.success(
            this, resources.getString(R.string.profile_added),
            Toast.LENGTH_SHORT
        )
        ctoast.show()
    }

    fun inCorrectName() {
        val ctoast = Toasty.error(
            this, resources
                .getString(R.string.incorrect_name), Toast.LENGTH_SHORT
        )
        ctoast.show()
    }

    fun inCorrectEmail() {
        val ctoast = Toasty.error(
            this, resources
                .getString(R.string.incorrect_email), Toast.LENGTH_SHORT
        )
        ctoast.show()
    }

    /**
     * Refreshes countprof first so the add-profile gate reflects profiles created or deleted on
     * other screens, then resumes any pending in-app update. Exceptions from the list rebuild are
     * printed instead of stopping the resume.
     */
    override fun onResume() {
        super.onResume()
        countprof = db!!.getProfilesCount(context)
        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this@MainActivityProfile)
        setTitle(R.string.app_name)
        Log.e("Bloodpressurediary", " MainActivity on Resume called")
        try {
            loadall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // admobAdsAdaptive stays null when no banner was prepared, for example for purchased
        // users, so it is checked before use.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive!!.resume()
        }
    }

    override fun onPause() {
        // Pauses the banner before super.onPause().
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive!!.pause()
        }
        super.onPause()
    }

    protected override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Bloodpressurediary", " MainActivity on onActivityResult called")
        Log.d(LOG_TAG, "back")
    }

    /**
     * Shows the about fragment under the DIALOG_ABOUT tag.
     */
    fun showAboutDialog() {
        val about: DialogFragment = AboutDialogFragment.newInstance()
        about.show(supportFragmentManager, DIALOG_ABOUT)
    }

    /**
     * Re-checks the purchase flag and builds a new adaptive banner in adViewContainer on every
     * call that passes.
     */
    fun prepareAdmobBanner() {
        if (!prefs.isPurchased) {
            admobAdsAdaptive = AdmobAdsAdaptive(context, binding.adViewContainer)
            admobAdsAdaptive!!.prepareAdmobBanner()
        }
    }

    /**
     * SyncCheck callback for a finished sync. On true, it creates MyDB only when db is null,
     * reloads the list and shows the restore-success toast. A null argument throws at the !!.
     */
    override fun onSynckDone(syncvalue: Boolean?) {
        if (syncvalue!!) {
            try {
                if (db == null) {
                    db = MyDB(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadall()
            val custommessagetext = resources.getString(R.string.restoresuccess)
            val toast = Toasty.info(this, custommessagetext, Toasty.LENGTH_LONG)
            toast.show()
            Log.e("Backup", " Database restore successful syncvalue is true")
        } else {
            Log.e("Backup", " Database restore not successful")
        }
    }


    /**
     * Single result handler for both picker directions; writebackup and readbackup decide which
     * branches run. A success and a cancel branch check each flag, and every branch resets its
     * flag so a later result isn't mistaken for this one.
     */
    private val thebackup =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (writebackup && result.resultCode == Activity.RESULT_OK) {
                writebackup = false
                writebackupffile = null
                Log.e("Backup", " Activity result request")
                val resultData: Intent? = result.data
                // The chosen URI is saved with prefs.setSyncUri and handed to DoBackupWork; any
                // exception is printed, and the finally block clears the URI whether or not the
                // backup succeeded.
                writebackupffile = resultData!!.data
                if (writebackupffile != null) {
                    prefs.setSyncUri(writebackupffile.toString())
                    try {
                        backupRestoreHelperZipwithPassword!!.DoBackupWork(
                            writebackupffile!!,
                            false,
                            "password"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        writebackupffile = null
                    }
                }
            }
            // On cancel, deletion of writebackupffile is attempted. The success path clears that
            // field, so it is usually null here, and the resulting NullPointerException is caught
            // and logged like a missing or undeletable document.
            if (writebackup && result.resultCode != Activity.RESULT_OK) {
                writebackup = false
                try {
                    DocumentsContract.deleteDocument(contentResolver, writebackupffile!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                } catch (e: UnsupportedOperationException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                }
            }
            // On a successful open, the URI is saved with prefs.setSyncUri and the restore is
            // started.
            if (readbackup && result.resultCode == Activity.RESULT_OK) {
                readbackup = false
                importbackupfile = null
                Log.e("Backup", " Activity result request")
                val resultData: Intent? = result.data
                importbackupfile = resultData!!.data
                if (importbackupfile != null) {
                    prefs.setSyncUri(importbackupfile.toString())
                    Log.e("Backup", "import uri is$importbackupfile")
                    try {
                        // The database is closed before DoRestoreWork so the helper can replace
                        // its contents. onSynckBackupRestoreDone then opens a new MyDB, and until
                        // that callback runs, db must not be queried.
                        db?.closeForBackup()

                        backupRestoreHelperZipwithPassword!!.DoRestoreWork(
                            importbackupfile!!,
                            false, "password"
                        )
                        Log.e("Bloodpressurediary", " setting progressbar for import")
                        // The progress dialog is shown after the restore call returns; it stays up
                        // until onSynckBackupRestoreDone hides it.
                        progressbar!!.showOnlyProgressDialog(
                            resources.getString(R.string.gdrive_please_wait),
                            "alert_icon"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                    }
                }
            }
            // A cancelled restore only clears the flag; the database was not closed on this path.
            if (readbackup && result.resultCode != Activity.RESULT_OK) {
                readbackup = false
                Log.e("Document", " Backup import canceled and delete not found")
            }
        }


    /**
     * Backup completion needs no UI response here.
     */
    override fun onBackupDone(syncvalue: Boolean?) {}

    /**
     * Called by the zip helper when a restore ends. It hides the progress dialog and opens a new
     * MyDB on both outcomes, because db was closed before the restore. Only success reloads the
     * list and shows a toast, and a null argument throws at the !!.
     */
    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {
        Log.e("Bloodpressurediary", " Interface BackupRestoreDone called")
        progressbar?.hideProgressdialog()
        if (syncvalue!!) {
            db = MyDB(this) // reestablish a connection
            loadall()
            Toasty.info(
                this, resources.getString(R.string.restoresuccess),
                Toast.LENGTH_LONG
            ).show()
        } else {
            db = MyDB(this)
        }
    }

    /**
     * Shows the consent options dialog with three buttons: ads or consent settings, pro version,
     * and keep using the basic app. In the EU, when the stored ad ID equals the fixed constant,
     * the first button's label changes and its click opens the system ads privacy settings instead
     * of the consent form.
     */
    fun customdialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ConsentDialogLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.show()
        val title: TextView = dialog.findViewById(R.id.textTitle)
        val upload: TextView = dialog.findViewById(R.id.textDesc)
        val materialButtonmaybelater: MaterialButton = dialog.findViewById(R.id.showadsbutton)
        val proversionbutton: MaterialButton = dialog.findViewById(R.id.proversionbutton)
        val basicappbutton: MaterialButton = dialog.findViewById(R.id.basicappbutton)
        if (checkConsent.IsUserinEurope()) {
            if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
                materialButtonmaybelater.text = resources.getString(R.string.enable_person_ads)
            }
        }
        materialButtonmaybelater.setOnClickListener { view: View? ->
            dialog.dismiss()
            if (checkConsent.IsUserinEurope()) {
                if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
                    startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
                } else {
                    checkConsent.loadFormoptionsfromUserlink()
                }
            }
        }
        proversionbutton.setOnClickListener { view: View? ->
            dialog.dismiss()
            // function to go to proversion activity
            val subsintent = Intent(this, SubscriptionActivityMulti::class.java)
            // CLEAR_TOP removes any activities above an existing SubscriptionActivityMulti in the
            // task instead of stacking a new copy on them.
            subsintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(subsintent)
        }
        basicappbutton.setOnClickListener { view: View? -> dialog.dismiss() }
    }

    /**
     * Variant of customdialog with its own layout; its first button always opens the system ads
     * privacy settings, with no region or ad ID check.
     */
    fun customdialogZeroAdiId() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ConsentDialogLayoutZeroAdidBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.show()
        val title: TextView = dialog.findViewById(R.id.textTitle)
        val upload: TextView = dialog.findViewById(R.id.textDesc)
        val materialButtonmaybelater: MaterialButton = dialog.findViewById(R.id.showadsbutton)
        val proversionbutton: MaterialButton = dialog.findViewById(R.id.proversionbutton)
        val basicappbutton: MaterialButton = dialog.findViewById(R.id.basicappbutton)
        materialButtonmaybelater.setOnClickListener { view: View? ->
            dialog.dismiss()
            startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
        }
        proversionbutton.setOnClickListener { view: View? ->
            dialog.dismiss()
            // function to go to proversion activity
            val subsintent = Intent(this, SubscriptionActivityMulti::class.java)
            subsintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(subsintent)
        }
        basicappbutton.setOnClickListener { view: View? -> dialog.dismiss() }
    }

    /**
     * remainingcoins is formatted into the free_trial_info string. The negative button opens
     * customdialog() and the positive button dismisses in both of its branches. Any exception
     * while building the dialog is printed instead of thrown.
     */
    fun showTrialDialog(remainingcoins: Int) {
        try {
            val dialog_trial = android.app.AlertDialog.Builder(this)
                .setTitle(R.string.free_trial_version)
                .setMessage(
                    String.format(
                        resources.getString(R.string.free_trial_info),
                        remainingcoins
                    )
                )
                .setIcon(R.drawable.alert_icon)
                .setCancelable(false)
            dialog_trial.setNegativeButton(
                resources.getString(R.string.trial_options)
            ) { dialogInterface, i ->
                customdialog()
                dialogInterface.dismiss()
            }
            dialog_trial.setPositiveButton(
                resources.getString(R.string.dialog_info_ok)
            ) { dialogInterface, i ->
                if (remainingcoins > 0) dialogInterface.dismiss() else dialogInterface.dismiss()
            }
            dialog_trial.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a new adapter from db.allProfiles on every call, so it needs db to be non-null. The
     * layout manager and adapter are replaced on each call, and both click listeners are attached
     * again to the new adapter.
     */
    fun loadall() {
        mAdapter = ProfileModelAdapter(context, true)
        mAdapter.setDataSet(db!!.allProfiles)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ProfileModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, modelid: Int, position: Int) {

                // save profileID which is clicked in Preferences
                SharedPreference.saveID(baseContext, "idName", modelid)
                SharedPreference.SavePreferences(baseContext, "state", false)
                // android App is restart with choosen profileID
                startActivity(intent)
                overridePendingTransition(R.anim.open_window_start, R.anim.open_window_end)
                // Save the profileID in SharedPrefs
                prefs.userIdValue = modelid

                // open the statistics for the chosen profile
                startActivity(
                    Intent(context, MyStatistic::class.java)
                        .putExtra("profileid", modelid)
                )
            }
        })
        mAdapter.setOnItemLongClickListener(object : ProfileModelAdapter.OnItemLongClickListener {
            override fun onItemLongClicked(v: View?, profileModel: ProfileModel) {
                showNoteOptions(profileModel)
            }
        })
    }

    /**
     * Opens ActivityAddEditProfile in "edit" mode with this profile's id.
     */
    fun editProfileClicked(profileModel: ProfileModel) {
        val intent = Intent(context, ActivityAddEditProfile::class.java).putExtra(
            "profileid",
            profileModel.getId()
        )
            .putExtra("startmode", "edit")
        startActivity(intent)
    }

    /**
     * Long-click menu for a profile. Index 0 opens the editor in "edit" mode and index 1 asks for
     * delete confirmation through yesnoDialog with the same id.
     */
    fun showNoteOptions(profileModel: ProfileModel) {
        Log.e("Bloodpressurediary", " Lonclick dialog")
        val modelid: Int = profileModel.getId()
        val optionsItems = arrayOf<CharSequence>(
            resources.getString(R.string.edit_profile),
            resources
                .getString(R.string.delete_profile)
        )
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.dialog_choose_option))
            .setIcon(R.drawable.logosmall)
            .setItems(optionsItems, DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> {
                        startActivity(
                            Intent(context, ActivityAddEditProfile::class.java)
                                .putExtra("profileid", profileModel.getId())
                                .putExtra("startmode", "edit")
                        )
                        dialog.dismiss()
                    }
                    1 -> {
                        dialog.dismiss()
                        yesnoDialog(modelid)
                    }
                }
            })
        builder.create().show()
    }

    /**
     * Confirms deletion; yes deletes by id, rebuilds the list and shows the deleted toast.
     * countprof is not changed here; onResume refreshes it.
     */
    fun yesnoDialog(modelid: Int) {
        val dialog: Dialog
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.delete_profile_message))
            .setTitle(resources.getString(R.string.delete_profile))
            .setIcon(R.drawable.alert_icon)
            .setPositiveButton(
                resources
                    .getString(android.R.string.yes)
            ) { dialog, id ->
                db!!.delProfile(modelid)
                loadall()
                deleteData()
                dialog.dismiss()
            }
            .setNegativeButton(
                resources
                    .getString(android.R.string.no)
            ) { dialog, id -> dialog.dismiss() }
        dialog = builder.create()
        dialog.show()
    }

    override fun onBackPressed() {
        // Finishes this activity and every activity below it in the task with the same affinity,
        // instead of the default single-step back behaviour.
        finishAffinity()
    }

    /**
     * Non-cancelable notice that a feature needs the premium version; it is shown from the
     * add-profile and Drive backup gates and has only an OK button that dismisses it.
     */
    fun showProVersionOnlyDialog() {
        val dialog_create = AlertDialog.Builder(context, R.style.AlertDialogThemeMaterialDark)
            .setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        dialog_create.setPositiveButton(
            R.string.dialog_info_ok
        ) { dialogInterface, in1 ->
            // do something when the button is clicked
            dialogInterface.dismiss()
        }
        val dialog = dialog_create.create()
        dialog.show()
    }

    /**
     * PriceInfo callbacks have empty bodies in this class.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {}

    override fun theSKUList(skulist: List<SkuDetails>?) {}

    override fun theProductsList(skulist: List<ProductDetails>?) {}

    companion object {
        /**
         * Menu item ids for the context menu, matched in onContextItemSelected; DIALOG_ABOUT is
         * the fragment tag for the about dialog.
         */
        private const val CM_DELETE_ID = 1
        private const val CM_EDIT_ID = 0
        const val PERMISSION_WRITE_STORAGE = 29
        private const val DIALOG_ABOUT = "about"
    }

    /**
     * Shared permission callback for notification and storage requests. checkpermissions ends up
     * holding the value of the last entry visited. For example, A granted and B denied gives
     * false, while A denied and B granted gives true.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var checkpermissions = false
        for ((key, value) in permissions) {
            Log.e("DEBUG", "$key = $value")
            if (value) {
                checkpermissions = true
            } else {
                checkpermissions = false
            }
        }
        // Each flag is cleared only when the result passes, so a denial leaves backupactive or
        // permnotification set.
        if (backupactive && checkpermissions) {
            showBackupDialog()
            backupactive = false
        }
        if (checkpermissions && permnotification) {
            permnotification = false
            Log.e("Bloodpressurediary", "Permission for notification is granted")
            // After the notification grant, the exact-alarm check in Permissions runs with this
            // activity.
            Permissions.checkExactAlarm(context, this@MainActivityProfile)
        }
    }
}
