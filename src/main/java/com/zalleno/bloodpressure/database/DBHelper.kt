/*
 * Creates and migrates the app's SQLite database, which holds seven tables. onCreate builds the
 * full current schema in one pass on a fresh install. onUpgrade brings an older database to the
 * same schema by running each version step that the upgrade crosses. The table definitions appear
 * in both methods, so a schema change has to be made in both places or new and upgraded installs
 * will differ.
 */
package com.zalleno.bloodpressure.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class DBHelper : SQLiteOpenHelper {

    /**
     * Passes all arguments straight to SQLiteOpenHelper, whose version argument decides whether
     * onCreate runs (no database yet) or onUpgrade runs (stored version is lower).
     */
    constructor(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : super(
        context,
        name,
        factory,
        version
    )

    /**
     * Runs only when the database file does not exist yet, and must produce the same tables and
     * columns that a full upgrade to the latest version produces.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Every profile column except profile_date is NOT NULL with a default, so an insert that
        // sets only name and e_mail still gets '' or 0 in the rest.
        db.execSQL("CREATE TABLE mytab(_id integer primary key autoincrement ,name text NOT NULL DEFAULT '',e_mail text NOT NULL DEFAULT '',profile_gender  INTEGER NOT NULL DEFAULT 0,profile_birthdate text NOT NULL DEFAULT '',profile_weight DOUBLE NOT NULL DEFAULT 0, profile_age INTEGER NOT NULL DEFAULT 0, profile_height DOUBLE NOT NULL DEFAULT 0, profile_desctwo text NOT NULL DEFAULT '',profile_hswitch INTEGER NOT NULL DEFAULT 0, profile_wswitch INTEGER NOT NULL DEFAULT 0, profile_insurance text NOT NULL DEFAULT '',profile_insurancenumber text NOT NULL DEFAULT '',profile_desc text NOT NULL DEFAULT '',profile_street text NOT NULL DEFAULT '',profile_postcode text NOT NULL DEFAULT '',profile_city text NOT NULL DEFAULT '',profile_phone text NOT NULL DEFAULT '',profile_picture text NOT NULL DEFAULT '',profile_option text NOT NULL DEFAULT '',profile_optiontwo text NOT NULL DEFAULT '',profile_optionthree text NOT NULL DEFAULT '',profile_date NUMERIC);")
        // Readings, dates and uid are stored as text, and short_note is created here to match what
        // the version 2 upgrade adds.
        db.execSQL("create table mytabstat(_id integer primary key autoincrement, pulse text, sys text, dias text, date text, time text, uid text, date_short text, short_note TEXT NOT NULL DEFAULT '');")
        db.execSQL("create table mytabnotif(_id integer primary key autoincrement, notif_message text, notif_hour text, notif_minute text);")

        // user_id has no AUTOINCREMENT, and test_date is filled with SQLite's CURRENT_TIMESTAMP
        // (UTC) when an insert omits it.
        db.execSQL("CREATE TABLE bmi_table(user_id INTEGER PRIMARY KEY ,user_name VARCHAR,user_age VARCHAR,user_sex VARCHAR,user_height FLOAT,user_weight FLOAT,user_bmi_result INTEGER,uid TEXT DEFAULT '',test_date DATETIME DEFAULT CURRENT_TIMESTAMP);")
        // Target and current weight are stored as TEXT, not as numbers.
        db.execSQL("CREATE TABLE weight (_id INTEGER PRIMARY  KEY AUTOINCREMENT, uid TEXT NOT NULL DEFAULT '', targetweight TEXT NOT NULL DEFAULT '', currentweight TEXT NOT NULL DEFAULT '', opone TEXT NOT NULL DEFAULT '', optwo TEXT NOT NULL DEFAULT '', opthree TEXT NOT NULL DEFAULT '', opfour TEXT NOT NULL DEFAULT '', date NUMERIC)")
        db.execSQL("CREATE TABLE addresses(_id integer primary key autoincrement ,name text NOT NULL DEFAULT '',street text NOT NULL DEFAULT '',city text NOT NULL DEFAULT '',profile_postcode text NOT NULL DEFAULT '',profile_phone text NOT NULL DEFAULT '',address_email text NOT NULL DEFAULT '',address_desc TEXT NOT NULL DEFAULT '',address_picture text NOT NULL DEFAULT '',address_option TEXT NOT NULL DEFAULT '',address_option2 TEXT NOT NULL DEFAULT '',address_option3 TEXT NOT NULL DEFAULT '',address_date NUMERIC);")
        db.execSQL("CREATE TABLE websites(_id integer primary key autoincrement ,name text NOT NULL DEFAULT '',web_desc text NOT NULL DEFAULT '',web_weblink text NOT NULL DEFAULT '',web_picture TEXT NOT NULL DEFAULT '',web_option TEXT NOT NULL DEFAULT '',web_optiontwo TEXT NOT NULL DEFAULT '',web_date NUMERIC);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch runs when the upgrade crosses its target version, so an upgrade spanning
        // several versions (e.g. 1 to 4) runs every needed step in order.
        when {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, which
            // is why DEFAULT '' is present; existing rows get ''.
            oldVersion < 2 && newVersion >= 2 -> {
                db.execSQL("ALTER TABLE mytabstat ADD COLUMN short_note TEXT NOT NULL DEFAULT ''")
            }
        }
        when {
            // For an upgrade from 3 to 4, only the version 4 block below runs, because oldVersion
            // 3 is not below 2 or 3.
            oldVersion < 3 && newVersion >= 3 -> {
                // If bmi_table already exists, the CREATE fails, the error is printed, and the
                // upgrade goes on.
                try {
                    db.execSQL("CREATE TABLE bmi_table(user_id INTEGER PRIMARY KEY ,user_name VARCHAR,user_age VARCHAR,user_sex VARCHAR,user_height FLOAT,user_weight FLOAT,user_bmi_result INTEGER,uid TEXT DEFAULT '',test_date DATETIME DEFAULT CURRENT_TIMESTAMP);")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        when {
            oldVersion < 4 && newVersion >= 4 -> {
                // Each CREATE has its own try, so one table that already exists does not stop the
                // other two from being created.
                try {
                    db.execSQL("CREATE TABLE addresses(_id integer primary key autoincrement ,name text NOT NULL DEFAULT '',street text NOT NULL DEFAULT '',city text NOT NULL DEFAULT '',profile_postcode text NOT NULL DEFAULT '',profile_phone text NOT NULL DEFAULT '',address_email text NOT NULL DEFAULT '',address_desc TEXT NOT NULL DEFAULT '',address_picture text NOT NULL DEFAULT '',address_option TEXT NOT NULL DEFAULT '',address_option2 TEXT NOT NULL DEFAULT '',address_option3 TEXT NOT NULL DEFAULT '',address_date NUMERIC);")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    db.execSQL("CREATE TABLE websites(_id integer primary key autoincrement ,name text NOT NULL DEFAULT '',web_desc text NOT NULL DEFAULT '',web_weblink text NOT NULL DEFAULT '',web_picture TEXT NOT NULL DEFAULT '',web_option TEXT NOT NULL DEFAULT '',web_optiontwo TEXT NOT NULL DEFAULT '',web_date NUMERIC);")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    db.execSQL("CREATE TABLE weight (_id INTEGER PRIMARY  KEY AUTOINCREMENT, uid TEXT NOT NULL DEFAULT '', targetweight TEXT NOT NULL DEFAULT '', currentweight TEXT NOT NULL DEFAULT '', opone TEXT NOT NULL DEFAULT '', optwo TEXT NOT NULL DEFAULT '', opthree TEXT NOT NULL DEFAULT '', opfour TEXT NOT NULL DEFAULT '', date NUMERIC)")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These ALTER statements are not caught, so if any column already exists the
                // exception leaves onUpgrade and the remaining columns are not added.
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_gender INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_birthdate TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_weight DOUBLE NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_age INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_height DOUBLE NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_desctwo TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_hswitch INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_wswitch INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_insurance TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_insurancenumber TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_desc TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_street TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_postcode TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_city TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_phone TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_picture TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_option TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_optiontwo TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_optionthree TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE mytab ADD COLUMN profile_date NUMERIC")
                // Reached only when every ALTER above has succeeded.
                Log.e("Bloodpressurediary", "DB upgrade was successfull to DB 4")
            }
        }
    }
}
