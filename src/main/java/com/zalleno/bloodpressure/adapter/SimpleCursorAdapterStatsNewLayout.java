/*
 * Binds blood pressure readings from a cursor with columns pulse, sys, dias, date, time and
 * short_note into rows inflated from the layout given to the constructor. newView builds each row
 * and stores a ViewHolder in its tag, which bindView casts back, so bound views must come from
 * newView. bindView fills the text views and picks a color for pressurecolor from Prefs thresholds
 * plus fixed low limits. It can add a weekday to the date according to Application settings. For
 * notes, the note layout is hidden either way, and only the text and icon follow the short_note
 * value.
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

import androidx.cursoradapter.widget.CursorAdapter;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.utilskotlin.Prefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleCursorAdapterStatsNewLayout extends CursorAdapter {


    private Context mContext;
    private Context appContext;
    /**
     * Row layout resource id; it needs every view id that ViewHolder looks up.
     */
    private int layout;
    private final LayoutInflater inflater;
    private Cursor cr;
    private Prefs prefs;

    /**
     * With flag 0 the adapter neither requeries on its own nor registers a content observer, so
     * updated data must arrive as a new cursor.
     */
    public SimpleCursorAdapterStatsNewLayout(Context context, int layout, Cursor c) {

        super(context, c, 0);
        this.layout = layout;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        cr = c;
        prefs = new Prefs(mContext);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Not attached to parent here; the list attaches the returned row itself.
        final View view = LayoutInflater.from(context).inflate(layout, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // Caching the holder in the tag spares bindView repeated findViewById lookups.
        view.setTag(holder);

        return view;
    }

    public static class ViewHolder {
        LinearLayout layoutnote;
        /**
         * A plain TextView here, where the older layout's holder uses AppCompatTextView.
         */
        TextView shortnotetext;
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
        // Readings are shown as the raw stored strings.
        holder.pulse.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("pulse")));
        holder.systole.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("sys")));
        holder.diastole.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("dias")));

        // sys and dias are parsed again as int for the range tests, so non-numeric text in either
        // column throws NumberFormatException.
        int currentSys =  Integer.parseInt(cursor.getString(cursor
                .getColumnIndexOrThrow("sys")));
        int currentDias =  Integer.parseInt(cursor.getString(cursor
                .getColumnIndexOrThrow("dias")));
        // A recycled row's color is cleared first, so a reading matching no range shows none.
        Glide.with(mContext).clear(holder.pressurecolor);
        // Every matching range loads its color; the last match wins
        if(currentSys <= prefs.getNormalSystoleValue() && currentDias <= prefs.getNormalDiastoleValue()){
            // Normal: each value at or below its Prefs limit, with no lower bound.
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.normalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Light high: both values inside their Prefs bounds, inclusive on both ends.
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
            // Middle high: the same inclusive four-bound test with its own Prefs values.
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressuremiddle)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Strictly above both critical limits; a value equal to a limit does not count.
        if(currentSys > prefs.getSystoleCriticalPressureValue() && currentDias > prefs.getDiastoleCriticalPressureValue()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.criticalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }
        // Systolic value at or below its limit together with diastolic value at or above its
        // limit; each match is also logged.
        if(currentSys <= prefs.getNoStandardSystole() && currentDias >= prefs.getNoStandardDiastole()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.extracolor)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
            Log.e("Bloodpressurediary", "No standard color" );
        }
        // Extra light high: systolic value between two bounds, diastolic value capped only from
        // above.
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
        // Fixed 110 and 70 limits, tested last, so they win over any earlier match: 100/60 gets
        // the low color even when the normal range also matched, and 115/60 does not, since 115
        // exceeds 110.
        if(currentSys <= 110 && currentDias <= 70){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.lowpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        // Stored time text, shown unchanged.
        holder.thetime.setText(cursor.getString(cursor
                .getColumnIndexOrThrow("time")));
        // Only the dd.MM.yyyy and MM.dd.yyyy patterns are turned into weekday form; both rebuild
        // the string as yyyy-MM-dd before parsing.
        if(Application.getShortWeekDay()){
            if(Application.getFormattedDate().equals("dd.MM.yyyy")){
                String datestring = cursor.getString(cursor
                        .getColumnIndexOrThrow("date"));
                // Takes day from characters 0-1, month from 3-4 and year from 6-9.
                String newdate = datestring.substring(6,10)+"-"+datestring.substring(3,5)+"-"+datestring.substring(0,2);
                // Stays the current date if parsing throws, so today's weekday and date would
                // appear.
                Date date = new Date();
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(newdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // EE adds the locale's short weekday name before the date, keeping day-month
                // order.
                SimpleDateFormat outputFormat = new SimpleDateFormat("EE,dd.MM.yyyy");

                holder.thedate.setText(outputFormat.format(date));
            }
            if(Application.getFormattedDate().equals("MM.dd.yyyy")){
                String datestring = cursor.getString(cursor
                        .getColumnIndexOrThrow("date"));
                // Month comes from 0-1 and day from 3-4 for this pattern.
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
            // Weekday setting off: the stored date text is used as is.
            holder.thedate.setText(cursor.getString(cursor
                    .getColumnIndexOrThrow("date")));
        }


        String shortnote = cursor.getString(cursor
                .getColumnIndexOrThrow("short_note"));
        // The note layout is hidden in both branches; a non-empty note sets the text and shows the
        // icon, while an empty one hides the icon.
        if(!shortnote.equals("")){
            holder.layoutnote.setVisibility(View.GONE);
            holder.shortnotetext.setText(shortnote);

            holder.noteicon.setVisibility(View.VISIBLE);
            // The icon resource is loaded and scaled to 20 by 20 pixels.
            Picasso.get()
                    .load(R.drawable.ic_email_us)
                    .resize(20,20)
                    .into(holder.noteicon);
        }else{
            // Reset explicitly because recycled rows may still show a previous reading's note
            // icon.
            holder.layoutnote.setVisibility(View.GONE);
            holder.noteicon.setVisibility(View.GONE);
        }


    }


}
