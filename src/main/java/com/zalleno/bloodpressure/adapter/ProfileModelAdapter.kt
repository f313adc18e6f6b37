/*
 * Binds a list of ProfileModel rows to item_profile_main views, showing name, email and a
 * Glide-loaded picture. The list belongs to whoever passes it to setDataSet: the adapter keeps
 * that reference and removes from it in deleteAnEventAt. Each bind wires the edit button to the
 * hosting activity, and wires taps and long presses to listeners that callers register through the
 * two setters.
 */
package com.zalleno.bloodpressure.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalleno.bloodpressure.MainActivityProfile
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import java.io.File
import java.text.MessageFormat

class ProfileModelAdapter(private val mContext: Context,
                          private var mIs24HourFormat: Boolean
) : RecyclerView.Adapter<ProfileModelAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, modelid: Int, position: Int)
    }

    /**
     * The click lambda reads this field only when the click fires, so registering or replacing the
     * listener also affects rows that are already bound.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View?, model: ProfileModel)
    }

    private val prefs: Prefs
    /**
     * Stays null until setDataSet is called, and getItemCount reports 0 until then. Entries may be
     * null by type, but onBindViewHolder throws on a null entry.
     */
    private var mList: ArrayList<ProfileModel?>? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        onItemLongClickListener = listener
    }
    private var noteitem = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_profile_main, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList!![position]
        holder.tvName.text = model!!.name
        holder.tvMedicament.text = model.email

        // An empty picture string shows the placeholder, with ic_thumbnail as the error image. Any
        // other value is loaded as a local file path.
        if (model?.picture!!.isEmpty()) {
            try {
                Glide.with(mContext)
                    .load(R.drawable.profileempty)
                    .error(R.drawable.ic_thumbnail)
                    .into(holder.imageIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                Glide.with(mContext)
                    .load(File(model.picture!!))
                    .into(holder.imageIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The cast requires the adapter's context to be a MainActivityProfile; any other context
        // throws ClassCastException on tap.
        holder.editprofile.setOnClickListener { (mContext as MainActivityProfile).editProfileClicked(model) }
        // Both listeners must be set before the user taps. A null listener throws when clicked.
        // The position passed on is the row's current position at the time of the click.
        holder.itemclick.setOnClickListener {
            onItemClickListener!!.onItemClick(it,model.id, holder.adapterPosition)
        }
        // Returning true consumes the long press, so no tap click fires for the same touch.
        holder.itemclick.setOnLongClickListener { v ->
            onItemLongClickListener!!.onItemLongClicked(v, model)
            Log.e("Bloodpressurediary"," ProfileModelAdapter longclick")
            true
        }
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * Returns the adapter's own list, not a copy. Edits made through it show only after a notify
     * call.
     */
    fun getDataSet(): ArrayList<ProfileModel?>? {
        return mList
    }

    fun setDataSet(list: ArrayList<ProfileModel?>?) {
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Removes the row only if the item at position still has the deleted model's id. Example: with
     * ids [4, 7, 9], id 7 at position 1 is removed and row 1 animates away, while id 7 at position
     * 2 only logs. A position out of range throws.
     */
    fun deleteAnEventAt(deletedEvent: ProfileModel, position: Int) {
        if (mList!![position]!!.id != deletedEvent.id) {
            Log.d(
                TAG,
                MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified position {1}.",
                    deletedEvent.id,
                    position
                )
            )
            return
        }
        mList!!.removeAt(position)
        notifyItemRemoved(position)
        Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position))
    }

    /**
     * Rebinds every row only when the flag changes; repeating the same value does nothing.
     */
    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }
    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemclick: RelativeLayout
        val tvName: TextView
        val tvMedicament: TextView
        val editprofile: MaterialButton
        val imageIcon: ImageView

        init {
            itemclick = itemView.findViewById(R.id.clicklayout)
            tvName = itemView.findViewById(R.id.tvName)
            tvMedicament = itemView.findViewById(R.id.tvMedicament)
            editprofile = itemView.findViewById(R.id.editprofile)
            imageIcon = itemView.findViewById(R.id.imageIcon)
        }
    }

    companion object {
        private const val TAG = "ProfileModelAdapter"
    }

    init {
        prefs = Prefs(mContext)
    }
}
