/*
 * Robolectric tests for the threshold values screen, reached through the profile list's values
 * menu item with the open and idle steps borrowed from SettingsTest. They type into the limit
 * fields, press save or restore, and read back the stored values through Prefs, the latest toast
 * text and the fields themselves. rowColour shows that saved limits reach the readings list. It
 * binds one reading through the list adapter and reports the colour that the row's marker ends up
 * with.
 */
package com.zalleno.bloodpressure.settings;

import static com.zalleno.bloodpressure.settings.SettingsTest.idle;
import static com.zalleno.bloodpressure.settings.SettingsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.adapter.BloodPressureModelAdapter;
import com.zalleno.bloodpressure.changevalues.BloodActivity;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.utilskotlin.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The threshold values screen, opened from the profile list's menu, and the colours they give. */
@RunWith(RobolectricTestRunner.class)
public class ThresholdsTest {

    @Test
    public void normalLimitsSavedAreStoredAndColourTheReadings() {
        BloodActivity screen = openThresholds();
        // Only the fields set here change; the other limits keep what the screen loaded, so save
        // must still accept them.
        field(screen, R.id.normalsystolevalue).setText("135");
        field(screen, R.id.normaldiastolevalue).setText("85");
        screen.findViewById(R.id.savebutton).performClick();

        // A fresh Prefs on the screen's context reads the stored values, not anything cached by
        // the activity.
        Prefs prefs = new Prefs(screen);
        assertEquals(135, prefs.getNormalSystoleValue());
        assertEquals(85, prefs.getNormalDiastoleValue());
        assertEquals(screen.getString(R.string.values_saved), ShadowToast.getTextOfLatestToast());
        int normal = screen.getResources().getColor(R.color.normalpressure);
        // With the limits now 135/85, a reading of 132/84 stays under both and gets the normal
        // colour. 137/84 is above the 135 systolic limit, so its marker must get some other
        // colour.
        assertEquals(normal, rowColour(screen, "132", "84"));
        assertNotEquals(normal, rowColour(screen, "137", "84"));
    }

    @Test
    public void emptyFieldShowsTheWrongValueMessageAndStoresNothing() {
        BloodActivity screen = openThresholds();
        field(screen, R.id.normalsystolevalue).setText("135");
        // Only the critical diastolic field is left empty, yet the whole save must fail: the valid
        // 135 above must not be written either.
        field(screen, R.id.criticaldiastolevalue).setText("");
        screen.findViewById(R.id.savebutton).performClick();

        assertEquals(screen.getString(R.string.only_numbers_allowed), ShadowToast.getTextOfLatestToast());
        // 139 is the systolic value that the reset test below also expects after restoring
        // defaults, so the store is unchanged.
        assertEquals(139, new Prefs(screen).getNormalSystoleValue());
    }

    @Test
    public void valueTypedWithATrailingSpaceIsSaved() {
        BloodActivity screen = openThresholds();
        // The trailing space must not count as a wrong value; the number is read as 135.
        field(screen, R.id.normalsystolevalue).setText("135 ");
        screen.findViewById(R.id.savebutton).performClick();

        assertEquals(135, new Prefs(screen).getNormalSystoleValue());
        assertEquals(screen.getString(R.string.values_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetBringsTheDefaultsBack() {
        BloodActivity screen = openThresholds();
        field(screen, R.id.normalsystolevalue).setText("135");
        field(screen, R.id.criticalsystolevalue).setText("200");
        screen.findViewById(R.id.savebutton).performClick();
        // Proves the save really happened, so the later 179 shows that reset overwrote a changed
        // value.
        assertEquals(200, new Prefs(screen).getSystoleCriticalPressureValue());

        screen.findViewById(R.id.restorebutton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Prefs prefs = new Prefs(screen);
        assertEquals(139, prefs.getNormalSystoleValue());
        assertEquals(179, prefs.getSystoleCriticalPressureValue());
        // Reset must refill the on-screen field as well as the store; otherwise a later save would
        // write the old 135 back.
        assertEquals("139", field(screen, R.id.normalsystolevalue).getText().toString());
    }

    // --- steps ---

    private static BloodActivity openThresholds() {
        MainActivityProfile profiles = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        idle();
        profiles.onOptionsItemSelected(new RoboMenuItem(R.id.action_values));
        Intent intent = started(profiles, BloodActivity.class);
        // A null intent means the menu item started no BloodActivity, and the test fails here
        // instead of on a null screen.
        assertNotNull(intent);
        BloodActivity screen = Robolectric.buildActivity(BloodActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static EditText field(BloodActivity screen, int id) {
        // The result type comes from the caller, so an id that is not in the layout gives null and
        // fails at the next setText.
        return screen.findViewById(id);
    }

    /** Binds one reading into a readings-list row and returns the colour its marker gets. */
    private static int rowColour(BloodActivity screen, String sys, String dias) {
        // A new adapter per call, so each row is bound with the limits stored at that moment.
        BloodPressureModelAdapter adapter = new BloodPressureModelAdapter(screen, true, R.layout.layout_adapter_recycler);
        adapter.setDataSet(new ArrayList<>(Arrays.asList(
                new BloodPressureItem(1, "70", sys, dias, "01.02.2024", "08:00", "1", "01.02", ""))));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        ((FrameLayout) screen.findViewById(R.id.ad_view_container)).addView(list);
        BloodPressureModelAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        ImageView marker = row.getPressurecolor();
        // The marker may get its colour after binding, so the loop waits for a ColorDrawable. Each
        // round advances the paused main looper by 20 ms and sleeps 5 ms of real time. After 100
        // rounds, about 2 s of looper time, it gives up.
        for (int i = 0; i < 100 && !(marker.getDrawable() instanceof ColorDrawable); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt stops the wait early, and the method reads whatever drawable the
                // marker has by then.
                break;
            }
        }
        Drawable drawable = marker.getDrawable();
        // A marker that never got a ColorDrawable gives 0 instead of throwing.
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : 0;
    }
}
