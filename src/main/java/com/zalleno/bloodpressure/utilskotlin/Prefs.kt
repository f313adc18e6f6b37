package com.zalleno.bloodpressure.utilskotlin

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.provider.Settings
import androidx.preference.PreferenceManager

/**
 * Typed wrapper around the app's default SharedPreferences. Every getter supplies its own default,
 * so a key that was never written, or was removed, reads as that default instead of failing. Every
 * setter uses apply(), which updates the in-memory copy at once and writes to disk in the
 * background. A get that follows in the same process already sees the new value.
 */
class Prefs(context: Context) {

    /**
     * The string values below are the keys stored on the device. The Kotlin names are only labels
     * and do not always match their strings. Changing a string makes existing installs lose that
     * setting and fall back to the getter's default, so keep the strings unchanged even when
     * renaming a constant.
     */
    val PREFS_FILENAME = "com.teamtreehouse.colorsarefun.prefs"
    val PRODUCT_ID_BOUGHT = "item_1_bought"
    val BACKGROUND_COLOR = "background_color"
    val DRIVING_SPEED = "driving_speed"
    val SHOW_MILES = "show_miles"
    val SD_CARD_VALUE = "sd_card_value"
    val TREE_URI_VALUE = "tree_uri_value"
    val MOTION_SENSITY_VALUE = "sensity_value"
    val SHOW_MAPS = "show_maps"
    val MOTION_SWITCH = "motion_switch"
    val NIGHT_DAY = "activate_daynight_pref"
    val GET_SYNC_URI = "sync_uri"
    val GET_SYNC_ACTIVE = "sync_active"
    val GDRIVE_FILEID = "gdrive_fileid"
    val COUNT_INTERSTIT = "interstit_count"
    val UPDATE_DB_ALWAYS = "update_db_always"
    val HANDWRITING_FONT = "activate_font_pref"
    val CAMERA_PIC = "camerapic_pref"
    val GET_PDF_PAPERSIZE =  "pdf_papersize"
    val GET_PDF_OWNER_PASSWORD = "pdf_ownerpassword"
    val GET_PDF_USER_PASSWORD = "pdf_userpassword"
    val GET_PDF_FONTSIZE = "pdf_fontzsize"
    val GET_DATE_FORMAT = "formatted_datestring"
    val GET_NORMAL_SYSTOLE_VALUE = "normal_systole"
    val GET_NORMAL_DIASTOLE_VALUE = "normal_diastole"
    val GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE = "systole_highpressurelightvalue"
    val GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO = "systole_highpressurelightvalue_two"
    val GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE = "diastole_highpressurelightvalue"
    val GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO = "diastole_highpressurelightvalue_two"
    val GET_DIASTOLE_MIDDLE_VALUE = "diastole_middle_pressure_value"
    val GET_DIASTOLE_MIDDLE_VALUE_TWO= "diastole_middle_pressure_two"
    val GET_SYSTOLE_MIDDLE_VALUE = "systole_middle_pressure_value"
    val GET_SYSTOLE_MIDDLE_VALUE_TWO = "systole_middle_pressure_value_two"
    val GET_SYSTOLE_CRITICAL_VALUE = "systole_critical_pressure_value"
    val GET_DIASTOLE_CRITICAL_VALUE_TWO = "diastole_critical_pressure_value"
    val GET_EXTRA_SYSTOLE_LIGHT_HIGH = "extra_systole_light_high_value"
    val GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO = "extra_systole_light_high_value_two"
    val GET_EXTRA_DIASTOLE_LIGHT_HIGH = "extra_diastole_light_high_value"
    val GET_EXTRA_DIASTOLE_MIDDLE_HIGH = "extra_diastole_middle_high_value"
    val GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO = "extra_diastole_middle_high_value_two"
    val GET_EXTRA_SYSTOLE_MIDDLE_HIGH = "extra_systole_lmiddle_high_value"
    val GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO = "extra_systole_middle_high_value_two"
    val GET_NOT_STANDARD_SYSTOLE = "not_standard_systole"
    val GET_NOT_STANDARD_DIASTOLE = "not_standard_diastole"
    val PRODUCT_IDSUB_BOUGHT: String = "item_1sub_bought"
    val ONETIMESPURCHASE: String = "onetimepurchase"
    val SUBSPURCHASE: String = "subscriptionpurchase"
    val INTROSHOWN: String = "intro_shows"
    val INSTALLDATE : String = "installdatecheck"
    val APPSTART : String = "appstart"
    val DEMOAPPCOUNT : String = "demoapp_counter"
    val INTERSTITCOUNTEXPORT = "interstit_export"
    val SAVETHEUSERID = "save_theuserid"
    val SAVEADID = "save_adid"
    val CONSSTATUS = "cons_status"
    val PURPCONSENT = "IABTCF_PurposeConsentsvaluesaved"
    val RINGTONEPREF = "ringtone_pref"
    val GDRIVEBACKUPACTIVE = "gdrive_backupactive"
    val GDRIVERESTOREBACKUP = "gdrive_restorebackup"
    val ROTATEPIC = "rotate_campic"
    val THEORIENTATION = "orientation"
    val DAILY_CHART = "show_dayly_chart"
    val EXPANDED = "expanded"
    val OLDLAYOUT = "old_layout"
    val NEWLAYOUT = "new_layout"
    val OKDIALOG = "ok_dialogsh"
    val THETIMEFORMAT24 = "time_format"
    val GDRIVEVALUE = "gd_value"
    val PERSONALDATA = "personal_data"
    val PERSONALDATAINFO = "personal_datainfo"

    /**
     * The default preferences file is shared with anything else that calls
     * PreferenceManager.getDefaultSharedPreferences for this context, including preference
     * screens. Each key must always be read with the same type it was written with.
     * SharedPreferences throws ClassCastException when, for example, getInt meets a value stored
     * with putBoolean.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getPersonalDataInfo(): Int {
        return prefs.getInt(PERSONALDATAINFO, 0)
    }

    fun setPersonalDataInfo(pinfo: Int) {
        prefs.edit().putInt(PERSONALDATAINFO, pinfo).apply()
    }

    fun isPrintPersonalData(): Boolean {
        return prefs.getBoolean(PERSONALDATA, false)
    }

    fun setPrintPersonalData(gdvalue : Boolean) {
        prefs.edit().putBoolean(PERSONALDATA, gdvalue).apply()
    }

    fun isGdriveStarted(): Boolean {
        return prefs.getBoolean(GDRIVEVALUE, false)
    }

    fun setGdriveStarted(gdvalue : Boolean) {
        prefs.edit().putBoolean(GDRIVEVALUE, gdvalue).apply()
    }

    /**
     * This flag, isPortrait and getShowDailyChart default to true on a fresh install. The other
     * Boolean flags here default to false.
     */
    fun is24HourModus(): Boolean {
        return prefs.getBoolean(THETIMEFORMAT24, true)
    }

    fun set24HourModus(timevalue : Boolean) {
        prefs.edit().putBoolean(THETIMEFORMAT24, timevalue).apply()
    }

    fun isOKDialogShown(): Boolean {
        return prefs.getBoolean(OKDIALOG, false)
    }

    fun setOKDialogShown(dialogvalue : Boolean) {
        prefs.edit().putBoolean(OKDIALOG, dialogvalue).apply()
    }

    fun isNewLayoutActive(): Boolean {
        return prefs.getBoolean(NEWLAYOUT, false)
    }

    fun setNewLayoutActive(nlayoutactive : Boolean) {
        prefs.edit().putBoolean(NEWLAYOUT, nlayoutactive).apply()
    }

    fun isOldLayoutActive(): Boolean {
        return prefs.getBoolean(OLDLAYOUT, false)
    }

    fun setOldLayoutActive(layoutactive : Boolean) {
        prefs.edit().putBoolean(OLDLAYOUT, layoutactive).apply()
    }

    fun isExpanded(): Boolean {
        return prefs.getBoolean(EXPANDED, false)
    }

    fun setExpanded(dailyvalue : Boolean) {
        prefs.edit().putBoolean(EXPANDED, dailyvalue).apply()
    }

    fun getShowDailyChart(): Boolean {
        return prefs.getBoolean(DAILY_CHART, true)
    }

    fun setShowDailyChart(dailyvalue : Boolean) {
        prefs.edit().putBoolean(DAILY_CHART, dailyvalue).apply()
    }

    fun isPortrait(): Boolean {
        return prefs.getBoolean(THEORIENTATION, true)
    }

    fun setPortrait(rotatevalue: Boolean) {
        prefs.edit().putBoolean(THEORIENTATION, rotatevalue).apply()
    }

    fun isRotateCampic(): Boolean {
        return prefs.getBoolean(ROTATEPIC, false)
    }

    fun setRotateCampic(rotatevalue: Boolean) {
        prefs.edit().putBoolean(ROTATEPIC, rotatevalue).apply()
    }

    /**
     * The default is the system default notification sound URI as a string. SharedPreferences
     * treats putString with null as removing the key. So setSavedRingtone(null) makes the next
     * read return this default again, not null. The same holds for every String setter in this
     * class.
     */
    fun getSavedRingtone(): String? {
        return  prefs.getString(RINGTONEPREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
    }

    fun setSavedRingtone(trip: String?) {
        prefs.edit().putString(RINGTONEPREF,trip).apply()
    }

    fun getGdriveRestoreActive(): Boolean {
        return prefs.getBoolean(GDRIVERESTOREBACKUP,false)
    }

    fun setGdriveRestoreActive(updatedbvalue: Boolean) {
        prefs.edit().putBoolean(GDRIVERESTOREBACKUP,updatedbvalue).apply()
    }

    fun getGdriveBackupActive(): Boolean {
        return prefs.getBoolean(GDRIVEBACKUPACTIVE,false)
    }

    fun setGdriveBackupActive(updatedbvalue: Boolean) {
        prefs.edit().putBoolean(GDRIVEBACKUPACTIVE,updatedbvalue).apply()
    }

    fun getPurposeConsent(): Int {
        return prefs.getInt(PURPCONSENT, 0)
    }

    fun setPurposeConsent(purpvalue: Int) {
        prefs.edit().putInt(PURPCONSENT, purpvalue).apply()
    }

    fun getConsentStatus(): Int {
        return  prefs.getInt(CONSSTATUS,0)
    }

    fun setConsentStatus(consvalue: Int) {
        prefs.edit().putInt(CONSSTATUS, consvalue).apply()
    }

    fun getAdIdValue(): String? {
        return prefs.getString(SAVEADID, "00000000-0000-0000-0000-000000000000")
    }

    fun setAdIdValue(idvalue : String?) {
        prefs.edit().putString(SAVEADID, idvalue).apply()
    }

    /**
     * Returns -1 until a user id has been stored.
     */
    fun getUserIdValue(): Int {
        return prefs.getInt(SAVETHEUSERID, -1)
    }

    fun setUserIdValue(trip: Int) {
        prefs.edit().putInt(SAVETHEUSERID,trip).apply()
    }

    fun setNoStandardSystole(value: Int) {
        prefs.edit().putInt(GET_NOT_STANDARD_SYSTOLE, value).apply()
    }

    /**
     * These keys are separate from the normal systole and diastole values and default to 139 and
     * 90. The normal diastole defaults to 89, so the two sets are not interchangeable.
     */
    fun getNoStandardSystole(): Int {
        return prefs.getInt(GET_NOT_STANDARD_SYSTOLE, 139)
    }

    fun setNoStandardDiastole(value: Int) {
        prefs.edit().putInt(GET_NOT_STANDARD_DIASTOLE, value).apply()
    }

    fun getNoStandardDiastole(): Int {
        return prefs.getInt(GET_NOT_STANDARD_DIASTOLE, 90)
    }

    fun setInterstitCountExport(intervalue : Int) {
        prefs.edit().putInt(INTERSTITCOUNTEXPORT, intervalue).apply()
    }

    /**
     * Starts at 1 on a fresh install and is kept under its own key, separate from COUNT_INTERSTIT.
     */
    fun getInterstitCountExport(): Int {
        return prefs.getInt(INTERSTITCOUNTEXPORT,1)
    }

    /**
     * On a fresh install the counter reads 15. The setter stores whatever the caller computed,
     * with no lower bound.
     */
    fun getDemoAppCount(): Int {
        return prefs.getInt(DEMOAPPCOUNT, 15)
    }

    fun setDemoAppCount(mainvalue : Int) {
        prefs.edit().putInt(DEMOAPPCOUNT,mainvalue).apply()
    }

    /**
     * On a fresh install the counter reads 1, not 0, so the first read already counts as one.
     */
    fun getAppstartCount(): Int {
        return prefs.getInt(APPSTART, 1)
    }

    fun setAppstartCount(appstartvalue : Int) {
        prefs.edit().putInt(APPSTART,appstartvalue).apply()
    }

    fun getCheckInstallDate(): Boolean {
        return prefs.getBoolean(INSTALLDATE, false)
    }

    fun setCheckInstallDate(installvalue : Boolean) {
        prefs.edit().putBoolean(INSTALLDATE,installvalue).apply()
    }

    fun getIntroShown(): Boolean {
            return prefs.getBoolean(INTROSHOWN, false)
        }

    fun setIntroShown(introvalue: Boolean) {
            prefs.edit().putBoolean(INTROSHOWN, introvalue).apply()
        }

    fun getOneTimePurchase(): Boolean {
            return prefs.getBoolean(ONETIMESPURCHASE, false)
        }

    fun setOneTimePurchase(onetimevalue: Boolean) {
            prefs.edit().putBoolean(ONETIMESPURCHASE, onetimevalue).apply()
        }

    fun getSubscriptionPurchase(): Boolean {
            return prefs.getBoolean(SUBSPURCHASE, false)
        }

    fun setSubscriptionPurchase(subsvalue: Boolean) {
            prefs.edit().putBoolean(SUBSPURCHASE, subsvalue).apply()
        }

    fun getSubPurchased(): Boolean {
            return prefs.getBoolean(PRODUCT_IDSUB_BOUGHT, false)
        }

        fun setSubPurchased(subpurchasevalue: Boolean) {
            prefs.edit().putBoolean(PRODUCT_IDSUB_BOUGHT , subpurchasevalue).apply()
        }

        fun isPurchased(): Boolean {
            return prefs.getBoolean(PRODUCT_ID_BOUGHT, false)
        }

        fun setPurchased(ispurchasedvalue : Boolean) {
            prefs.edit().putBoolean(PRODUCT_ID_BOUGHT, ispurchasedvalue).apply()
        }

    fun setExtraDiastolemiddleHighValuetwo(value: Int) {
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO, value).apply()
    }

    fun getExtraDiastolemiddleHighValuetwo(): Int {
        return prefs.getInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO, 109)
    }

    fun setExtraDiastolemiddleHighValue(value: Int) {
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH, value).apply()
    }

    fun getExtraDiastolemiddleHighValue(): Int {
        return prefs.getInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH, 90)
    }

    fun setExtraSystolemiddleHighValuetwo(value: Int) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO, value).apply()
    }

    fun getExtraSystolemiddleHighValuetwo(): Int {
        return prefs.getInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO, 179)
    }

    fun setExtraSystolemiddleHighValue(value: Int) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH, value).apply()
    }

    fun getExtraSystolemiddleHighValue(): Int {
        return prefs.getInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH, 160)
    }

    fun setExtraDiastolelightHighValue(value: Int) {
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_LIGHT_HIGH, value).apply()
    }

    fun getExtraDiastolelightHighValue(): Int {
        return prefs.getInt(GET_EXTRA_DIASTOLE_LIGHT_HIGH, 99)
    }

    fun setExtraSystolelightHighValue2(value: Int) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO, value).apply()
    }

    fun getExtraSystolelightHighValue2(): Int {
        return prefs.getInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO, 159)
    }

    fun setExtraSystolelightHighValue(value: Int) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH, value).apply()
    }

    fun getExtraSystolelightHighValue(): Int {
        return prefs.getInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH, 140)
    }

    fun setSystoleCriticalPressureValue(value: Int) {
        prefs.edit().putInt(GET_SYSTOLE_CRITICAL_VALUE, value).apply()
    }

    /**
     * The default 179 is the same number as getSystoleMiddlePressureValueTwo. Whether a reading of
     * 179 counts as middle or critical depends on the comparison the caller uses.
     */
    fun getSystoleCriticalPressureValue(): Int {
        return prefs.getInt(GET_SYSTOLE_CRITICAL_VALUE, 179)
    }

    fun setDiastoleCriticalPressureValue(value: Int) {
        prefs.edit().putInt(GET_DIASTOLE_CRITICAL_VALUE_TWO, value).apply()
    }

    /**
     * The default 109 is the same number as getDiastoleMiddlePressureValueTwo. The boundary
     * reading is middle or critical depending on the caller's comparison.
     */
    fun getDiastoleCriticalPressureValue(): Int {
        return prefs.getInt(GET_DIASTOLE_CRITICAL_VALUE_TWO, 109)
    }

    fun setDiastoleMiddlePressureValueTwo(value: Int) {
        prefs.edit().putInt(GET_DIASTOLE_MIDDLE_VALUE_TWO, value).apply()
    }

    fun getDiastoleMiddlePressureValueTwo(): Int {
        return prefs.getInt(GET_DIASTOLE_MIDDLE_VALUE_TWO, 109)
    }

    fun setDiastoleMiddlePressureValue(value: Int) {
        prefs.edit().putInt(GET_DIASTOLE_MIDDLE_VALUE, value).apply()
    }

    fun getDiastoleMiddlePressureValue(): Int {
        return prefs.getInt(GET_DIASTOLE_MIDDLE_VALUE, 100)
    }

    fun setSystoleMiddlePressureValueTwo(value: Int) {
        prefs.edit().putInt(GET_SYSTOLE_MIDDLE_VALUE_TWO, value).apply()
    }

    fun getSystoleMiddlePressureValueTwo(): Int {
        return prefs.getInt(GET_SYSTOLE_MIDDLE_VALUE_TWO, 179)
    }
    fun setSystoleMiddlePressureValue(value: Int) {
        prefs.edit().putInt(GET_SYSTOLE_MIDDLE_VALUE, value).apply()
    }

    fun getSystoleMiddlePressureValue(): Int {
        return prefs.getInt(GET_SYSTOLE_MIDDLE_VALUE, 160)
    }

    fun setDiastoleHighpressureLightValueTwo(value: Int) {
        prefs.edit().putInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO, value).apply()
    }

    fun getDiastoleHighpressureLightValueTwo(): Int {
        return prefs.getInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO, 99)
    }

    fun setDiastoleHighpressureLightValue(value: Int) {
        prefs.edit().putInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE, value).apply()
    }

    fun getDiastoleHighpressureLightValue(): Int {
        return prefs.getInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE, 90)
    }

    fun setSystoleHighpressureLightValueTwo(value: Int) {
        prefs.edit().putInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO, value).apply()
    }

    fun getSystoleHighpressureLightValueTwo(): Int {
        return prefs.getInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO, 159)
    }

    /**
     * In each plain and _TWO pair, the defaults make the plain value the lower bound and the _TWO
     * value the upper bound, for example 140 and 159 here.
     */
    fun setSystoleHighpressureLightValue(value: Int) {
        prefs.edit().putInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE, value).apply()
    }

    fun getSystoleHighpressureLightValue(): Int {
        return prefs.getInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE, 140)
    }

    /**
     * With the defaults the systole bands are: normal up to 139, light 140 to 159, middle 160 to
     * 179, critical from 179. The diastole bands are: normal up to 89, light 90 to 99, middle 100
     * to 109, critical from 109. The setters store any Int without checking it against the
     * neighbouring thresholds. Callers must keep the bands in order themselves.
     */
    fun setNormalSystoleValue(systolenormalvalue : Int) {
        prefs.edit().putInt(GET_NORMAL_SYSTOLE_VALUE, systolenormalvalue).apply()
    }

    fun getNormalSystoleValue(): Int {
        return prefs.getInt(GET_NORMAL_SYSTOLE_VALUE, 139)
    }

    fun setNormalDiastoleValue(diastolenormalvalue : Int) {
        prefs.edit().putInt(GET_NORMAL_DIASTOLE_VALUE, diastolenormalvalue).apply()
    }

    fun getNormalDiastoleValue(): Int {
        return prefs.getInt(GET_NORMAL_DIASTOLE_VALUE, 89)
    }

    /**
     * The default pattern uses HH, a 24-hour hour field, whatever is24HourModus holds. A stored
     * pattern replaces the default entirely.
     */
    fun getDateFormat(): String? {
            return prefs.getString(GET_DATE_FORMAT, "MMM/dd/yyyy HH:mm")
        }

        fun setDateFormat(dateformatvalue: String?) {
            prefs.edit().putString(GET_DATE_FORMAT, dateformatvalue).apply()
        }

        fun getPdfOwnerPassword(): String? {
            return prefs.getString(GET_PDF_OWNER_PASSWORD, "")
        }

        fun setPdfOwnerPassword(pdfowner: String?) {
            prefs.edit().putString(GET_PDF_OWNER_PASSWORD,pdfowner).apply()
        }

        fun getPdfPapersize(): String? {
            return prefs.getString(GET_PDF_PAPERSIZE, "A4")
        }

        fun setPdfPapersize(papersize: String?) {
            prefs.edit().putString(GET_PDF_PAPERSIZE,papersize).apply()
        }

        fun getPdfUserPassword(): String? {

            return prefs.getString(GET_PDF_USER_PASSWORD, "")
        }

        fun setPdfUserPassword(pdfuserpw: String?) {
            prefs.edit().putString(GET_PDF_USER_PASSWORD,pdfuserpw).apply()
        }

        /**
         * The font size is kept as a String, so callers must parse it. Writing this key with
         * putInt anywhere else would make this getString throw.
         */
        fun getPdfFontsize(): String? {
           return prefs.getString(GET_PDF_FONTSIZE, "12")
        }

        fun setPdfFontsize(pdffontsize: String?) {
            prefs.edit().putString(GET_PDF_FONTSIZE,pdffontsize).apply()
        }

        /**
         * Color.BLACK is the opaque ARGB int 0xFF000000. Stored colours are full ARGB ints, so
         * alpha is kept as well.
         */
        fun getBgColor(): Int {
            return prefs.getInt(BACKGROUND_COLOR, Color.BLACK)
        }

        fun setBgColor(value: Int) {
            prefs.edit().putInt(BACKGROUND_COLOR, value).apply()
        }

        /**
         * Starts at 1 on a fresh install and is kept separately from INTERSTITCOUNTEXPORT.
         */
        fun getInterstitCount(): Int {
            return prefs.getInt(COUNT_INTERSTIT, 1)
        }

        fun setInterstitCount(intervalue : Int) {
            prefs.edit().putInt(COUNT_INTERSTIT, intervalue).apply()
        }

        /**
         * Defaults to 2. The setter stores any Int without range checks.
         */
        fun getMotionSensityValue(): Int {
            return prefs.getInt(MOTION_SENSITY_VALUE, 2)
        }

        fun setMotionSensityValue(sensityvalue: Int) {
            prefs.edit().putInt(MOTION_SENSITY_VALUE, sensityvalue).apply()
        }

        fun getMotionswitch(): Boolean {
            return prefs.getBoolean(MOTION_SWITCH, false)
        }

        fun setMotionswitch(switchvalue : Boolean) {
            prefs.edit().putBoolean(MOTION_SWITCH,switchvalue).apply()
        }

        fun getDrivingSpeed(): Boolean {
            return prefs.getBoolean(DRIVING_SPEED, false)
        }

        fun setDrivingSpeed(speedvalue : Boolean) {
            prefs.edit().putBoolean(DRIVING_SPEED,speedvalue).apply()
        }

        fun getShowMiles(): Boolean {
            return prefs.getBoolean(SHOW_MILES, false)
        }

        fun setShowMiles(milesvalue : Boolean) {
            prefs.edit().putBoolean(SHOW_MILES,milesvalue).apply()
        }

        fun getShowMaps(): Boolean {
            return prefs.getBoolean(SHOW_MAPS, false)
        }

        fun setShowMaps(mapsvalue : Boolean) {
            prefs.edit().putBoolean(SHOW_MAPS,mapsvalue).apply()
        }

        /**
         * This class has no setter for this key. The value stays false until something else writes
         * a Boolean under "activate_daynight_pref".
         */
        fun getNightDayMode(): Boolean {
            return prefs.getBoolean(NIGHT_DAY, false)
        }

        fun getSyncActive(): Boolean {
            return prefs.getBoolean(GET_SYNC_ACTIVE, false)
        }

        fun setSyncActive(syncactivvalue : Boolean) {
            prefs.edit().putBoolean(GET_SYNC_ACTIVE,syncactivvalue).apply()
        }

        fun getUpdateDBAlways(): Boolean {
            return prefs.getBoolean(UPDATE_DB_ALWAYS, false)
        }

        fun setUpdateDBAlways(updatedbvalue: Boolean) {
            prefs.edit().putBoolean(UPDATE_DB_ALWAYS,updatedbvalue).apply()
        }

        fun getSdCardActive(): Boolean {
            return prefs.getBoolean(SD_CARD_VALUE, false)
        }

        fun setSdCardActive(sdcardvalue : Boolean) {
            prefs.edit().putBoolean(SD_CARD_VALUE,sdcardvalue).apply()
        }

        fun getHandWrintingFont(): Boolean {
            return prefs.getBoolean(HANDWRITING_FONT, false)
        }

        fun setHandWrintingFont(handvalue : Boolean) {
            prefs.edit().putBoolean(HANDWRITING_FONT,handvalue).apply()
        }

        fun getGettheTreeUri(): String? {
            return prefs.getString(TREE_URI_VALUE, "")
        }

        fun setGettheTreeUri(treeurivalue: String?) {
            prefs.edit().putString(TREE_URI_VALUE, treeurivalue).apply()
        }

        fun getCameraPic(): String? {
            return prefs.getString(CAMERA_PIC, "")
        }

        fun setCameraPic(cameravalue: String?) {
            prefs.edit().putString(CAMERA_PIC,cameravalue).apply()
        }

        fun getSyncUri(): String? {
            return prefs.getString(GET_SYNC_URI, "")
        }

        fun setSyncUri(syncurivalue : String?) {
            prefs.edit().putString(GET_SYNC_URI,syncurivalue).apply()
        }

        fun getGdriveFileID(): String? {
            return prefs.getString(GDRIVE_FILEID, "")
        }

        fun setGdriveFileID(gdrivevaule : String?) {
            prefs.edit().putString(GDRIVE_FILEID,gdrivevaule).apply()
        }

    }
