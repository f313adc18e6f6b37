/*
 * Checks the date-range report, its PDF and Word exports, and the statistics-by-days chart against
 * readings seeded in @Before. Each test reaches a screen through FromStart.menu for the profile,
 * then picks the start and end dates through the screen's own date pickers. For exports, deliver
 * runs the queued averages task and answers the save-document request with a cache file; the test
 * then waits for the background write. AsyncTask work goes to a PausedExecutorService so the test
 * decides when it runs, and waitFor combines real sleeps with main-looper idling for other
 * background threads.
 */
package com.zalleno.bloodpressure.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintHTMLPdf;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.textfield.TextInputLayout;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.imagetools.ImageFullActivity;
import com.zalleno.bloodpressure.imagetools.PictureTools;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.printing.PrintTools;
import com.zalleno.bloodpressure.report.NewStatsReport;
import com.zalleno.bloodpressure.statisticbydays.NewStatsByDays;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The date-range report (PDF and Word export) and the statistics by days, reached as a user does:
 * profile list, tap the profile, the readings screen's menu. The profile holds readings before,
 * inside (both end days included) and after 01.03.2024-10.03.2024; another profile has one inside.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Seeds readings directly through insertBloodPressureEntry, bypassing the screens.
     */
    private MyDB db;
    private int uid;
    /** The averages task; run once the click has been handled (see deliver). */
    private final PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void readingsInsideAndOutsideTheRange() {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        db = new MyDB(RuntimeEnvironment.getApplication());
        // Creates the profile with a medication text that the PDF html is expected to contain.
        db.addRec("Anna", "Ramipril 5 mg");
        // The database starts empty for each test, so the only profile is the first entry.
        uid = db.getAllProfiles().get(0).getId();
        // 20.02 and 15.03 fall outside the range, and the uid + 1 row is inside it but belongs to
        // another profile; none may appear.
        reading("60", "110", "70", uid, "20.02.2024", "08:00", "");
        reading("70", "120", "80", uid, "01.03.2024", "08:00", "morning");
        reading("80", "150", "96", uid, "05.03.2024", "19:30", "");
        reading("66", "135", "85", uid, "10.03.2024", "07:15", "");
        reading("90", "160", "100", uid, "15.03.2024", "09:00", "");
        reading("99", "200", "120", uid + 1, "05.03.2024", "12:00", "");
    }

    @After
    public void resetStore() {
        BillingStandIn.reset();
    }

    @Test
    public void docxOfTheRangeHoldsExactlyItsReadingsAndTheAverages() throws Exception {
        FromStart.buyMonthlySubscription();
        NewStatsReport report = FromStart.menu(uid, R.id.action_report, NewStatsReport.class);
        // Months are 0-based, so this picks 01.03.2024 to 10.03.2024.
        pickRange(report, 2024, 2, 1, 2024, 2, 10);

        report.findViewById(R.id.exportdoc).performClick();
        File target = deliver(report, "report.docx");
        // The document is written off the main thread; a non-empty file means the write has
        // finished.
        waitFor(() -> target.length() > 0);

        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(target))) {
            String text = new XWPFWordExtractor(doc).getText();
            assertTrue(text, text.contains("Anna"));
            assertTrue(text, text.contains(report.getString(R.string.period_range) + " : 01.03.2024 - 10.03.2024"));
            // MAP (2·dia+sys)/3: 93.33, 114, 101.67; pulse pressure sys-dia: 40, 54, 50.
            assertTrue(text, text.contains(report.getString(R.string.average_mad) + " :  103.0"));
            // Pulse pressures 40, 54 and 50 average to 48.0.
            assertTrue(text, text.contains(report.getString(R.string.average_pulse_pressure_is) + " :  48.0"));
            XWPFTable table = doc.getTables().get(0);
            // A header row plus the three in-range readings, newest first.
            assertEquals(4, table.getRows().size());
            assertRow(table.getRow(1), "10.03.2024", "07:15", "135/85", "66", "");
            assertRow(table.getRow(2), "05.03.2024", "19:30", "150/96", "80", "");
            assertRow(table.getRow(3), "01.03.2024", "08:00", "120/80", "70", "morning");
        }
        // The chart drawn by the click holds the same three readings.
        assertEquals(3, chartValues(report, R.string.sys).size());
    }

    @Test
    public void pdfHandsTheRangeHtmlToPrintHtmlPdfWhichReportsThroughTheListener() throws Exception {
        FromStart.buyMonthlySubscription();
        NewStatsReport report = FromStart.menu(uid, R.id.action_report, NewStatsReport.class);
        pickRange(report, 2024, 2, 1, 2024, 2, 10);
        List<String> heard = new ArrayList<>();
        // The screen's own listener is kept and wrapped, so every callback is recorded and still
        // forwarded to the screen.
        PrintHTMLPdf.OnPDFPrintListenerBoolean screen = report.getOnPDFPrintListener();
        report.setOnPDFPrintListener(new PrintHTMLPdf.OnPDFPrintListenerBoolean() {
            @Override
            public void onSuccess(boolean success) {
                heard.add("success");
                screen.onSuccess(success);
            }

            @Override
            public void onError(Exception exception) {
                heard.add("error");
                screen.onError(exception);
            }
        });

        report.findViewById(R.id.exportpdf).performClick();
        File target = deliver(report, "report.pdf");
        // PrintHTMLPdf keeps its WebView in a static field; once it is set, the html has been
        // loaded into it.
        waitFor(() -> ReflectionHelpers.getStaticField(PrintHTMLPdf.class, "webView") != null);

        WebView page = ReflectionHelpers.getStaticField(PrintHTMLPdf.class, "webView");
        ShadowWebView shadow = shadowOf(page);
        String html = shadow.getLastLoadDataWithBaseURL().data;
        // In-range values show as sys / dia; also expected are the medication, the MAP average and
        // the report picture.
        for (String inRange : new String[] {"120 / 80", "150 / 96", "135 / 85", "Ramipril 5 mg", " :  103.0", "reportpicture.jpg"}) {
            assertTrue(inRange, html.contains(inRange));
        }
        // The two out-of-range readings and the other profile's reading must not reach the html.
        for (String outside : new String[] {"110 / 70", "160 / 100", "200 / 120"}) {
            assertFalse(outside, html.contains(outside));
        }
        // Robolectric's WebView renders nothing and gives no print adapter: once the page has
        // loaded, no PDF bytes come and the listener hears onError, which the screen ignores.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadDataWithBaseURL().baseUrl);
        idle(Duration.ofMillis(100));
        assertEquals(List.of("error"), heard);
        // Nothing is written to the chosen file, and no success toast is shown.
        assertEquals(0, target.length());
        assertFalse(report.getString(R.string.pdf_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutThePurchaseBothExportsShowTheProDialog() {
        NewStatsReport report = FromStart.menu(uid, R.id.action_report, NewStatsReport.class);
        for (int button : new int[] {R.id.exportpdf, R.id.exportdoc}) {
            // Cleared so the latest dialog is the one this click opened, not the previous
            // button's.
            ShadowDialog.reset();
            report.findViewById(button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(report.getString(R.string.premium_verson_title),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            dialog.dismiss();
            Intent next;
            // Drains every started intent; none may be a save-document request.
            while ((next = shadowOf(report).getNextStartedActivity()) != null) {
                assertFalse(Intent.ACTION_CREATE_DOCUMENT.equals(next.getAction()));
            }
        }
    }

    @Test
    public void startAfterEndSelectsNothingSoNoDocumentIsWritten() throws Exception {
        FromStart.buyMonthlySubscription();
        NewStatsReport report = FromStart.menu(uid, R.id.action_report, NewStatsReport.class);
        // Start 10.03 after end 01.03: no date lies inside both bounds.
        pickRange(report, 2024, 2, 10, 2024, 2, 1);

        report.findViewById(R.id.exportdoc).performClick();
        // The chart query ran with the click, so its empty result can be checked before the
        // averages task runs.
        assertTrue(chartValues(report, R.string.sys).isEmpty());
        File target = deliver(report, "reversed.docx");
        String noData = report.getString(R.string.no_data_to_print);
        waitFor(() -> noData.equals(ShadowToast.getTextOfLatestToast()));

        // Only the no-data toast follows; the chosen file stays empty.
        assertEquals(0, target.length());
        // The averages of no readings are left blank.
        assertEquals(" ", report.getPulsepressurevalue());
    }

    @Test
    public void statisticsByDaysDrawsOnlyTheRangesReadings() {
        NewStatsByDays byDays = FromStart.menu(uid, R.id.action_statsbydays, NewStatsByDays.class);
        pickRange(byDays, 2024, 2, 1, 2024, 2, 10);

        byDays.findViewById(R.id.showstats).performClick();

        // The three in-range systolic values, newest first, as in the report table.
        assertEquals(List.of(135f, 150f, 120f), chartValues(byDays, R.string.sys));
        assertEquals(List.of(85f, 96f, 80f), chartValues(byDays, R.string.dias));
        assertEquals(List.of(66f, 80f, 70f), chartValues(byDays, R.string.pulse));
    }

    @Test
    public void statisticsByDaysMenuZoomsAndPrintsTheDrawnRange() {
        NewStatsByDays byDays = FromStart.menu(uid, R.id.action_statsbydays, NewStatsByDays.class);
        pickRange(byDays, 2024, 2, 1, 2024, 2, 10);
        byDays.findViewById(R.id.showstats).performClick();

        byDays.onOptionsItemSelected(new RoboMenuItem(R.id.action_zoom));
        Intent zoom = shadowOf(byDays).getNextStartedActivity();
        // Zoom opens the full-screen image viewer with a path to a saved chart picture.
        assertEquals(ImageFullActivity.class.getName(), zoom.getComponent().getClassName());
        assertTrue(new File(zoom.getStringExtra(PictureTools.EXTRA_IMAGEPATH)).length() > 0);

        byDays.onOptionsItemSelected(new RoboMenuItem(R.id.action_print));
        idle(Duration.ofMillis(10));
        // Printing loads an html page into PrintTools' WebView, which references the saved chart
        // picture by file path.
        String page = shadowOf(PrintTools.INSTANCE.getMWebView()).getLastLoadDataWithBaseURL().data;
        File picture = new File(byDays.getExternalFilesDir("Pictures"), "printpicture.jpg");
        assertTrue(page, page.contains("file://" + picture.getPath()));
        assertTrue(picture.length() > 0);
    }

    // --- steps ---

    private void reading(String pulse, String sys, String dia, int profile, String date, String time, String note) {
        // The second-to-last argument is the day and month, e.g. "05.03.2024" gives "05.03".
        db.insertBloodPressureEntry(new BloodPressureItem(pulse, sys, dia, date, time,
                String.valueOf(profile), date.substring(0, 5), note));
    }

    /** Start and end date through the two date fields' pickers (months 0-based). */
    private static void pickRange(Activity screen, int y1, int m1, int d1, int y2, int m2, int d2) {
        // Each field opens its own DatePickerDialog, which is set and confirmed before the next
        // field.
        pick(screen, R.id.tilDialogTaskDate, y1, m1, d1);
        pick(screen, R.id.tilDialogDatetwo, y2, m2, d2);
    }

    private static void pick(Activity screen, int field, int year, int month, int day) {
        EditText text = ((TextInputLayout) screen.findViewById(field)).getEditText();
        text.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's result reach the field before anything else reads it.
        idle(Duration.ofMillis(10));
    }

    /**
     * Runs the averages task (after the click's own chart query: run alongside it, the two queries
     * on the one MyDB overwrite each other's range), then answers the save-document picker with a
     * new file.
     */
    private File deliver(NewStatsReport report, String name) throws Exception {
        tasks.runAll();
        // The averages are filled in when the task finishes; with no readings they become " ",
        // which is not empty, so this also ends for an empty range.
        waitFor(() -> !report.getPulsepressurevalue().isEmpty());
        Intent request = shadowOf(report).getNextStartedActivityForResult().intent;
        // Asserts that a save-document request was made before it is answered.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A file Uri in the cache dir stands in for the chosen location, so the test can read back
        // what was written.
        shadowOf(report).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        return target;
    }

    /** The y values of the chart's series labelled with the given string, in drawing order. */
    private static List<Float> chartValues(Activity screen, int label) {
        LineData data = ((LineChart) screen.findViewById(R.id.linechart)).getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            if (set.getLabel().equals(screen.getString(label))) {
                List<Float> values = new ArrayList<>();
                for (Entry entry : set.getValues()) {
                    values.add(entry.getY());
                }
                return values;
            }
        }
        // A missing series fails the test rather than giving an empty list.
        throw new AssertionError("no series " + screen.getString(label));
    }

    private static void assertRow(XWPFTableRow row, String date, String time, String sysDia, String pulse, String note) {
        assertEquals(date, row.getCell(0).getText());
        assertEquals(time, row.getCell(1).getText());
        assertEquals(sysDia, row.getCell(2).getText());
        assertEquals(pulse, row.getCell(3).getText());
        // Cell 4 is not checked; the note cell is trimmed because it may carry surrounding
        // whitespace.
        assertEquals(note, row.getCell(5).getText().trim());
    }

    /** Background work (AsyncTask, IO coroutines) runs on real threads; the main looper is idled. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 200 rounds of 25 ms, about five seconds; each sleep lets the real threads work,
        // and each idle runs what they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(Duration.ofMillis(25));
        }
        // Checked once more after the loop, so a timeout fails with a clear message.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
