/*
 * Restores the "mydb" database from a content Uri with no UI of its own and reports the outcome
 * through a SyncCheck callback. doInBackground first logs the source size, then copies the backup
 * into a fresh "mydb.tmp", deletes the current database and renames the temporary file into its
 * place. onPostExecute passes the Boolean result to listener.onSynckDone on the UI thread.
 */
package com.zalleno.bloodpressure.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.util.Log;

import com.zalleno.bloodpressure.backups.SyncCheck;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DatabaseRestoreSync extends AsyncTask<String, Integer, Boolean> {

    private Context xContext;
    private Uri backupuri;
    Boolean result = false;
    /**
     * Must not be null, because onPostExecute calls it on both the success and the failure path.
     */
    private SyncCheck listener;

    public DatabaseRestoreSync(Context c, Uri u, SyncCheck l) {
        xContext = c;
        backupuri = u;
        listener = l;
    }

    @Override
    protected Boolean doInBackground(String... args) {

        // Stays 0 when MediaStoreQueries.getSize throws or returns text that is not a number,
        // because the broad catch swallows both cases and the restore still goes ahead.
        long megabytes = 0;
        try {
            megabytes = Long.parseLong(MediaStoreQueries.getSize(xContext, backupuri));
        } catch (Exception w) {
            w.printStackTrace();
        }
        // Used only for logging; formatShortFileSize reads the value as a byte count.
        Log.e("Notesapp", " megabytes is " + Formatter.formatShortFileSize(xContext, megabytes));

        try {
            // Get a path to our database
            File db = xContext.getDatabasePath("mydb");

            // The content resolver using the provided URI
            ParcelFileDescriptor pfd = xContext.getContentResolver().openFileDescriptor(backupuri, "r");
            // A null descriptor makes this line throw the NullPointerException that is caught
            // below.
            FileInputStream fin = new FileInputStream(pfd.getFileDescriptor());
            // Copy into a new empty temporary file next to the database
            File tmp = new File(db.getPath() + ".tmp");
            // Removing a leftover temporary file lets createNewFile start from an empty file.
            if (tmp.exists()) {
                tmp.delete();
            }
            tmp.createNewFile();
            OutputStream output = new FileOutputStream(tmp);
            // write the file to the directory
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fin.read(buffer)) > 0) {
                // Copies in chunks of up to 1024 bytes until read returns -1.
                output.write(buffer, 0, length);
            }

            // close streams
            output.close();
            fin.close();
            pfd.close();
            // Replace any existing database file with the restored copy
            if (db.exists()) {
                // The current database is removed so the rename has a free target path; result
                // then comes straight from renameTo.
                db.delete();
            }
            result = tmp.renameTo(db);
        } catch (IOException ioe) {
            result = false;
            ioe.printStackTrace();

        } catch (NullPointerException npe) {
            result = false;
            npe.printStackTrace();
        }

        return result;
    }


    protected void onProgressUpdate() {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        // Forwards the outcome unchanged; true and false map directly to the two callback values.
        if (b == true) {
            listener.onSynckDone(true);
        } else {
            listener.onSynckDone(false);
        }
    }

}
