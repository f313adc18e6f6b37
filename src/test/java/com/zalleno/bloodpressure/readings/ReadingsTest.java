/*
 * Drives the readings screen (MyStatistic) the way a user does and checks both the list rows and
 * what MyDB stores. Each test first calls insertProfile, which sets the shared db and uid fields,
 * then seeds readings through MyDB and opens the screen for that uid with FromStart.readings.
 * Helpers work the screen's own widgets: the add dialog with its date and time pickers,
 * touch-event swipes and menu items. They then check the RecyclerView rows, the MyDB rows for uid,
 * or the intents the screen started. The main looper is idled explicitly, so posted work, dialog
 * results and snackbar timeouts only happen when a test calls idle.
 */
package com.zalleno.bloodpressure.readings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.MyStatistic;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.SharedPreference;
import com.zalleno.bloodpressure.Tutorial;
import com.zalleno.bloodpressure.bmicalcneu.HomeActivity;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.exportdata.ExportDataByDate;
import com.zalleno.bloodpressure.importdata.ActivityImportCSV;
import com.zalleno.bloodpressure.legende.LegendeActivity;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.report.NewStatsReport;
import com.zalleno.bloodpressure.statisticbydays.NewStatsByDays;
import com.zalleno.bloodpressure.statistics.Graph;
import com.zalleno.bloodpressure.statistics.NewStats;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

/** The readings screen, reached as a user does: tap a profile in the list. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    /**
     * Profile id returned by FromStart.profile; readings stored under uid + 1 belong to another
     * profile and must never show.
     */
    private int uid;
    /**
     * Opened by insertProfile, so insertProfile must run before any addStat or getAllStatItems
     * call.
     */
    private MyDB db;

    /**
     * Tests that buy the subscription and tests that expect the pro dialog both use
     * BillingStandIn, so it is reset after every test.
     */
    @After
    public void resetStore() {
        BillingStandIn.reset();
    }

    @Test
    public void listShowsOnlyTheTappedProfilesReadingsNewestFirst() throws Exception {
        insertProfile("Anna");
        // addStat takes pulse, systolic, diastolic, profile, date, time, day and month, note; this
        // row shows as 120/80 with pulse 70.
        db.addStat("70", "120", "80", uid, "01.02.2024", "08:00", "01.02", "");
        db.addStat("75", "140", "91", uid, "03.02.2024", "09:15", "03.02", "");
        // Same shape but under uid + 1, so it must be filtered out: two rows are expected, not
        // three.
        db.addStat("60", "110", "70", uid + 1, "04.02.2024", "07:00", "04.02", "");
        MyStatistic screen = FromStart.readings(uid);

        assertEquals("Anna", ((TextView) screen.findViewById(R.id.btnProfile)).getText().toString());
        RecyclerView list = list(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the 03.02 reading, so the list is ordered newest first rather than by
        // insertion.
        assertRow(list, 0, "140", "91", "75", "03.02.2024", "09:15");
        assertRow(list, 1, "120", "80", "70", "01.02.2024", "08:00");
    }

    @Test
    public void twoReadingsAddedThroughTheDialogAreListedNewestFirst() throws Exception {
        insertProfile("Ben");
        MyStatistic screen = FromStart.readings(uid);

        // Months are 0-based in the picker, so month 2 day 10 becomes 10.03.2024 and 7, 30 becomes
        // 07:30.
        addReading(screen, 128, 82, 66, 2024, 2, 10, 7, 30);
        addReading(screen, 135, 88, 72, 2024, 2, 11, 19, 5);

        RecyclerView list = list(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Minute 5 is shown zero-padded as 19:05, and the later reading comes first.
        assertRow(list, 0, "135", "88", "72", "11.03.2024", "19:05");
        assertRow(list, 1, "128", "82", "66", "10.03.2024", "07:30");
        List<BloodPressureItem> stored = db.getAllStatItems(uid);
        // MyDB also returns the newest reading first, and getUid holds the profile id as a string.
        assertEquals("11.03.2024", stored.get(0).getDate());
        assertEquals(String.valueOf(uid), stored.get(0).getUid());
    }

    @Test
    public void editingAReadingShowsAndStoresTheNewValues() throws Exception {
        insertProfile("Cleo");
        db.addStat("70", "120", "80", uid, "01.02.2024", "08:00", "01.02", "");
        MyStatistic screen = FromStart.readings(uid);

        // Tapping a row opens the edit dialog filled with that reading's values.
        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker sys = dialog.findViewById(R.id.npSysPressure);
        assertEquals(120, sys.getValue());
        sys.setValue(150);
        dialog.findViewById(R.id.btnSaveState).performClick();
        // Saving may post its list refresh, so the looper is idled before the row is read.
        idle(Duration.ofMillis(100));

        assertRow(list(screen), 0, "150", "80", "70", "01.02.2024", "08:00");
        // The edit must reach MyDB as well as the row; the date and time stay unchanged.
        assertEquals("150", db.getAllStatItems(uid).get(0).getSyspressure());
    }

    @Test
    public void swipeWithUndoKeepsTheReadingSwipeWithoutUndoDeletesIt() throws Exception {
        insertProfile("Dora");
        db.addStat("70", "120", "80", uid, "01.02.2024", "08:00", "01.02", "");
        db.addStat("75", "140", "91", uid, "03.02.2024", "09:15", "03.02", "");
        MyStatistic screen = FromStart.readings(uid);
        RecyclerView list = list(screen);

        // Swiping position 0 takes the newest reading (140) out of the list at once, before the
        // snackbar decides.
        swipe(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The snackbar's undo action puts the row back.
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Ten seconds is past the snackbar's display time, so any delayed delete would already
        // have run; both rows must still be in MyDB.
        idle(Duration.ofSeconds(10));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.getAllStatItems(uid).size());

        swipe(list, 0);
        // No undo this time, so once the snackbar has timed out the 140 reading is gone and only
        // the 120 one remains.
        idle(Duration.ofSeconds(10));
        assertEquals(1, list.getAdapter().getItemCount());
        List<BloodPressureItem> left = db.getAllStatItems(uid);
        assertEquals(1, left.size());
        assertEquals("120", left.get(0).getSyspressure());
    }

    @Test
    public void docExportWithThePurchaseHoldsTheReadings() throws Exception {
        insertProfile("Emil");
        db.addStat("66", "128", "82", uid, "10.03.2024", "07:30", "10.03", "after walk");
        db.addStat("72", "135", "88", uid, "11.03.2024", "19:05", "11.03", "");
        // Without this purchase the Word export shows the pro dialog instead of the file picker;
        // see the next test.
        FromStart.buyMonthlySubscription();
        MyStatistic screen = FromStart.readings(uid);

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        ShadowDialog.getLatestDialog().findViewById(R.id.exportdoc).performClick();
        // The screen asks for a save location; answering with a file in the cache dir lets the
        // test read the result.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "readings.docx");
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // The file is written off the main thread; the success toast follows the write.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(screen.getString(R.string.doc_success)); i++) {
            // Up to 100 rounds of 50 ms, about five seconds, for the background write to finish
            // and post its toast.
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }

        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(target))) {
            String text = new XWPFWordExtractor(doc).getText();
            assertTrue(text, text.contains("Emil"));
            // Each reading appears as sys/dia together with its date, time and note, so values
            // from the two rows cannot be confused.
            assertTrue(text, text.contains("128/82") && text.contains("10.03.2024") && text.contains("after walk"));
            assertTrue(text, text.contains("135/88") && text.contains("19:05"));
        }
    }

    @Test
    public void docExportWithoutPurchaseShowsTheProDialogAndWritesNothing() throws Exception {
        insertProfile("Finn");
        db.addStat("70", "120", "80", uid, "01.02.2024", "08:00", "01.02", "");
        MyStatistic screen = FromStart.readings(uid);

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        ShadowDialog.getLatestDialog().findViewById(R.id.exportdoc).performClick();

        // No save-document request was started, so no file could be written.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(screen.getString(R.string.premium_verson_title), title.getText().toString());
    }

    @Test
    public void eachMenuEntryOpensItsScreenForThisProfile() throws Exception {
        insertProfile("Gina");
        MyStatistic screen = FromStart.readings(uid);
        // Each pair is a menu id and the screen it must open; assertStarted also checks that the
        // profile id travels along.
        Object[][] entries = {
                {R.id.action_report, NewStatsReport.class}, {R.id.action_statsbydays, NewStatsByDays.class},
                {R.id.action_import, ActivityImportCSV.class}, {R.id.action_legend, LegendeActivity.class},
                {R.id.action_bmi, HomeActivity.class}, {R.id.action_tutorial, Tutorial.class}};
        for (Object[] entry : entries) {
            screen.onOptionsItemSelected(new RoboMenuItem((Integer) entry[0]));
            assertStarted(screen, (Class<?>) entry[1]);
        }
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        // Export opens a chooser dialog; its text option goes to ExportDataByDate.
        ShadowDialog.getLatestDialog().findViewById(R.id.exporttext).performClick();
        assertStarted(screen, ExportDataByDate.class);

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_charts));
        ShadowDialog.getLatestDialog().findViewById(R.id.oldstats).performClick();
        assertStarted(screen, Graph.class);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_charts));
        ShadowDialog.getLatestDialog().findViewById(R.id.newstats).performClick();
        // The new-stats choice opens a second dialog, whose thirty-days button passes 30 as the
        // statitems extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.thirtydays).performClick();
        assertEquals(30, assertStarted(screen, NewStats.class).getIntExtra("statitems", 0));
        // All these screens read the profile saved when it was tapped.
        assertEquals(uid, SharedPreference.LoadID(screen));
    }

    @Test
    public void profileButtonGoesBackToTheListAndKeepsItOpenAtTheNextStart() throws Exception {
        insertProfile("Hugo");
        MyStatistic screen = FromStart.readings(uid);

        // The profile button leads back to the profile list.
        screen.findViewById(R.id.btnProfile).performClick();

        assertStarted(screen, MainActivityProfile.class);
        // The readings screen finishes, so back does not return to it.
        assertTrue(screen.isFinishing());
        MainActivityProfile next = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        // A fresh profile list is expected not to start MyStatistic, so FromStart.started gives
        // null for it.
        assertNull(FromStart.started(next, MyStatistic.class));
    }

    // --- steps ---

    @Test
    public void swipingASecondReadingStillDeletesTheFirst() throws Exception {
        // Two readings; both swipes hit position 0, the second while the first snackbar is still
        // up.
        insertProfile("Emil");
        db.addStat("70", "120", "80", uid, "01.02.2024", "08:00", "01.02", "");
        db.addStat("75", "140", "91", uid, "03.02.2024", "09:15", "03.02", "");
        MyStatistic screen = FromStart.readings(uid);
        RecyclerView list = list(screen);

        swipe(list, 0);
        swipe(list, 0);
        idle(Duration.ofSeconds(10));
        // Neither delete is lost when a second swipe follows: the list and MyDB are both empty
        // after the timeouts.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, db.getAllStatItems(uid).size());
    }

    private void insertProfile(String name) {
        // New MyDB on the application context, used to seed and check readings for the profile
        // made next.
        db = new MyDB(RuntimeEnvironment.getApplication());
        uid = FromStart.profile(name);
    }

    private void addReading(MyStatistic screen, int sys, int dias, int pulse,
                            int year, int month, int day, int hour, int minute) {
        // The floating button opens the add dialog; the pickers are set through their values, not
        // by scrolling.
        screen.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npSysPressure)).setValue(sys);
        ((NumberPicker) dialog.findViewById(R.id.npDiasPressure)).setValue(dias);
        ((NumberPicker) dialog.findViewById(R.id.npPulse)).setValue(pulse);
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tilDialogTaskDate))
                .getEditText().performClick();
        // Clicking the date field opens a DatePickerDialog, which becomes the latest dialog while
        // the add dialog stays open.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(year, month, day);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date is written back to the field through the main looper, so it is idled
        // before the time is set.
        idle(Duration.ofMillis(100));
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.tilDialogTaskTime))
                .getEditText().performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
        // Saves with the values set above, then idles so the list refresh is done before the
        // caller checks rows.
        dialog.findViewById(R.id.btnSaveState).performClick();
        idle(Duration.ofMillis(100));
    }

    /** Drags the row across the whole list width, as a finger would. */
    private static void swipe(RecyclerView list, int position) {
        // Only rows laid out on screen can be swiped; a position with no view gives null here.
        View row = list.getLayoutManager().findViewByPosition(position);
        // Vertical middle of the row, so every event stays on the same row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of the width each: with a width of 320 the x values are 37, 69
            // and so on up to 325, a full-width drag.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    5 + i * list.getWidth() / 10f, y, 0));
        }
        // Ends 120 ms after the down event, past the last move at 100 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 5 + list.getWidth(), y, 0));
        // One second lets the swipe animation finish and the adapter remove the row.
        idle(Duration.ofSeconds(1));
    }

    private static RecyclerView list(MyStatistic screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static void assertRow(RecyclerView list, int position, String sys, String dias, String pulse,
                                  String date, String time) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The date view may carry text before the date, so only its end is compared.
        assertTrue(text(row, R.id.tvTextDate), text(row, R.id.tvTextDate).endsWith(date));
        assertEquals(sys, text(row, R.id.tvTextSys));
        assertEquals(dias, text(row, R.id.tvTextDias));
        assertEquals(pulse, text(row, R.id.tvTextPulse));
        assertEquals(time, text(row, R.id.tvTextTime));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest intent not yet checked, so calls must follow the order in which screens
     * were started.
     */
    private Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The profile list gets no profileid extra; every other screen must get the current uid,
        // with -1 meaning it is missing.
        if (!screen.equals(MainActivityProfile.class)) {
            assertEquals(uid, intent.getIntExtra("profileid", -1));
        }
        return intent;
    }

    private static void idle(Duration duration) {
        // Moves the paused main looper's clock forward and runs every task that comes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
