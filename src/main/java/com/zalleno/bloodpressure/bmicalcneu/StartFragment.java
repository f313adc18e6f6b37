/*
 * Shows a fixed start page: it inflates one layout and returns it, holding no state.
 */
package com.zalleno.bloodpressure.bmicalcneu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalleno.bloodpressure.R;

public class StartFragment extends Fragment {



    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        // Passing false leaves attaching to the container to the fragment manager.
        final View rootView = inflater.inflate(R.layout.bmi_start_frag, container, false);

        return rootView;
    }
}
