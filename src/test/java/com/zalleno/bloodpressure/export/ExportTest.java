/*
 * Runs the export screen for one profile whose four readings lie on both sides of a picked date
 * range. The text, spreadsheet, mail, print and docx exports must each hold only the two readings
 * inside the range, newest first as in IN_RANGE. open() reaches the screen and sets both date
 * pickers. chooseItem() answers the format list, and deliver() answers the document picker with a
 * file in the cache dir. waitFor() polls for writes that finish later; the docx purchase is reset
 * in @After.
 */
package com.zalleno.bloodpressure.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.MyStatistic;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.Sandbox;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.exportdata.ExportDataByDate;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.printing.PrintTools;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The export screen, reached from the app's start (profile list, tap the profile, the readings
 * screen's export entry, "text"), with two readings inside 05.03.2024-15.03.2024 and two outside;
 * the range is picked in the date pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /** The readings in the range, newest first as the query returns them: date, time, sys, dia, pulse, note. */
    private static final String[][] IN_RANGE = {
            {"12.03.2024", "19:05", "135", "88", "72", ""},
            {"10.03.2024", "07:30", "128", "82", "66", "after walk"}};

    private int uid;
    private ExportDataByDate screen;

    @Before
    public void profileWithReadings() throws Exception {
        Sandbox.clearStaleLibraryState();
        MyDB db = new MyDB(RuntimeEnvironment.getApplication());
        uid = FromStart.profile("Emil");
        // The first and last readings fall outside the range, so any export that ignores the range
        // picks them up and fails the checks.
        insert(db, "01.01.2024", "08:00", "150", "95", "80", "");
        insert(db, "10.03.2024", "07:30", "128", "82", "66", "after walk");
        insert(db, "12.03.2024", "19:05", "135", "88", "72", "");
        insert(db, "20.04.2024", "09:00", "118", "76", "61", "");
    }

    @After
    public void resetStore() {
        // Runs after every test, so the purchase made for the docx test does not carry into the
        // next one.
        BillingStandIn.reset();
    }

    @Test
    public void textFileHoldsExactlyTheRangesReadings() throws Exception {
        // Months are zero-based, so 2 is the third month; the range covers exactly the two middle
        // readings.
        open(2024, 2, 5, 2024, 2, 15);
        screen.findViewById(R.id.exportdata).performClick();
        // Item 0 of the format list is text; the screen then asks for a target file, which is
        // answered with export.txt in the cache dir.
        chooseItem(0);
        File target = deliver(new File(screen.getCacheDir(), "export.txt"));

        List<String> rows = new ArrayList<>();
        for (String line : Files.readAllLines(target.toPath(), StandardCharsets.UTF_8)) {
            // Only reading lines contain " *** ". The first word of each, up to the first space,
            // is cut off, so the comparison starts at the date.
            if (line.contains(" *** ")) {
                rows.add(line.substring(line.indexOf(' ') + 1));
            }
        }
        // Rows come newest first, as the date, two spaces, the time, " *** ", the systolic value,
        // then " -" before diastolic and before pulse.
        assertEquals(Arrays.asList("12.03.2024  19:05 *** 135 -88 -72", "10.03.2024  07:30 *** 128 -82 -66"), rows);
        String text = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
        // The text must name the profile. A reading with a note adds the translated note label, ":
        // " and the note.
        assertTrue(text, text.contains("Emil") && text.contains(screen.getString(R.string.export_note) + ": after walk"));
    }

    @Test
    public void spreadsheetHoldsTheSameRows() throws Exception {
        open(2024, 2, 5, 2024, 2, 15);
        screen.findViewById(R.id.exportdata).performClick();
        // Item 1 of the format list is the spreadsheet.
        chooseItem(1);
        File target = deliver(new File(screen.getCacheDir(), "export.xls"));
        // The file may still be empty when deliver() returns, so the test polls until bytes
        // appear.
        waitFor(() -> target.length() > 0);

        try (InputStream in = new FileInputStream(target)) {
            assertRows(in);
        }
    }

    @Test
    public void mailCarriesTheSpreadsheetThroughTheFileProvider() throws Exception {
        open(2024, 2, 5, 2024, 2, 15);
        // Mail needs no document picker; the spreadsheet goes to the app's external Bloodpressure
        // folder and is sent from there.
        screen.findViewById(R.id.exportemail).performClick();
        chooseItem(1);
        // The chooser only starts once the file is written, so the queue is polled with peek,
        // which leaves the intent in place for the next line.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file name is the profile's name, a dash and the translated spreadsheet name. The
        // sent URI must equal the one FileProvider builds for that file with the app's authority.
        File xls = new File(screen.getExternalFilesDir("Bloodpressure/"), "Emil-" + screen.getString(R.string.export_target_excel_file));
        assertEquals(FileProvider.getUriForFile(screen, "com.zalleno.bloodpressure.fileprovider", xls), stream);
        try (InputStream in = new FileInputStream(xls)) {
            assertRows(in);
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printHandsTheRangeTableToThePrintManager() {
        RecordingPrintManager.jobNames.clear();
        open(2024, 2, 5, 2024, 2, 15);
        // Print needs no format list and loads its HTML into the WebView held by PrintTools.
        screen.findViewById(R.id.exportprint).performClick();

        WebView page = PrintTools.INSTANCE.getMWebView();
        ShadowWebView shadow = shadowOf(page);
        String html = shadow.getLastLoadDataWithBaseURL().data;
        // In the HTML, pressure reads "sys / dia" with spaces around the slash, unlike the docx's
        // "sys/dia".
        assertTrue(html.contains("12.03.2024") && html.contains("135 / 88") && html.contains("after walk"));
        // The two readings outside the range must be missing, checked by their dates.
        assertFalse(html.contains("01.01.2024") || html.contains("20.04.2024"));
        // The WebView never finishes loading here, so the callback is fired by hand, which hands
        // the job to the recording print manager.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(Arrays.asList(screen.getString(R.string.app_name) + " Document"), RecordingPrintManager.jobNames);
    }

    @Test
    public void docxWithThePurchaseHoldsTheRows() throws Exception {
        // With the purchase made, the docx button goes straight to the document picker, with no
        // format list.
        FromStart.buyMonthlySubscription();
        open(2024, 2, 5, 2024, 2, 15);
        screen.findViewById(R.id.exportdoc).performClick();
        File target = deliver(new File(screen.getCacheDir(), "export.docx"));

        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(target))) {
            XWPFTable table = doc.getTables().get(0);
            // One heading row plus one row per reading in the range, so 3.
            assertEquals(IN_RANGE.length + 1, table.getNumberOfRows());
            for (int i = 0; i < IN_RANGE.length; i++) {
                String[] r = IN_RANGE[i];
                assertEquals(r[0], table.getRow(i + 1).getCell(0).getText());
                assertEquals(r[1], table.getRow(i + 1).getCell(1).getText());
                // Column 2 joins systolic and diastolic with a bare slash. Column 4 is not
                // compared, and the note in column 5 is trimmed before comparing.
                assertEquals(r[2] + "/" + r[3], table.getRow(i + 1).getCell(2).getText());
                assertEquals(r[4], table.getRow(i + 1).getCell(3).getText());
                assertEquals(r[5], table.getRow(i + 1).getCell(5).getText().trim());
            }
        }
    }

    @Test
    public void docxWithoutPurchaseShowsTheProDialog() {
        open(2024, 2, 5, 2024, 2, 15);
        screen.findViewById(R.id.exportdoc).performClick();

        // Without the purchase no document picker opens, and the latest dialog must be the premium
        // one, found by its alertTitle view.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals(screen.getString(R.string.premium_verson_title), title.getText().toString());
    }

    @Test
    public void emptyRangeShowsNoRecordsAndWritesNothing() {
        // Month 5 is the sixth month, in which no reading lies.
        open(2024, 5, 1, 2024, 5, 30);
        // Kept so the test can tell that neither button opened a new dialog afterwards.
        Dialog picker = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.exportdata).performClick();
        screen.findViewById(R.id.exportemail).performClick();

        // Both buttons end in the no-records toast instead of the format list.
        assertEquals(screen.getString(R.string.no_stat_records), ShadowToast.getTextOfLatestToast());
        assertEquals(picker, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        File dir = screen.getExternalFilesDir("Bloodpressure/");
        // The folder that the mail export writes to must hold no file; list() gives null when the
        // folder cannot be listed.
        assertTrue(dir.list() == null || dir.list().length == 0);
    }

    // --- steps ---

    private void insert(MyDB db, String date, String time, String sys, String dia, String pulse, String note) {
        BloodPressureItem item = new BloodPressureItem();
        item.setDate(date);
        item.setTime(time);
        item.setSyspressure(sys);
        item.setDiaspressure(dia);
        item.setPulse(pulse);
        item.setShortnote(note);
        item.setUid(String.valueOf(uid));
        // The short date is the first five characters of the date, its day and month.
        item.setDateshort(date.substring(0, 5));
        db.insertBloodPressureEntry(item);
    }

    /** Opens the screen for the profile and picks the range in both date pickers (month zero-based). */
    private void open(int y1, int m1, int d1, int y2, int m2, int d2) {
        // The export entry shows a dialog whose text button leads to ExportDataByDate, taken as
        // the readings screen's next started activity.
        MyStatistic readings = FromStart.readings(uid);
        readings.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        ShadowDialog.getLatestDialog().findViewById(R.id.exporttext).performClick();
        screen = FromStart.next(readings, ExportDataByDate.class);
        // Start date first, end date second; each pick must finish before the next one, since
        // pick() reads the latest dialog.
        pick(R.id.tilDialogTaskDate, y1, m1, d1);
        pick(R.id.tilDialogDatetwo, y2, m2, d2);
    }

    private void pick(int field, int year, int month, int day) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button passes the date set by updateDate to the screen; idle runs any work
        // that posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the options dialog the screen shows. */
    private static void chooseItem(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row's view, so the adapter builds one with no view to reuse;
        // the item id comes from the list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the document picker the screen opened with the given file. */
    private File deliver(File target) {
        // Takes the pending request off the queue, so a later step does not see it again, and
        // fails at once if the screen opened none.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        // The result carries a file URI to the target in the cache dir, and the screen writes its
        // export there.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // Runs the main-looper work the result triggers, so the export is written or at least
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return target;
    }

    /** Row 0 is the heading; then the range's readings: weekday, date, time, sys, dia, pulse, note. */
    private static void assertRows(InputStream in) throws Exception {
        // HSSFWorkbook reads the older binary xls format, so a file in any other format makes this
        // line throw.
        try (HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(0);
            for (int i = 0; i < IN_RANGE.length; i++) {
                Row row = sheet.getRow(i + 1);
                // Cell 0, the weekday, is not compared; cells 1 to 5 hold date, time, systolic,
                // diastolic and pulse.
                for (int c = 0; c < 5; c++) {
                    assertEquals(IN_RANGE[i][c], row.getCell(c + 1).getStringCellValue());
                }
                // An empty note may be stored as a missing cell, so a null cell counts as "".
                assertEquals(IN_RANGE[i][5], row.getCell(6) == null ? "" : row.getCell(6).getStringCellValue());
            }
            // The row after the readings must exist but have no date cell, which shows no third
            // reading was written.
            assertNull(sheet.getRow(IN_RANGE.length + 1).getCell(1));
        }
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds, each moving the looper clock 20 ms and sleeping 20 ms of real time for
        // work on other threads: about four seconds in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again instead of dropping it, and the loop goes on
                // polling.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
