/*
 * Shows InfoModel records in bmi_custom_item rows much as HistoryAdapter does, with three
 * differences: the sex value appears exactly as stored, the click listener receives no position,
 * and only one long-click handler is set. onCreateViewHolder inflates the row, and the holder
 * looks up its views once. onBindViewHolder fills the text, chooses the icon by BMI range, and
 * wires the row container to the two listeners. The listeners are stored through setters placed at
 * the end of the class and are read from their fields at the moment of a tap.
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

public class HistoryAdapterAlt extends RecyclerView.Adapter<HistoryAdapterAlt.HistoryViewHolder> {
    private List<InfoModel> info;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        /**
         * Receives only the tapped row's view and its record; callers needing the position must
         * derive it themselves.
         */
        void onItemClick(View itemView, InfoModel item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(View itemView, InfoModel item);
    }

    MyDB db;
    public HistoryAdapterAlt(Context context, ArrayList<InfoModel> info) {
        this.context = context;
        this.info = info;
    }
    @Override
    public HistoryAdapterAlt.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView while
        // keeping the parent's layout parameters.
        View view = inflater.inflate(R.layout.bmi_custom_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // The record is held in a final local so both handlers below report the item bound to this
        // row.
        final InfoModel item = info.get(position);
        int index = position;
        holder.index = index;

        holder.ageText.setText(info.get(index).getAge());
        holder.nameText.setText(info.get(index).getName());
        // The stored sex string is shown without mapping to a localized label.
        holder.genderText.setText(info.get(index).getSex());
        holder.resultText.setText(info.get(index).getBmiResult());

        // Icon colour follows the BMI category
        float bmiValue = Float.parseFloat(info.get(index).getBmiResult());
        // Float.parseFloat throws on a non-numeric result. Bounds are strict: 18.4 is blue, 18.5
        // up to below 25 is green, 25.0 up to below 30 is yellow, and 30.0 or more is red.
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

                if (view == null) {
                    Log.e("Bloodpressure", " view is null");
                }
                if (onItemClickListener == null){
                    Log.e("Bloodpressure ", " onItemClicklistener is null");
                }
                // Requires a listener set through setOnItemClickListener before the row is tapped;
                // the check above only writes a log line and does not stop this call.
                onItemClickListener.onItemClick(view, item);
            }

        });

        holder.itemholdertoclick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press so the click handler does not also run; a
                // listener must be set before any long press.
                onItemLongClickListener.onItemLongClicked(view, item);
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        private TextView ageText;
        private TextView nameText;
        private TextView genderText;
        private TextView resultText;
        private ImageView delteIcon;
        private TextView dateText;
        private TextView noHistory;
        private int index;
        private RelativeLayout itemholdertoclick;

        /**
         * Looks up each row view once, when the holder is created, so binding only assigns values.
         */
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
         * Repeats the text and icon logic of onBindViewHolder for a position, without attaching
         * any click or long-click handlers.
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

    /**
     * The handlers read this field when tapped, so calling the setter after rows are bound still
     * reaches rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
