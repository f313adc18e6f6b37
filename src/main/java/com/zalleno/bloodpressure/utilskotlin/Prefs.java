/*
 * Maps every stored setting to one fixed key in the app's default SharedPreferences and reads or
 * writes it through a matching typed method pair. A Prefs object keeps nothing but the
 * SharedPreferences reference, so any number of instances built from the app's contexts share one
 * set of values and see each other's writes. Getters never write: a key exists in the file only
 * after its setter, or other code, has stored it. The blood-pressure thresholds are separate keys
 * read one at a time, so the order between bands is left to the code that compares readings.
 */
package com.zalleno.bloodpressure.utilskotlin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import androidx.preference.PreferenceManager;

/**
 * Typed wrapper around the app's default SharedPreferences. Every getter supplies its own default,
 * so a key that was never written, or was removed, reads as that default instead of failing. Every
 * setter uses apply(), which updates the in-memory copy at once and writes to disk in the
 * background. A get that follows in the same process already sees the new value.
 */
public class Prefs {

    /**
     * The string values below are the keys stored on the device. The Kotlin names are only labels
     * and do not always match their strings. Changing a string makes existing installs lose that
     * setting and fall back to the getter's default, so keep the strings unchanged even when
     * renaming a constant.
     */
    public final String PREFS_FILENAME = "com.teamtreehouse.colorsarefun.prefs";
    /**
     * The key constants are instance fields rather than static ones, so other code needs a Prefs
     * object even to refer to a key name.
     */
    public final String PRODUCT_ID_BOUGHT = "item_1_bought";
    public final String BACKGROUND_COLOR = "background_color";
    public final String DRIVING_SPEED = "driving_speed";
    public final String SHOW_MILES = "show_miles";
    public final String SD_CARD_VALUE = "sd_card_value";
    public final String TREE_URI_VALUE = "tree_uri_value";
    public final String MOTION_SENSITY_VALUE = "sensity_value";
    public final String SHOW_MAPS = "show_maps";
    public final String MOTION_SWITCH = "motion_switch";
    public final String NIGHT_DAY = "activate_daynight_pref";
    public final String GET_SYNC_URI = "sync_uri";
    public final String GET_SYNC_ACTIVE = "sync_active";
    public final String GDRIVE_FILEID = "gdrive_fileid";
    public final String COUNT_INTERSTIT = "interstit_count";
    public final String UPDATE_DB_ALWAYS = "update_db_always";
    public final String HANDWRITING_FONT = "activate_font_pref";
    public final String CAMERA_PIC = "camerapic_pref";
    public final String GET_PDF_PAPERSIZE = "pdf_papersize";
    public final String GET_PDF_OWNER_PASSWORD = "pdf_ownerpassword";
    public final String GET_PDF_USER_PASSWORD = "pdf_userpassword";
    /**
     * The stored key is the literal "pdf_fontzsize"; code that looks this setting up by string
     * must use that exact spelling.
     */
    public final String GET_PDF_FONTSIZE = "pdf_fontzsize";
    public final String GET_DATE_FORMAT = "formatted_datestring";
    public final String GET_NORMAL_SYSTOLE_VALUE = "normal_systole";
    public final String GET_NORMAL_DIASTOLE_VALUE = "normal_diastole";
    public final String GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE = "systole_highpressurelightvalue";
    public final String GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO = "systole_highpressurelightvalue_two";
    public final String GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE = "diastole_highpressurelightvalue";
    public final String GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO = "diastole_highpressurelightvalue_two";
    public final String GET_DIASTOLE_MIDDLE_VALUE = "diastole_middle_pressure_value";
    public final String GET_DIASTOLE_MIDDLE_VALUE_TWO = "diastole_middle_pressure_two";
    public final String GET_SYSTOLE_MIDDLE_VALUE = "systole_middle_pressure_value";
    public final String GET_SYSTOLE_MIDDLE_VALUE_TWO = "systole_middle_pressure_value_two";
    public final String GET_SYSTOLE_CRITICAL_VALUE = "systole_critical_pressure_value";
    /**
     * Despite the _TWO suffix, this is the only critical diastole key, and its string has no
     * suffix. getDiastoleCriticalPressureValue and its setter use it.
     */
    public final String GET_DIASTOLE_CRITICAL_VALUE_TWO = "diastole_critical_pressure_value";
    public final String GET_EXTRA_SYSTOLE_LIGHT_HIGH = "extra_systole_light_high_value";
    public final String GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO = "extra_systole_light_high_value_two";
    public final String GET_EXTRA_DIASTOLE_LIGHT_HIGH = "extra_diastole_light_high_value";
    public final String GET_EXTRA_DIASTOLE_MIDDLE_HIGH = "extra_diastole_middle_high_value";
    public final String GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO = "extra_diastole_middle_high_value_two";
    /**
     * The string reads "extra_systole_lmiddle_high_value" while its _TWO partner uses "middle", so
     * the partner key is not this string plus a suffix.
     */
    public final String GET_EXTRA_SYSTOLE_MIDDLE_HIGH = "extra_systole_lmiddle_high_value";
    public final String GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO = "extra_systole_middle_high_value_two";
    public final String GET_NOT_STANDARD_SYSTOLE = "not_standard_systole";
    public final String GET_NOT_STANDARD_DIASTOLE = "not_standard_diastole";
    public final String PRODUCT_IDSUB_BOUGHT = "item_1sub_bought";
    public final String ONETIMESPURCHASE = "onetimepurchase";
    public final String SUBSPURCHASE = "subscriptionpurchase";
    public final String INTROSHOWN = "intro_shows";
    /**
     * Holds the Boolean read by getCheckInstallDate, not a date value.
     */
    public final String INSTALLDATE = "installdatecheck";
    public final String APPSTART = "appstart";
    public final String DEMOAPPCOUNT = "demoapp_counter";
    public final String INTERSTITCOUNTEXPORT = "interstit_export";
    public final String SAVETHEUSERID = "save_theuserid";
    public final String SAVEADID = "save_adid";
    public final String CONSSTATUS = "cons_status";
    /**
     * Stored and read as an int through getPurposeConsent and setPurposeConsent.
     */
    public final String PURPCONSENT = "IABTCF_PurposeConsentsvaluesaved";
    public final String RINGTONEPREF = "ringtone_pref";
    public final String GDRIVEBACKUPACTIVE = "gdrive_backupactive";
    public final String GDRIVERESTOREBACKUP = "gdrive_restorebackup";
    public final String ROTATEPIC = "rotate_campic";
    /**
     * Holds the Boolean read by isPortrait, not an orientation constant.
     */
    public final String THEORIENTATION = "orientation";
    public final String DAILY_CHART = "show_dayly_chart";
    public final String EXPANDED = "expanded";
    public final String OLDLAYOUT = "old_layout";
    public final String NEWLAYOUT = "new_layout";
    public final String OKDIALOG = "ok_dialogsh";
    public final String THETIMEFORMAT24 = "time_format";
    public final String GDRIVEVALUE = "gd_value";
    public final String PERSONALDATA = "personal_data";
    public final String PERSONALDATAINFO = "personal_datainfo";

    /**
     * The default preferences file is shared with anything else that calls
     * PreferenceManager.getDefaultSharedPreferences for this context, including preference
     * screens. Each key must always be read with the same type it was written with.
     * SharedPreferences throws ClassCastException when, for example, getInt meets a value stored
     * with putBoolean.
     */
    public final SharedPreferences prefs;

    public Prefs(Context context) {
        // Any context of the app gives the same file, because the default file name comes from the
        // package name. The first getter may block until the file has been loaded from disk. The
        // public prefs field also lets callers register change listeners or write keys directly,
        // bypassing these typed methods.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getPersonalDataInfo() {
        // Returns 0 both when nothing was stored and when 0 was stored, so a caller cannot tell an
        // unset value from an explicit one. The same holds for every getter here and its own
        // default.
        return prefs.getInt(PERSONALDATAINFO, 0);
    }

    public void setPersonalDataInfo(int pinfo) {
        // apply returns no result, so a failed disk write is never reported to the caller;
        // commit() would return false instead, but it blocks the calling thread.
        prefs.edit().putInt(PERSONALDATAINFO, pinfo).apply();
    }

    public boolean isPrintPersonalData() {
        return prefs.getBoolean(PERSONALDATA, false);
    }

    public void setPrintPersonalData(boolean gdvalue) {
        prefs.edit().putBoolean(PERSONALDATA, gdvalue).apply();
    }

    public boolean isGdriveStarted() {
        // GDRIVEVALUE, GDRIVEBACKUPACTIVE and GDRIVERESTOREBACKUP are three independent flags;
        // setting one never changes the others.
        return prefs.getBoolean(GDRIVEVALUE, false);
    }

    public void setGdriveStarted(boolean gdvalue) {
        prefs.edit().putBoolean(GDRIVEVALUE, gdvalue).apply();
    }

    /**
     * This flag, isPortrait and getShowDailyChart default to true on a fresh install. The other
     * Boolean flags here default to false.
     */
    public boolean is24HourModus() {
        return prefs.getBoolean(THETIMEFORMAT24, true);
    }

    public void set24HourModus(boolean timevalue) {
        prefs.edit().putBoolean(THETIMEFORMAT24, timevalue).apply();
    }

    public boolean isOKDialogShown() {
        // Once stored as true, the flag stays true until setOKDialogShown(false) runs or the app's
        // data is cleared.
        return prefs.getBoolean(OKDIALOG, false);
    }

    public void setOKDialogShown(boolean dialogvalue) {
        prefs.edit().putBoolean(OKDIALOG, dialogvalue).apply();
    }

    public boolean isNewLayoutActive() {
        // NEWLAYOUT and OLDLAYOUT are separate keys. Nothing here keeps exactly one of them true,
        // and switching between them takes two separate apply calls, so another thread can read
        // the state between the two writes.
        return prefs.getBoolean(NEWLAYOUT, false);
    }

    public void setNewLayoutActive(boolean nlayoutactive) {
        prefs.edit().putBoolean(NEWLAYOUT, nlayoutactive).apply();
    }

    public boolean isOldLayoutActive() {
        return prefs.getBoolean(OLDLAYOUT, false);
    }

    public void setOldLayoutActive(boolean layoutactive) {
        prefs.edit().putBoolean(OLDLAYOUT, layoutactive).apply();
    }

    public boolean isExpanded() {
        return prefs.getBoolean(EXPANDED, false);
    }

    public void setExpanded(boolean dailyvalue) {
        prefs.edit().putBoolean(EXPANDED, dailyvalue).apply();
    }

    public boolean getShowDailyChart() {
        return prefs.getBoolean(DAILY_CHART, true);
    }

    public void setShowDailyChart(boolean dailyvalue) {
        prefs.edit().putBoolean(DAILY_CHART, dailyvalue).apply();
    }

    public boolean isPortrait() {
        return prefs.getBoolean(THEORIENTATION, true);
    }

    public void setPortrait(boolean rotatevalue) {
        prefs.edit().putBoolean(THEORIENTATION, rotatevalue).apply();
    }

    public boolean isRotateCampic() {
        return prefs.getBoolean(ROTATEPIC, false);
    }

    public void setRotateCampic(boolean rotatevalue) {
        prefs.edit().putBoolean(ROTATEPIC, rotatevalue).apply();
    }

    /**
     * The default is the system default notification sound URI as a string. SharedPreferences
     * treats putString with null as removing the key. So setSavedRingtone(null) makes the next
     * read return this default again, not null. The same holds for every String setter in this
     * class.
     */
    public String getSavedRingtone() {
        return  prefs.getString(RINGTONEPREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }

    public void setSavedRingtone(String trip) {
        // Any string is stored as given; nothing here checks that it parses as a URI.
        prefs.edit().putString(RINGTONEPREF,trip).apply();
    }

    public boolean getGdriveRestoreActive() {
        return prefs.getBoolean(GDRIVERESTOREBACKUP,false);
    }

    public void setGdriveRestoreActive(boolean updatedbvalue) {
        prefs.edit().putBoolean(GDRIVERESTOREBACKUP,updatedbvalue).apply();
    }

    public boolean getGdriveBackupActive() {
        return prefs.getBoolean(GDRIVEBACKUPACTIVE,false);
    }

    public void setGdriveBackupActive(boolean updatedbvalue) {
        prefs.edit().putBoolean(GDRIVEBACKUPACTIVE,updatedbvalue).apply();
    }

    public int getPurposeConsent() {
        // The consent value is whatever int the caller stores; this class does not interpret it.
        return prefs.getInt(PURPCONSENT, 0);
    }

    public void setPurposeConsent(int purpvalue) {
        prefs.edit().putInt(PURPCONSENT, purpvalue).apply();
    }

    public int getConsentStatus() {
        return  prefs.getInt(CONSSTATUS,0);
    }

    public void setConsentStatus(int consvalue) {
        prefs.edit().putInt(CONSSTATUS, consvalue).apply();
    }

    public String getAdIdValue() {
        return prefs.getString(SAVEADID, "00000000-0000-0000-0000-000000000000");
    }

    public void setAdIdValue(String idvalue) {
        prefs.edit().putString(SAVEADID, idvalue).apply();
    }

    /**
     * Returns -1 until a user id has been stored.
     */
    public int getUserIdValue() {
        return prefs.getInt(SAVETHEUSERID, -1);
    }

    public void setUserIdValue(int trip) {
        // Storing -1 makes a stored id look the same as no id to getUserIdValue.
        prefs.edit().putInt(SAVETHEUSERID,trip).apply();
    }

    public void setNoStandardSystole(int value) {
        prefs.edit().putInt(GET_NOT_STANDARD_SYSTOLE, value).apply();
    }

    /**
     * These keys are separate from the normal systole and diastole values and default to 139 and
     * 90. The normal diastole defaults to 89, so the two sets are not interchangeable.
     */
    public int getNoStandardSystole() {
        return prefs.getInt(GET_NOT_STANDARD_SYSTOLE, 139);
    }

    public void setNoStandardDiastole(int value) {
        prefs.edit().putInt(GET_NOT_STANDARD_DIASTOLE, value).apply();
    }

    public int getNoStandardDiastole() {
        return prefs.getInt(GET_NOT_STANDARD_DIASTOLE, 90);
    }

    public void setInterstitCountExport(int intervalue) {
        // Stores exactly the value passed in; the caller does any incrementing, resetting or
        // wrap-around.
        prefs.edit().putInt(INTERSTITCOUNTEXPORT, intervalue).apply();
    }

    /**
     * Starts at 1 on a fresh install and is kept under its own key, separate from COUNT_INTERSTIT.
     */
    public int getInterstitCountExport() {
        return prefs.getInt(INTERSTITCOUNTEXPORT,1);
    }

    /**
     * On a fresh install the counter reads 15. The setter stores whatever the caller computed,
     * with no lower bound.
     */
    public int getDemoAppCount() {
        return prefs.getInt(DEMOAPPCOUNT, 15);
    }

    public void setDemoAppCount(int mainvalue) {
        prefs.edit().putInt(DEMOAPPCOUNT,mainvalue).apply();
    }

    /**
     * On a fresh install the counter reads 1, not 0, so the first read already counts as one.
     */
    public int getAppstartCount() {
        return prefs.getInt(APPSTART, 1);
    }

    public void setAppstartCount(int appstartvalue) {
        // Counters here are updated by a read, a change and a separate write. If two callers both
        // read 3 and each store 4, one increment is lost and the counter ends at 4, not 5.
        prefs.edit().putInt(APPSTART,appstartvalue).apply();
    }

    public boolean getCheckInstallDate() {
        return prefs.getBoolean(INSTALLDATE, false);
    }

    public void setCheckInstallDate(boolean installvalue) {
        prefs.edit().putBoolean(INSTALLDATE,installvalue).apply();
    }

    public boolean getIntroShown() {
            return prefs.getBoolean(INTROSHOWN, false);
        }

    public void setIntroShown(boolean introvalue) {
            prefs.edit().putBoolean(INTROSHOWN, introvalue).apply();
        }

    public boolean getOneTimePurchase() {
            // ONETIMESPURCHASE, SUBSPURCHASE, PRODUCT_IDSUB_BOUGHT and PRODUCT_ID_BOUGHT are four
            // independent Boolean keys. This class never derives one from another, so callers must
            // keep them consistent themselves.
            return prefs.getBoolean(ONETIMESPURCHASE, false);
        }

    public void setOneTimePurchase(boolean onetimevalue) {
            prefs.edit().putBoolean(ONETIMESPURCHASE, onetimevalue).apply();
        }

    public boolean getSubscriptionPurchase() {
            return prefs.getBoolean(SUBSPURCHASE, false);
        }

    public void setSubscriptionPurchase(boolean subsvalue) {
            prefs.edit().putBoolean(SUBSPURCHASE, subsvalue).apply();
        }

    public boolean getSubPurchased() {
            return prefs.getBoolean(PRODUCT_IDSUB_BOUGHT, false);
        }

        public void setSubPurchased(boolean subpurchasevalue) {
            prefs.edit().putBoolean(PRODUCT_IDSUB_BOUGHT , subpurchasevalue).apply();
        }

        public boolean isPurchased() {
            // These flags live only in the preferences file, so clearing the app's data resets
            // them all to false.
            return prefs.getBoolean(PRODUCT_ID_BOUGHT, false);
        }

        public void setPurchased(boolean ispurchasedvalue) {
            prefs.edit().putBoolean(PRODUCT_ID_BOUGHT, ispurchasedvalue).apply();
        }

    public void setExtraDiastolemiddleHighValuetwo(int value) {
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO, value).apply();
    }

    public int getExtraDiastolemiddleHighValuetwo() {
        return prefs.getInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH_TWO, 109);
    }

    public void setExtraDiastolemiddleHighValue(int value) {
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH, value).apply();
    }

    public int getExtraDiastolemiddleHighValue() {
        return prefs.getInt(GET_EXTRA_DIASTOLE_MIDDLE_HIGH, 90);
    }

    public void setExtraSystolemiddleHighValuetwo(int value) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO, value).apply();
    }

    public int getExtraSystolemiddleHighValuetwo() {
        // This extra systole middle pair defaults to 160 and 179, the same numbers as
        // getSystoleMiddlePressureValue and getSystoleMiddlePressureValueTwo. The keys differ, so
        // changing one pair never moves the other.
        return prefs.getInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH_TWO, 179);
    }

    public void setExtraSystolemiddleHighValue(int value) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH, value).apply();
    }

    public int getExtraSystolemiddleHighValue() {
        return prefs.getInt(GET_EXTRA_SYSTOLE_MIDDLE_HIGH, 160);
    }

    public void setExtraDiastolelightHighValue(int value) {
        // The extra diastole light value has no _TWO partner key in this class and is read on its
        // own.
        prefs.edit().putInt(GET_EXTRA_DIASTOLE_LIGHT_HIGH, value).apply();
    }

    public int getExtraDiastolelightHighValue() {
        return prefs.getInt(GET_EXTRA_DIASTOLE_LIGHT_HIGH, 99);
    }

    public void setExtraSystolelightHighValue2(int value) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO, value).apply();
    }

    public int getExtraSystolelightHighValue2() {
        // The method names use the suffix 2 where the key constant uses _TWO. This value pairs
        // with getExtraSystolelightHighValue, defaulting to 140 and 159, which match
        // getSystoleHighpressureLightValue and its Two variant only by default.
        return prefs.getInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH_TWO, 159);
    }

    public void setExtraSystolelightHighValue(int value) {
        prefs.edit().putInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH, value).apply();
    }

    public int getExtraSystolelightHighValue() {
        return prefs.getInt(GET_EXTRA_SYSTOLE_LIGHT_HIGH, 140);
    }

    public void setSystoleCriticalPressureValue(int value) {
        // With defaults, raising getSystoleMiddlePressureValueTwo to 185 while this stays 179
        // makes readings from 179 to 185 fit both the middle and the critical band. Which one
        // applies then depends on the order in which the caller tests them.
        prefs.edit().putInt(GET_SYSTOLE_CRITICAL_VALUE, value).apply();
    }

    /**
     * The default 179 is the same number as getSystoleMiddlePressureValueTwo. Whether a reading of
     * 179 counts as middle or critical depends on the comparison the caller uses.
     */
    public int getSystoleCriticalPressureValue() {
        return prefs.getInt(GET_SYSTOLE_CRITICAL_VALUE, 179);
    }

    public void setDiastoleCriticalPressureValue(int value) {
        prefs.edit().putInt(GET_DIASTOLE_CRITICAL_VALUE_TWO, value).apply();
    }

    /**
     * The default 109 is the same number as getDiastoleMiddlePressureValueTwo. The boundary
     * reading is middle or critical depending on the caller's comparison.
     */
    public int getDiastoleCriticalPressureValue() {
        return prefs.getInt(GET_DIASTOLE_CRITICAL_VALUE_TWO, 109);
    }

    public void setDiastoleMiddlePressureValueTwo(int value) {
        prefs.edit().putInt(GET_DIASTOLE_MIDDLE_VALUE_TWO, value).apply();
    }

    public int getDiastoleMiddlePressureValueTwo() {
        // With defaults, a diastolic 105 is above getDiastoleHighpressureLightValueTwo (99) and
        // between getDiastoleMiddlePressureValue (100) and this value (109), so it lands in the
        // middle band.
        return prefs.getInt(GET_DIASTOLE_MIDDLE_VALUE_TWO, 109);
    }

    public void setDiastoleMiddlePressureValue(int value) {
        prefs.edit().putInt(GET_DIASTOLE_MIDDLE_VALUE, value).apply();
    }

    public int getDiastoleMiddlePressureValue() {
        return prefs.getInt(GET_DIASTOLE_MIDDLE_VALUE, 100);
    }

    public void setSystoleMiddlePressureValueTwo(int value) {
        prefs.edit().putInt(GET_SYSTOLE_MIDDLE_VALUE_TWO, value).apply();
    }

    public int getSystoleMiddlePressureValueTwo() {
        // With defaults, a systolic 165 is above the light upper value 159 and between
        // getSystoleMiddlePressureValue (160) and this value (179), so it falls in the middle
        // band.
        return prefs.getInt(GET_SYSTOLE_MIDDLE_VALUE_TWO, 179);
    }
    public void setSystoleMiddlePressureValue(int value) {
        prefs.edit().putInt(GET_SYSTOLE_MIDDLE_VALUE, value).apply();
    }

    public int getSystoleMiddlePressureValue() {
        return prefs.getInt(GET_SYSTOLE_MIDDLE_VALUE, 160);
    }

    public void setDiastoleHighpressureLightValueTwo(int value) {
        prefs.edit().putInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO, value).apply();
    }

    public int getDiastoleHighpressureLightValueTwo() {
        // With defaults, a diastolic 95 lies between getDiastoleHighpressureLightValue (90) and
        // this value (99), which is the light band.
        return prefs.getInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE_TWO, 99);
    }

    public void setDiastoleHighpressureLightValue(int value) {
        prefs.edit().putInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE, value).apply();
    }

    public int getDiastoleHighpressureLightValue() {
        return prefs.getInt(GET_DIASTOLE_HIGHPRESSURELIGHT_VALUE, 90);
    }

    public void setSystoleHighpressureLightValueTwo(int value) {
        prefs.edit().putInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO, value).apply();
    }

    public int getSystoleHighpressureLightValueTwo() {
        return prefs.getInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE_TWO, 159);
    }

    /**
     * In each plain and _TWO pair, the defaults make the plain value the lower bound and the _TWO
     * value the upper bound, for example 140 and 159 here.
     */
    public void setSystoleHighpressureLightValue(int value) {
        prefs.edit().putInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE, value).apply();
    }

    public int getSystoleHighpressureLightValue() {
        return prefs.getInt(GET_SYSTOLE_HIGHPRESSURELIGHT_VALUE, 140);
    }

    /**
     * With the defaults the systole bands are: normal up to 139, light 140 to 159, middle 160 to
     * 179, critical from 179. The diastole bands are: normal up to 89, light 90 to 99, middle 100
     * to 109, critical from 109. The setters store any Int without checking it against the
     * neighbouring thresholds. Callers must keep the bands in order themselves.
     */
    public void setNormalSystoleValue(int systolenormalvalue) {
        prefs.edit().putInt(GET_NORMAL_SYSTOLE_VALUE, systolenormalvalue).apply();
    }

    public int getNormalSystoleValue() {
        return prefs.getInt(GET_NORMAL_SYSTOLE_VALUE, 139);
    }

    public void setNormalDiastoleValue(int diastolenormalvalue) {
        prefs.edit().putInt(GET_NORMAL_DIASTOLE_VALUE, diastolenormalvalue).apply();
    }

    public int getNormalDiastoleValue() {
        // With defaults, the whole-number bands meet without gaps: diastole normal ends at 89 and
        // light starts at 90, just as systole normal 139 meets light 140.
        return prefs.getInt(GET_NORMAL_DIASTOLE_VALUE, 89);
    }

    /**
     * The default pattern uses HH, a 24-hour hour field, whatever is24HourModus holds. A stored
     * pattern replaces the default entirely.
     */
    public String getDateFormat() {
            // The stored pattern is returned without validation. MMM yields month text whose
            // language depends on the locale the caller formats with.
            return prefs.getString(GET_DATE_FORMAT, "MMM/dd/yyyy HH:mm");
        }

        public void setDateFormat(String dateformatvalue) {
            prefs.edit().putString(GET_DATE_FORMAT, dateformatvalue).apply();
        }

        public String getPdfOwnerPassword() {
            // Owner and user passwords are separate keys with separate setters; this class does
            // not compare or combine them.
            return prefs.getString(GET_PDF_OWNER_PASSWORD, "");
        }

        public void setPdfOwnerPassword(String pdfowner) {
            prefs.edit().putString(GET_PDF_OWNER_PASSWORD,pdfowner).apply();
        }

        public String getPdfPapersize() {
            // Returned as free text; the caller maps "A4", or any other stored name, to a page
            // size.
            return prefs.getString(GET_PDF_PAPERSIZE, "A4");
        }

        public void setPdfPapersize(String papersize) {
            prefs.edit().putString(GET_PDF_PAPERSIZE,papersize).apply();
        }

        public String getPdfUserPassword() {

            return prefs.getString(GET_PDF_USER_PASSWORD, "");
        }

        public void setPdfUserPassword(String pdfuserpw) {
            prefs.edit().putString(GET_PDF_USER_PASSWORD,pdfuserpw).apply();
        }

        /**
         * The font size is kept as a String, so callers must parse it. Writing this key with
         * putInt anywhere else would make this getString throw.
         */
        public String getPdfFontsize() {
           return prefs.getString(GET_PDF_FONTSIZE, "12");
        }

        public void setPdfFontsize(String pdffontsize) {
            // A stored value such as "12" parses with Integer.parseInt to 12, while a non-numeric
            // string stored here would make that parse throw NumberFormatException.
            prefs.edit().putString(GET_PDF_FONTSIZE,pdffontsize).apply();
        }

        /**
         * Color.BLACK is the opaque ARGB int 0xFF000000. Stored colours are full ARGB ints, so
         * alpha is kept as well.
         */
        public int getBgColor() {
            return prefs.getInt(BACKGROUND_COLOR, Color.BLACK);
        }

        public void setBgColor(int value) {
            prefs.edit().putInt(BACKGROUND_COLOR, value).apply();
        }

        /**
         * Starts at 1 on a fresh install and is kept separately from INTERSTITCOUNTEXPORT.
         */
        public int getInterstitCount() {
            return prefs.getInt(COUNT_INTERSTIT, 1);
        }

        public void setInterstitCount(int intervalue) {
            // Like the other counters, any increment is a separate read and write done by the
            // caller.
            prefs.edit().putInt(COUNT_INTERSTIT, intervalue).apply();
        }

        /**
         * Defaults to 2. The setter stores any Int without range checks.
         */
        public int getMotionSensityValue() {
            return prefs.getInt(MOTION_SENSITY_VALUE, 2);
        }

        public void setMotionSensityValue(int sensityvalue) {
            prefs.edit().putInt(MOTION_SENSITY_VALUE, sensityvalue).apply();
        }

        public boolean getMotionswitch() {
            return prefs.getBoolean(MOTION_SWITCH, false);
        }

        public void setMotionswitch(boolean switchvalue) {
            prefs.edit().putBoolean(MOTION_SWITCH,switchvalue).apply();
        }

        public boolean getDrivingSpeed() {
            // DRIVING_SPEED holds a Boolean flag, not a speed number.
            return prefs.getBoolean(DRIVING_SPEED, false);
        }

        public void setDrivingSpeed(boolean speedvalue) {
            prefs.edit().putBoolean(DRIVING_SPEED,speedvalue).apply();
        }

        public boolean getShowMiles() {
            return prefs.getBoolean(SHOW_MILES, false);
        }

        public void setShowMiles(boolean milesvalue) {
            prefs.edit().putBoolean(SHOW_MILES,milesvalue).apply();
        }

        public boolean getShowMaps() {
            return prefs.getBoolean(SHOW_MAPS, false);
        }

        public void setShowMaps(boolean mapsvalue) {
            prefs.edit().putBoolean(SHOW_MAPS,mapsvalue).apply();
        }

        /**
         * This class has no setter for this key. The value stays false until something else writes
         * a Boolean under "activate_daynight_pref".
         */
        public boolean getNightDayMode() {
            return prefs.getBoolean(NIGHT_DAY, false);
        }

        public boolean getSyncActive() {
            // The sync flag and GET_SYNC_URI are separate keys, so this class allows the flag to
            // be true while no URI has been stored.
            return prefs.getBoolean(GET_SYNC_ACTIVE, false);
        }

        public void setSyncActive(boolean syncactivvalue) {
            prefs.edit().putBoolean(GET_SYNC_ACTIVE,syncactivvalue).apply();
        }

        public boolean getUpdateDBAlways() {
            return prefs.getBoolean(UPDATE_DB_ALWAYS, false);
        }

        public void setUpdateDBAlways(boolean updatedbvalue) {
            prefs.edit().putBoolean(UPDATE_DB_ALWAYS,updatedbvalue).apply();
        }

        public boolean getSdCardActive() {
            // SD_CARD_VALUE holds a Boolean flag, not a path or size.
            return prefs.getBoolean(SD_CARD_VALUE, false);
        }

        public void setSdCardActive(boolean sdcardvalue) {
            prefs.edit().putBoolean(SD_CARD_VALUE,sdcardvalue).apply();
        }

        public boolean getHandWrintingFont() {
            return prefs.getBoolean(HANDWRITING_FONT, false);
        }

        public void setHandWrintingFont(boolean handvalue) {
            prefs.edit().putBoolean(HANDWRITING_FONT,handvalue).apply();
        }

        public String getGettheTreeUri() {
            // Kept as the URI's string form, so it must be parsed back into a Uri before use.
            return prefs.getString(TREE_URI_VALUE, "");
        }

        public void setGettheTreeUri(String treeurivalue) {
            prefs.edit().putString(TREE_URI_VALUE, treeurivalue).apply();
        }

        public String getCameraPic() {
            return prefs.getString(CAMERA_PIC, "");
        }

        public void setCameraPic(String cameravalue) {
            prefs.edit().putString(CAMERA_PIC,cameravalue).apply();
        }

        public String getSyncUri() {
            return prefs.getString(GET_SYNC_URI, "");
        }

        public void setSyncUri(String syncurivalue) {
            prefs.edit().putString(GET_SYNC_URI,syncurivalue).apply();
        }

        public String getGdriveFileID() {
            // The Drive file ID is kept as opaque text; this class neither checks nor builds it.
            return prefs.getString(GDRIVE_FILEID, "");
        }

        public void setGdriveFileID(String gdrivevaule) {
            prefs.edit().putString(GDRIVE_FILEID,gdrivevaule).apply();
        }

    }
