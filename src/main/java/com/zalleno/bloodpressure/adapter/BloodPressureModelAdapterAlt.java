/*
 * Shows blood pressure readings as RecyclerView rows. Each bind writes the pulse, systolic and
 * diastolic text, tints a color swatch by testing the two values against thresholds from Prefs
 * plus one fixed low range, and formats the date with or without a short weekday. It also shows a
 * note icon when a short note exists. The list is held by reference from setDataSet and is null
 * until then, so getItemCount reports 0. Row taps and long taps go to the registered listeners
 * with the bound item, and addItem, deleteItem and removeItem change the list and send the
 * matching notify call.
 */
package com.zalleno.bloodpressure.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.utilskotlin.Prefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BloodPressureModelAdapterAlt extends RecyclerView.Adapter<BloodPressureModelAdapterAlt.ViewHolder> {

    private static final String TAG = "EventModelAdapter";

    private ArrayList<BloodPressureItem> mList;
    private boolean mIs24HourFormat;
    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;
    private Prefs prefs;
    private Context mContext;
    /**
     * Set only by deleteItem: the last item it removed and the index that item had.
     */
    private BloodPressureItem mRecentlyDeletedItem;
    private int mRecentlyDeletedItemPosition;
    /**
     * Id of the item last taken out by removeItem, cast to int.
     */
    private int item;

    public BloodPressureModelAdapterAlt(Context context, boolean is24HourFormat) {
        this.mIs24HourFormat = is24HourFormat;
        this.mList = null;
        mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, parent, false);
        return new ViewHolder(this,view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BloodPressureItem model = mList.get(position);
        holder.pulse.setText(model.getPulse());
        holder.systole.setText(model.getSyspressure());
        holder.diastole.setText(model.getDiaspressure());

        // Both values must be integer strings, because Integer.parseInt otherwise throws
        // NumberFormatException out of onBindViewHolder.
        int sys = Integer.parseInt(model.getSyspressure());
        int dias = Integer.parseInt(model.getDiaspressure());

        // Clears any earlier Glide load on the recycled swatch, so a previous row's color does not
        // carry over and the swatch stays empty when no range below matches.
        Glide.with(mContext).clear(holder.pressurecolor);
        // later matching ranges overwrite the color set by earlier ones
        if (sys<=prefs.getNormalSystoleValue() && dias<=prefs.getNormalDiastoleValue()) {
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.normalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        if (sys>=prefs.getSystoleHighpressureLightValue() && sys<=prefs.getSystoleHighpressureLightValueTwo() &&
                dias>=prefs.getDiastoleHighpressureLightValue() && dias<=prefs.getDiastoleHighpressureLightValueTwo())
        {
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressurelight)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        if (sys>=prefs.getSystoleMiddlePressureValue() && sys<=prefs.getSystoleMiddlePressureValueTwo()
                && dias>=prefs.getDiastoleMiddlePressureValue() && dias<=prefs.getDiastoleMiddlePressureValueTwo()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressuremiddle)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        if (sys>prefs.getSystoleCriticalPressureValue() && dias>prefs.getDiastoleCriticalPressureValue()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.criticalpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        // Systole at or below one limit with diastole at or above another gets the extra color,
        // and each such row is logged.
        if (sys<=prefs.getNoStandardSystole() && dias>=prefs.getNoStandardDiastole()) {
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.extracolor)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
            Log.e("Bloodpressurediary", "No standard color");
        }

        //light high systole
        if (sys>=prefs.getExtraSystolelightHighValue() &&
                sys<=prefs.getExtraSystolelightHighValue2() &&
                dias<=prefs.getExtraDiastolelightHighValue()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressurelight)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        //middle high systole
        if (sys>=prefs.getExtraSystolemiddleHighValue() &&
                sys<=prefs.getExtraSystolemiddleHighValuetwo() &&
                dias>=prefs.getExtraDiastolemiddleHighValue() &&
                dias<=prefs.getExtraDiastolemiddleHighValuetwo()){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.highpressuremiddle)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        //low systole
        if (sys<=110 && dias<=70){
            Glide.with(mContext)
                    .load(new ColorDrawable(mContext.getResources().getColor(R.color.lowpressure)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.pressurecolor);
        }

        holder.thetime.setText(model.getTime());

        // With short weekdays on, the stored date is re-parsed according to the app's date
        // pattern. With it off, the stored string is shown unchanged.
        if (Application.getShortWeekDay()){

        //European date
        if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
            // Takes fixed positions from a dd.MM.yyyy string (characters 0-1 day, 3-4 month, 6-9
            // year) and rebuilds them as yyyy-MM-dd. A stored date shorter than 10 characters
            // throws StringIndexOutOfBoundsException.
            String storedDate = model.getDate();
            String year = storedDate.substring(6, 10);
            String month = storedDate.substring(3, 5);
            String day = storedDate.substring(0,2);
            String formatedDate = year+"-"+month+"-"+day;
            Date theNewDate = new Date();
            // If parsing fails, the stack trace is printed and theNewDate keeps the current time,
            // so the row shows today's weekday and date.
            try {
                theNewDate = new SimpleDateFormat("yyyy-MM-dd").parse(formatedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // EE puts the abbreviated weekday name, in the default locale, before the day-first
            // date.
            SimpleDateFormat formatter = new SimpleDateFormat("EE,dd.MM.yyyy");
            String strDate = formatter.format(theNewDate);
            holder.thedate.setText(strDate);
        }

        //US date
        if (Application.getFormattedDate().equals("MM.dd.yyyy")) {
            // Same steps for month-first dates: the month comes from characters 0-1 and the day
            // from 3-4.
            String storedDate = model.getDate();
            String year = storedDate.substring(6, 10);
            String month = storedDate.substring(0, 2);
            String day = storedDate.substring(3,5);
            String formatedDate = year+"-"+month+"-"+day;
            Date theNewDate = new Date();
            try {
                theNewDate = new SimpleDateFormat("yyyy-MM-dd").parse(formatedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SimpleDateFormat formatter = new SimpleDateFormat("EE,MM.dd.yyyy");
            String strDate = formatter.format(theNewDate);
            holder.thedate.setText(strDate);
        }

        } else {
            holder.thedate.setText(model.getDate());
        }


        String getnote = model.getShortnote();

        // The note layout stays hidden in both branches; only the icon toggles, and Picasso loads
        // it resized to 20x20.
        if (!(getnote.equals(""))) {
            holder.layoutnote.setVisibility(View.GONE);
            holder.shortnotetext.setText(getnote);
            holder.noteicon.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(R.drawable.ic_email_us)
                    .resize(20, 20)
                    .into(holder.noteicon);
        } else {
            holder.layoutnote.setVisibility(View.GONE);
            holder.noteicon.setVisibility(View.GONE);
            }

        holder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before any row is tapped. The position passed is the row's
                // current adapter position.
                listener.onItemClick(view, model, holder.getAdapterPosition());
            }
        });

        holder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed when no listener is registered.
                if (onItemLongClickListener == null) {
                    return false;
                }
                onItemLongClickListener.onItemLongClicked(view, model);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so direct changes to it need a notify
     * call before rows update.
     */
    public ArrayList<BloodPressureItem> getDataSet() {
        return mList;
    }

    public void setDataSet(ArrayList<BloodPressureItem> dataSet) {
        // Keeps the caller's list by reference and rebinds every row.
        this.mList = dataSet;
        notifyDataSetChanged();
    }

    public void addItem(BloodPressureItem model, int position) {
        // A bad position or a null list is caught and only logged, so nothing is inserted and no
        // notify is sent.
        try {
            mList.add(position, model);
            notifyItemInserted(position);
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage());
        }
    }

    public void refreshIfTimeFormatChanged(boolean is24HourFormat) {
        // Rebinds all rows only when the flag actually changes.
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat;
            notifyDataSetChanged();
        }
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * Unlike removeItem, this catches no errors, so an out-of-range position throws from
     * ArrayList.get. The item and its index are stored in fields before removal.
     */
    public void deleteItem(int position) {
        Log.e("Bloodpressurediary", " Delete item clicked");
        mRecentlyDeletedItem = mList.get(position);
        mRecentlyDeletedItemPosition = position;
        mList.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * Returns the removed item, or null when the position is invalid or the list is missing. In
     * that case the error is logged and item keeps its previous value.
     */
    public BloodPressureItem removeItem(int position) {
        BloodPressureItem et = null;
        try {
            et = mList.get(position);
            item = (int)mList.get(position).getId();
            mList.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return et;
    }

    /**
     * Looks up each row view once at inflation, so every later bind reuses the same references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout itemclick;
        TextView pulse;
        TextView systole;
        TextView diastole;
        TextView thedate;
        TextView thetime;
        TextView shortnotetext;
        ImageView pressurecolor, noteicon;
        LinearLayout layoutnote;

        ViewHolder(BloodPressureModelAdapterAlt bloodPressureModelAdapterAlt,View holder) {
            super(holder);

            itemclick = holder.findViewById(R.id.onClickItem);
            layoutnote = holder.findViewById(R.id.layoutnote);
            noteicon = holder.findViewById(R.id.noteicon);
            shortnotetext = holder.findViewById(R.id.shortnotetext);

            pulse = holder.findViewById(R.id.tvTextPulse);
            systole = holder.findViewById(R.id.tvTextSys);
            diastole = holder.findViewById(R.id.tvTextDias);
            thedate = holder.findViewById(R.id.tvTextDate);
            thetime = holder.findViewById(R.id.tvTextTime);

            pressurecolor = holder.findViewById(R.id.pressurecolor);

        }

    }

    /**
     * Receives the tapped item and its current adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, BloodPressureItem model, int position);
    }

    /**
     * Long taps pass only the item, without a position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClicked(View v, BloodPressureItem model);
    }

}
