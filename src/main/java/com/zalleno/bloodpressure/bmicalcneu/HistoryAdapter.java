/*
 * Binds a list of InfoModel records to RecyclerView rows built from the bmi_custom_item layout.
 * onCreateViewHolder inflates a row, and the holder looks up that row's views once.
 * onBindViewHolder fills in age, name, a localized sex label and the BMI text, picks a face icon
 * by BMI range, and attaches click and long-click handlers to the row container. Those handlers
 * forward to the two listeners stored through the setters, and they read the listeners only when a
 * tap happens. The list is kept by reference, so its current size is what getItemCount reports.
 */
package com.zalleno.bloodpressure.bmicalcneu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.database.MyDB;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private List<InfoModel> info;
    private Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Receives the tapped row's view, its record and the adapter position captured when the row
     * was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, InfoModel item, int pos);
    }

    /**
     * Receives the long-pressed row's view and its record, without a position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClicked(View itemView, InfoModel item);
    }

    MyDB db;
    public HistoryAdapter(Context context, ArrayList<InfoModel> info) {
        this.context = context;
        this.info = info;
    }
    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout parameters.
        View view = inflater.inflate(R.layout.bmi_custom_item, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setOnItemClickListener(HistoryAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // The record is held in a final local so the anonymous handlers below report the item
        // bound to this row, not whatever the holder shows later.
        final InfoModel item = info.get(position);
        int index = position;
        holder.index = index;

        holder.itemholdertoclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // Returning true consumes the long press, so the row's click handler does not also fire;
        // onItemLongClickListener is called without a null check and must be set before any long
        // press.
        holder.itemholdertoclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongClickListener.onItemLongClicked(view, item);
                return true;
            }
        });

        holder.ageText.setText(info.get(index).getAge());
        holder.nameText.setText(info.get(index).getName());
        // The stored sex is compared exactly against the two English values and mapped to
        // localized strings; any other value sets no gender text in this method.
        if (info.get(index).getSex().equals("Male"))
        holder.genderText.setText(context.getString(R.string.sex_male));
        if (info.get(index).getSex().equals("Female"))
        holder.genderText.setText(context.getString(R.string.sex_female));
        holder.resultText.setText(info.get(index).getBmiResult());

        // Icon colour follows the BMI category
        float bmiValue = Float.parseFloat(info.get(index).getBmiResult());
        // Float.parseFloat throws when the stored result is not a number. Bounds are strict: 18.4
        // gives blue, 18.5 and 24.9 give green, 25.0 gives yellow, and 30.0 or more gives red.
        if (bmiValue < 18.5){
            holder.delteIcon.setImageResource(R.drawable.ic_expressions_blue);
        } else if (bmiValue < 25){
            holder.delteIcon.setImageResource(R.drawable.ic_expressions_green);
        } else if (bmiValue < 30){
            holder.delteIcon.setImageResource(R.drawable.ic_expressions_yellow);
        } else {
            holder.delteIcon.setImageResource(R.drawable.ic_expressions_red);
        }

        Log.e("Bloodpressure", " Itemholder is null" + item.getId());

        holder.itemholdertoclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Bloodpressure", " item clicked");
                if (view == null) {
                    Log.e("Bloodpressure", " view is null");
                }
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect; a tap before any listener is set ends in a NullPointerException.
                listener.onItemClick(view, item, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    /**
     * Caches the row's views so that each rebind reuses them instead of repeating findViewById
     * lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView ageText;
        private TextView nameText;
        private TextView genderText;
        private TextView resultText;
        private ImageView delteIcon;
        private TextView dateText;
        private TextView noHistory;
        private int index;
        private RelativeLayout itemholdertoclick;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            delteIcon = itemView.findViewById(R.id.delete_icon);
            itemholdertoclick = itemView.findViewById(R.id.itemholder);
            ageText = itemView.findViewById(R.id.age);
            nameText = itemView.findViewById(R.id.name);
            genderText = itemView.findViewById(R.id.gender);
            resultText = itemView.findViewById(R.id.result);
            noHistory = itemView.findViewById(R.id.no_history);
        }

        /**
         * Fills the cached views for a position the same way as onBindViewHolder, but shows the
         * sex value as stored rather than as a localized label and attaches no handlers.
         */
        public void onBind(int position) {
            index = position;
            ageText.setText(info.get(position).getAge());
            nameText.setText(info.get(position).getName());
            genderText.setText(info.get(position).getSex());
            resultText.setText(info.get(position).getBmiResult());

            float bmiValue = Float.parseFloat(info.get(position).getBmiResult());
            if (bmiValue < 18.5){
                delteIcon.setImageResource(R.drawable.ic_expressions_blue);
            } else if (bmiValue < 25){
                delteIcon.setImageResource(R.drawable.ic_expressions_green);
            } else if (bmiValue < 30){
                delteIcon.setImageResource(R.drawable.ic_expressions_yellow);
            } else {
                delteIcon.setImageResource(R.drawable.ic_expressions_red);
            }
        }
    }

}
