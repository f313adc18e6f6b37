/*
 * Restores the "mydb" database from a content Uri. doInBackground streams the backup into a
 * temporary "mydb.tmp" file beside the database and then renames it over the live file. The
 * progress dialog is shown before the work starts and dismissed afterwards, followed by a toast
 * chosen by the Boolean result. Because the real database changes only at the final rename, a read
 * error during the copy leaves it untouched.
 */
package com.zalleno.bloodpressure.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.zalleno.bloodpressure.R;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DatabaseRestore extends AsyncTask<String, Integer, Boolean> {

    private Context xContext;
    private Uri backupuri;
    ProgressDialog mProgressDialog;
    Boolean result = false;

    public DatabaseRestore(Context c, Uri u) {
        xContext = c;
        backupuri = u;
        mProgressDialog = new ProgressDialog(xContext);
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // Get a path to our database
            File db = xContext.getDatabasePath("mydb");
            // Copy the backup into a temporary file beside the database first
            File tmp = new File(db.getPath() + ".tmp");
            // Makes sure the temporary file exists; the FileOutputStream opened next writes it
            // from its start.
            tmp.createNewFile();
            OutputStream output = new FileOutputStream(tmp);

            // The content resolver using the provided URI
            ParcelFileDescriptor pfd = xContext.getContentResolver().openFileDescriptor(backupuri, "r");
            // A null descriptor from openFileDescriptor makes this line throw the
            // NullPointerException that is caught below.
            FileInputStream fin = new FileInputStream(pfd.getFileDescriptor());
            // write the file to the directory
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes; a 2500-byte backup, for example, goes as 1024,
            // 1024 and 452 bytes.
            while ((length = fin.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            // close streams
            output.close();
            fin.close();
            // All streams are closed before the rename so the temporary file is complete when it
            // takes the database's name; a failed rename shows up as a false return from renameTo,
            // not as an exception.
            pfd.close();
            // Replace any existing database file with the restored copy
            result = tmp.renameTo(db);
        } catch (IOException ioe) {
            // Any I/O failure during the copy ends the task with false and the error toast.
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
        // The dialog text is a fixed English string, unlike the toasts, which come from resources.
        mProgressDialog.setMessage("Importing Database");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Both outcomes are shown with Toasty.info; only the message resource differs.
        if(b == true){
            Toasty.info(xContext, xContext.getResources().getString(R.string.restoresuccess), Toast.LENGTH_LONG).show();
        } else{
            Toasty.info(xContext, xContext.getResources().getString(R.string.restoreerror), Toast.LENGTH_LONG).show();
        }
    }

}
