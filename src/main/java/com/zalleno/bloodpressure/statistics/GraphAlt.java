/*
 * Shows stored blood-pressure readings for one saved ID as line graphs in four tabs, sized 7, 30,
 * 90 and the full reading count. onCreate reads the ID and rotation flag from SharedPreference,
 * builds the tabs, asks MyDB for the reading count, and calls createGraph once per tab.
 * createGraph pulls parallel value arrays with db.getStat and turns them into pulse, systole and
 * diastole series plus constant reference lines, each gated by an Application setting. The print
 * menu item captures the graph layout as a bitmap and hands it to PrintHelper. Leaving through
 * onBackPressed advances an interstitial counter kept in SharedPreferences.
 */
package com.zalleno.bloodpressure.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import com.zalleno.bloodpressure.Application;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.SharedPreference;
import com.zalleno.bloodpressure.TrackedActivity;
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.utilskotlin.Prefs;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class GraphAlt extends TrackedActivity {
	RelativeLayout relview;
	private Context mContext;
	private InterstitAdvertising interstitAdvertising;
	public static final String PRINT_ACTION = "org.androidprinting.intent.action.PRINT";
	/**
	 * Must match the FileProvider authority the app declares; openScreenshot uses it to build
	 * content URIs on API 24 and later.
	 */
	private static final String AUTHORITY = "com.zalleno.bloodpressure.fileprovider";
	private LinearLayout linear;
	final String LOG_TAG = "myLogs";
	/**
	 * When true, onKeyDown swallows the hardware back key, so the toolbar home button is the only
	 * way back.
	 */
	boolean rotation;

	Resources res;
	private Toolbar toolbar;
	MyDB db;

	private TabHost tabs;
	private Prefs prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphnew);
		mContext=this;
		prefs = new Prefs(this);
		linear=findViewById(R.id.linear);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		LinearLayout stat1, stat2, stat3, stat4;
		int stat_idd;
		relview=findViewById(R.id.relview);
		res = getResources();
		tabs = findViewById(R.id.tabhost);
		// setup() must run before any addTab call in setTab, because TabHost needs its widget and
		// content views resolved first.
		tabs.setup();
		stat1 = findViewById(R.id.graphWeek);
		stat2 = findViewById(R.id.graphMonth);
		stat3 = findViewById(R.id.graph3Month);
		stat4 = findViewById(R.id.graphAllPeriod);
		// This ID is passed to every database query below, so all four graphs show the same
		// person's readings.
		stat_idd = SharedPreference.LoadID(this);
		rotation=SharedPreference.LoadRotation(this);

		// Created before the graphs so showInterstitial finds a non-null ad object.
		prepareinterstitial();

		setTab("tag1", R.id.graphWeek, res.getString(R.string.graphWeek) + "\n"
				+ "/" + res.getString(R.string.graph_last_seven), tabs);
		setTab("tag2", R.id.graphMonth, res.getString(R.string.graphMonth)
				+ "\n" + "/" + res.getString(R.string.graph_last_thirty), tabs);
		setTab("tag3", R.id.graph3Month, res.getString(R.string.graph3Month)
				+ "\n" + "/" + res.getString(R.string.graph_last_ninety), tabs);
		setTab("tag4", R.id.graphAllPeriod,
				res.getString(R.string.graphAllPeriod), tabs);

		TabWidget tabWidget = tabs.findViewById(android.R.id.tabs);

		// Shrinks each tab title to size 10 so the two-line labels built above fit in four tabs.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			TextView tv = tabWidget.getChildTabViewAt(i)
					.findViewById(android.R.id.title);
			tv.setTextSize(10);

		}

		Log.d(LOG_TAG, "stat_idssss = " + stat_idd);
		LineGraphView graphViewImgV1, graphViewImgV2, graphViewImgV3, graphViewImgV4;
		// Each tab gets its own LineGraphView because a view can have only one parent, and each is
		// added to a different layout.
		graphViewImgV1 = new LineGraphView(this,
				res.getString(R.string.pressure_stat));
		graphViewImgV2 = new LineGraphView(this,
				res.getString(R.string.pressure_stat));
		graphViewImgV3 = new LineGraphView(this,
				res.getString(R.string.pressure_stat));
		graphViewImgV4 = new LineGraphView(this,
				res.getString(R.string.pressure_stat));

		db = new MyDB(mContext);

		// The count serves as maxQ for every createGraph call. With 20 readings, the 7 tab and the
		// full-period tab (q = 20) are drawn, while 30 and 90 exceed the count and their tabs stay
		// empty.
		int countElementsStat = db.getCountElementsStat(stat_idd);
		// Because the full-period graph uses the count itself as q, it always passes the q <= maxQ
		// check.
		int allperiod = countElementsStat;
		createGraph(7, countElementsStat, stat1, graphViewImgV1, stat_idd);
		createGraph(30, countElementsStat, stat2, graphViewImgV2, stat_idd);
		createGraph(90, countElementsStat, stat3, graphViewImgV3, stat_idd);
		createGraph(allperiod, countElementsStat, stat4, graphViewImgV4,
				stat_idd);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the back key as handled, so neither the activity nor onBackPressed
		// sees it while rotation is set.
		if (rotation&&keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Builds one tab whose content is an existing child view found by idInt and whose indicator is
	 * the given text. Tags must be distinct for the host to tell the tabs apart.
	 */
	void setTab(String tag, int idInt, String text, TabHost host) {

		TabHost.TabSpec tabSpec = host.newTabSpec(tag);
		tabSpec.setContent(idInt);
		tabSpec.setIndicator(text);
		host.addTab(tabSpec);

	}

	/**
	 * Adds to graphViewImg up to three measurement series and six reference series of q points,
	 * then attaches it to dest. answ is read as parallel string arrays: index 0 pulse, 1 systole,
	 * 2 diastole, 3 date text. Each array needs at least q entries, and x runs from 1 to q.
	 * Nothing happens when q exceeds maxQ.
	 */
	private void createGraph(int q, int maxQ, LinearLayout dest,
							 GraphView graphViewImg, int stat_id) {

		if (q <= maxQ) {

			int systole, diastole, pulse;

			LinkedList<String[]> answ = new LinkedList<String[]>();
			// The list created on the line above is replaced here; only getStat's result is used.
			answ = db.getStat(stat_id, q);

			GraphView.GraphViewData[] systData, diastData, pulsData, systDataNormal, diastDataNormal, systDataHigh, diastDataHigh, systDataHyper, diastDataHyper, systDataLowNormal;
			systDataNormal = new GraphView.GraphViewData[q];
			diastDataNormal = new GraphView.GraphViewData[q];
			systDataHigh = new GraphView.GraphViewData[q];
			diastDataHigh = new GraphView.GraphViewData[q];
			systDataHyper = new GraphView.GraphViewData[q];
			diastDataHyper = new GraphView.GraphViewData[q];
			systDataLowNormal = new GraphView.GraphViewData[q];
			diastData = new GraphView.GraphViewData[q];
			pulsData = new GraphView.GraphViewData[q];
			systData = new GraphView.GraphViewData[q];

			for (int i = 0; i < q; i++) {

				// Array slots are filled only when their series is enabled. The series further
				// down are built under the same flag checks, so unfilled null slots never reach
				// the graph.
				if (Application.getShowStandardPulse()) {
					pulse = Integer.valueOf(answ.get(0)[i]);
					pulsData[i] = new GraphView.GraphViewData(i + 1, Math.round(pulse));
				}
				// Integer.valueOf throws NumberFormatException if a stored value is not plain
				// integer text, which aborts the whole graph build.
				systole = Integer.valueOf(answ.get(1)[i]);
				systData[i] = new GraphView.GraphViewData(i + 1, Math.round(systole));

				diastole = Integer.valueOf(answ.get(2)[i]);
				diastData[i] = new GraphView.GraphViewData(i + 1, Math.round(diastole));

				// constant reference lines for the pressure categories
				if (Application.getSystolicNormal()) {
					systDataNormal[i] = new GraphView.GraphViewData(i + 1, 120);
				}
				if (Application.getDiastolicNormal()) {
					diastDataNormal[i] = new GraphView.GraphViewData(i + 1, 80);
				}
				if (Application.getSystolicHighNormal()) {
					systDataHigh[i] = new GraphView.GraphViewData(i + 1, 130);
				}
				if (Application.getDiastolicHighNormal()) {
					diastDataHigh[i] = new GraphView.GraphViewData(i + 1, 85);
				}
				if (Application.getSystolicHiperone()) {
					systDataHyper[i] = new GraphView.GraphViewData(i + 1, 140);
				}
				if (Application.getDiastolicHiperone()) {
					diastDataHyper[i] = new GraphView.GraphViewData(i + 1, 90);
				}
			}

			// Measured series are drawn with thickness 6; the constant reference lines below use
			// 15, so they read as bands behind the data.
			if (Application.getShowStandardPulse()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStylePulse = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStylePulse.color = Application.getPulseColor();

				graphViewStylePulse.thickness = 6;
				GraphViewSeries gvsPulse = new GraphViewSeries(
						res.getString(R.string.pulse), graphViewStylePulse,
						pulsData);
				graphViewImg.addSeries(gvsPulse);
			}
			if (Application.getShowStandardSystole()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleSystole = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleSystole.color = Application.getSystoleColor();

				graphViewStyleSystole.thickness = 6;
				GraphViewSeries gvsSystole = new GraphViewSeries(
						res.getString(R.string.sys), graphViewStyleSystole,
						systData);
				graphViewImg.addSeries(gvsSystole);
			}
			if (Application.getShowStandardDiastole()) {

				GraphViewSeries.GraphViewSeriesStyle graphViewStyleDiastole = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleDiastole.color = Application.getDiastoleColor();
				graphViewStyleDiastole.thickness = 6;
				GraphViewSeries gvsDiastole = new GraphViewSeries(
						res.getString(R.string.dias), graphViewStyleDiastole,
						diastData);
				graphViewImg.addSeries(gvsDiastole);

			}

			if (Application.getSystolicNormal()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleSystoleNormal1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleSystoleNormal1.color = Application.getSystoleNormalColor();

				graphViewStyleSystoleNormal1.thickness = 15;
				GraphViewSeries gvsSystole2 = new GraphViewSeries(
						getString(R.string.graph_systole_normal),
						graphViewStyleSystoleNormal1, systDataNormal);
				graphViewImg.addSeries(gvsSystole2);
			}
			if (Application.getDiastolicNormal()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleDiastoleNormal1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleDiastoleNormal1.color = Application.getDiastoleNormalColor();

				graphViewStyleDiastoleNormal1.thickness = 15;
				GraphViewSeries gvsDiastole2 = new GraphViewSeries(
						getString(R.string.graph_diastole_normal),
						graphViewStyleDiastoleNormal1, diastDataNormal);
				graphViewImg.addSeries(gvsDiastole2);
			}
			if (Application.getSystolicHighNormal()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleSystoleHighNormal1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleSystoleHighNormal1.color = Application.getSystoleHighNormalColor();
				graphViewStyleSystoleHighNormal1.thickness = 15;

				GraphViewSeries gvsSystole3 = new GraphViewSeries(
						getString(R.string.graph_systole_high),
						graphViewStyleSystoleHighNormal1, systDataHigh);
				graphViewImg.addSeries(gvsSystole3);
			}
			if (Application.getDiastolicHighNormal()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleDiastoleHighNormal1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleDiastoleHighNormal1.color = Application.getDiastoleHighNormalColor();
				graphViewStyleDiastoleHighNormal1.thickness = 15;

				GraphViewSeries gvsDiastole3 = new GraphViewSeries(
						getString(R.string.graph_diastole_high),
						graphViewStyleDiastoleHighNormal1, diastDataHigh);
				graphViewImg.addSeries(gvsDiastole3);
			}
			if (Application.getSystolicHiperone()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleSystoleHiperOne1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleSystoleHiperOne1.color = Application.getSystoleHyperOneColor();

				graphViewStyleSystoleHiperOne1.thickness = 15;
				GraphViewSeries gvsSystole4 = new GraphViewSeries(
						getString(R.string.graph_hyperone_systole),
						graphViewStyleSystoleHiperOne1, systDataHyper);
				graphViewImg.addSeries(gvsSystole4);
			}
			if (Application.getDiastolicHiperone()) {
				GraphViewSeries.GraphViewSeriesStyle graphViewStyleDiastoleHiperOne1 = new GraphViewSeries.GraphViewSeriesStyle();
				graphViewStyleDiastoleHiperOne1.color = Application.getDiastoleHyperOneColor();

				graphViewStyleDiastoleHiperOne1.thickness = 15;
				GraphViewSeries gvsDiastole4 = new GraphViewSeries(
						getString(R.string.graph_hyperone_diastole),
						graphViewStyleDiastoleHiperOne1, diastDataHyper);
				graphViewImg.addSeries(gvsDiastole4);
			}

			// One label per point. The name says vertical, but these go to the horizontal axis.
			String[] verlabels = new String[q];

			// Date labels are used only for graphs of fewer than 8 points, such as the 7 tab or a
			// short full period. Larger graphs get index labels to keep the axis readable.
			if (q < 8) {

				for (int i = 0; i < q; i++) {
					if (Application.getShortWeekDay() == true) {
						// The stored date text is taken as dd.MM.yyyy by position: characters 6–10
						// are the year, 3–5 the month and 0–2 the day. They are reassembled as
						// yyyy-MM-dd for parsing. If the setting matches neither known format, the
						// label stays null.
						if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
							String dt2 = answ.get(3)[i];

							String date2 = dt2.substring(6, 10) + "-"
									+ dt2.substring(3, 5) + "-"
									+ dt2.substring(0, 2);
							Date d2 = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							// On a parse failure, d2 keeps its initial value (the current time),
							// so that label shows today instead of the reading's date.
							try {
								d2 = sdf.parse(date2);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// EE adds the locale's short weekday name in front of the day and
							// month.
							sdf = new SimpleDateFormat("EE,dd.MM");
							String dateNew2 = sdf.format(d2);
							verlabels[i] = dateNew2;
						}
						if (Application.getFormattedDate().equals("MM.dd.yyyy")) {

							String dt2 = answ.get(3)[i];

							// For MM.dd.yyyy, month and day swap places, so characters 0–2 become
							// the month and 3–5 the day.
							String date2 = dt2.substring(6, 10) + "-"
									+ dt2.substring(0, 2) + "-"
									+ dt2.substring(3, 5);
							Date d2 = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							try {
								d2 = sdf.parse(date2);
							} catch (Exception e) {
								e.printStackTrace();
							}
							sdf = new SimpleDateFormat("EE,MM.dd");
							String dateNew2 = sdf.format(d2);
							verlabels[i] = dateNew2;

						}

					} else {
						// Same parsing as above, but the label drops the weekday and keeps only
						// day and month.
						if (Application.getFormattedDate().equals("dd.MM.yyyy")) {
							String dt2 = answ.get(3)[i];

							String date2 = dt2.substring(6, 10) + "-"
									+ dt2.substring(3, 5) + "-"
									+ dt2.substring(0, 2);
							Date d2 = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							try {
								d2 = sdf.parse(date2);
							} catch (Exception e) {
								e.printStackTrace();
							}
							sdf = new SimpleDateFormat("dd.MM");
							String dateNew2 = sdf.format(d2);
							verlabels[i] = dateNew2;
						}
						if (Application.getFormattedDate().equals("MM.dd.yyyy")) {

							String dt2 = answ.get(3)[i];

							String date2 = dt2.substring(6, 10) + "-"
									+ dt2.substring(0, 2) + "-"
									+ dt2.substring(3, 5);
							Date d2 = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							try {
								d2 = sdf.parse(date2);
							} catch (Exception e) {
								e.printStackTrace();
							}
							sdf = new SimpleDateFormat("MM.dd");
							String dateNew2 = sdf.format(d2);
							verlabels[i] = dateNew2;

						}

					}
				}
				graphViewImg.setHorizontalLabels(verlabels);
			} else {

				// Labels run 0 to q−1 while the x values run 1 to q. setHorizontalLabels is called
				// on every pass, and the last call, with the full array, is the one that remains.
				for (int i = 0; i < q; i++) {
					verlabels[i] = String.valueOf(i);
					graphViewImg.setHorizontalLabels(verlabels);
				}

			}

			graphViewImg.setShowLegend(true);

			// Fixes the y axis from 0 to 200 (maximum first). With 11 vertical labels this gives
			// steps of 200 / 10 = 20.
			graphViewImg.setManualYAxisBounds(200, 0);
			graphViewImg.getGraphViewStyle().setVerticalLabelsColor(
					Color.BLACK);

			graphViewImg.getGraphViewStyle().setHorizontalLabelsColor(
					Color.BLACK);


			// Phones get the larger text size, 26, and tablets 18, as decided by the isTablet
			// resource flag.
			if (!isTablet()){

				graphViewImg.getGraphViewStyle().setTextSize(26);
			}else {

				graphViewImg.getGraphViewStyle().setTextSize(18);
			}

			graphViewImg.getGraphViewStyle().setNumVerticalLabels(11);
			if (Application.getShowLegend()) {
				// Positions 1, 2 and 3 map to top, middle and bottom; any other value leaves the
				// library's default alignment.
				switch (Application.getLegendPos()) {
					case (1):
						graphViewImg.setLegendAlign(GraphView.LegendAlign.TOP);
						break;
					case (2):
						graphViewImg.setLegendAlign(GraphView.LegendAlign.MIDDLE);
						break;
					case (3):
						graphViewImg.setLegendAlign(GraphView.LegendAlign.BOTTOM);
						break;

				}
				graphViewImg.setLegendWidth(450);
			} else {
				graphViewImg.setShowLegend(false);
			}
			dest.addView(graphViewImg);
		}

	}

	/**
	 * Renders relview to a bitmap and scales it so the longer side is 1080 px with the aspect
	 * ratio kept. It writes the result as a quality-100 JPEG named by timestamp into the app's
	 * external Bloodpressure directory. It returns that directory's path, not the file's.
	 */
	String getSaveImageFilePath() {
		Date now = new Date();
		String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(now);
		final String mImageFileName = "IMG_" + currentDateTime + ".jpg";
		File mImageFile = new File(getExternalFilesDir("Bloodpressure/"), mImageFileName);
		// The drawing cache must be enabled and built before getDrawingCache returns the current
		// content; it is disabled and destroyed once the bitmap exists.
		relview.setDrawingCacheEnabled(true);
		relview.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(relview.getDrawingCache());
		int with = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap myBitmap = null;

		// Landscape example: 1440×720 gives factor 2, so the result is 1080×540. Portrait 720×1440
		// gives factor 0.5 and a result of 540×1080.
		if (with > height) {
			float factor = (float) bitmap.getWidth() / (float) bitmap.getHeight();
			myBitmap = Bitmap.createScaledBitmap(bitmap, 1080, (int) Math.abs(1080 / factor), true);
		}
		else
		{
			float factor =  (float) bitmap.getWidth() / (float) bitmap.getHeight();

			myBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.abs(1080 * factor), 1080, true);
		}



		relview.setDrawingCacheEnabled(false);
		relview.destroyDrawingCache();


		// Write errors are only printed; the caller still receives the directory path.
		try{
			File file = new File(getExternalFilesDir("Bloodpressure/"), mImageFileName);
			OutputStream stream = new FileOutputStream(file);
			myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			stream.flush();
			stream.close();

		}catch (Exception e){
			e.printStackTrace();
		}

		return getExternalFilesDir("Bloodpressure/").getPath();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_graph, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			// Print builds its bitmap from the graph layout; home goes through onBackPressed so
			// the interstitial counter still advances.
			case R.id.action_print: {
				printfilenew();
				return true;
			}

			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Captures the whole window's root view as a timestamped JPEG in the same directory as
	 * getSaveImageFilePath, then hands the file to openScreenshot. Throwable is caught so an
	 * out-of-memory error while copying the bitmap does not crash the activity.
	 */
	private void takeScreenshot() {
		Date now = new Date();
		android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

		try {
			Date d2 = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String dateNew2 = sdf.format(d2);
			String mPath = "IMG_" + dateNew2 + ".jpg";

			// save view bitmap
			View v = getWindow().getDecorView().getRootView();
			v.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
			v.setDrawingCacheEnabled(false);

			File imageFile = new File(getExternalFilesDir("Bloodpressure/"), mPath);

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
			outputStream.flush();
			outputStream.close();

			openScreenshot(imageFile);
		} catch (Throwable e) {
			// Several error may come out with file handling or OOM
			e.printStackTrace();
		}
	}

	/**
	 * Prints the graph layout, scaled to fit the page. Capture and print errors, including
	 * out-of-memory, are caught and only logged.
	 */
	void printfilenew() {
		PrintHelper photoPrinter = new PrintHelper(this);
		photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

		try {

			Date d2 = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String dateNew2 = sdf.format(d2);


			linear.setDrawingCacheEnabled(true);
			linear.buildDrawingCache(true);
			Bitmap mScreenBit = Bitmap.createBitmap(linear.getDrawingCache());
			linear.setDrawingCacheEnabled(false);

			photoPrinter.printBitmap("droids.jpg - test print", mScreenBit);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void openScreenshot(File imageFile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		if (Build.VERSION.SDK_INT >= 24) {
			Uri screenshotUri = FileProvider.getUriForFile(this, AUTHORITY, imageFile);
			intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			intent.setType("image/*");
		}
		else{
			Uri uri = Uri.fromFile(imageFile);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType("image/*");
		}


		// The grant flags give the receiving app access to the content URI for this one intent.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("scaleFitToPage", true);

		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		SharedPreferences preferences = getSharedPreferences("Interstitad", Context.MODE_PRIVATE);
		// The counter starts at 1 when absent and cycles 1, 2, 3, 4, 1 on successive back presses.
		// At 4 it is reset to 1 instead of incremented.
		int counter = preferences.getInt("countereditnoteshowgraph", 1);

		if ((counter == 4)){
			preferences.edit().putInt("countereditnoteshowgraph", 1).apply();
		}else {
			preferences.edit().putInt("countereditnoteshowgraph", counter+1).apply();
		}
		// finish() is called before super, which would also finish the activity.
		finish();
		super.onBackPressed();
	}
	public void prepareinterstitial(){
		interstitAdvertising = new InterstitAdvertising(this,mContext);
	}

	/**
	 * Shows an ad only when the user has not purchased and prepareinterstitial has already run.
	 */
	public void showInterstitial(){
		if (!prefs.isPurchased()) {
			if (interstitAdvertising!=null) {
				interstitAdvertising.showInterstitial();
			}
		}
	}
	/**
	 * The isTablet boolean resource decides the result, so the device class follows resource
	 * qualifiers rather than a size calculation here.
	 */
	private Boolean isTablet() {
		if (getResources().getBoolean(R.bool.isTablet)) {
			return true;
		} else {
			return false;
		}


	}

}
