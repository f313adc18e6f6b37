/*
 * Small static UI helpers: one measures how much of a view is on screen, and one builds and shows
 * a simple message dialog.
 */
package com.zalleno.bloodpressure.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalleno.bloodpressure.R;

public class ViewUtilities {
    public static float getVisibilityValue(View v) {
        Rect r = new Rect();
        if (v.getGlobalVisibleRect(r)) {
            // Divides the visible clipped area by the full view area and caps the result at 1; a
            // 100x200 view with a 100x50 strip showing gives 5000/20000 = 0.25.
            return Math.min(1, (float) (r.width() * r.height()) / (v.getWidth() * v.getHeight()));
        } else {
            // getGlobalVisibleRect returns false when no part of the view is visible, so the
            // result is 0.
            return 0;
        }
    }

    public static AlertDialog launchMessageDialog(Activity a, String title, String message, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(a);

        builder.setTitle(title).
                setMessage(message).
                setPositiveButton(R.string.dialog_info_ok, ok);

        // The dialog is shown before it is returned, so callers get a dialog that is already
        // visible and can dismiss it later.
        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }
}
