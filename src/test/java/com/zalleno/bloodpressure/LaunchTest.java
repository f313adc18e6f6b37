/*
 * Starts the launcher profile list with Robolectric and checks the toolbar menu, the add button
 * and the names the list shows, both on an empty store and after one stored profile. names
 * measures and lays out the RecyclerView itself at a fixed size, because rows become its children
 * only after layout. It then reads each row's tvName.
 */
package com.zalleno.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.profiles.ProfilesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app starts, with its real Application, on the profile list.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void newInstallShowsToolbarMenuAddButtonAndEmptyList() {
        MainActivityProfile activity = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_addprofile));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addprofile).getVisibility());
        assertEquals(0, names(activity).size());
    }

    @Test
    public void storedProfileIsListedByName() {
        // Stored before the activity is built, so the list's first load already contains it.
        ProfilesTest.store("Anna");

        MainActivityProfile activity = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        ShadowLooper.idleMainLooper();

        // List equality also checks order and count, so an extra or duplicated row fails.
        assertEquals(List.of("Anna"), names(activity));
    }

    /** The names the profile list shows, after a layout pass. */
    static List<String> names(MainActivityProfile activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        // Only rows laid out within the 1920-pixel height are children here. Each row must hold a
        // tvName TextView, or the cast or lookup throws.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }
}
