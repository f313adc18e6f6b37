/*
 * Keeps a blood pressure diary in one SQLite database: readings per profile uid, reminders,
 * profiles and BMI records, each handled by its own group of methods on one writable handle that
 * the constructor opens. Readings are stored entirely as text, with the date in the app's display
 * format, so the listing methods pick their ORDER BY clause from Application.getFormattedDate()
 * and rebuild the date inside SQL so that the newest readings come first. The chart helpers count
 * a uid's readings, copy the rows into parallel arrays and hand back the last N of them. The table
 * layouts are public CREATE strings whose column order the positional cursor readers depend on.
 * Most methods close their own cursors, but getAllDataStat and getAllDataNotif hand theirs to the
 * caller, and GET_DATA and GET_ALL_DATA leave theirs in a shared field.
 */
package com.zalleno.bloodpressure.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.bmicalcneu.InfoModel;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.model.ProfileModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Data access for the SQLite file "mydb": blood pressure readings (mytabstat), reminders
 * (mytabnotif), profiles (mytab) and BMI records (bmi_table). open() must run before any other
 * instance method, because every query goes through mDB.
 */
public class MyDB {
    /**
     * Column names for bmi_table only; the COLUMN_ constants below belong to the other tables.
     */
    private static final String CULOMN_NAME = "user_name";
    private static final String CULOMN_AGE = "user_age";
    private static final String CULOMN_HEIGHT = "user_height";
    private static final String CULOMN_WEIGHT = "user_weight";
    private static final String CULOMN_DATE = "test_date";
    private static final String CULOMN_SEX = "user_sex";
    private static final String CULOMN_BMI_RESULT = "user_bmi_result";
    private static final String CULOMN_ID = "user_id";
    /**
     * Shared by bmi_table and mytabstat; stored as text in both.
     */
    public static final String COLUMN_UID = "uid";
    public static final String DATABASE_TABLEBMI_NAME = "bmi_table";
    /**
     * Columns in creation order are user_id, user_name, user_age, user_sex, user_height,
     * user_weight, user_bmi_result, uid, test_date. GET_DATA and GET_ALL_DATA read them by these
     * positions, so new columns belong at the end. user_id is INTEGER PRIMARY KEY and takes the
     * next rowid when no value is given. user_bmi_result has INTEGER affinity: a BMI of 22.5 stays
     * stored as 22.5, and only a whole value like 22.0 becomes 22.
     */
    public static final String CREATE_DATABASE_BMI = "CREATE TABLE " + DATABASE_TABLEBMI_NAME + "(" +
            CULOMN_ID + " INTEGER PRIMARY KEY ," +
            CULOMN_NAME + " VARCHAR," +
            CULOMN_AGE + " VARCHAR," +
            CULOMN_SEX + " VARCHAR," +
            CULOMN_HEIGHT + " FLOAT," +
            CULOMN_WEIGHT + " FLOAT," +
            CULOMN_BMI_RESULT + " INTEGER," +
            COLUMN_UID + " TEXT DEFAULT ''," +
            CULOMN_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ");";

    /**
     * The one writable handle behind every query, insert, update and delete in this class. open()
     * assigns it, and calling open() again replaces it with a handle from a new helper.
     */
    private SQLiteDatabase mDB;
    private SQLiteDatabase db;
    /**
     * Handed to DBHelper each time open() runs. The instance keeps this reference for its whole
     * life.
     */
    private final Context mCtx;

    /**
     * Rebuilt on every open() call. close() goes through this helper, so it reaches only the most
     * recent one.
     */
    private DBHelper mDBHelper;
    /**
     * Left open by GET_DATA and GET_ALL_DATA after their results are built. getAllDataStat,
     * getAllDataNotif and getStatNewStat close whatever it holds in their finally blocks.
     */
    private Cursor cursor;
    public static final String DB_NAME = "mydb";
    public static final String DB_TABLE = "mytab";
    /**
     * The name _id lets cursors over these tables feed Android's CursorAdapter, which requires a
     * column of that name.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NOTIF_MESSAGE = "notif_message";
    public static final String COLUMN_NOTIF_HOUR = "notif_hour";
    public static final String COLUMN_NOTIF_MINUTE = "notif_minute";
    public static final String COLUMN_EMAIL = "e_mail";
    public static final String COLUMN_GENDER = "profile_gender";
    public static final String COLUMN_BIRTHDATE = "profile_birthdate";
    public static final String COLUMN_WEIGHT = "profile_weight";
    public static final String COLUMN_AGE = "profile_age";
    public static final String COLUMN_HEIGHT = "profile_height";
    public static final String COLUMN_EMAILTWO = "profile_desctwo";
    public static final String COLUMN_HEIGHTSWITCH = "profile_hswitch";
    public static final String COLUMN_WEIGHTSWITCH = "profile_wswitch";
    public static final String COLUMN_INSURANCE = "profile_insurance";
    public static final String COLUMN_INSURANCENUMBER = "profile_insurancenumber";
    public static final String COLUMN_DESCRIPTION = "profile_desc";
    public static final String COLUMN_ADDRESSSTREET = "profile_street";
    public static final String COLUMN_ADDRESSSPOSTCODE = "profile_postcode";
    public static final String COLUMN_ADDRESSCITY = "profile_city";
    public static final String COLUMN_PHONENUMBER = "profile_phone";
    public static final String COLUMN_PICTURE = "profile_picture";
    public static final String COLUMN_OPTION = "profile_option";
    public static final String COLUMN_OPTIONTWO = "profile_optiontwo";
    public static final String COLUMN_OPTIONTHREE = "profile_optionthree";
    public static final String COLUMN_PROFILEDATE = "profile_date";
    private static final int DB_VERSION = 4;
    /**
     * Three-column form of mytab. Profile reads expect the full layout of CREATE_TABLE_PROFILE
     * instead.
     */
    public static final String DB_CREATE =
            "create table " + DB_TABLE + "(" +
                    COLUMN_ID + " integer primary key autoincrement, " +
                    COLUMN_NAME + " text, " +
                    COLUMN_EMAIL + " text" +
                    ");";
    private static final String DB_TABLE_NOTIF = "mytabnotif";
    /**
     * Message, hour and minute are all text columns. addNotif and editNotif store them exactly as
     * passed, and getCurrentNotif returns them as strings, so any number parsing happens outside
     * this class.
     */
    public static final String DB_CREATE_NOTIF =
            "create table " + DB_TABLE_NOTIF + "(" +
                    COLUMN_ID + " integer primary key autoincrement, " +
                    COLUMN_NOTIF_MESSAGE + " text, " +
                    COLUMN_NOTIF_HOUR + " text, " +
                    COLUMN_NOTIF_MINUTE + " text" +
                    ");";


    public static final String DB_TABLE_STAT = "mytabstat";
    public static final String COLUMN_DATE_SHORT = "date_short";
    public static final String COLUMN_PULSE = "pulse";
    public static final String COLUMN_SYS_PRESSURE = "sys";
    public static final String COLUMN_SHORT_NOTE = "short_note";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_DIAS_PRESSURE = "dias";
    /**
     * Holds the reading's date as display text, dd.MM.yyyy or MM.dd.yyyy. The sort clauses and the
     * range filter cut it apart by character position, so the stored text must keep the two-digit
     * day and month with dots between.
     */
    public static final String COLUMN_DATE = "date";

    /**
     * Column positions are 0 _id, 1 pulse, 2 sys, 3 dias, 4 date, 5 time, 6 uid, 7 date_short, 8
     * short_note. Every reader in this class uses these indexes, so a new column has to go last.
     * All values are text. The sort queries assume date is in the app's display format and time
     * starts with HH:mm.
     */
    public static final String DB_STAT_CREATE =
            "create table " + DB_TABLE_STAT + "(" +
                    COLUMN_ID + " integer primary key autoincrement, " +
                    COLUMN_PULSE + " text, " +
                    COLUMN_SYS_PRESSURE + " text, " +
                    COLUMN_DIAS_PRESSURE + " text, " +
                    COLUMN_DATE + " text, " +
                    COLUMN_TIME + " text, " +
                    COLUMN_UID + " text, " +
                    COLUMN_DATE_SHORT + " text, " +
                    COLUMN_SHORT_NOTE + " TEXT NOT NULL DEFAULT ''" +
                    ");";

    final String LOG_TAG = "myLogs";
    /**
     * Range bounds shared by every call of getAllStatItemsByDateRange on this instance; concurrent
     * calls overwrite each other's bounds.
     */
    private Date datestart;
    private Date dateend;
    MainActivityProfile mainActivity;

    public static final String TABLE_ADDRESSES = "addresses";
    public static final String COLUMN_ADDRESSID = "_id";
    public static final String COLUMN_ADDRESSNAME = "name";
    public static final String COLUMN_ADDRESSSTREETNAME = "street";
    public static final String COLUMN_ADDRESSCITYNAME = "city";
    public static final String COLUMN_ADDRESSDESC = "address_desc";
    public static final String COLUMN_ADDRESSSPICTURE = "address_picture";
    public static final String COLUMN_ADDRESSSEMAIL = "address_email";
    public static final String COLUMN_ADDRESSDATE = "address_date";
    public static final String COLUMN_ADDRESSOPTION = "address_option";
    public static final String COLUMN_ADDRESSOPTION2 = "address_option2";
    public static final String COLUMN_ADDRESSOPTION3 = "address_option3";
    /**
     * Reuses COLUMN_ADDRESSSPOSTCODE and COLUMN_PHONENUMBER from the profile table, so addresses
     * has columns named profile_postcode and profile_phone; renaming either constant changes both
     * tables. NOT NULL DEFAULT '' makes an omitted text column read back as "" rather than null.
     */
    public static final String CREATE_TABLE_ADDRESSES =
            "CREATE TABLE " + TABLE_ADDRESSES + "(" +
                    COLUMN_ADDRESSID + " integer primary key autoincrement ," +
                    COLUMN_ADDRESSNAME + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSTREETNAME + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSCITYNAME + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSPOSTCODE + " text NOT NULL DEFAULT ''," +
                    COLUMN_PHONENUMBER + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSEMAIL + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSDESC + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSPICTURE + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSOPTION + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSOPTION2 + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSOPTION3 + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSDATE + " NUMERIC" +
                    ");";

    public static final String TABLE_WEBSITES = "websites";
    public static final String COLUMN_NAME_WEBSITE = "name";
    public static final String COLUMN_ID_WEBSITE = "_id";
    public static final String COLUMN_WEBSITEWEBLINK = "web_weblink";
    public static final String COLUMN_WEBSITEDESCRIPTION = "web_desc";
    public static final String COLUMN_WEBSITEPICTURE = "web_picture";
    public static final String COLUMN_WEBSITEOPTION = "web_option";
    public static final String COLUMN_WEBSITEOPTIONTWO = "web_optiontwo";
    public static final String COLUMN_DATE_WEBSITE = "web_date";

    /**
     * Each text column is NOT NULL DEFAULT '', so a field left out of an insert reads back as an
     * empty string. web_date has NUMERIC affinity, so a number put there stays a number.
     */
    public static final String CREATE_TABLE_WEBSITES =
            "CREATE TABLE " + TABLE_WEBSITES + "(" +
                    COLUMN_ID_WEBSITE + " integer primary key autoincrement ," +
                    COLUMN_NAME_WEBSITE + " text NOT NULL DEFAULT ''," +
                    COLUMN_WEBSITEDESCRIPTION + " text NOT NULL DEFAULT ''," +
                    COLUMN_WEBSITEWEBLINK + " text NOT NULL DEFAULT ''," +
                    COLUMN_WEBSITEPICTURE + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_WEBSITEOPTION + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_WEBSITEOPTIONTWO + " TEXT NOT NULL DEFAULT ''," +
                    COLUMN_DATE_WEBSITE + " NUMERIC" +
                    ");";

    public static final String WEIGHT_TABLE = "weight";
    public static final String WEIGHT_COL_1 = "_id";
    public static final String WEIGHT_COL_TARGET_WEIGHT = "targetweight";
    public static final String WEIGHT_COL_CURRENT_WEIGHT = "currentweight";
    public static final String WEIGHT_COL_UID = "uid";
    public static final String WEIGHT_OPTION_1 = "opone";
    public static final String WEIGHT_OPTION_2 = "optwo";
    public static final String WEIGHT_OPTION_3 = "opthree";
    public static final String WEIGHT_OPTION_4 = "opfour";
    /**
     * Same column name as COLUMN_DATE in mytabstat, but declared NUMERIC here rather than text.
     */
    public static final String WEIGHT_COL_DATE = "date";

    /**
     * Same table name as DB_CREATE, but with the full profile column set, which
     * getProfileFromCursor reads by position. Columns left out of an insert read back as "" or 0
     * rather than null.
     */
    public static final String CREATE_TABLE_PROFILE =
            "CREATE TABLE " + DB_TABLE + "(" +
                    COLUMN_ID + " integer primary key autoincrement ," +
                    COLUMN_NAME + " text NOT NULL DEFAULT ''," +
                    COLUMN_EMAIL + " text NOT NULL DEFAULT ''," +
                    COLUMN_GENDER + "  INTEGER NOT NULL DEFAULT 0," +
                    COLUMN_BIRTHDATE + " text NOT NULL DEFAULT ''," +
                    COLUMN_WEIGHT + " DOUBLE NOT NULL DEFAULT 0, " +
                    COLUMN_AGE + " INTEGER NOT NULL DEFAULT 0, " +
                    COLUMN_HEIGHT + " DOUBLE NOT NULL DEFAULT 0, " +
                    COLUMN_EMAILTWO + " text NOT NULL DEFAULT ''," +
                    COLUMN_HEIGHTSWITCH + " INTEGER NOT NULL DEFAULT 0, " +
                    COLUMN_WEIGHTSWITCH + " INTEGER NOT NULL DEFAULT 0, " +
                    COLUMN_INSURANCE + " text NOT NULL DEFAULT ''," +
                    COLUMN_INSURANCENUMBER + " text NOT NULL DEFAULT ''," +
                    COLUMN_DESCRIPTION + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSTREET + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSSPOSTCODE + " text NOT NULL DEFAULT ''," +
                    COLUMN_ADDRESSCITY + " text NOT NULL DEFAULT ''," +
                    COLUMN_PHONENUMBER + " text NOT NULL DEFAULT ''," +
                    COLUMN_PICTURE + " text NOT NULL DEFAULT ''," +
                    COLUMN_OPTION + " text NOT NULL DEFAULT ''," +
                    COLUMN_OPTIONTWO + " text NOT NULL DEFAULT ''," +
                    COLUMN_OPTIONTHREE + " text NOT NULL DEFAULT ''," +
                    COLUMN_PROFILEDATE + " NUMERIC" +
                    ");";


    /**
     * uid and the weight values are kept as text, with "" for any value not supplied.
     */
    public static final String CREATE_TABLE_WEIGHT =
            "CREATE TABLE " + WEIGHT_TABLE + " (" +
                    WEIGHT_COL_1 + " INTEGER PRIMARY " +
                    " KEY AUTOINCREMENT, " + WEIGHT_COL_UID + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_COL_TARGET_WEIGHT + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_COL_CURRENT_WEIGHT + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_OPTION_1 + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_OPTION_2 + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_OPTION_3 + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_OPTION_4 + " TEXT NOT NULL DEFAULT '', " +
                    WEIGHT_COL_DATE + " NUMERIC" + ")";

    /**
     * Opens the database right away, so a new instance can be queried without a separate open()
     * call. Calling open() again builds a second helper and swaps mDB for that helper's handle.
     */
    public MyDB(Context ctx) {
        mCtx = ctx;
        open();
    }

    /**
     * Opens or creates "mydb" through DBHelper with DB_VERSION. Every other instance method
     * depends on this having run.
     */
    public void open() {
        // Overwrites mDBHelper, so after a second open() a call to close() reaches only the newest
        // helper.
        mDBHelper = new DBHelper(mCtx, DB_NAME, null, DB_VERSION);
        // Every later method reads mDB, so a failure here leaves the instance unusable for
        // queries.
        mDB = mDBHelper.getWritableDatabase();
    }

    /**
     * Does nothing when open() was never called.
     */
    public void close() {
        if (mDBHelper != null) mDBHelper.close();
    }

    /**
     * Closes the database so that a restore can replace its file.
     */
    public void closeForBackup() {
        close();
    }

    /**
     * True when the uid has no readings.
     */
    public boolean emptyDataBaseStat(int uid) {
        boolean empty = true;
        // Only the pulse column is fetched because just the row count matters. The uid is compared
        // as quoted text, which matches the text that addStat stores in the uid column.
        Cursor mCursor = mDB.query(DB_TABLE_STAT, new String[]{COLUMN_PULSE},
                COLUMN_UID + "='" + uid + "'", null, null, null, null);
        // getCount runs the query to its end to learn how many rows match. Any nonzero count means
        // the uid has at least one reading.
        int num_rows = mCursor.getCount();
        if (num_rows == 0) {
            empty = true;
        } else {
            empty = false;
        }
        return empty;
    }

    //Getting all stats and storing for search startdate etc.
    public List<BloodPressureItem> getAllStatItemsByDateRange(int uid, Date startdate, Date enddate) {
        // Returns the readings of one uid whose date lies between the start and end days
        // inclusive, newest first; the time of day on the bounds is ignored. Null comes back when
        // the display format is neither dd.MM.yyyy nor MM.dd.yyyy, or when the query or row
        // handling throws. An empty list means no reading matched. Items built here carry no id,
        // unlike those from getNoteFromCursor.
        List<BloodPressureItem> notes = new ArrayList<>();
        // Declared outside both try blocks so that the inner and the outer finally can each reach
        // it.
        Cursor cursor = null;
        try {
            // Only these two display formats are handled. Each branch formats the bounds in the
            // same layout the stored dates use, so the substring positions below line up with the
            // ones applied to the rows.
            if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
                SimpleDateFormat currentDay = new SimpleDateFormat("dd.MM.yyyy");
                SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String startdatestring = currentDay.format(startdate);
                String enddatestring = currentDay.format(enddate);
                Log.e("Bloodpressure", " search start date is " + startdatestring + "  and end date is " + enddatestring);
                datestart = new Date();
                dateend = new Date();
                try {
                    String startdateformatted = "";
                    String enddateformatted = "";

                    // Rearranges dd.MM.yyyy into yyyy-MM-dd by character position (year 6-9, month
                    // 3-4, day 0-1) and parses it back. This drops the time of day, so each bound
                    // sits at local midnight. If this throws, any bound not yet parsed keeps the
                    // current instant set just above.
                    startdateformatted = startdatestring.substring(6, 10) + '-' + startdatestring.substring(3, 5) + '-' + startdatestring.substring(0, 2);
                    datestart = isoDateFormat.parse(startdateformatted);
                    enddateformatted = enddatestring.substring(6, 10) + "-" + enddatestring.substring(3, 5) + "-" + enddatestring.substring(0, 2);
                    dateend = isoDateFormat.parse(enddateformatted);
                    Log.e("Bloodpressure", "formatted datestart is " + startdateformatted + "  and dateend is " + enddateformatted);
                } catch (Exception e) {
                }
            }
            // This is a second plain if, not an else-if. The format string can equal only one of
            // the two literals, so at most one branch sets the bounds.
            if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
                SimpleDateFormat currentDay = new SimpleDateFormat("MM.dd.yyyy");
                SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String startdatestring = currentDay.format(startdate);
                String enddatestring = currentDay.format(enddate);
                Log.e("Bloodpressure", " search start date is " + startdatestring + "  and end date is " + enddatestring);
                datestart = new Date();
                dateend = new Date();
                try {
                    String startdateformatted = "";
                    String enddateformatted = "";

                    // Same rearrangement for MM.dd.yyyy, with the month at characters 0-1 and the
                    // day at 3-4.
                    startdateformatted = startdatestring.substring(6, 10) + "-" + startdatestring.substring(0, 2) + "-" + startdatestring.substring(3, 5);
                    datestart = isoDateFormat.parse(startdateformatted);
                    enddateformatted = enddatestring.substring(6, 10) + "-" + enddatestring.substring(0, 2) + "-" + enddatestring.substring(3, 5);
                    dateend = isoDateFormat.parse(enddateformatted);

                    Log.e("Bloodpressure", "formatted datestart is " + startdateformatted + "  and dateend is " + enddateformatted);
                } catch (Exception e) {
                }
            }

            try {
                if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
                    // The ORDER BY rides inside the selection string because the orderBy argument
                    // is null, so it lands right after the WHERE condition. Passing an orderBy as
                    // well would produce two ORDER BY clauses. The sort keys work as described in
                    // getAllDataStat.
                    cursor = mDB.query(DB_TABLE_STAT, null,
                            COLUMN_UID + "='" + uid + "' ORDER BY " +
                                    "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 4, 2) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 1, 2)) DESC, " +
                                    "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                    "substr(" + COLUMN_TIME + ", 4, 2)) DESC",
                            null, null, null, null);
                }
                // Same query for MM.dd.yyyy text. The sort key still runs year, then month, then
                // day, but here the month comes from characters 1-2 and the day from 4-5.
                if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
                    cursor = mDB.query(DB_TABLE_STAT, null,
                            COLUMN_UID + "='" + uid + "' ORDER BY " +
                                    "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 1, 2) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 4, 2)) DESC, " +
                                    "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                    "substr(" + COLUMN_TIME + ", 4, 2)) DESC",
                            null, null, null, null);
                }

                Date dateaftercursor = new Date();
                if (cursor != null) {
                    // On an empty result, moveToFirst leaves the cursor after the last row. The
                    // while test then fails at once, and the empty list is returned.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Each row is handled by the branch for the current display format. That
                        // is the same check that chose the query, so the slicing matches the order
                        // the rows were sorted in.
                        if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
                            // Column 4 is the date text. A value shorter than ten characters makes
                            // substring throw, and the outer catch then turns the whole call into
                            // a null result.
                            String datestring = cursor.getString(4);

                            // Row dates go through the same yyyy-MM-dd parse, so they also land on
                            // local midnight and compare equal to a bound on the same day.
                            String datestringformatted = datestring.substring(6, 10) + "-" + datestring.substring(3, 5) + "-" + datestring.substring(0, 2);
                            Log.e("Datestring", " is " + datestringformatted);
                            // A row whose date fails to parse keeps the previous row's value in
                            // dateaftercursor (the current instant for the first row) and is
                            // filtered on that.
                            try {
                                dateaftercursor = new SimpleDateFormat("yyyy-MM-dd").parse(datestringformatted);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Both ends are inclusive: a reading on the end day equals dateend and
                            // is kept.
                            if (dateaftercursor.getTime() >= datestart.getTime() && dateaftercursor.getTime() <= dateend.getTime()) {
                                BloodPressureItem bloodPressureItem = new BloodPressureItem();

                                bloodPressureItem.setPulse(cursor.getString(1));
                                bloodPressureItem.setSyspressure(cursor.getString(2));
                                bloodPressureItem.setDiaspressure(cursor.getString(3));
                                bloodPressureItem.setDate(cursor.getString(4));
                                bloodPressureItem.setTime(cursor.getString(5));
                                bloodPressureItem.setUid(cursor.getString(6));
                                bloodPressureItem.setDateshort(cursor.getString(7));
                                bloodPressureItem.setShortnote(cursor.getString(8));
                                notes.add(bloodPressureItem);
                            }


                        }//end of if dd.MM.yyyy

                        // Same filter for MM.dd.yyyy. The month is taken from characters 0-1 and
                        // the day from 3-4 before the yyyy-MM-dd parse.
                        if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
                            String datestring = cursor.getString(4);

                            String datestringformatted = datestring.substring(6, 10) + "-" + datestring.substring(0, 2) + "-" + datestring.substring(3, 5);
                            Log.e("Datestring", " is " + datestringformatted);
                            try {
                                dateaftercursor = new SimpleDateFormat("yyyy-MM-dd").parse(datestringformatted);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (dateaftercursor.getTime() >= datestart.getTime() && dateaftercursor.getTime() <= dateend.getTime()) {
                                BloodPressureItem bloodPressureItem = new BloodPressureItem();

                                bloodPressureItem.setPulse(cursor.getString(1));
                                bloodPressureItem.setSyspressure(cursor.getString(2));
                                bloodPressureItem.setDiaspressure(cursor.getString(3));
                                bloodPressureItem.setDate(cursor.getString(4));
                                bloodPressureItem.setTime(cursor.getString(5));
                                bloodPressureItem.setUid(cursor.getString(6));
                                bloodPressureItem.setDateshort(cursor.getString(7));
                                bloodPressureItem.setShortnote(cursor.getString(8));
                                notes.add(bloodPressureItem);
                            }


                        }//end of if MM.dd.yyyy
                        cursor.moveToNext();
                    }
                } else {
                    // Reached only when the display format matched neither branch, so no query
                    // ran.
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DB ERROR", e.toString());
                return null;
            } finally {
                if (cursor != null)
                    cursor.close();
            }


            // Reached after the inner finally has closed the cursor. The list holds only copied
            // strings, so it stays usable afterward.
            return notes;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    //Getting all stats
    public List<BloodPressureItem> getAllStatItems(int uid) {
        // Returns every reading of one uid, newest first, with ids set. Null comes back only when
        // the database is closed. An unknown display format gives an empty list. A failing query
        // is logged, and whatever was collected so far is returned.
        List<BloodPressureItem> notes = new ArrayList<>();
        Cursor cursor = null;
        // Checked before any query, so a closed handle returns null rather than an exception from
        // query().
        if (!mDB.isOpen()) {
            return null;
        }
        try {
            try {
                // The ORDER BY rides inside the selection string here too, for the same reason as
                // in getAllStatItemsByDateRange.
                if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
                    cursor = mDB.query(DB_TABLE_STAT, null,
                            COLUMN_UID + "='" + uid + "' ORDER BY " +
                                    "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 4, 2) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 1, 2)) DESC, " +
                                    "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                    "substr(" + COLUMN_TIME + ", 4, 2)) DESC",
                            null, null, null, null);
                }
                if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
                    cursor = mDB.query(DB_TABLE_STAT, null,
                            COLUMN_UID + "='" + uid + "' ORDER BY " +
                                    "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 1, 2) || '-' || " +
                                    "substr(" + COLUMN_DATE + ", 4, 2)) DESC, " +
                                    "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                    "substr(" + COLUMN_TIME + ", 4, 2)) DESC",
                            null, null, null, null);
                }
                try {
                    // moveToFirst returns false when there are no rows, so a uid without readings
                    // gives an empty list. A null cursor, which comes from an unknown format, is
                    // skipped the same way.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // getNoteFromCursor reads by column position. That works because the
                            // null projection returns every column in table order.
                            notes.add(getNoteFromCursor(cursor));
                        }
                        while (cursor.moveToNext());
                    }
                } catch (NullPointerException exc) {
                    exc.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DB ERROR", e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return notes;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * Reads by column position, so the query must select all columns (null projection) in the
     * order of DB_STAT_CREATE.
     */
    private BloodPressureItem getNoteFromCursor(Cursor cursor) {
        BloodPressureItem note = new BloodPressureItem();

        // Column 0 is _id, read as a long to match the long ids that updateBloodPressureEntry,
        // delRecStat and getCurrentStat work with.
        note.setId(cursor.getLong(0));
        note.setPulse(cursor.getString(1));
        note.setSyspressure(cursor.getString(2));
        note.setDiaspressure(cursor.getString(3));
        note.setDate(cursor.getString(4));
        note.setTime(cursor.getString(5));
        note.setUid(cursor.getString(6));
        note.setDateshort(cursor.getString(7));
        note.setShortnote(cursor.getString(8));

        return note;
    }

    //Inserting stats
    public void insertCategory(BloodPressureItem category) {

        // The row gets no uid and no date_short. Its uid is therefore NULL, and the per-uid
        // queries in this class never return it.
        ContentValues values = new ContentValues();
        values.put(COLUMN_PULSE, category.getPulse());
        values.put(COLUMN_SYS_PRESSURE, category.getSyspressure());
        values.put(COLUMN_DIAS_PRESSURE, category.getDiaspressure());
        values.put(COLUMN_DATE, category.getDate());
        values.put(COLUMN_TIME, category.getTime());
        values.put(COLUMN_SHORT_NOTE, category.getShortnote());

        try {
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing.
            // The catch therefore sees only other errors, such as a closed handle.
            mDB.insert(DB_TABLE_STAT, null, values);

        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    //Inserting a reading of one profile (uid and date_short included)
    public void insertBloodPressureEntry(BloodPressureItem item) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PULSE, item.getPulse());
        values.put(COLUMN_SYS_PRESSURE, item.getSyspressure());
        values.put(COLUMN_DIAS_PRESSURE, item.getDiaspressure());
        values.put(COLUMN_DATE, item.getDate());
        values.put(COLUMN_TIME, item.getTime());
        values.put(COLUMN_UID, item.getUid());
        values.put(COLUMN_DATE_SHORT, item.getDateshort());
        values.put(COLUMN_SHORT_NOTE, item.getShortnote());
        // Nothing is caught here, and the new row id is discarded. The item's uid decides which
        // profile's per-uid queries will return this reading.
        mDB.insert(DB_TABLE_STAT, null, values);
    }

    //Updating stats
    public void updateBloodPressureEntry(BloodPressureItem bloodpressureitem) {
        // Only the measured values, date, time and note change; uid and date_short keep their
        // stored values. No row changes when the id is not found.
        ContentValues values = new ContentValues();
        // The row is found by the id the item carries. An item built without one, such as those
        // from getAllStatItemsByDateRange, targets whatever id its getter returns by default.
        long id = bloodpressureitem.getId();
        values.put(COLUMN_PULSE, bloodpressureitem.getPulse());
        values.put(COLUMN_SYS_PRESSURE, bloodpressureitem.getSyspressure());
        values.put(COLUMN_DIAS_PRESSURE, bloodpressureitem.getDiaspressure());
        values.put(COLUMN_DATE, bloodpressureitem.getDate());
        values.put(COLUMN_TIME, bloodpressureitem.getTime());
        values.put(COLUMN_SHORT_NOTE, bloodpressureitem.getShortnote());

        try {
            // The long id is joined into the WHERE clause as a number. update returns how many
            // rows changed, and that count is not used.
            mDB.update(DB_TABLE_STAT, values, COLUMN_ID + "=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error", e.toString());
        }
    }

    public Cursor getAllDataStat(int uid) {
        // The problem is only logged. The query below still goes through mDB.
        if (mDBHelper == null) {
            Log.e("Bloodpressurediary", "mdbhelper is null");
        }
        Cursor cursor = null;
        try {
            // A missing display format is set globally to dd.MM.yyyy here, which also affects
            // every later caller of Application.getFormattedDate(). Any other format string leaves
            // cursor null, and null is returned.
            if (Application.getFormattedDate() == null) {
                Application.setFormattedDate("dd.MM.yyyy");
            }
            if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
                // The sort key rebuilds the dd.MM.yyyy text as yyyy-MM-dd from characters 7-10,
                // 4-5 and 1-2 so that datetime() can read it, which puts the newest day first. The
                // time is rebuilt as HH:MM from characters 1-2 and 4-5. datetime() places a bare
                // time on 2000-01-01, so it only orders readings within one day. A date that does
                // not fit the pattern makes datetime() return NULL, and in DESC order those rows
                // come after the dated ones.
                cursor = mDB.query(DB_TABLE_STAT, null,
                        COLUMN_UID + "='" + uid + "' ORDER BY " +
                                "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                "substr(" + COLUMN_DATE + ", 4, 2) || '-' || " +
                                "substr(" + COLUMN_DATE + ", 1, 2)) DESC, " +
                                "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                "substr(" + COLUMN_TIME + ", 4, 2)) DESC", null, null, null, null);
            }
            if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
                // Same ordering for MM.dd.yyyy text, with the month taken from characters 1-2 and
                // the day from 4-5.
                cursor = mDB.query(DB_TABLE_STAT, null,
                        COLUMN_UID + "='" + uid + "' ORDER BY " +
                                "datetime(substr(" + COLUMN_DATE + ", 7, 4) || '-' || " +
                                "substr(" + COLUMN_DATE + ", 1, 2) || '-' || " +
                                "substr(" + COLUMN_DATE + ", 4, 2)) DESC, " +
                                "datetime(substr(" + COLUMN_TIME + ", 1, 2) || ':' || " +
                                "substr(" + COLUMN_TIME + ", 4, 2)) DESC", null, null, null, null);
            }

            // The caller owns the returned cursor and has to close it.
            return cursor;
        } finally {
            // closes the shared field cursor, not the one returned
            if (this.cursor != null) {
                this.cursor.close();
            }
        }
    }

    public Cursor getAllDataNotif() {
        try {
            // With no selection and no ORDER BY, this returns every reminder in whatever row order
            // SQLite produces.
            Cursor cursor = mDB.query(DB_TABLE_NOTIF, null, null, null, null, null, null);
            if (db != null) {
                db.close();
            }
            // The caller owns the returned cursor and has to close it.
            return cursor;
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
        }
    }

    /**
     * COUNT() with no argument counts rows just like COUNT(*). The uid is compared as quoted text,
     * which matches the value addStat stores.
     */
    public int getCountElementsStat(int uid) {
        String countQuery = "SELECT COUNT() FROM " + DB_TABLE_STAT + " WHERE " + COLUMN_UID + "='" + uid + "'";
        SQLiteStatement statement = mDB.compileStatement(countQuery);
        // simpleQueryForLong returns the single value in the first row of the result. The int cast
        // is exact for any count below 2^31.
        int count = (int) statement.simpleQueryForLong();
        return count;
    }

    public int getCountElementsSettings() {
        // Counts every reminder. mytabnotif has no uid column, so reminders are not split by
        // profile.
        String countQuery = "SELECT COUNT(*) FROM " + DB_TABLE_NOTIF;
        SQLiteStatement statement = mDB.compileStatement(countQuery);
        int count = (int) statement.simpleQueryForLong();
        return count;
    }

    /**
     * Returns 16 arrays: pulse, sys, dias and date, added four times as the same four array
     * objects. Each array holds the last min(count, numb) readings of the uid, in the order the
     * unsorted query returns them. A numb other than 7, 30, 60 or 90 gives size 0 and empty
     * arrays.
     */
    public LinkedList<String[]> getStatNewStat(int uid, int numb) {
        try {
            LinkedList<String[]> linkedList = new LinkedList<>();
            String[] pulse, sis, des, date, pulse_temp, sis_temp, des_temp, date_temp;
            int cnt;

            // The count is taken before the query, and the copy loop below reads exactly that many
            // rows.
            cnt = getCountElementsStat(uid);
            Log.e("Bloodpressurediary", "Count is  = " + cnt);

            // This runs after the count. A row inserted in between would not be copied, because
            // the loop stops after cnt rows.
            Cursor mCursor = mDB.query(DB_TABLE_STAT, null, COLUMN_UID + "='" + uid + "'", null, null, null, null);

            pulse = new String[cnt];
            sis = new String[cnt];
            des = new String[cnt];
            date = new String[cnt];

            Log.d(LOG_TAG, "COUNT" + " = " + cnt);

            if (mCursor != null) {
                // With cnt 0, the for loop does not run, and the four arrays stay empty.
                mCursor.moveToFirst();
                for (int i = 0; i < cnt; i++) {
                    pulse[i] = mCursor.getString(1);
                    sis[i] = mCursor.getString(2);
                    des[i] = mCursor.getString(3);
                    date[i] = mCursor.getString(4);
                    mCursor.moveToNext();
                }
            }
            int size = 0;
            Log.e("Bloodpressurediary", " Tempsize is " + cnt);
            // Each case takes the smaller of cnt and numb. With 5 readings and numb 30, size
            // becomes 5, and all five readings are returned.
            switch (numb) {
                case 7:
                    if (cnt < 7) {
                        size = cnt;
                    } else
                        size = 7;

                    break;
                case 30:
                    if (cnt < 30) {
                        size = cnt;
                    } else
                        size = 30;
                    break;
                case 60:
                    if (cnt < 60) {
                        size = cnt;
                    } else
                        size = 60;
                    break;
                case 90:
                    if (cnt < 90) {
                        size = cnt;
                    } else
                        size = 90;
                    break;
            }


            // These arrays are made once, outside the four passes, so every pass refills the same
            // arrays with the same values.
            pulse_temp = new String[size];
            sis_temp = new String[size];
            des_temp = new String[size];
            date_temp = new String[size];

            // Each pass copies the same range again. The list ends up with the same four array
            // objects at indexes 0-3, 4-7, 8-11 and 12-15.
            for (int i = 0; i < 4; i++) {
                int k = 0;
                // Copies the tail of the full arrays. With 45 readings and numb 30, indices 15 to
                // 44 land in positions 0 to 29.
                for (int j = cnt - size; j < cnt; j++, k++) {
                    pulse_temp[k] = pulse[j];
                    sis_temp[k] = sis[j];
                    des_temp[k] = des[j];
                    date_temp[k] = date[j];
                }

                linkedList.add(pulse_temp);
                linkedList.add(sis_temp);
                linkedList.add(des_temp);
                linkedList.add(date_temp);
            }
            return linkedList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same 16-array layout as getStatNewStat, but numb is not clamped. It must not exceed the
     * uid's stored row count: the copy starts at index count - numb, and a negative start throws
     * ArrayIndexOutOfBoundsException. With 10 readings and numb 7, indices 3 to 9 are copied.
     */
    public LinkedList<String[]> getStat(int uid, int numb) {
        LinkedList<String[]> linkedList = new LinkedList<>();
        String[] pulse, sis, des, date, pulse_temp, sis_temp, des_temp, date_temp;
        int cnt;

        cnt = getCountElementsStat(uid);
        Log.e("Bloodpressurediary", "Count is  = " + cnt);

        // Same unsorted query as getStatNewStat, so "last" again means last in the order SQLite
        // returns the rows.
        Cursor mCursor = mDB.query(DB_TABLE_STAT, null, COLUMN_UID + "='" + uid + "'", null, null, null, null);

        pulse = new String[cnt];
        sis = new String[cnt];
        des = new String[cnt];
        date = new String[cnt];
        // Sized straight from numb with no clamping. A numb of 0 gives empty arrays and an empty
        // copy range.
        pulse_temp = new String[numb];
        sis_temp = new String[numb];
        des_temp = new String[numb];
        date_temp = new String[numb];

        Log.d(LOG_TAG, "COUNT" + " = " + cnt);

        if (mCursor != null) {
            mCursor.moveToFirst();
            for (int i = 0; i < cnt; i++) {
                pulse[i] = mCursor.getString(1);
                sis[i] = mCursor.getString(2);
                des[i] = mCursor.getString(3);
                date[i] = mCursor.getString(4);
                mCursor.moveToNext();
            }
        }

        for (int i = 0; i < 4; i++) {
            int k = 0;
            // The start index is cnt - numb. When numb equals cnt, the whole history is copied,
            // starting at index 0.
            for (int j = cnt - numb; j < cnt; j++, k++) {
                pulse_temp[k] = pulse[j];
                sis_temp[k] = sis[j];
                des_temp[k] = des[j];
                date_temp[k] = date[j];
            }
            linkedList.add(pulse_temp);
            linkedList.add(sis_temp);
            linkedList.add(des_temp);
            linkedList.add(date_temp);
        }

        // This method closes its own query cursor before returning.
        if (mCursor != null)
            mCursor.close();
        return linkedList;
    }

    /**
     * Counts by fetching every matching row; returns 0 for a uid with no readings.
     */
    public int getentriesCount(long uid) {
        // The uid arrives as a long but is quoted as text in the filter, matching the text stored
        // in the uid column.
        String countQuery = "SELECT * FROM " + DB_TABLE_STAT + " where " + COLUMN_UID + "='" + uid + "';";
        Cursor cursor = mDB.rawQuery(countQuery, null);
        // getCount runs the full query to count its rows. The count is read before the cursor is
        // closed on either branch.
        if (cursor.getCount() > 0) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        } else {
            cursor.close();
            return 0;
        }
    }

    /**
     * Returns the eight stat columns after _id (pulse through short_note) as strings. Appending to
     * "" turns a NULL column into the text "null". The id must exist; with no row, reading from
     * the cursor throws.
     */
    public String[] getCurrentStat(long id) {
        // The id is quoted, but _id is an INTEGER primary key, so SQLite turns the text back into
        // a number before comparing it.
        Cursor mCursor1 = mDB.query(DB_TABLE_STAT, null, COLUMN_ID + "='" + id + "'", null, null, null, null);
        String[] params = {"", "", "", "", "", "", "", ""};

        if (mCursor1 != null) {
            mCursor1.moveToFirst();
            for (int i = 0; i < params.length; i++) {
                // getString(i + 1) skips _id. The result therefore runs from pulse at index 0 to
                // short_note at index 7, in the column order of DB_STAT_CREATE.
                params[i] += mCursor1.getString(i + 1);
            }
        }
        if (mCursor1 != null)
            mCursor1.close();
        return params;
    }

    /**
     * Returns the message, hour and minute of one reminder, with NULL columns becoming "null". The
     * id must exist.
     */
    public String[] getCurrentNotif(long id) {
        // Quoted id, compared the same way as in getCurrentStat thanks to the INTEGER primary key.
        Cursor mCursor1 = mDB.query(DB_TABLE_NOTIF, null, COLUMN_ID + "='" + id + "'", null, null, null, null);
        String[] params = {"", "", ""};

        if (mCursor1 != null) {
            mCursor1.moveToFirst();
            for (int i = 0; i < params.length; i++) {
                // Index 0 of the result is the message, 1 is the hour and 2 is the minute,
                // following DB_CREATE_NOTIF.
                params[i] += mCursor1.getString(i + 1);
            }
        }
        if (mCursor1 != null)
            mCursor1.close();
        return params;
    }

    /**
     * uid is put as an int into a text column, so SQLite stores uid 5 as the text "5", which the
     * quoted uid comparisons elsewhere match. dateShort goes into date_short.
     */
    public void addStat(String p, String s, String d, int uid, String date, String time, String dateShort, String comment) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_PULSE, p);
        cv.put(COLUMN_SYS_PRESSURE, s);
        cv.put(COLUMN_DIAS_PRESSURE, d);
        cv.put(COLUMN_UID, uid);
        cv.put(COLUMN_DATE, date);
        cv.put(COLUMN_TIME, time);
        cv.put(COLUMN_DATE_SHORT, dateShort);
        cv.put(COLUMN_SHORT_NOTE, comment);
        // insert returns the new _id, or -1 on failure. Here the value is only logged, so callers
        // cannot tell whether the row was added.
        long rowID = mDB.insert(DB_TABLE_STAT, null, cv);
        Log.d(LOG_TAG, "row inserted, pulse = " + rowID);
    }

    public void addNotif(String message, String hour, String minute) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NOTIF_MESSAGE, message);
        cv.put(COLUMN_NOTIF_HOUR, hour);
        cv.put(COLUMN_NOTIF_MINUTE, minute);
        // The new row id is dropped. Reminders are found again through getAllDataNotif or by id in
        // getCurrentNotif.
        mDB.insert(DB_TABLE_NOTIF, null, cv);
    }

    public void delRecStat(long id) {
        // Deletes at most one reading, since _id is unique. An unknown id removes nothing and
        // raises no error.
        mDB.delete(DB_TABLE_STAT, COLUMN_ID + " = " + id, null);
    }

    public void delRecAllStat(long id) {
        // The argument is a uid, not a row id: every reading of that uid is deleted. The unquoted
        // number still matches the text column, because the column's TEXT affinity is applied to
        // the literal.
        mDB.delete(DB_TABLE_STAT, COLUMN_UID + " = " + id, null);
    }

    public void delRecNotif(long id) {
        // Deletes one reminder by its primary key. An unknown id removes nothing.
        mDB.delete(DB_TABLE_NOTIF, COLUMN_ID + " = " + id, null);
    }

    public void delRecAllNotif() {
        // A null where clause deletes every reminder row but keeps the table.
        mDB.delete(DB_TABLE_NOTIF, null, null);
    }

    /**
     * params must hold at least six entries, in the order pulse, sys, dias, date, time, note. uid
     * and date_short are left unchanged.
     */
    public void editStat(String[] params, String id) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_PULSE, params[0]);
        cv.put(COLUMN_SYS_PRESSURE, params[1]);
        cv.put(COLUMN_DIAS_PRESSURE, params[2]);
        cv.put(COLUMN_DATE, params[3]);
        cv.put(COLUMN_TIME, params[4]);
        cv.put(COLUMN_SHORT_NOTE, params[5]);
        // The id is bound as a string argument. The INTEGER affinity of _id converts it for the
        // comparison, so "12" matches row 12.
        mDB.update(DB_TABLE_STAT, cv, COLUMN_ID + " = ?", new String[]{id});
    }

    public void editNotif(String m, String h, String mn, String id) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NOTIF_MESSAGE, m);
        cv.put(COLUMN_NOTIF_HOUR, h);
        cv.put(COLUMN_NOTIF_MINUTE, mn);
        // Overwrites all three fields of the reminder with that id. Fields cannot be changed one
        // at a time.
        mDB.update(DB_TABLE_NOTIF, cv, COLUMN_ID + " = ?", new String[]{id});
    }

    public void delRec(long id) {
        // Removes one row from mytab. Nothing in mytabstat or bmi_table is touched, so readings
        // and BMI records keep whatever uid they were stored with.
        int delCount = mDB.delete(DB_TABLE, COLUMN_ID + " = " + id, null);
        Log.d(LOG_TAG, "deleted rows count = " + delCount);
    }

    public void addRec(String name, String email) {
        ContentValues cv = new ContentValues();
        // Only name and e_mail are set. Under CREATE_TABLE_PROFILE, the other profile columns take
        // their NOT NULL defaults of "" or 0.
        cv.put(COLUMN_NAME, name);
        cv.put(COLUMN_EMAIL, email);
        long rowID = mDB.insert(DB_TABLE, null, cv);
        Log.d(LOG_TAG, "row inserted, ID = " + rowID);
    }

    public void editRec(String name, String email, String id) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME, name);
        cv.put(COLUMN_EMAIL, email);
        // Changes only name and e_mail on the matching row and leaves every other profile column
        // as it was.
        mDB.update(DB_TABLE, cv, COLUMN_ID + " = ?", new String[]{id});
    }

    /**
     * True when mytab has no rows.
     */
    public boolean emptyDataBase() {
        boolean empty = true;
        // Only the name column is fetched, because just the number of rows is used.
        Cursor mCursor = mDB.query(DB_TABLE, new String[]{COLUMN_NAME},
                null, null, null, null, null);
        int num_rows = mCursor.getCount();
        if (num_rows == 0) {
            empty = true;
        } else {
            empty = false;
        }
        return empty;
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long addProfile(ProfileModel profileModel) {
        ContentValues cv = new ContentValues();
        // Every profile column gets a value, so unlike addRec, no column falls back to its
        // default.
        cv.put(COLUMN_NAME, profileModel.getName());
        cv.put(COLUMN_EMAIL, profileModel.getEmail());
        cv.put(COLUMN_GENDER, profileModel.getGender());
        cv.put(COLUMN_BIRTHDATE, profileModel.getBirthdate());
        cv.put(COLUMN_WEIGHT, profileModel.getWeight());
        cv.put(COLUMN_AGE, profileModel.getAge());
        cv.put(COLUMN_HEIGHT, profileModel.getHeight());
        cv.put(COLUMN_EMAILTWO, profileModel.getEmailtwo());
        cv.put(COLUMN_HEIGHTSWITCH, profileModel.getHeightswitch());
        cv.put(COLUMN_WEIGHTSWITCH, profileModel.getWeightswitch());
        cv.put(COLUMN_INSURANCE, profileModel.getInsurance());
        cv.put(COLUMN_INSURANCENUMBER, profileModel.getInsurancenumber());
        cv.put(COLUMN_DESCRIPTION, profileModel.getDescription());
        cv.put(COLUMN_ADDRESSSTREET, profileModel.getStreet());
        cv.put(COLUMN_ADDRESSSPOSTCODE, profileModel.getPostalcode());
        cv.put(COLUMN_ADDRESSCITY, profileModel.getCity());
        cv.put(COLUMN_PHONENUMBER, profileModel.getPhonenumber());
        cv.put(COLUMN_PICTURE, profileModel.getPicture());
        cv.put(COLUMN_OPTION, profileModel.getOption());
        cv.put(COLUMN_OPTIONTWO, profileModel.getOptiontwo());
        cv.put(COLUMN_OPTIONTHREE, profileModel.getOptionthree());
        // The model's lastedit value goes into profile_date. getProfileFromCursor reads that
        // column back with getLong.
        cv.put(COLUMN_PROFILEDATE, profileModel.getLastedit());

        // A failed insert gives -1, which is logged and then returned to the caller.
        long rowID = mDB.insert(DB_TABLE, null, cv);
        Log.e("Bloodpressurediary", "row inserted, ID = " + rowID);
        return rowID;
    }

    public void delProfile(int profile_id) {
        // Same delete as delRec, but it takes an int id and logs under a different tag.
        int delCount = mDB.delete(DB_TABLE, COLUMN_ID + " = " + profile_id, null);
        Log.d("Bloodpressurediary", "deleted rows count = " + delCount);
    }

    public void updateProfile(ProfileModel profileModel) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME, profileModel.getName());
        cv.put(COLUMN_EMAIL, profileModel.getEmail());
        cv.put(COLUMN_GENDER, profileModel.getGender());
        cv.put(COLUMN_BIRTHDATE, profileModel.getBirthdate());
        cv.put(COLUMN_WEIGHT, profileModel.getWeight());
        cv.put(COLUMN_AGE, profileModel.getAge());
        cv.put(COLUMN_HEIGHT, profileModel.getHeight());
        cv.put(COLUMN_EMAILTWO, profileModel.getEmailtwo());
        cv.put(COLUMN_HEIGHTSWITCH, profileModel.getHeightswitch());
        cv.put(COLUMN_WEIGHTSWITCH, profileModel.getWeightswitch());
        cv.put(COLUMN_INSURANCE, profileModel.getInsurance());
        cv.put(COLUMN_INSURANCENUMBER, profileModel.getInsurancenumber());
        cv.put(COLUMN_DESCRIPTION, profileModel.getDescription());
        cv.put(COLUMN_ADDRESSSTREET, profileModel.getStreet());
        cv.put(COLUMN_ADDRESSSPOSTCODE, profileModel.getPostalcode());
        cv.put(COLUMN_ADDRESSCITY, profileModel.getCity());
        cv.put(COLUMN_PHONENUMBER, profileModel.getPhonenumber());
        cv.put(COLUMN_PICTURE, profileModel.getPicture());
        cv.put(COLUMN_OPTION, profileModel.getOption());
        cv.put(COLUMN_OPTIONTWO, profileModel.getOptiontwo());
        cv.put(COLUMN_OPTIONTHREE, profileModel.getOptionthree());
        cv.put(COLUMN_PROFILEDATE, profileModel.getLastedit());


        // The row is matched on the model's id, so the model needs an id such as the one
        // getProfileFromCursor sets. Every profile column is overwritten, including ones the
        // caller may not have changed.
        mDB.update(DB_TABLE, cv, COLUMN_ID + " = ?", new String[]{String.valueOf(profileModel.getId())});
    }

    /**
     * Returns an empty ProfileModel, never null, when no row has that id or the query fails.
     */
    public ProfileModel getProfilebyUserID(int id) {
        Cursor cursor = null;
        ProfileModel profileModel = new ProfileModel();

        try {
            try {
                // The id is bound as a selection argument rather than joined into the SQL text.
                cursor = mDB.query(DB_TABLE, null, COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    profileModel = getProfileFromCursor(cursor);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Bloodpressurediary", e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return profileModel;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * _id is the primary key, so the list holds at most one profile.
     */
    public List<ProfileModel> getProfilebyID(int id) {
        Cursor cursor = null;
        List<ProfileModel> allProfiles = new ArrayList<>();
        try {
            try {
                cursor = mDB.query(DB_TABLE, null, COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        if (cursor != null && !cursor.isAfterLast()) {
                            allProfiles.add(getProfileFromCursor(cursor));
                        }
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Bloodpressurediary", e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return allProfiles;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<ProfileModel> getAllProfiles() {
        Cursor cursor = null;
        ArrayList<ProfileModel> allProfiles = new ArrayList<>();
        try {
            try {
                // No filter and no ORDER BY, so every profile comes back in the order SQLite
                // returns the rows.
                cursor = mDB.query(DB_TABLE, null, null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        if (cursor != null && !cursor.isAfterLast()) {
                            allProfiles.add(getProfileFromCursor(cursor));
                        }
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Bloodpressurediary", e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return allProfiles;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Positions follow CREATE_TABLE_PROFILE, so the query must select all columns in that order.
     * Column 22 (profile_date, NUMERIC) is read as a long.
     */
    private ProfileModel getProfileFromCursor(Cursor cursor) {
        ProfileModel profile = new ProfileModel();

        // Column 0 is the autoincrement _id. This is the value updateProfile and
        // getProfilebyUserID look rows up by.
        profile.setId(cursor.getInt(0));
        profile.setName(cursor.getString(1));
        profile.setEmail(cursor.getString(2));
        profile.setGender(cursor.getInt(3));
        profile.setBirthdate(cursor.getString(4));
        profile.setWeight(cursor.getDouble(5));
        profile.setAge(cursor.getInt(6));
        profile.setHeight(cursor.getInt(7));
        profile.setEmailtwo(cursor.getString(8));
        profile.setHeightswitch(cursor.getInt(9));
        profile.setWeightswitch(cursor.getInt(10));
        profile.setInsurance(cursor.getString(11));
        profile.setInsurancenumber(cursor.getString(12));
        profile.setDescription(cursor.getString(13));
        profile.setStreet(cursor.getString(14));
        profile.setPostalcode(cursor.getString(15));
        profile.setCity(cursor.getString(16));
        profile.setPhonenumber(cursor.getString(17));
        profile.setPicture(cursor.getString(18));
        profile.setOption(cursor.getString(19));
        profile.setOptiontwo(cursor.getString(20));
        profile.setOptionthree(cursor.getString(21));
        profile.setLastedit(cursor.getLong(22));

        return profile;
    }

    public int getProfilesCount() {
        String countQuery = "SELECT * FROM " + DB_TABLE;
        // Fetches every profile row only to count them. The cursor is closed on both branches
        // before returning.
        Cursor cursor = mDB.rawQuery(countQuery, null);
        if (cursor.getCount() > 0) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        } else {
            cursor.close();
            return 0;
        }
    }

    public int getProfilesCount(Context context) {
        return getProfilesCount();
    }

    /**
     * Deletes every profile row but keeps the table and its AUTOINCREMENT counter, so new ids
     * continue above the highest one ever used.
     */
    public void emptyProfilesTable() {
        try {
            String clearDBQuery = "DELETE FROM " + DB_TABLE;
            // A failure is only printed, so the caller cannot tell whether any rows remain.
            mDB.execSQL(clearDBQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses "dd/MM/yyyy HH:mm:ss" in the device's default time zone. Parsing is lenient, so
     * out-of-range fields roll over; day 32 of a month becomes the first of the next. A string
     * that fails to parse yields 0, the same value as the epoch itself.
     */
    public static long convertStringDateToLong(String date) {
        long dateInMilliseconds = 0;
        String dateFormat = "dd/MM/yyyy HH:mm:ss";
        // A new formatter is made on each call, so calls never share parsing state.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            // parse reads from the start of the string and stops where the pattern is satisfied,
            // so extra text after the seconds is ignored.
            Date mDate = formatter.parse(date);
            dateInMilliseconds = mDate.getTime();
        } catch (Exception e) {

        }
        return dateInMilliseconds;
    }

    //!!!!!!!from here only database table "bmi_table" is concern not others!!!!!!!!!!
    // INSERT INTO BMI TABLE
    public void INSERT_INTO_BMI_TABLE(String uname, String uage, String usex, float uheight,
                                      float uweight, double ubmiresult, int uid) {


        // test_date is left out, so its default CURRENT_TIMESTAMP stores UTC time as "YYYY-MM-DD
        // HH:MM:SS". user_id takes the next rowid.
        ContentValues contentValues = new ContentValues();

        contentValues.put(CULOMN_NAME, uname);
        contentValues.put(CULOMN_AGE, uage);
        contentValues.put(CULOMN_SEX, usex);
        // Height and weight go into the FLOAT columns. ubmiresult, a double, lands in the
        // INTEGER-affinity column as CREATE_DATABASE_BMI describes.
        contentValues.put(CULOMN_HEIGHT, uheight);
        contentValues.put(CULOMN_WEIGHT, uweight);
        contentValues.put(CULOMN_BMI_RESULT, ubmiresult);
        // The int uid is stored as text because of the column's TEXT affinity. GET_ALL_DATA and
        // GET_LAST_ID compare it unquoted, and that affinity converts their literal so it matches.
        contentValues.put(COLUMN_UID, uid);

        mDB.insert(DATABASE_TABLEBMI_NAME, null, contentValues);
        Log.d("inserted: ", "success");


    }

    //GET ONE BMI RECORD BY ITS ID
    public InfoModel GET_DATA(int uid) {
        // The argument is matched against user_id, the row key, not against the uid column.
        // Returns null when no row matches. Columns are read by the positions listed at
        // CREATE_DATABASE_BMI; test_date is not read.
        String check = "SELECT * FROM " + DATABASE_TABLEBMI_NAME + " where " + CULOMN_ID + "='" + uid + "';";
        // The cursor goes into the shared field rather than a local variable, so the InfoModel
        // below is built while it is still positioned on the row.
        cursor = mDB.rawQuery(check, null);
        if (cursor != null) {
            // On an empty result, moveToFirst leaves no row to read, so the count check below
            // decides between the null and the model.
            cursor.moveToFirst();
        }
        if (cursor.getCount() > 0) {
            // The BMI in column 6 is read with getDouble, so a whole value stored as 22 comes back
            // as the text "22.0". Column 7 is the uid, passed through String.valueOf.
            return new InfoModel(cursor.getInt(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), String.valueOf(cursor.getInt(4)),
                    String.valueOf(cursor.getInt(5)), String.valueOf(cursor.getDouble(6)), String.valueOf(cursor.getString(7)));
        } else {
            return null;
        }

    }

    public ArrayList<InfoModel> GET_ALL_DATA(int uid) {
        ArrayList<InfoModel> infoArray = new ArrayList<InfoModel>();
        // All records of one uid, highest user_id first; an empty list when there are none.
        String check = "SELECT * FROM " + DATABASE_TABLEBMI_NAME + " where " + COLUMN_UID + " = " + uid + " order by " + CULOMN_ID + " DESC";
        // Also kept in the shared field. Rows are read by the column positions of
        // CREATE_DATABASE_BMI, and the highest user_id comes first.
        cursor = mDB.rawQuery(check, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // isAfterLast drives the loop, so each pass reads one row and moveToNext moves on until
        // the end. With no rows, the loop is skipped.
        while (!cursor.isAfterLast()) {
            infoArray.add(new InfoModel(cursor.getInt(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), String.valueOf(cursor.getInt(4)),
                    String.valueOf(cursor.getInt(5)), String.valueOf(cursor.getDouble(6)), String.valueOf(cursor.getString(7))));
            cursor.moveToNext();
        }

        return infoArray;
    }

    public int GET_LAST_ID(int uid) {
        // Highest user_id stored for the uid, or -1 when it has none.
        String check = "select " + CULOMN_ID + " from " + DATABASE_TABLEBMI_NAME + " where " + COLUMN_UID + " = " + uid + " order by " + CULOMN_ID + " DESC LIMIT 1";
        // Only user_id is selected, and LIMIT 1 keeps just the highest one for this uid.
        Cursor cursor = mDB.rawQuery(check, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        if (cursor.getCount() > 0) {
            // Column 0 is the only selected column, the user_id of the newest record of the uid.
            int yourInt = cursor.getInt(0);
            cursor.close();
            return yourInt;
        }
        return -1;
    }

    // REMOVE RECORD
    public void REMOVE_RECORD(int id) {
        Log.d("from database helper: ", "delete from " + DATABASE_TABLEBMI_NAME + " where " + CULOMN_ID + " = " + id);
        // An id that does not exist deletes nothing and raises no error.
        mDB.execSQL("delete from " + DATABASE_TABLEBMI_NAME + " where " + CULOMN_ID + " = " + id);
        Log.d("from helper: ", "success");
    }

    // DELETE TABLE
    public void REMOVE_TABLE() {
        // IF EXISTS makes this harmless when the table is already gone, so it can run before
        // CREATE_TABLE whether or not bmi_table exists.
        mDB.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLEBMI_NAME);
    }

    // CREATE TABLE
    public void CREATE_TABLE() {
        // There is no IF NOT EXISTS, so this throws when bmi_table already exists; REMOVE_TABLE
        // has to run first, and it discards every BMI record.
        mDB.execSQL(CREATE_DATABASE_BMI);
    }

}
