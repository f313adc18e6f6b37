/*
 * Turns Date values into display strings and returns "" for a null date. parse uses one pattern
 * chosen once in the constructor from the default locale's language. parsedate and parsetime
 * rebuild their formatter on every call from app-wide settings read through Application and from
 * the first configuration locale, so a changed setting applies at the next call.
 */
package com.zalleno.bloodpressure.utils;

import android.content.Context;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import com.zalleno.bloodpressure.Application;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Fixed for the lifetime of the object; a later change of the default locale does not reach
     * parse.
     */
    private SimpleDateFormat sdf;
    private Context mcontext;
    private SimpleDateFormat datef;
    private SimpleDateFormat timef;


    public DateUtil(Context c) {
        mcontext = c;

        // Takes the first two characters of the locale string, so "de_DE" gives "de".
        String locale = Locale.getDefault().toString().substring(0, 2);
        Log.e("Locale", locale);
        if (locale.equals("de") || locale.equals("fr") || locale.equals("nl") || locale.equals("es") || locale.equals("pt") || locale.equals("pl") || locale.equals("it") || locale.equals("ru") || locale.equals("hr") || locale.equals("hu") || locale.equals("bg") || locale
                .equals("cs")) {
            // The listed languages get day.month.year with 24-hour time. All others get an
            // abbreviated month name, day and year with 12-hour time and an AM/PM marker, in the
            // default locale's language.
            sdf = new SimpleDateFormat("dd.MM.yyyy - HH:mm");
        } else {
            sdf = new SimpleDateFormat("MMM, dd yyyy - hh:mm aa");
        }
    }


    public String parse(Date in) {
        if (in == null)
            return "";
        String out = sdf.format(in);
        return out;
    }

    public String parsedate(Date in) {
        if (in == null)
            return "";
        Locale locale = ConfigurationCompat.getLocales(mcontext.getResources().getConfiguration()).get(0);
        // Any setting other than exactly "dd.MM.yyyy" falls back to the month-first pattern.
        if (Application.getFormattedDate().equals("dd.MM.yyyy"))
            datef = new SimpleDateFormat("dd.MM.yyyy", locale);
        else
            datef = new SimpleDateFormat("MM.dd.yyyy", locale);
        String out = datef.format(in);
        return out;
    }

    public String parsetime(Date in) {
        if (in == null)
            return "";
        Locale locale = ConfigurationCompat.getLocales(mcontext.getResources().getConfiguration()).get(0);
        // Picks 24-hour "HH" or 12-hour "hh" with an AM/PM marker from the app setting.
        if (Application.is24Hours())
            timef = new SimpleDateFormat("HH:mm", locale);
        else
            timef = new SimpleDateFormat("hh:mm a", locale);
        String out = timef.format(in);
        return out;
    }
}
