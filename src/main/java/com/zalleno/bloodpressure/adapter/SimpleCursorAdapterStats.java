/*
 * Binds rows of a blood pressure reading cursor, with columns pulse, sys, dias, date, time and
 * short_note, into rows built from the layout given to the constructor. newView inflates a row and
 * stores a ViewHolder in its tag, and bindView reads that tag back, so every view bindView
 * receives must have come from newView. bindView copies the values into text views and colors the
 * pressurecolor image by testing systolic and diastolic values against thresholds from Prefs. It
 * can rewrite the date with a weekday, depending on Application settings, and shows or hides the
 * note views depending on whether short_note is empty.
 */
package com.zalleno.bloodpressure.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.utilskotlin.Prefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleCursorAdapterStats extends CursorAdapter {


    private Context mContext;
    private Context appContext;
    /**
     * Layout resource inflated for every row; it must contain each id that ViewHolder looks up.
     */
    private int layout;
    private final LayoutInflater inflater;
    private Cursor cr;
    private Prefs prefs;

    /**
     * Flag 0 asks CursorAdapter for neither automatic requery nor a content observer, so fresh
     * data has to be handed in through the adapter's cursor-swapping methods.
     */
    public SimpleCursorAdapterStats(Context context, int layout, Cursor c) {

        super(context, c, 0);
        this.layout = layout;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        cr = c;
        prefs = new Prefs(mContext);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout parameters, and the list attaches
        // the row itself.
        final View view = LayoutInflater.from(context).inflate(layout, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // The tag lets bindView reach the row's views without a findViewById call on each bind.
        view.setTag(holder);

        return view;
    }

    public static class ViewHolder {
        LinearLayout layoutnote;
        AppCompatTextView shortnotetext;
        TextView pulse;
        TextView systole;
        TextView diastole;
        TextView thedate;
        TextView thetime;
        ImageView noteicon;
        ImageView pressurecolor;
        public ViewHolder(View view) {
            layoutnote = view.findViewById(R.id.layoutnote);
            noteicon = view.findViewById(R.id.noteicon);
            shortnotetext = view.findViewById(R.id.shortnotetext);
            pulse = view.findViewById(R.id.tvTextPulse);
            systole = view.findViewById(R.id.tvTextSys);
            diastole = view.findViewById(R.id.tvTextDias);
            thedate = view.findViewById(R.id.tvTextDate);
            thetime = view.findViewById(R.id.tvTextTime);
            pressurecolor = view.findViewById(R.id.pressurecolor);
        }
    }



    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        final ViewHolder holder = (ViewHolder) view.getTag();
        // pulse, sys and dias are shown exactly as stored in the cursor.
        holder.pulse.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("pulse")));
        holder.systole.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("sys")));
        holder.diastole.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("dias")));

        // The same sys and dias text is parsed for the color checks, so these columns must hold
        // plain integer text or parseInt throws NumberFormatException.
        int currentSys =  Integer.parseInt(cursor.getString(cursor
                .getColumnIndexOrThrow("sys")));
        int currentDias =  Integer.parseInt(cursor.getString(cursor
                .getColumnIndexOrThrow("dias")));
        // A recycled row's color is cleared first, so a reading matching no range shows none.
        Glide.with(mContext).clear(holder.pressurecolor);
        // Every matching range loads its color; the last match wins
        if(currentSys <= prefs.getNormalSystoleValue() && currentDias <= prefs.getNormalDiastoleValue()){
            // Normal range: both values at or below their Prefs limits, with no lower bound.
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.normalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Light high range: both values must lie within their Prefs bounds, inclusive at each end.
        if(currentSys >= prefs.getSystoleHighpressureLightValue() &&
                currentSys <= prefs.getSystoleHighpressureLightValueTwo() && currentDias >= prefs.getDiastoleHighpressureLightValue() &&
                currentDias <= prefs.getDiastoleHighpressureLightValueTwo()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressurelight)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        if(currentSys >= prefs.getSystoleMiddlePressureValue() && currentSys <= prefs.getSystoleMiddlePressureValueTwo() &&
                currentDias >= prefs.getDiastoleMiddlePressureValue() && currentDias <= prefs.getDiastoleMiddlePressureValueTwo()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressuremiddle)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Critical uses strict greater-than on both values, so a reading equal to either limit
        // does not match here.
        if(currentSys > prefs.getSystoleCriticalPressureValue() && currentDias > prefs.getDiastoleCriticalPressureValue()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.criticalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Matches a systolic value at or below its limit paired with a diastolic value at or above
        // its limit, and logs each such match.
        if(currentSys <= prefs.getNoStandardSystole() && currentDias >= prefs.getNoStandardDiastole()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.extracolor)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
            Log.e("Bloodpressurediary", "No standard color" );
        }
        // A second light high range: systolic value within two bounds, diastolic value with only
        // an upper limit.
        if(currentSys >= prefs.getExtraSystolelightHighValue() &&
                currentSys <= prefs.getExtraSystolelightHighValue2() && currentDias <= prefs.getExtraDiastolelightHighValue()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressurelight)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        if(currentSys >= prefs.getExtraSystolemiddleHighValue() && currentSys <= prefs.getExtraSystolemiddleHighValuetwo() &&
                currentDias >= prefs.getExtraDiastolemiddleHighValue() && currentDias <= prefs.getExtraDiastolemiddleHighValuetwo()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressuremiddle)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // The low limits are fixed at 110 and 70 rather than read from Prefs, and because this
        // test runs last it overrides any earlier match. A reading of 105/65 ends with the low
        // color even if it also passed the normal test, while 120/65 fails here because 120
        // exceeds 110.
        if(currentSys <= 110 && currentDias <= 70){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.lowpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        holder.thetime.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("time")));
        // The weekday form is built only for the two date patterns tested below; each rebuilds the
        // stored string as yyyy-MM-dd so that it can be parsed.
        if(Application.getShortWeekDay()){
            if(Application.getFormattedDate().equals("dd.MM.yyyy")){
                String datestring = cursor.getString(cursor
                        .getColumnIndexOrThrow("date"));
                // Relies on dd.MM.yyyy positions: day at 0-1, month at 3-4, year at 6-9, joined
                // again as year-month-day.
                String newdate = datestring.substring(6,10)+"-"+datestring.substring(3,5)+"-"+datestring.substring(0,2);
                // If parsing fails this fallback stays in place, so the current day is shown
                // instead of the stored one.
                Date date = new Date();
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(newdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // EE gives the abbreviated weekday name in the default locale, followed by a comma
                // and the date in its original order.
                SimpleDateFormat outputFormat = new SimpleDateFormat("EE,dd.MM.yyyy");

                holder.thedate.setText(outputFormat.format(date));
            }
            if(Application.getFormattedDate().equals("MM.dd.yyyy")){
                String datestring = cursor.getString(cursor
                        .getColumnIndexOrThrow("date"));
                // For MM.dd.yyyy the month sits at 0-1 and the day at 3-4, the reverse of the
                // branch above.
                String newdate = datestring.substring(6,10)+"-"+datestring.substring(0,2)+"-"+datestring.substring(3,5);
                Date date = new Date();
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(newdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("EE,MM.dd.yyyy");

                holder.thedate.setText(outputFormat.format(date));
            }

        }else{
            // With the weekday setting off, the stored date text is shown unchanged.
            holder.thedate.setText(cursor.getString(cursor
                    .getColumnIndexOrThrow("date")));
        }


        String shortnote = cursor.getString(cursor
                .getColumnIndexOrThrow("short_note"));
        // A non-empty note makes the note layout and icon visible. The note text is set only while
        // the old layout is not active, so with the old layout only the indicator appears.
        if(!shortnote.equals("")){

            if(!prefs.isOldLayoutActive()){
                holder.shortnotetext.setText(shortnote);
            }

            holder.layoutnote.setVisibility(View.VISIBLE);
            holder.noteicon.setVisibility(View.VISIBLE);
            // Picasso loads the icon resource scaled to 20 by 20 pixels.
            Picasso.get()
                    .load(R.drawable.ic_email_us)
                    .resize(20,20)
                    .into(holder.noteicon);
        }else{
            // Both views are hidden explicitly so that a recycled row that once showed a note does
            // not keep showing it.
            holder.layoutnote.setVisibility(View.GONE);
            holder.noteicon.setVisibility(View.GONE);
        }


    }


}
