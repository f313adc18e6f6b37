/*
 * Restores the "mydb" database from a content Uri behind a progress dialog. It copies the backup
 * into "mydb.tmp" in 8192-byte chunks and then renames the temporary file onto the database path.
 * A failed rename is turned into an IOException, so every kind of failure goes through the same
 * catch. onPostExecute dismisses the dialog and shows a success or error toast.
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

public class DatabaseRestoreAlt extends AsyncTask<String, Integer, Boolean> {

    private Context xContext;
    private Uri backupuri;
    ProgressDialog mProgressDialog;
    Boolean result = false;

    public DatabaseRestoreAlt(Context c, Uri u) {
        xContext = c;
        backupuri = u;
        mProgressDialog = new ProgressDialog(xContext);
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // Get a path to our database
            File db;

            // The database path is resolved from the fixed name "mydb", so it always matches the
            // file that the backup tasks write.
            db = xContext.getDatabasePath("mydb");

            // Create file if it does not exist
            db.createNewFile();
            File tmp = new File(db.getPath() + ".tmp");
            // Opening this stream creates the temporary file, or truncates one left over from an
            // earlier run.
            FileOutputStream fileOutputStream = new FileOutputStream(tmp);

            ParcelFileDescriptor pfd = xContext.getContentResolver().
                    openFileDescriptor(backupuri, "r");
            FileInputStream fileInputStream =
                    new FileInputStream(pfd.getFileDescriptor());

            // write the file to the directory
            byte[] buf = new byte[8192];
            int len;
            // Reads until end of stream; a 20000-byte backup is copied as 8192, 8192 and 3616
            // bytes.
            while ((len = fileInputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, len);

            }

            // close streams
            fileInputStream.close();
            fileOutputStream.close();
            pfd.close();
            // renameTo only returns false on failure, so throwing here sends that case to the same
            // catch and result stays false.
            if (!tmp.renameTo(db)) {
                throw new IOException("Could not replace database file");
            }
            // Reached only after the copy, all closes and the rename have all succeeded.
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
        mProgressDialog.setMessage("Importing Database");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(true);
        // Closing this cancelable dialog does not stop the restore; the task still finishes and
        // shows its toast.
        mProgressDialog.show();

    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // The toast is the only feedback, and it uses the same resources as the other restore
        // task.
        if (b == true) {
            Toasty.info(xContext, xContext.getResources().getString(R.string.restoresuccess), Toast.LENGTH_LONG).show();
        } else {
            Toasty.info(xContext, xContext.getResources().getString(R.string.restoreerror), Toast.LENGTH_LONG).show();
        }
    }
}
