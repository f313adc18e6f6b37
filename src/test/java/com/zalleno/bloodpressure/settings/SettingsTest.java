/*
 * Robolectric tests that drive the settings screen the way a user would: each test opens the
 * profile list, picks its Settings menu item, builds the activity that the list asked to start,
 * and fetches the preference fragment by its tag. A test then clicks a preference and acts on the
 * dialog or switch it shows. It drains the main looper, then checks the stored shared preference
 * and the static getters on Application, or AppCompat's process-wide night mode. Night mode
 * outlives the activities, so the @After method puts it back to follow-system after each test.
 */
package com.zalleno.bloodpressure.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.Sandbox;
import com.zalleno.bloodpressure.SetPreferenceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened from the profile list's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void systolicColourPickedInTheDialogIsWhatTheChartsRead() {
        PreferenceFragmentCompat settings = openSettings();
        // The dialog below shows this default as #FFD32F2F, and -2937041 is the same 32-bit ARGB
        // value, 0xFFD32F2F, read as a signed int.
        assertEquals(-2937041, Application.getSystoleColor()); // the xml default

        settings.findPreference("key_colorsystole").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hex = dialog.findViewById(R.id.hex_val);
        assertEquals("#FFD32F2F", hex.getText().toString());
        // Typed with no alpha digits; the checks below expect it back as 0xFF1E88E5, so six-digit
        // input is stored fully opaque.
        hex.setText("#1E88E5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper, so the new colour has reached both
        // stores before the checks read it.
        idle();

        assertEquals(0xFF1E88E5, Application.getSystoleColor());
        // Both the Application getter and the preference store must hold the new value; checking
        // only one would miss a screen that updates the other.
        assertEquals(0xFF1E88E5, settings.getPreferenceManager().getSharedPreferences().getInt("key_colorsystole", 0));
    }

    @Test
    public void cancelKeepsTheOldColour() {
        PreferenceFragmentCompat settings = openSettings();
        settings.findPreference("key_colorpulse").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.hex_val)).setText("#000000");
        // The negative button must drop the #000000 typed above, so the pulse colour stays at its
        // starting value.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals(-13070788, Application.getPulseColor());
    }

    @Test
    public void secondLegendPositionStoresTwo() {
        PreferenceFragmentCompat settings = openSettings();
        settings.findPreference("legend_pref").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Positions are zero-based, so this clicks the second entry; the check below expects 2 to
        // be stored, one more than the index.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();

        assertEquals(2, Application.getLegendPos());
    }

    @Test
    public void dayNightSwitchOnSetsNightModeAtOnce() throws Exception {
        Sandbox.clearStaleLibraryState();
        SwitchPreferenceCompat dayNight = openSettings().findPreference("activate_daynight_pref");
        dayNight.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void dayNightSwitchOffFollowsTheSystem() throws Exception {
        Sandbox.clearStaleLibraryState();
        // commit writes synchronously and must happen before the screen opens, because the switch
        // takes its checked state from the store when the fragment is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("activate_daynight_pref", true).commit();
        SwitchPreferenceCompat dayNight = openSettings().findPreference("activate_daynight_pref");
        assertEquals(true, dayNight.isChecked());
        // Unchecking the switch has to hand night mode back to the system setting, not leave
        // MODE_NIGHT_YES in place.
        dayNight.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    // --- steps ---

    /** Profile list, menu Settings, then the settings screen it starts. */
    private static PreferenceFragmentCompat openSettings() {
        // setup() takes the activity through create, start and resume; the idle then runs anything
        // the list posted while starting.
        MainActivityProfile profiles = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        idle();
        // Calls the handler directly with a fake item that carries only the menu id, so no
        // inflated menu is needed.
        profiles.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // Robolectric only records the started intent; the settings activity is built from it by
        // hand on the next lines.
        Intent intent = started(profiles, SetPreferenceActivity.class);
        assertNotNull(intent);
        SetPreferenceActivity screen = Robolectric.buildActivity(SetPreferenceActivity.class, intent).setup().get();
        idle();
        // The tag must match the one SetPreferenceActivity adds its fragment under; otherwise this
        // returns null and the tests fail on their first preference lookup.
        return (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    }

    /**
     * Pops recorded intents until one targets the given class, so the intents it pops are gone for
     * later calls. It returns null when the queue runs out without a match.
     */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Only explicit intents can match; an intent with no component is skipped and dropped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    static void idle() {
        // Runs only the main-looper tasks that are due now; tasks delayed into the future stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
