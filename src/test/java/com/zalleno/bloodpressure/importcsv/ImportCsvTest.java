/*
 * Imports CSV files through the import screen and compares what MyDB then holds for the importing
 * profile, and for a second profile that must stay untouched. importFile() writes the lines to a
 * cache file, picks the device in the spinner and ticks the delete box if asked. It then confirms
 * the warning, answers the file picker and waits for the progress dialog to close. readings()
 * turns each stored reading into one line, so a whole profile can be compared as a list.
 */
package com.zalleno.bloodpressure.importcsv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.importdata.ActivityImportCSV;
import com.zalleno.bloodpressure.model.BloodPressureItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CSV import screen, reached from the app's start (profile list, tap the first profile, the
 * readings screen's import entry), with a device file in the layout the parser reads: date "d MMM yyyy", time, sys, dia, pulse, a flag
 * column and the note; the first line is the heading.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportCsvTest {

    /**
     * Seven columns. The heading is fed as the first line and is never stored.
     */
    private static final String HEADING = "Date,Time,Systolic,Diastolic,Pulse,Irregular,Notes";

    private MyDB db;
    private int uid;
    private int other;
    private ActivityImportCSV screen;

    @Before
    public void profiles() {
        db = new MyDB(RuntimeEnvironment.getApplication());
        uid = FromStart.profile("Ida");
        // A second profile, used to check that neither the delete step nor the import touches its
        // readings.
        other = FromStart.profile("Jon");
    }

    @Test
    public void threeReadingsAreStoredForTheProfile() throws Exception {
        importFile(false, HEADING,
                "5 Mar 2024,7:45 AM,121,79,64,,morning",
                "6 Mar 2024,12:10 PM,133,85,70,,",
                "17 Apr 2024,9:05 AM,140,91,77,,after stairs");

        // Readings are stored newest first. Times become 24-hour text with a two-digit hour (9:05
        // AM becomes 09:05), and dates become dd.MM.yyyy with dd.MM as the short date. An empty
        // note leaves two spaces between pulse and short date.
        assertEquals(Arrays.asList(
                "17.04.2024 09:05 140/91 77 after stairs 17.04",
                "06.03.2024 12:10 133/85 70  06.03",
                "05.03.2024 07:45 121/79 64 morning 05.03"), readings(uid));
    }

    @Test
    public void deleteEntriesTickedRemovesTheOlderReadingsFirst() throws Exception {
        // Each profile gets one older reading, so the test can see which readings the delete box
        // removes.
        insert(uid, "01.01.2024", "08:00", "150", "95", "80");
        insert(other, "01.01.2024", "08:00", "111", "71", "60");

        importFile(true, HEADING,
                "5 Mar 2024,7:45 AM,121,79,64,,morning",
                "6 Mar 2024,12:10 PM,133,85,70,,",
                "17 Apr 2024,9:05 AM,140,91,77,,after stairs");

        List<String> stored = readings(uid);
        assertEquals(3, stored.size());
        // Only the three imported readings remain for the importing profile.
        assertFalse(stored.toString(), stored.toString().contains("01.01.2024"));
        // The other profile's reading is kept unchanged.
        assertEquals(Arrays.asList("01.01.2024 08:00 111/71 60  01.01"), readings(other));
    }

    @Test
    public void shortRowIsSkippedAndTheOthersAreImported() throws Exception {
        // The middle row has only five fields, with no flag or note, and is dropped while its
        // neighbours are stored.
        importFile(false, HEADING,
                "5 Mar 2024,7:45 AM,121,79,64,,morning",
                "6 Mar 2024,12:10 PM,133,85,70",
                "17 Apr 2024,9:05 AM,140,91,77,,after stairs");

        assertEquals(Arrays.asList(
                "17.04.2024 09:05 140/91 77 after stairs 17.04",
                "05.03.2024 07:45 121/79 64 morning 05.03"), readings(uid));
    }

    @Test
    public void afternoonTimeIsStoredAsSuch() throws Exception {
        importFile(false, HEADING, "6 Mar 2024,6:30 PM,133,85,70,,evening");

        // 6:30 PM gives 18:30: twelve hours are added to a PM hour.
        assertEquals(Arrays.asList("06.03.2024 18:30 133/85 70 evening 06.03"), readings(uid));
    }

    @Test
    public void rowWithAnUnreadableDateIsSkippedAndTheOthersAreImported() throws Exception {
        // The middle row's date does not match d MMM yyyy, so only that row is dropped.
        importFile(false, HEADING,
                "5 Mar 2024,7:45 AM,121,79,64,,morning",
                "2024-03-06,12:10 PM,133,85,70,,",
                "17 Apr 2024,9:05 AM,140,91,77,,after stairs");

        assertEquals(Arrays.asList(
                "17.04.2024 09:05 140/91 77 after stairs 17.04",
                "05.03.2024 07:45 121/79 64 morning 05.03"), readings(uid));
    }

    // --- steps ---

    /**
     * Opens the screen, picks the device, ticks "delete entries" if asked, confirms the warning and
     * answers the file picker with the CSV; waits until the import's progress dialog is gone.
     */
    private void importFile(boolean deleteFirst, String... lines) throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device.csv");
        // Lines are joined with \n plus a final newline and written in UTF-8. Each call overwrites
        // the same cache file, so every import reads only its own lines.
        Files.write(csv.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        screen = FromStart.menu(uid, R.id.action_import, ActivityImportCSV.class);

        ((Spinner) screen.findViewById(R.id.hardwarespinner)).setSelection(1);
        // Lets the selection listener for spinner position 1 run before the rest of the screen is
        // used.
        idle();
        if (deleteFirst) {
            screen.findViewById(R.id.isdeleteentriescheckbox).performClick();
            // The one click must leave the box ticked; a second click would clear it again.
            assertEquals(true, ((CheckBox) screen.findViewById(R.id.isdeleteentriescheckbox)).isChecked());
        }
        // Import first shows a warning dialog; its positive button opens the file picker.
        screen.findViewById(R.id.importcsv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no file picker opened", picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The result's file URI points at the CSV just written, and the import then runs behind a
        // progress dialog.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));

        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(true, progress instanceof ProgressDialog);
        // Polls up to 200 times, sleeping 20 ms and moving the looper 20 ms each time, so work on
        // another thread can finish and the dialog's dismissal can run.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse("import still running", progress.isShowing());
    }

    /** The profile's stored readings, newest first: date time sys/dia pulse note date_short. */
    private List<String> readings(int profile) {
        List<String> out = new ArrayList<>();
        // The expected lists rely on getAllStatItems returning the readings newest first.
        for (BloodPressureItem r : db.getAllStatItems(profile)) {
            out.add(r.getDate() + " " + r.getTime() + " " + r.getSyspressure() + "/" + r.getDiaspressure() + " "
                    + r.getPulse() + " " + r.getShortnote() + " " + r.getDateshort());
        }
        return out;
    }

    private void insert(int profile, String date, String time, String sys, String dia, String pulse) {
        BloodPressureItem item = new BloodPressureItem();
        item.setDate(date);
        item.setTime(time);
        item.setSyspressure(sys);
        item.setDiaspressure(dia);
        item.setPulse(pulse);
        item.setShortnote("");
        item.setUid(String.valueOf(profile));
        // The short date is the first five characters of the date, its day and month.
        item.setDateshort(date.substring(0, 5));
        db.insertBloodPressureEntry(item);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
