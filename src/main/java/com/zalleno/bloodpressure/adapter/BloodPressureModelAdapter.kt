/*
 * Binds blood-pressure readings to RecyclerView rows that show pulse, systolic and diastolic
 * values, time, date and a note marker. Each bind turns the two pressures into integers and runs
 * them through a chain of threshold checks, most read from Prefs and one fixed, loading a flat
 * colour into the row's swatch for each match. The date is shown either as stored or re-parsed
 * with a short weekday, depending on app-wide settings. The list can be replaced as a whole
 * through dataSet or edited one row at a time, and each edit sends the matching RecyclerView
 * notification. Clicks and long clicks go to listeners set from outside, together with the item
 * and its current position.
 */
package com.zalleno.bloodpressure.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.squareup.picasso.Picasso
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The row layout comes from the caller as thelayout, so this adapter works with any layout that
 * contains every view id the ViewHolder looks up.
 */
class BloodPressureModelAdapter(
    val context: Context,
    private var mIs24HourFormat: Boolean,
    thelayout: Int
) : RecyclerView.Adapter<BloodPressureModelAdapter.ViewHolder>() {
    /**
     * Built in init from the constructor's context; it supplies every colour threshold except the
     * fixed one at the end of the chain.
     */
    private val prefs: Prefs
    private var item = 0
    /**
     * Null until dataSet is set; getItemCount treats null as an empty list, but the bind and most
     * edit methods use !! on it.
     */
    private var mList: MutableList<BloodPressureItem>? = null
    private var mRecentlyDeletedItem: BloodPressureItem? = null
    private var mRecentlyDeletedItemPosition = 0
    private var layoutResourceId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = inflater.inflate(layoutResourceId, parent, false)
        return ViewHolder(holder)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val model = mList!![i]
        val pulsenumber = model.pulse
        viewHolder.pulse.text = pulsenumber
        val sys = model.syspressure
        viewHolder.systole.text = sys
        val dia = model.diaspressure
        viewHolder.diastole.text = dia
        // Both strings must hold whole numbers: a null value fails the !!, and text such as a
        // decimal makes toInt throw, so one bad reading stops the bind.
        val pres_sys = sys!!.toInt()
        val pres_dias = dia!!.toInt()
        // A recycled row's colour is cleared first, so a reading matching no range shows none.
        Glide.with(context).clear(viewHolder.pressurecolor)
        // Every matching range loads its colour in turn, so the last match wins.
        if (pres_sys <= prefs.normalSystoleValue && pres_dias <= prefs.normalDiastoleValue) {
            // Normal range: both values are at or below their stored limits. A ColorDrawable is a
            // plain colour, so disk and memory caching are turned off for it.
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.normalpressure)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }

        // Light range: both values must lie inside their inclusive lower and upper bounds at the
        // same time.
        if (pres_sys >= prefs.systoleHighpressureLightValue && pres_sys <= prefs.systoleHighpressureLightValueTwo && pres_dias >= prefs.diastoleHighpressureLightValue && pres_dias <= prefs.diastoleHighpressureLightValueTwo) {
                Glide.with(context)
                    .load(
                        ColorDrawable(
                            context.resources.getColor(R.color.highpressurelight)
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(
                    viewHolder.pressurecolor
                )
            }

        if (pres_sys >= prefs.systoleHighpressureLightValue && pres_sys <= prefs.systoleHighpressureLightValueTwo && pres_dias >= prefs.diastoleHighpressureLightValue && pres_dias <= prefs.diastoleHighpressureLightValueTwo) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.highpressurelight)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }

        // Middle range, with the same inclusive two-sided test; later checks can still replace the
        // colour it sets.
        if (pres_sys >= prefs.systoleMiddlePressureValue && pres_sys <= prefs.systoleMiddlePressureValueTwo && pres_dias >= prefs.diastoleMiddlePressureValue && pres_dias <= prefs.diastoleMiddlePressureValueTwo) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.highpressuremiddle)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }
        // Critical needs both values strictly above their limits, so a reading equal to a limit
        // does not match here.
        if (pres_sys>prefs.systoleCriticalPressureValue && pres_dias>prefs.diastoleCriticalPressureValue) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.criticalpressure)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }
        // Matches a systolic value at or below one limit together with a diastolic value at or
        // above another, shows the extra colour and logs each hit at error level.
        if (pres_sys<=prefs.noStandardSystole && pres_dias>=prefs.noStandardDiastole) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.extracolor)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
            Log.e("Bloodpressurediary", "No standard color")
        }
            // Second light range, bounded on systolic from both sides but on diastolic only from
            // above.
            if (pres_sys >= prefs.extraSystolelightHighValue && pres_sys <= prefs.extraSystolelightHighValue2 && pres_dias <= prefs.extraDiastolelightHighValue) {
                Glide.with(context)
                    .load(
                        ColorDrawable(
                            context.resources.getColor(R.color.highpressurelight)
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(
                    viewHolder.pressurecolor
                )
            }
        // Second middle range, using the same two-sided test as the first one.
        if (pres_sys >= prefs.extraSystolemiddleHighValue && pres_sys <= prefs.extraSystolemiddleHighValuetwo && pres_dias >= prefs.extraDiastolemiddleHighValue && pres_dias <= prefs.extraDiastolemiddleHighValuetwo) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.highpressuremiddle)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }
        // These limits are fixed and checked last, so they override every earlier match: 105/65
        // turns the swatch to the low colour whatever the stored limits say, while 105/75 fails
        // because 75 is above 70.
        if (pres_sys <= 110 && pres_dias <= 70) {
            Glide.with(context)
                .load(
                    ColorDrawable(
                        context.resources.getColor(R.color.lowpressure)
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(
                viewHolder.pressurecolor
            )
        }
        val times = model.time
        viewHolder.thetime.text = times
        var day: Date? = null
        var outputDateString: String? = null

        // With the short weekday option on, the stored date is parsed with the app-wide pattern
        // and written back with an abbreviated weekday and a comma in front, in the default
        // locale. If parsing fails, day keeps the current Date, so today's date is shown. If the
        // pattern is neither of the two below, the date text is not set in this bind.
        if (Application.shortWeekDay) {
            if (Application.formattedDate == "dd.MM.yyyy") {
                day = Date()
                try {
                    day = SimpleDateFormat("dd.MM.yyyy").parse(model.date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val inOutFormat = SimpleDateFormat("EE,dd.MM.yyyy")
                outputDateString = inOutFormat.format(day)
                viewHolder.thedate.text = outputDateString
            }
            if (Application.formattedDate == "MM.dd.yyyy") {
                day = Date()
                try {
                    day = SimpleDateFormat("MM.dd.yyyy").parse(model.date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val inOutFormat = SimpleDateFormat("EE,MM.dd.yyyy")
                outputDateString = inOutFormat.format(day)
                viewHolder.thedate.text = outputDateString
            }
        } else {
            val datum = model.date
            viewHolder.thedate.text = datum
        }
        // A null note throws here; an empty one hides both the note layout and its icon.
        if (model.shortnote!!.isNotEmpty()) {
            viewHolder.layoutnote.visibility = View.VISIBLE
            viewHolder.noteicon.visibility = View.VISIBLE
            val wh = 20
            // resize takes pixels, so the icon is 20 by 20 pixels whatever the screen density.
            Picasso.get().load(R.drawable.ic_email_us).resize(wh, wh).into(
                viewHolder.noteicon
            )
        } else {
            viewHolder.noteicon.visibility = View.GONE
            viewHolder.layoutnote.visibility = View.GONE
        }

        // The position is read from the holder at click time. Clicking before a listener has been set throws.
        viewHolder.itemclick.setOnClickListener(View.OnClickListener { view ->
            val pos = viewHolder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener!!.onItemClick(view, model, pos)
        })
        viewHolder.itemclick.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val pos = viewHolder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemLongClickListener!!.onItemLongClicked(v, model, pos)
                // Returning true marks the press as consumed, so no ordinary click follows a long
                // click.
                return true
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound until dataSet is set.
        return if (mList == null) 0 else mList!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemclick: RelativeLayout
        var layoutnote: LinearLayout
        var pulse: TextView
        var noteicon: ImageView
        var systole: TextView
        var diastole: TextView
        var thetime: TextView
        var thedate: TextView
        var pressurecolor: ImageView

        /**
         * Views are looked up once per inflated row and reused on every rebind; all nine ids must
         * exist in the layout passed to the adapter.
         */
        init {
            systole = itemView.findViewById(R.id.tvTextSys)
            pressurecolor = itemView.findViewById(R.id.pressurecolor)
            diastole = itemView.findViewById(R.id.tvTextDias)
            thedate = itemView.findViewById(R.id.tvTextDate)
            thetime = itemView.findViewById(R.id.tvTextTime)
            layoutnote = itemView.findViewById(R.id.layoutnote)
            itemclick = itemView.findViewById(R.id.onClickItem)
            noteicon = itemView.findViewById(R.id.noteicon)
            pulse = itemView.findViewById(R.id.tvTextPulse)
        }
    }

    var dataSet: MutableList<BloodPressureItem>?
        get() = mList
        set(modelList) {
            // A new list rebinds every row, because notifyDataSetChanged carries no finer detail
            // about what changed.
            mList = modelList
            notifyDataSetChanged()
        }

    fun addItem(item: BloodPressureItem, position: Int) {
        try {
            // A null list or a position outside 0..size makes add throw; the error is only logged
            // and no insert is notified.
            mList!!.add(position, item)
            notifyItemInserted(position)
        } catch (e: Exception) {
            Log.e("MainActivity", e.message ?: e.toString())
        }
    }

    /**
     * Remove an product item at the specified position.
     *
     * @param deletedEvent The suspect item to be removed.
     * @param position     The position index of the item that is to be removed.
     */
    fun deleteAProductAt(deletedEvent: BloodPressureItem, position: Int) {
        // Ids are compared first, so a position that no longer points at this item leaves the list
        // untouched; a position past the end still throws.
        if (mList!![position].id != deletedEvent.id) {
            Log.d(
                TAG, MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified" +
                            " position {1}.", deletedEvent.id, position
                )
            )
            return
        }
        mList!!.removeAt(position)

        // Notify any registered observers that the item previously located at "position" has been removed from the data set.
        notifyItemRemoved(position)
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position))
    }

    fun removeentry(position: Int) {
        if (mList != null) {
            mList!!.removeAt(position)
        }
        notifyItemRemoved(position)
        // By now itemCount is already one smaller; rows from position onward are marked changed so
        // the rows that shifted up rebind with their new positions.
        notifyItemRangeChanged(position, itemCount)
    }

    fun updateEntry(position: Int) {
        // Only rebinds that row; the item must already have been changed in the list.
        notifyItemChanged(position)
    }

    fun deleteItem(position: Int) {
        Log.e("Bloodpressurediary", " Delete item clicked")
        // Keeps the removed item and its index in fields before removing it; a position out of
        // range throws here, with no catch.
        mRecentlyDeletedItem = mList!![position]
        mRecentlyDeletedItemPosition = position
        mList!!.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(position: Int): BloodPressureItem? {
        var weightItem: BloodPressureItem? = null
        // Any failure, such as a null list or a bad index, is logged, and null is returned.
        try {
            weightItem = mList!![position]
            item = mList!![position].id.toInt()
            mList!!.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: e.toString())
        }
        return weightItem
    }

    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        // Everything is rebound only when the flag actually changes, so repeated calls with the
        // same value do nothing.
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, model: BloodPressureItem?, position: Int)
    }

    private var onItemLongClickListener: OnItemLongClickListener? = null

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View?, model: BloodPressureItem?, position: Int)
    }

    companion object {
        private const val TAG = "BloodpresModelAdapter"
    }

    init {
        // Runs after the property initializers above it, so the zero default of layoutResourceId
        // is replaced before any view holder is created.
        layoutResourceId = thelayout
        prefs = Prefs(context)
    }
}
