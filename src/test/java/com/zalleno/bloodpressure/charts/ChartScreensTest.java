/*
 * Checks the chart screens for a profile with a known series of readings. The "new" screen,
 * NewStats, has a line chart and print, screenshot, share and zoom menu entries; the "old" screen,
 * Graph, has one tab per period. profileWithReadings fills MyDB and sets the static profileId.
 * charts() then uses profileId to open the readings screen, press the charts entry and tap a
 * chooser button. newStats() and graph() follow the resulting intent into the chart activity. The
 * readings rise by one per day, so every expected chart value can be written as a run from
 * range().
 */
package com.zalleno.bloodpressure.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphViewSeries;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.MyStatistic;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.Sandbox;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.imagetools.ImageFullActivity;
import com.zalleno.bloodpressure.imagetools.PictureTools;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.pinchview.PinchImageView;
import com.zalleno.bloodpressure.printing.PrintTools;
import com.zalleno.bloodpressure.statistics.Graph;
import com.zalleno.bloodpressure.statistics.NewStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The chart screens, reached from the app's start: the profile list, tap the profile, the readings
 * screen's charts entry and its chooser ("new" with a period, or "old").
 */
@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {

    /** Makes a profile with n readings (day i+1: pulse 60+i, sys 120+i, dia 80+i) the current one. */
    private static int profileId;

    /**
     * profileId is set here as a side effect and read by charts(), so this must run before any
     * chart screen is opened. Zero-padded day numbers (i = 0 gives 01) keep both date fields at a
     * fixed width.
     */
    private static void profileWithReadings(int n) {
        MyDB db = new MyDB(RuntimeEnvironment.getApplication());
        profileId = FromStart.profile("Anna");
        for (int i = 0; i < n; i++) {
            String day = String.format(Locale.US, "%02d", i + 1);
            db.insertBloodPressureEntry(new BloodPressureItem(String.valueOf(60 + i), String.valueOf(120 + i),
                    String.valueOf(80 + i), day + ".03.2024", "08:00", String.valueOf(profileId), "2024-03-" + day, ""));
        }
    }

    /** The readings screen's charts entry and the chooser's button. */
    private static MyStatistic charts(int button) {
        // The chooser is the latest dialog right after the menu press, so the button lookup has to
        // follow the press directly.
        MyStatistic readings = FromStart.readings(profileId);
        readings.onOptionsItemSelected(new RoboMenuItem(R.id.action_charts));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return readings;
    }

    /** "New" and "7 days" from the readings screen's chart chooser. */
    private static NewStats newStats(int statitems) {
        MyStatistic readings = charts(R.id.newstats);
        ShadowDialog.getLatestDialog().findViewById(R.id.sevendays).performClick();
        // The period button only starts an activity, so the intent is taken from the readings
        // screen's queue of started activities and checked. NewStats is then built from it with
        // setup(), which takes it through create, start and resume.
        Intent intent = shadowOf(readings).getNextStartedActivity();
        assertEquals(NewStats.class.getName(), intent.getComponent().getClassName());
        // The seven-day button is always the one tapped; statitems is only the count the intent is
        // expected to carry, with 0 read when the extra is missing.
        assertEquals(statitems, intent.getIntExtra("statitems", 0));
        return Robolectric.buildActivity(NewStats.class, intent).setup().get();
    }

    /** The y values of each data set of the chart, in set order (pulse, systolic, diastolic). */
    private static List<List<Integer>> chartValues(NewStats activity) {
        // The values are read straight from the LineChart's data, so the check does not depend on
        // drawing.
        LineData data = ((LineChart) activity.findViewById(R.id.linechart)).getData();
        List<List<Integer>> sets = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) {
            List<Integer> values = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Each entry's x must be its 1-based position in the set, so x runs from 1 to n
                // even when only the last readings of a longer diary are shown.
                assertEquals(i + 1, set.getEntryForIndex(i).getX(), 0f);
                // y is cast to int; the readings are whole numbers, so nothing is cut off.
                values.add((int) set.getEntryForIndex(i).getY());
            }
            sets.add(values);
        }
        return sets;
    }

    /**
     * Gives consecutive integers starting at from, e.g. range(63, 7) gives 63 to 69.
     */
    private static List<Integer> range(int from, int count) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(from + i);
        }
        return values;
    }

    @Test
    public void newChartForSevenReadingsHoldsExactlyThem() {
        profileWithReadings(7);
        assertEquals(Arrays.asList(range(60, 7), range(120, 7), range(80, 7)), chartValues(newStats(7)));
    }

    @Test
    public void newChartWithFewerReadingsShowsWhatThereIs() {
        profileWithReadings(3);
        // With three readings, the seven-day chart has three points per set, with no padding.
        assertEquals(Arrays.asList(range(60, 3), range(120, 3), range(80, 3)), chartValues(newStats(7)));
    }

    @Test
    public void newChartShowsTheLastReadingsOfALongerDiary() {
        profileWithReadings(10);
        // With ten readings, the last seven are i = 3 to 9: pulse 63 to 69, systolic 123 to 129,
        // diastolic 83 to 89.
        assertEquals(Arrays.asList(range(63, 7), range(123, 7), range(83, 7)), chartValues(newStats(7)));
    }

    @Test
    public void oldChartTabsHoldTheRightCounts() {
        profileWithReadings(10);
        Graph graph = graph();
        // Ten daily readings put seven points on the week tab, while the month and three-month
        // tabs get no graph view at all.
        assertSeriesLengths(graph, R.id.graphWeek, 7);
        assertEquals(0, ((LinearLayout) graph.findViewById(R.id.graphMonth)).getChildCount());
        assertEquals(0, ((LinearLayout) graph.findViewById(R.id.graph3Month)).getChildCount());
        // The all-period tab holds all ten readings; its last systolic value is 120 + 9 = 129.
        GraphView all = assertSeriesLengths(graph, R.id.graphAllPeriod, 10);
        // systolic series, last reading
        assertEquals(129, all.getSeries().get(1).getValues()[9].getY(), 0);
    }

    @Test
    public void oldChartWithFewerReadingsThanAWeekDrawsOnlyAllReadings() {
        // Five readings are fewer than a week, so the week tab stays empty and only the all-period
        // tab draws five points per series.
        profileWithReadings(5);
        Graph graph = graph();
        assertEquals(0, ((LinearLayout) graph.findViewById(R.id.graphWeek)).getChildCount());
        assertSeriesLengths(graph, R.id.graphAllPeriod, 5);
    }

    private static Graph graph() {
        // The old button leads from the readings screen to Graph, taken here as the next activity
        // that was started.
        return FromStart.next(charts(R.id.oldstats), Graph.class);
    }

    private static GraphView assertSeriesLengths(Graph graph, int tab, int points) {
        // The graph view is the first child of the tab's container. It must have three series, one
        // per measure, each with exactly points values, and it is returned for further checks on
        // the values.
        GraphView view = (GraphView) ((LinearLayout) graph.findViewById(tab)).getChildAt(0);
        assertEquals(3, view.getSeries().size());
        for (GraphViewSeries series : view.getSeries()) {
            assertEquals(points, series.getValues().length);
        }
        return view;
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printHandsTheChartPageToThePrintManager() {
        // jobNames is static and shared by every test that uses the shadow, so it is emptied
        // first.
        RecordingPrintManager.jobNames.clear();
        profileWithReadings(7);
        NewStats activity = newStats(7);
        // Printing writes the chart picture into the app's external Pictures folder and loads HTML
        // that links it as a file URL into the WebView held by PrintTools.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_print));

        WebView webView = PrintTools.INSTANCE.getMWebView();
        ShadowWebView page = shadowOf(webView);
        String html = page.getLastLoadDataWithBaseURL().data;
        File picture = new File(activity.getExternalFilesDir("Pictures"), "printpicture.jpg");
        assertTrue(html.contains("file://" + picture.getPath()));
        assertTrue(picture.length() > 0);

        // Robolectric's WebView never finishes loading by itself, so the page-finished callback is
        // called by hand with the same base URL. The print job then reaches PrintManager, named
        // after the app plus " Document".
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(Collections.singletonList(activity.getString(R.string.app_name) + " Document"),
                RecordingPrintManager.jobNames);
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void oldChartPrintsTheCapturedGraphs() {
        RecordingPrintManager.jobNames.clear();
        profileWithReadings(7);
        Graph graph = graph();
        graph.onOptionsItemSelected(new RoboMenuItem(R.id.action_print));
        // Runs the queued main-looper work before the page is read, so the print HTML and the
        // captured picture are in place.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = PrintTools.INSTANCE.getMWebView();
        ShadowWebView page = shadowOf(webView);
        File picture = new File(graph.getExternalFilesDir("Pictures"), "printpicture.jpg");
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("file://" + picture.getPath()));
        assertTrue(picture.length() > 0);
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(Collections.singletonList(graph.getString(R.string.app_name) + " Document"),
                RecordingPrintManager.jobNames);
    }

    @Test
    public void screenshotWritesAJpegToTheGallery() {
        profileWithReadings(7);
        NewStats activity = newStats(7);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The shadow resolver numbers inserted rows from this value, so the screenshot's insert
        // gets the URI ending in /1. The stream is registered for that URI, so the bytes the
        // screen writes there land in image.
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), image);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_screenshot));

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // The last insert is the screenshot's. Its values must name a JPEG whose display name is
        // IMG_, eight digits, an underscore, six digits and .jpg.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(image.size() > 0);
    }

    @Test
    public void shareFiresAChooserWithAContentImage() throws Exception {
        Sandbox.clearStaleLibraryState();
        profileWithReadings(7);
        NewStats activity = newStats(7);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_shareimage));

        // Sharing starts a chooser wrapping an ACTION_SEND whose stream is a content URI from the
        // app's file provider, not a file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.zalleno.bloodpressure.fileprovider", image.getAuthority());
        // read() returns -1 only at the end of the stream, so 0 or more shows at least one byte
        // behind the shared URI.
        assertTrue(activity.getContentResolver().openInputStream(image).read() >= 0);
    }

    @Test
    public void zoomOpensTheFullScreenImage() {
        profileWithReadings(7);
        NewStats activity = newStats(7);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_zoom));

        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom intent carries the picture's path, which must point at a non-empty file before
        // the full-screen activity is built from that intent.
        assertTrue(new File(zoom.getStringExtra(PictureTools.EXTRA_IMAGEPATH)).length() > 0);
        ImageFullActivity full = Robolectric.buildActivity(ImageFullActivity.class, zoom).setup().get();
        // Runs the queued work, so the picture is in the PinchImageView before its drawable and
        // height are read.
        shadowOf(Looper.getMainLooper()).idle();
        PinchImageView image = full.findViewById(R.id.imageViewFull);
        assertNotNull(image.getDrawable());
        assertTrue("the picture has room under the toolbar", image.getHeight() > full.findViewById(R.id.toolbar).getHeight());
    }
}
