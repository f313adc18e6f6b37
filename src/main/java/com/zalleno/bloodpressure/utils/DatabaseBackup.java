/*
 * Exports the "mydb" database file to a content Uri the caller supplies, showing an indeterminate
 * progress dialog while it works. onPreExecute shows the dialog. doInBackground streams the file
 * through a descriptor from the content resolver and returns true only when every step finishes.
 * onPostExecute dismisses the dialog and shows a success or error toast based on that Boolean.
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

public class DatabaseBackup extends AsyncTask<String, Integer, Boolean> {

    private Context xContext;
    private Uri backupuri;
    ProgressDialog mProgressDialog;
    /**
     * Starts as false and is overwritten on every path through doInBackground before it is
     * returned.
     */
    Boolean result = false;

    public DatabaseBackup(Context c, Uri u) {
        xContext = c;
        backupuri = u;
        mProgressDialog = new ProgressDialog(xContext);
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // openFileDescriptor may return null; the following getFileDescriptor call would then
            // throw the NullPointerException caught below, and the export is reported as failed.
            ParcelFileDescriptor pfd = xContext.getContentResolver().
                    openFileDescriptor(backupuri, "w");
            FileOutputStream fileOutputStream =
                    new FileOutputStream(pfd.getFileDescriptor());

            // The actual database in use
            File db;
            db = xContext.getDatabasePath("mydb");

            FileInputStream fis = new FileInputStream(db);
            byte[] buf = new byte[8192];
            int len;
            // Copies in chunks of up to 8192 bytes until read returns -1; for example, a
            // 20000-byte database is written as 8192, 8192 and 3616 bytes.
            while ((len = fis.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, len);
            }
            fis.close();
            fileOutputStream.close();
            pfd.close();
            // true is set only after all three closes succeed, so a failing close also counts as
            // an error.
            result = true;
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
        mProgressDialog.setMessage("Exporting Database");
        mProgressDialog.setIndeterminate(true);
        // A cancelable dialog can be dismissed with Back, but that does not stop the copy, which
        // still runs to onPostExecute.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        // Checks isShowing first because the user may already have dismissed the cancelable
        // dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Both outcomes use Toasty.info; only the string resource differs.
        if(b == true){
            Toasty.info(xContext, xContext.getResources().getString(R.string.backupsuccess), Toast.LENGTH_LONG).show();
        } else {
            Toasty.info(xContext, xContext.getResources().getString(R.string.backuperror), Toast.LENGTH_LONG).show();
        }
    }
}
