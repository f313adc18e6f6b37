/*
 * Builds a vertical list of one profile's BMI records from MyDB. The list is refilled whenever the
 * page resumes or a record is removed. The profile id is read once when the view is created and is
 * used by every later load.
 */
package com.zalleno.bloodpressure.bmicalcneu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.databinding.BmiFragHistoryBinding;

import java.util.ArrayList;

/**
 * Lists every stored BMI record of one profile, newest first. A long press removes the record.
 * The profile id comes in through the arguments set by NewInstance.
 */
public class HistoryFragment extends Fragment {

    /**
     * The argument key written by NewInstance and read back in onCreateView.
     */
    private static final String ARG_VALUE = "profileid";

    private BmiFragHistoryBinding binding;
    private MyDB db;
    private int profilid;

    public static HistoryFragment NewInstance(int value) {
        Bundle args = new Bundle();
        args.putInt(ARG_VALUE, value);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        // getArguments is set only when the fragment was made through NewInstance. A missing key
        // falls back to profile id 0.
        profilid = getArguments().getInt(ARG_VALUE, 0);
        binding = BmiFragHistoryBinding.inflate(inflater, container, false);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.noHistory.setText(R.string.no_bmi_history);
        // Each created view opens its own MyDB, which both loading and removal use.
        db = new MyDB(getContext());
        return binding.getRoot();
    }

    /**
     * The pager resumes only the page on screen, so the list is read again each time this page
     * comes up and then shows records saved on the other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Each call reads the whole table for the profile and installs a new adapter, rather than
     * updating the old one. This keeps the list and the empty-state text in step with the table.
     */
    private void loadHistory() {
        ArrayList<InfoModel> records = db.GET_ALL_DATA(profilid);
        HistoryAdapter adapter = new HistoryAdapter(getContext(), records);
        adapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, InfoModel item, int pos) {
                // A plain click only logs the record id.
                Log.e("Bloodpressure", " history item clicked " + item.getId());
            }
        });
        adapter.setOnItemLongClickListener(new HistoryAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClicked(View itemView, InfoModel item) {
                db.REMOVE_RECORD(item.getId());
                // Reloading after removal keeps the list and the empty-state text in step. When
                // the last record is removed, records comes back empty and noHistory becomes
                // visible.
                loadHistory();
            }
        });
        binding.historyList.setAdapter(adapter);
        binding.noHistory.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
