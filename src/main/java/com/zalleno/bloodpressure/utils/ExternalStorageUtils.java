/*
 * Helpers for files in the app's own external storage folders. createExternalBitmap writes a
 * bitmap to a fixed file name in the pictures folder, replacing any earlier copy. The remaining
 * methods check for or delete fixed-name files in the pictures folder or the app's top-level
 * external folder.
 */
package com.zalleno.bloodpressure.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExternalStorageUtils {


    /*
     * Writes the bitmap to sharepicture.jpg in the app's external pictures directory,
     * replacing any earlier file.
     */
    public void createExternalBitmap(Bitmap b, Context c) {
        FileOutputStream out = null;
        File path_recents = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File mediaFile = new File(path_recents, "sharepicture" + ".jpg");
        // Deletes the previous share image first so the new image is written to a fresh file under
        // the same name.
        if (mediaFile.exists()) {
            mediaFile.delete();
        }
        File file = new File(path_recents, "sharepicture" + ".jpg");

        try {
            out = new FileOutputStream(file);
            // The image is encoded as PNG, which is lossless, so the quality value of 100 has no
            // effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not compress fails, and a failing close
            // is only logged.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void deleteExternalStoragePrivatePicture(Context c) {
        File path = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable; in that case
        // nothing is deleted.
        if (path != null) {
            File file = new File(path, "DemoPicture.jpg");
            file.delete();
        }
    }

    boolean hasExternalStoragePrivatePicture(Context c) {
        File path = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns false both when storage is unavailable and when the file does not exist.
        if (path != null) {
            File file = new File(path, "DemoPicture.jpg");
            return (file.exists());
        }
        return false;
    }

    void deleteExternalStoragePrivateFile(Context c) {
        File file = new File(c.getExternalFilesDir(null), "DemoFile.jpg");
        file.delete();
    }

    boolean hasExternalStoragePrivateFile(Context c) {
        File file = new File(c.getExternalFilesDir(null), "DemoFile.jpg");
        // Returns true only if the file exists in the app's top-level external files folder.
        return file.exists();
    }

}
