package com.zalleno.bloodpressure

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.provider.Settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager

import com.zalleno.bloodpressure.admobstuff.AppOpenManager
import com.zalleno.bloodpressure.constentstuff.ConsentFunctionsKotlin
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.gms.ads.MobileAds

import net.danlew.android.joda.JodaTimeInitializer

class Application : MultiDexApplication() {
    private var prefs: Prefs? = null
    private var consentFunctionsKotlin: ConsentFunctionsKotlin? = null
    private var fcm_id: String? = null

    override fun onCreate() {
        super.onCreate()
        // The context is stored before anything else, because resourcesStatic and every color
        // getter below read it through a non-null assertion and throw if onCreate has not run yet.
        context = applicationContext
        // Library manifests are not merged in this build, so WorkManager's startup initializer never
        // runs: initialise it here with the default configuration, as that initializer would.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }

        //Default Werte in den Einstellungen setzen
        PreferenceManager.setDefaultValues(this, R.xml.settings, false)
        //SharedPreferences zuweisen
        Application.sp = PreferenceManager.getDefaultSharedPreferences(this)
        consentFunctionsKotlin = ConsentFunctionsKotlin(this)

        //Prefs zuweisen und instanziieren
        prefs = Prefs(this)
        // The instance is published only after the fields above are set, so getInstance() returns
        // null until onCreate reaches this line.
        instance = this
        // Both flags are reset on every process start, so a value left true when the process last
        // ended does not carry over into this run.
        prefs!!.gdriveBackupActive = false
        prefs!!.gdriveRestoreActive = false

        //Mobile Ads initiieren
        MobileAds.initialize(this) { }
        // Consent handling for ads is skipped when Prefs reports the app as purchased. This flag
        // is read from Prefs, not from PURCHASE_STATUS below.
        if (!prefs!!.isPurchased) {
            consentFunctionsKotlin!!.AdsAreServing()
        }

        //Joda Time initiieren
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer::class.java)
        // This reads NIGHT_DAY ("activate_daynight_pref"), not IS_DAY_NIGHT_ACTIVE
        // ("activate_daynight"), so setDayNightActive() has no effect here. The mode is applied
        // only once, when the process starts.
        if (getNightDayMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    companion object {
        val TAG: String = "Application"
        private var instance: Application? = null
        /**
         * This always holds the application context, not an activity, so it lives as long as the
         * process does.
         */
        private var context: Context? = null
        private val appOpenManager: AppOpenManager? = null
        private lateinit var sp: SharedPreferences
        /**
         * These strings are the actual SharedPreferences keys. If a value changes, anything
         * already stored under the old key can no longer be read and the default is returned
         * instead.
         */
        const val STARTAPP = "startapp"
        /**
         * This is kept as a String because fontSize stores and parses its value as text.
         */
        const val DEFAULT_FONT_SIZE = "18"
        const val DEFAULT_SORT = "default_sort"
        const val DEFAULT_SORT_CATEGORIES = "sorting_key_categories"
        const val DEFAULT_SORT_CATEGORY = "default_sort_category"
        const val DEFAULT_VIEW = "0"
        const val DEFAULT_DATE_FORMAT = "3"
        const val NIGHT_DAY = "activate_daynight_pref"
        const val FULL_SMS = "full_sms"
        const val CONFIRM_SMS = "confirm_sms"
        const val CONFIRM_SMSTOMAIL = "confirm_smstomail"
        const val CONFIRM_PREF = "confirm_pref"
        const val CAMERA_PIC = "cam_pic"
        const val CATEGORY_NAME = "category_name"
        const val CATEGORY_ID = "category_id"
        const val SHOW_SHORT_WEEKDAY = "activate_show_short_weekday"
        const val FORMAT_DATESTRING = "formatted_datestring"
        const val IS_DAY_NIGHT_ACTIVE = "activate_daynight"
        const val IS_DAY_NIGHT_AUTOMATIC_ACTIVE = "activate_automaticdaynight"
        const val SHOW_STANDARD_SYSTOLE = "activate_systole_standard"
        const val SHOW_STANDARD_DIASTOLE = "activate_diastole_standard"
        const val SHOW_STANDARD_PULSE = "activate_puls_standard"
        const val SHOW_TIME_AFTER_DATE = "activate_show_time"
        const val TIME_FORMAT = "time_format"
        const val KEY_LEGENDPOS = "key_legend_position"
        const val DEFAULT_LEGEND_POS = "default_legend_pos"
        const val KEY_SHOWLEGEND = "activate_showlegend"
        const val KEY_COLORSYSTOLE = "key_colorsystole"
        const val KEY_COLORDIASTOLE = "key_colordiastole"
        const val KEY_COLORPULSE = "key_colorpulse"
        const val KEY_COLORDIASTOLEHIGHNORMAL = "key_colordiastolehighnormal"
        const val KEY_COLORSYSTOLEHIGHNORMAL = "key_colorsystolehighnormal"
        const val KEY_COLORDIASTOLENORMAL = "key_colordiastolenormal"
        const val KEY_COLORSYSTOLENORMAL = "key_colorsystolenormal"
        const val KEY_COLORDIASTOLEHYPERONE = "key_colordiastolehiperone"
        const val KEY_COLORSYSTOLEHYPERONE = "key_colorsystolehiperone"
        const val DEFAULT_FILTERKEYWORD = "default_filterkeyword"
        const val SMS_CONFIRM_KEYWORD = "confirm_sms_keyword"
        const val SMS_CONFIRM_TEXT = "confirm_sms_text"
        const val SMSTOMAIL_KEYWORD = "smstomail_keyword"
        const val STARTAPP_KEYWORD = "startapp_keyword"
        const val STARTAPP_RINGTONE = "startapp_ringtone"
        const val SYSTOLIC_NORMAL = "activate_sysnormal_line"
        const val DIASTOLIC_NORMAL = "activate_diasnormal_line"
        const val SYSTOLIC_HIGH = "activate_highpressuresysnormal_line"
        const val DIASTOLIC_HIGH = "activate_highpressurediasnormal_line"
        const val SYSTOLIC_HIPERONE = "activate_hypertonieonesys_line"
        const val DIASTOLIC_HYPERONE = "activate_hypertonieonedias_line"
        const val USE_DEFAULT = "use_default"
        const val USE_LASTVALUES = "use_lastvalues"
        const val VALUE_PULSE = "value_pulse"
        const val VALUE_SYSTOLE = "value_systole"
        const val VALUE_DIASTOLE = "value_diastole"
        const val DRAFT_MSG = "draft_msg"
        const val ENABLE_AUTOSAVE = "enable_autosave"
        const val SMS_ACTIVE = "smssave_pref"
        const val SMS_KEYWORD = "smssave_keyword"
        const val SMS_NOTIFY = "smsnotification_pref"
        const val UPDATE_DATE_NOTEEDIT = "updatedate_pref"
        const val GET_PDF_OWNER_PASSWORD = "pdf_ownerpassword"
        const val GET_PDF_USER_PASSWORD = "pdf_userpassword"
        const val GET_PDF_PAPERSIZE = "pdf_papersize"
        const val GET_PDF_FONTSIZE = "pdf_fontzsize"
        const val CUSTOM_BACKGROUND_IMAGES = "customimagebackground"
        const val ACTIVATE_SHOW_IMAGES = "activate_show_image"
        const val CATEGORIES_ONSTARTUP = "activate_categories_start"
        const val FIRST_LETTER_CAPITAL = "activate_first_letter_capital"
        const val ALARM_24HOUR = "alarm_24hour"
        const val RINGTONE_PREF = "ringtone_pref"
        const val VIBRATE_PREF = "vibrate_pref"
        const val APP_PASSWORD = "app_password"
        const val PASSWORD_PICTURE = "password_picturekey"
        const val COLORS_ACTIVATED = "activate_colors"
        const val FONT_ACTIVE = "activate_font_pref"
        const val FONT_SIZE = "font_size"
        const val AUTOLINK_ACTIVE = "activate_auto_link"
        const val GET_AUTOLINKCOLOR = "cpnautolinkcolor"
        const val GET_CAATEGORYTITLECOLOR = "cpncategorytitlecolor"
        const val GET_CONTENTCOLOR = "cpncontent"
        const val GET_TITLECOLOR = "cpns"
        const val GET_DATECOLOR = "cpndate"
        const val INIT_VIEW = "init_view"
        const val PURCHASE_STATUS = "item_1_bought"

        /**
         * Only the read is synchronized. The value itself is written in onCreate.
         */
        @Synchronized
        fun getInstance(): Application? {
            return instance
        }

        /**
         * The non-null assertion throws if this is called before Application.onCreate has set the
         * context.
         */
        val resourcesStatic: Resources
            get() = context!!.resources

        fun getSp(): SharedPreferences {
            return sp
        }

        /**
         * This replaces the store that every accessor in this object reads and writes from then
         * on.
         */
        fun setSp(sp: SharedPreferences) {
            Application.sp = sp
        }

        /** gibt zurück welche Position die Legende haben soll  */
        /** speichert die Position der Legende  */
        @JvmStatic
        var legendPos: Int
            get() {
                // 1 is the position returned when none has been saved yet.
                return sp.getInt(DEFAULT_LEGEND_POS, 1)
            }
            set(legendPos) {
                // apply() writes to disk asynchronously, but the in-memory value is updated at
                // once, so the getter sees the new position straight away.
                sp.edit().putInt(DEFAULT_LEGEND_POS, legendPos).apply()
            }

        fun getNightDayMode(): Boolean {
            return sp.getBoolean(NIGHT_DAY, false)
        }

        @JvmStatic
        val systoleColor: Int get() {
            // If no color has been saved, the color resource is used. A saved value is an ARGB int
            // and always takes precedence.
            return sp.getInt(KEY_COLORSYSTOLE, resourcesStatic.getColor(R.color.colorsystole))
        }

        @JvmStatic
        val diastoleColor: Int get() {
            return sp.getInt(KEY_COLORDIASTOLE, resourcesStatic.getColor(R.color.colordiastole))
        }

        @JvmStatic
        val pulseColor: Int get() {
            return sp.getInt(KEY_COLORPULSE, resourcesStatic.getColor(R.color.colorpulse))
        }

        @JvmStatic
        val systoleNormalColor: Int get() {
            return sp.getInt(
                KEY_COLORSYSTOLENORMAL, resourcesStatic.getColor(
                    R.color.colorsystolenormal
                )
            )
        }

        @JvmStatic
        val diastoleNormalColor: Int get() {
            return sp.getInt(
                KEY_COLORDIASTOLENORMAL, resourcesStatic.getColor(
                    R.color.colordiastolenormal
                )
            )
        }

        @JvmStatic
        val systoleHighNormalColor: Int get() {
            return sp.getInt(
                KEY_COLORSYSTOLEHIGHNORMAL, resourcesStatic.getColor(
                    R.color.colorsystolehighnormal
                )
            )
        }

        @JvmStatic
        val diastoleHighNormalColor: Int get() {
            return sp.getInt(
                KEY_COLORDIASTOLEHIGHNORMAL, resourcesStatic.getColor(
                    R.color.colordiastolehighnormal
                )
            )
        }

        @JvmStatic
        val systoleHyperOneColor: Int get() {
            return sp.getInt(
                KEY_COLORSYSTOLEHYPERONE, resourcesStatic.getColor(
                    R.color.colorsystolehiperone
                )
            )
        }

        @JvmStatic
        val diastoleHyperOneColor: Int get() {
            return sp.getInt(
                KEY_COLORDIASTOLEHYPERONE, resourcesStatic.getColor(
                    R.color.colordiastolehiperone
                )
            )
        }

        /** Gibt zurück ob die Legende angezeigt werden sollte, Default=TRUE  */
        @JvmStatic
        val showLegend: Boolean get() {

            // The legend is shown by default.
            return sp.getBoolean(KEY_SHOWLEGEND, true)
        }

        /** Gibt zurück ob die Wochentagsnamen kurz geschrieben oder voll ausgeschrieben werden sollen (TRUE gibt Mo,Di etc zurück für Montag, Dienstag etc)  */
        @JvmStatic
        val shortWeekDay: Boolean get() {

            // The default is true, which means short weekday names.
            return sp.getBoolean(SHOW_SHORT_WEEKDAY, true)
        }

        /** speichert den Wert in SHOW_SHORT_WEEKDAY in den Preferences  */
        fun setShowShortWeekday(showweekday: Boolean?) {
            val editor = sp.edit()
            // A null argument throws NullPointerException at the non-null assertion. The same
            // applies to every setter here that takes a Boolean?.
            editor.putBoolean(SHOW_SHORT_WEEKDAY, showweekday!!).apply()
        }

        @JvmStatic
        var showStandardSystole: Boolean?
            get() = sp.getBoolean(SHOW_STANDARD_SYSTOLE, true)
            set(showsystole) {
                val editor = sp.edit()
                editor.putBoolean(SHOW_STANDARD_SYSTOLE, showsystole!!).apply()
            }

        @JvmStatic
        var showStandardDiastole: Boolean?
            get() = sp.getBoolean(SHOW_STANDARD_DIASTOLE, true)
            set(showdiastole) {
                val editor = sp.edit()
                editor.putBoolean(SHOW_STANDARD_DIASTOLE, showdiastole!!).apply()
            }

        @JvmStatic
        var showStandardPulse: Boolean?
            get() = sp.getBoolean(SHOW_STANDARD_PULSE, true)
            set(showpulse) {
                val editor = sp.edit()
                editor.putBoolean(SHOW_STANDARD_PULSE, showpulse!!).apply()
            }

        /** Ergebnis ansehen, ob Systole-Normalwert-Linie auf dem Dashboard angezeigt werden soll  */
        @JvmStatic
        val systolicNormal: Boolean? get() {
            // All threshold lines default to false, so they stay hidden until enabled.
            return sp.getBoolean(SYSTOLIC_NORMAL, false)
        }

        /** speichert den Wert in DIASTOLIC_NORMAL in den Preferences  */
        /** Ergebnis ansehen, ob Diastole-Normalwert-Linie auf dem Dashboard angezeigt werden soll  */
        @JvmStatic
        var diastolicNormal: Boolean?
            get() = sp.getBoolean(DIASTOLIC_NORMAL, false)
            set(diasvalue) {
                val editor = sp.edit()
                editor.putBoolean(DIASTOLIC_NORMAL, diasvalue!!).apply()
            }

        /** speichert den Wert in SYSTOLIC_NORMAL in den Preferences  */
        @JvmStatic
        fun setSystolicNormal(sysvalue: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(SYSTOLIC_NORMAL, sysvalue!!).apply()
        }

        /** Ergebnis ansehen, ob Systole-Hochdruckwert-Linie auf dem Dashboard angezeigt werden soll  */
        @JvmStatic
        val systolicHighNormal: Boolean? get() {
            return sp.getBoolean(SYSTOLIC_HIGH, false)
        }

        /** Ergebnis ansehen, ob Diastole-Hochdruckwert-Linie auf dem Dashboard angezeigt werden soll  */
        @JvmStatic
        val diastolicHighNormal: Boolean? get() {
            return sp.getBoolean(DIASTOLIC_HIGH, false)
        }

        /** speichert den Wert in SYSTOLIC_HIGH in den Preferences  */
        @JvmStatic
        fun setSystolicHighNormal(syshigh: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(SYSTOLIC_HIGH, syshigh!!).apply()
        }

        /** speichert den Wert in DIASTOLIC_HIGH in den Preferences  */
        @JvmStatic
        fun setDiastolicHighNormal(diashigh: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(DIASTOLIC_HIGH, diashigh!!).apply()
        }

        @JvmStatic
        val systolicHiperone: Boolean get() {
            return sp.getBoolean(SYSTOLIC_HIPERONE, false)
        }

        fun setSystolicHiperonel(syshiperone: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(SYSTOLIC_HIPERONE, syshiperone!!).apply()
        }

        @JvmStatic
        val diastolicHiperone: Boolean get() {
            return sp.getBoolean(DIASTOLIC_HYPERONE, false)
        }

        fun setDiastolicHiperonel(diashiperone: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(DIASTOLIC_HYPERONE, diashiperone!!).apply()
        }

        fun useLastValues(): Boolean {
            // The default is true, which means the last entered values are used.
            return sp.getBoolean(USE_LASTVALUES, true)
        }

        /** Liest den konfigurierten Puls Wert aus den Einstellungen  */
        /** Speichert den Puls Wert  */
        var pulseValue: Int
            get() {
                // These defaults apply until a value is saved: pulse 70, systole 120 and diastole
                // 80.
                val pulse = 70

                return sp.getInt(VALUE_PULSE, pulse)
            }
            set(pulse) {
                sp.edit().putInt(VALUE_PULSE, pulse).apply()
            }
        /** Speichert den Systole Wert  */
        /** Liest den konfigurierten Systole Wert aus den Einstellungen  */
        var sysValue: Int
            get() {
                val systole = 120

                return sp.getInt(VALUE_SYSTOLE, systole)
            }
            set(systole) {
                sp.edit().putInt(VALUE_SYSTOLE, systole).apply()
            }

        /** Liest den konfigurierten Diastole Wert aus den Einstellungen  */
        /** Speichert den Diastole Wert  */
        var diasValue: Int
            get() {
                val diastole = 80

                return sp.getInt(VALUE_DIASTOLE, diastole)
            }
            set(diastole) {
                sp.edit().putInt(VALUE_DIASTOLE, diastole).apply()
            }

        /** liest aus ob automatisch gespeichert werden soll  */
        fun getEnableAutosafe(): Boolean {
            // Autosave is on by default.
            return sp.getBoolean(ENABLE_AUTOSAVE, true)
        }

        /** Gibt zurück ob die App Befehle per SMS ausführen darf  */
        fun getSmsActive(): Boolean {
            return sp.getBoolean(SMS_ACTIVE, false)
        }

        /** Gibt den konfigurierten Keyword zurück mit welchem Keyword die App SMS versendet und erhält  */
        fun getSmsKeyword(): String? {
            // Unset string preferences return "" rather than null. getString still returns
            // String?, so callers must handle null as well.
            return sp.getString(SMS_KEYWORD, "")
        }

        /** Gibt zurück ob die App bei einer erfolgreichen SMS eine Benachrichtigung versenden soll  */
        fun getSmsNotify(): Boolean {
            return sp.getBoolean(SMS_NOTIFY, false)
        }

        /** Gibt das Ownerpassword für die PDF zurück  */
        /** setzt das Passwort für die PDF  */
        var pdfOwnerPassword: String?
            get() = sp.getString(GET_PDF_OWNER_PASSWORD, "")
            set(pw) {
                sp.edit().putString(GET_PDF_OWNER_PASSWORD, pw).apply()
            }

        /** Gibt die Papiergröße für die PDF zurück  */
        /** setzt die Papiergröße für die PDF  */
        var pdfPapersize: String?
            get() = sp.getString(GET_PDF_PAPERSIZE, "A4")
            set(pw) {
                sp.edit().putString(GET_PDF_PAPERSIZE, pw).apply()
            }

        /** Gibt das konfigurierte Datumsformat zurück  */
        /** setzt das Datumsformat  */
        @JvmStatic
        var formattedDate: String?
            get() = sp.getString(FORMAT_DATESTRING, "dd.MM.yyyy")
            set(fdate) {
                sp.edit().putString(FORMAT_DATESTRING, fdate).apply()
            }

        /** Gibt das Userpassword für die PDF zurück  */
        /** setzt das Passwort für die PDF  */
        var pdfUserPassword: String?
            get() = sp.getString(GET_PDF_USER_PASSWORD, "")
            set(pw) {
                sp.edit().putString(GET_PDF_USER_PASSWORD, pw).apply()
            }

        /** Gibt die Schriftgröße für die PDF zurück  */
        /** setzt die Schriftgröße für die PDF  */
        var pdfFontsize: String?
            get() = sp.getString(GET_PDF_FONTSIZE, "12")
            set(size) {
                sp.edit().putString(GET_PDF_FONTSIZE, size).apply()
            }

        /** Gibt den Pfad zu den Backgroundimages zurück  */
        /** setzt den Pfad zu den Backgroundimages  */
        var customBackgroundImages: String?
            get() = sp.getString(CUSTOM_BACKGROUND_IMAGES, "")
            set(pic) {
                sp.edit().putString(CUSTOM_BACKGROUND_IMAGES, pic).apply()
            }

        /** gibt zurück ob Bilder angezeigt werden sollen oder nicht  */
        fun getActivateShowImages(): Boolean? {
            return sp.getBoolean(ACTIVATE_SHOW_IMAGES, false)
        }

        /** setzt die Bilder an/aus  */
        fun setActivateShowImages(showimage: Boolean?) {
            val editor = sp.edit()
            editor.putBoolean(ACTIVATE_SHOW_IMAGES, showimage!!).apply()
        }

        val categoriesOnStart: Boolean
            get() = sp.getBoolean(CATEGORIES_ONSTARTUP, false)

        /** Funktion gibt zurück, ob der erste Buchstabe großgeschrieben werden soll oder nicht  */
        fun getFirstLetterCapital(): Boolean {
            return sp.getBoolean(FIRST_LETTER_CAPITAL, false)
        }

        fun isDayNightActive(): Boolean {
            return sp.getBoolean(IS_DAY_NIGHT_ACTIVE, false)
        }

        fun setDayNightActive(active: Boolean) {
            sp.edit().putBoolean(IS_DAY_NIGHT_ACTIVE, active).apply()
        }

        fun isUpdateDateByNoteEdit(): Boolean {
            return sp.getBoolean(UPDATE_DATE_NOTEEDIT, false)
        }

        fun setUpdateDateByNoteEdit(updatedate: Boolean) {
            sp.edit().putBoolean(UPDATE_DATE_NOTEEDIT, updatedate).apply()
        }

        fun isDayNightAutomaticActive(): Boolean {
            return sp.getBoolean(IS_DAY_NIGHT_AUTOMATIC_ACTIVE, false)
        }

        fun setDayNightAutomaticActive(activeauto: Boolean) {
            sp.edit().putBoolean(IS_DAY_NIGHT_AUTOMATIC_ACTIVE, activeauto).apply()
        }

        /** Funktion gibt zurück, welche Kategorie als Voreingestellt gilt  */
        val categoryID: Long
            get() = sp.getLong(CATEGORY_ID, 0)

        /** Setzt die ID für die Kategorie welche als voreingestellte gelten soll  */
        fun setCategoryID(catid: Long) {
            sp.edit().putLong(CATEGORY_ID, catid).apply()
        }

        val categoryName: String?
            get() = sp.getString(CATEGORY_NAME, "")

        /** Setzt den Namen der Kategorie welche als voreingestellte gelten soll  */
        fun setCategoryName(category: String?) {
            sp.edit().putString(CATEGORY_NAME, category).apply()
        }

        /** Funktion gibt zurück, welches Bild angezeigt werden soll  */
        val cameraPic: String?
            get() = sp.getString(CAMERA_PIC, "")

        /** Setzt das Bild  */
        fun setCameraPic(pic: String?) {
            sp.edit().putString(CAMERA_PIC, pic).apply()
        }

        val autoLinkColor: Int
            get() = sp.getInt(GET_AUTOLINKCOLOR, 0)

        val categoryTitleColor: Int
            get() = sp.getInt(GET_CAATEGORYTITLECOLOR, 0)

        val titleColor: Int
            get() = sp.getInt(GET_TITLECOLOR, 0)

        val contentColor: Int
            get() = sp.getInt(GET_CONTENTCOLOR, 0)

        val dateColor: Int
            get() = sp.getInt(GET_DATECOLOR, 0)

        fun getActivatedColors(): Boolean {
            return sp.getBoolean(COLORS_ACTIVATED, false)
        }

        val showTimeAfterDate: Boolean
            get() = sp.getBoolean(SHOW_TIME_AFTER_DATE, false)

        /** prüft ob der Anwender 24 Stunden AM/PM möchte  */
        fun getAlarm24(): Boolean {
            // Both the 24-hour alarm flag and the 24-hour time format default to true.
            return sp.getBoolean(ALARM_24HOUR, true)
        }

        /** Gibt zurück ob die konfigurierten Schriftarten und Größen aktiv sind  */
        fun getFontActive(): Boolean {
            return sp.getBoolean(FONT_ACTIVE, false)
        }

        /** gibt das PinCode Passwort zurück  */
        /** setzt das Password  */
        var userPassword: String?
            get() = sp.getString(APP_PASSWORD, "")
            set(password) {
                sp.edit().putString(APP_PASSWORD, password).apply()
            }

        /** gibt zurück ob Auto Links in den Notizen erkannt und verlinkt werden sollen  */
        fun getAutoLinkActive(): Boolean {
            return sp.getBoolean(AUTOLINK_ACTIVE, true)
        }

        /** gibt das Ringtone zurück  */
        /** setzt den Klingelton für die Smserkennung  */
        var ringtone: String?
            get() = sp.getString(RINGTONE_PREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
            set(ringtone) {
                sp.edit().putString(RINGTONE_PREF, ringtone).apply()
            }

        /** gibt TRUE zurück wenn die App Vibrieren soll, ansonsten FALSE  */
        fun isVibrate(): Boolean {
            return sp.getBoolean(VIBRATE_PREF, true)
        }

        /** gibt das Passwort-Bild zurück  */
        /** Setzt das Picturepassword  */
        var passwordPicture: String?
            get() = sp.getString(PASSWORD_PICTURE, "")
            set(passwordPicture) {
                sp.edit().putString(PASSWORD_PICTURE, passwordPicture).apply()
            }

        val defaultFilterkeyword: String?
            get() = sp.getString(DEFAULT_FILTERKEYWORD, "")

        /** Gibt den Keyword zurück, mit welchem SMS Eintragungen bestätigt werden  */
        val smsConfirmKeyword: String?
            get() = sp.getString(SMS_CONFIRM_KEYWORD, "")

        /** Gibt den Text zurück, welcher bei einer bestätigten SMS-Eintragung bzw. -abfrage ausgegeben wird  */
        val smsConfirmText: String?
            get() = sp.getString(SMS_CONFIRM_TEXT, "")

        /** gibt den Keyword für die SMS zum Mailfunktion zurück  */
        val smstomailKeyword: String?
            get() = sp.getString(SMSTOMAIL_KEYWORD, "")

        /** Gibt Klingeltons für die Benachrichtigung zurück  */
        val startappRingtone: String?
            get() = sp.getString(STARTAPP_RINGTONE, "")

        /** Gibt den Keyword für die SMS zum Start der App zurück  */
        val startappKeyword: String?
            get() = sp.getString(STARTAPP_KEYWORD, "")

        /** Gibt zurück ob die SMS voll oder nur gekürzt angezeigt werden  */
        fun showFullText(): Boolean {
            // By default the full SMS text is shown.
            return sp.getBoolean(FULL_SMS, true)
        }

        /** Gibt zurück ob die App mit einer SMS gestartet werden kann  */
        fun getStartpp(): Boolean {
            return sp.getBoolean(STARTAPP, false)
        }

        /** Gibt zurück ob zunächst eine Bestätigung per SMS kommen soll, bevor eine SMS abgespeichert wird  */
        fun showConfirmSMS(): Boolean {
            return sp.getBoolean(CONFIRM_SMS, false)
        }

        /** Gibt zurück ob die SMS zu Mail Funktion aktiv ist  */
        fun SmStoMail(): Boolean {
            return sp.getBoolean(CONFIRM_SMSTOMAIL, false)
        }

        /** speichert die Standard-Sortierung  */
        /**  gibt zurück nach welcher Spalte standardmäßig sortiert werden soll  */
        var defaultSort: Int
            get() = sp.getInt(DEFAULT_SORT, 1)
            set(sort) {
                sp.edit().putInt(DEFAULT_SORT, sort).apply()
            }

        /** speichert die Standard-Sortierung für die Kategorien  */
        /**  gibt zurück nach welcher Spalte standardmäßig sortiert werden soll  */
        var defaultSortCategories: Int
            get() = sp.getInt(DEFAULT_SORT_CATEGORIES, 1)
            set(sort) {
                sp.edit().putInt(DEFAULT_SORT_CATEGORIES, sort).apply()
            }

        /** speichert die Standard-Sortierung für eine Kategorie  */
        /**  gibt zurück nach welcher Spalte standardmäßig sortiert werden soll  */
        var defaultSortCategory: Int
            get() = sp.getInt(DEFAULT_SORT_CATEGORY, 1)
            set(sort) {
                sp.edit().putInt(DEFAULT_SORT_CATEGORY, sort).apply()
            }

        /** Funktion gibt zurück, welches Zeitformat (12/24) Stunden genutzt werden sollen  */
        @JvmStatic
        fun is24Hours(): Boolean {
            // Like getAlarm24(), this defaults to true, but it reads a separate key (TIME_FORMAT).
            return sp.getBoolean(TIME_FORMAT, true)
        }

        /** Gibt die in den Preferences gesetzte Schriftgröße als float zurück  */
        /** speichert die Font-Size für die Anzeige  */
        var fontSize: Float
            get() = sp.getString(FONT_SIZE, DEFAULT_FONT_SIZE)!!.toFloat()
            set(size) {
                // Zero and negative sizes are ignored, and the previous value is kept. A value
                // such as 18f is written as "18.0", which toFloat() parses back to 18.0.
                if (size > 0) {
                    sp.edit().putString(FONT_SIZE, "$size").apply()
                }
            }

        /** gibt zurück ob die App gekauft wurde oder nicht  */
        /** setzt ob die App gekauft wurde oder nicht  */
        var purchaseStatus: Boolean?
            get() = sp.getBoolean(PURCHASE_STATUS, false)
            set(purchase) {
                val bought: SharedPreferences = sp
                val editor = bought.edit()
                editor.putBoolean(PURCHASE_STATUS, purchase!!).apply()
            }

    }
}
