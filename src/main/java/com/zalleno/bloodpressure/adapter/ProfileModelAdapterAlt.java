/*
 * Adapts a list of ProfileModel objects to a RecyclerView, each row showing the model's name and
 * email. The list arrives through setDataSet and is held by reference, so getDataSet and
 * deleteAnEventAt work on the caller's own list. Until the first setDataSet call the adapter
 * reports no rows. Row taps are passed to the listener registered with setOnItemClickListener;
 * long presses are consumed and only logged.
 */
package com.zalleno.bloodpressure.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.model.ProfileModel;
import com.zalleno.bloodpressure.utilskotlin.Prefs;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ProfileModelAdapterAlt extends RecyclerView.Adapter<ProfileModelAdapterAlt.ViewHolder> {

    private int noteitem;
    private static final String TAG = "ProfileModelAdapter";
    /**
     * Null until setDataSet is called; after that it is the very list the caller passed in, not a
     * copy.
     */
    private ArrayList<ProfileModel> mList;
    private boolean mIs24HourFormat;
    private Context mContext;
    private Prefs prefs;
    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Receives the tapped view, the model bound to that row and the row's position at tap time.
     */
    public interface OnItemClickListener {

        void onItemClick(View itemView, ProfileModel item, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName, tvMedicament;
        final LinearLayout itemclick;


        ViewHolder(View itemView) {
            super(itemView);
            itemclick = itemView.findViewById(R.id.clicklayout);
            tvName = itemView.findViewById(R.id.tvName);
            tvMedicament = itemView.findViewById(R.id.tvMedicament);
        }
    }

    /**
     * The list starts as null, so getItemCount returns 0 and nothing is bound until setDataSet
     * supplies data.
     */
    public ProfileModelAdapterAlt(Context context, boolean is24HourFormat) {
        this.mIs24HourFormat = is24HourFormat;
        mList = null;
        this.mContext = context;
        prefs = new Prefs(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_profile_main, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {

        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final ProfileModel model = mList.get(position);
        viewHolder.tvName.setText(model.getName());
        // The model's email is what fills the view with id tvMedicament.
        viewHolder.tvMedicament.setText(model.getEmail());

        // The click listener has to be set before a row is tapped. The position handed on is the
        // row's current adapter position at the time of the tap.
        viewHolder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View itemView) {
                // The model was captured at bind time, while the position is looked up now.
                // NO_POSITION means the row is no longer tied to an adapter position, for example
                // while it is being removed, and such taps are dropped.
                int currentPos = viewHolder.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(itemView, model, currentPos);
                }
            }
        });




        // Returning true consumes the long press, so the click listener above does not also fire
        // for it.
        viewHolder.itemclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                Log.e("Bloodpressurediary", " ProfileModelAdapter longclick" );
                return true;
            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mList == null) ? 0 : mList.size();
    }



    /**
     * Returns the live list, so changes made through it show only after a notify call.
     */
    public ArrayList<ProfileModel> getDataSet() {
        return mList;
    }

    /**
     * Stores the reference as given and rebinds every row; passing null empties the list.
     */
    public void setDataSet(ArrayList<ProfileModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Removes the row only when the item at position has the same id as model; otherwise it logs
     * the mismatch and leaves the list alone. For example, with id 7 at position 2, passing a
     * model with id 9 and position 2 removes nothing. notifyItemRemoved updates just that row, and
     * later rows move up one position.
     */
    public void deleteAnEventAt(ProfileModel model, int position) {
        if (mList.get(position).getId() != model.getId()) {
            android.util.Log.d(TAG, MessageFormat.format("Deleted item ID {0} does NOT match with the specified position {1}.", model.getId(), position));
        } else {
            mList.remove(position);
            notifyItemRemoved(position);
            android.util.Log.d(TAG, MessageFormat.format("Removed an item at the position {0}.", position));
        }
    }

    /**
     * Rebinds all rows only when the flag actually changes; passing the current value does
     * nothing.
     */
    public void refreshIfTimeFormatChanged(boolean is24HourFormat) {
        if (is24HourFormat != this.mIs24HourFormat) {
            this.mIs24HourFormat = is24HourFormat;
            notifyDataSetChanged();
        }
    }

    /**
     * Decodes the whole array; BitmapFactory returns null when the bytes are not a decodable
     * image.
     */
    private Bitmap convertToBitmap(byte[] blob) {
        return BitmapFactory.decodeByteArray(blob, 0, blob.length);
    }

    public interface OnItemLongClickListener {

        void onItemLongClicked(View itemView, ProfileModel item);
    }
}
