/*
 * Copies the app's "mydb" database file to or from a folder on shared external storage on an
 * AsyncTask worker thread, then reports the outcome on the UI thread. doInBackground picks the
 * direction from the first argument, moves the bytes with fileCopy and returns one of the status
 * codes. onPostExecute turns that code into a toast and, after a restore, brings
 * MainActivityProfile back to the front. The errMsg field carries an exception message from the
 * worker step to the UI step.
 */
package com.zalleno.bloodpressure.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Backs up or restores the DB. Depending on command, returns:
 *  0 if no sdcard was found
 *  1 if the backup was successful
 *  2 if the restore was successful
 *  3 if the backup was unsuccessful
 *  4 if the restore is requested and is unsuccessful
 *  5 if the restore is requested and no backup exists
 */
public class BackupSyncTask extends AsyncTask<String, Void, Integer> {

    /**
     * Status codes returned by doInBackground and used as case labels in onPostExecute, so each
     * value must stay distinct.
     */
    public final static int SDCARD_NA = 0;
    public final static int BACKUP_SUCCESS = 1;
    public final static int RESTORE_SUCCESS = 2;
    public final static int BACKUP_ERROR = 3;
    public final static int RESTORE_ERROR = 4;
    public final static int NO_BACKUPS = 5;
    /**
     * Matched against the first argument passed to execute; any other string gives neither branch.
     */
    public final static String COMMAND_BACKUP = "backup";
    public final static String COMMAND_RESTORE = "restore";
    private Context mContext;
    /**
     * Set only in the two catch blocks of doInBackground and read only by the error toasts;
     * AsyncTask runs onPostExecute after doInBackground has returned, so the value is already
     * written.
     */
    private String errMsg;

    public BackupSyncTask(Context context){
        mContext = context;
    }

    @Override
    protected Integer doInBackground(String... command) {
        // We first check if the sdcard is online
        if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            // Returning here touches neither the database nor the backup folder.
            return SDCARD_NA;
        }
        // Gets the path to the database
        File mFile = mContext.getDatabasePath("mydb");
        // Find the directory for the SD Card using the API
        File sdcard = new File(Environment.getExternalStorageDirectory(),mContext.getResources().getString(R.string.filesdirectory) + File.separator);
        // We create the sdcard file in case it is not in place already
        if(!sdcard.exists()){
            // The mkdirs result is not checked; if the folder still cannot be made, the later
            // createNewFile or stream open throws and the task reports the matching error code.
            sdcard.mkdirs();
        }
        // Backup file in that directory, named like the database
        File backup = new File(sdcard, mFile.getName());
        // command[0] is read without a length check, so execute must be given at least one
        // argument.
        if(COMMAND_BACKUP.equals(command[0])){
            try {
                // createNewFile returns false when the backup already exists; the copy still works
                // because FileOutputStream in fileCopy truncates the old contents.
                backup.createNewFile();
                fileCopy(mFile, backup);
                return BACKUP_SUCCESS;
            } catch (IOException e) {
                errMsg = e.getMessage();
                return BACKUP_ERROR;
            }
        } else if(COMMAND_RESTORE.equals(command[0])){
            try {
                // With no backup present, NO_BACKUPS is returned before the live database is
                // opened, so it stays as it was.
                if(backup.exists()){
                    mFile.createNewFile();
                    fileCopy(backup, mFile);
                    return RESTORE_SUCCESS;
                } else {
                    return NO_BACKUPS;
                }
            } catch (IOException e) {
                errMsg = e.getMessage();
                return RESTORE_ERROR;
            }
        }
        return null;

    }

    @Override
    protected void onPostExecute(Integer result) {
        switch(result){
            case SDCARD_NA:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.nosdcard), Toast.LENGTH_LONG).show();
                break;
            case BACKUP_SUCCESS:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.backupsuccess), Toast.LENGTH_LONG).show();
                break;
            case RESTORE_SUCCESS:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.restoresuccess), Toast.LENGTH_LONG).show();
                // Reopen the main activity after the restore
                Intent intent = new Intent(mContext, MainActivityProfile.class);
                // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing
                // MainActivityProfile and hands the intent to that instance instead of creating a
                // new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
            case BACKUP_ERROR:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.backuperror)+errMsg, Toast.LENGTH_LONG).show();
                break;
            case RESTORE_ERROR:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.restoreerror)+errMsg, Toast.LENGTH_LONG).show();
                break;
            case NO_BACKUPS:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.nobackups), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens both channels, then moves the whole source in a single transferTo starting at position
     * 0. The FileOutputStream truncates the target, so a shorter source leaves no stale bytes at
     * its end.
     */
    private void fileCopy(File fromFile, File toFile) throws IOException {
        FileChannel src = new FileInputStream(fromFile).getChannel();
        FileChannel dst = new FileOutputStream(toFile).getChannel();
        try {
            src.transferTo(0, src.size(), dst);
        } finally {
            // The finally block closes both channels whether or not the transfer throws.
            if(src != null){
                src.close();
            }
            if(dst != null){
                dst.close();
            }
        }
    }
}
