/*
 * Robolectric tests drive the profile list screen through its backup menu, choice dialog and
 * document picker results, then check the zip that was written, or the database and preferences
 * after a restore. Each test starts from two profiles with two readings each. WorkManager is
 * replaced by an instance whose executors run synchronously, so backup and restore work finishes
 * while the main looper is idled. Helpers pick dialog options, feed picker answers back, change or
 * count profiles directly through MyDB, and search the laid-out RecyclerView for a row's text. One
 * test reaches the Drive screen after a premium purchase instead of using the picker.
 */
package com.zalleno.bloodpressure.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.backupszip.BackupRestoreHelperZipwithPassword;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.gdrivenew.ActivityGdrive;
import com.zalleno.bloodpressure.model.BloodPressureItem;
import com.zalleno.bloodpressure.premiumversion.SubscriptionActivityMulti;
import com.zalleno.bloodpressure.utilskotlin.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import drivestandin.DriveFolder;

import net.lingala.zip4j.model.FileHeader;

/** Zip backup and restore from the profile list's menu, and the Drive screen. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Unique work names the tests look up through WorkManager to see whether a restore was
     * enqueued and how it ended.
     */
    private static final String BACKUP_WORK = "BackupworkerzipPassword";
    private static final String RESTORE_WORK = "BackupworkerunzipPassword";

    private Context context;
    private Prefs prefs;

    @Before
    public void setUp() {
        // Called first so each test starts from the billing products and purchases it adds itself.
        BillingStandIn.reset();
        context = RuntimeEnvironment.getApplication();
        prefs = new Prefs(context);
        // The workers run on the thread that enqueues them (androidx.work:work-testing is not on
        // the class path). Robolectric leaves ApplicationInfo.processName empty, so the default
        // process is named for WorkManager to schedule work here.
        SynchronousExecutor now = new SynchronousExecutor();
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                .setDefaultProcessName(context.getPackageName()).build();
        // setDelegate makes WorkManager.getInstance(context) return this synchronous instance for
        // both the app and these tests; tearDown clears it so the next test builds a fresh one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(now), true));
        // Two profiles with two readings each; the profile list shows them at start.
        MyDB db = new MyDB(context);
        // Anna is added first and Ben second, so deleteProfile(activity, "2") passes 2 as the
        // record id and removes Ben; the tables then hold 2 profiles and 4 readings, the counts
        // checked in the zipped database.
        addProfile(db, "Anna", "1");
        addProfile(db, "Ben", "2");
        db.close();
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void backupWritesZipWithDatabaseAndPreferences() throws Exception {
        // Set before the backup so the preference file copied into the zip holds personal_data as
        // true, which the XML check looks for.
        prefs.setPrintPersonalData(true);
        MainActivityProfile activity = startApp();
        File zip = new File(context.getCacheDir(), "backup.zip");

        pick(activity, 0, Activity.RESULT_OK, zip);

        try (ZipFile zipFile = new ZipFile(zip)) {
            List<String> names = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                names.add(entry.getName());
            }
            // names.toString() is the failure message, so a failing run lists the entries that
            // were actually zipped.
            assertTrue(names.toString(), names.contains("mydb"));
            assertTrue(names.toString(), names.contains("preferenceBackup.xml"));
            String prefsXml = new String(readAll(zipFile.getInputStream(zipFile.getEntry("preferenceBackup.xml"))), "UTF-8");
            assertTrue(prefsXml, prefsXml.contains("<boolean name=\"personal_data\" value=\"true\""));
            // SQLite opens only a file path, so the zipped database entry is first copied out to a
            // file in the cache directory.
            File db = new File(context.getCacheDir(), "zipped-mydb");
            try (FileOutputStream out = new FileOutputStream(db)) {
                out.write(readAll(zipFile.getInputStream(zipFile.getEntry("mydb"))));
            }
            SQLiteDatabase zipped = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // 2 profile rows and 4 reading rows, that is two profiles times two readings each,
            // show that the whole database was zipped.
            assertEquals(2, DatabaseUtils.queryNumEntries(zipped, MyDB.DB_TABLE));
            assertEquals(4, DatabaseUtils.queryNumEntries(zipped, MyDB.DB_TABLE_STAT));
            zipped.close();
        }
    }

    @Test
    public void restoreBringsBackDeletedProfileAndSetting() throws Exception {
        prefs.setPrintPersonalData(true);
        MainActivityProfile activity = startApp();
        File zip = new File(context.getCacheDir(), "backup.zip");
        pick(activity, 0, Activity.RESULT_OK, zip);
        // The user deletes a profile and changes a setting.
        deleteProfile(activity, "2");
        // Both changes come after the backup, so only a restore that brings back both the database
        // and the preference XML can pass the checks below.
        prefs.setPrintPersonalData(false);
        assertFalse(listShows(activity, "Ben"));

        pick(activity, 1, Activity.RESULT_OK, zip);

        // The list must show Ben again without a restart, so the restore also has to refresh what
        // the screen shows.
        assertTrue(listShows(activity, "Ben"));
        assertEquals(2, profileCount());
        assertTrue(prefs.isPrintPersonalData());
    }

    @Test
    public void cancelledPickLeavesNextBackupAndRestoreDoingOnlyWhatWasPicked() throws Exception {
        MainActivityProfile activity = startApp();
        File zip = new File(context.getCacheDir(), "backup.zip");
        pick(activity, 0, Activity.RESULT_OK, zip);

        // A cancelled restore, then a backup: no restore runs.
        pick(activity, 1, Activity.RESULT_CANCELED, null);
        pick(activity, 0, Activity.RESULT_OK, new File(context.getCacheDir(), "second.zip"));
        // An empty list means no work was ever enqueued under RESTORE_WORK, not merely that a
        // restore finished.
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork(RESTORE_WORK).get().isEmpty());

        // A profile added after the first backup, a cancelled backup, then a restore of the first
        // zip: the zip is not overwritten first, so the added profile is gone again.
        MyDB db = new MyDB(context);
        // Cora becomes the third record, so there are 3 profiles before the restore; a backup run
        // by mistake would write Cora into the first zip.
        addProfile(db, "Cora", "3");
        db.close();
        pick(activity, 0, Activity.RESULT_CANCELED, null);
        // If the cancelled backup had carried over to this pick, the zip would be rewritten with
        // Cora first and the count below would be 3.
        pick(activity, 1, Activity.RESULT_OK, zip);

        assertEquals(2, profileCount());
        assertFalse(listShows(activity, "Cora"));
        assertTrue(listShows(activity, "Ben"));
    }

    @Test
    public void restoreOfABrokenOrForeignZipKeepsTheDatabaseAndFails() throws Exception {
        MainActivityProfile activity = startApp();
        File zip = new File(context.getCacheDir(), "backup.zip");
        pick(activity, 0, Activity.RESULT_OK, zip);
        MyDB db = new MyDB(context);
        addProfile(db, "Cora", "3");
        db.close();
        // The zip ends halfway through the database entry.
        FileHeader mydb = new net.lingala.zip4j.ZipFile(zip).getFileHeader("mydb");
        try (RandomAccessFile file = new RandomAccessFile(zip, "rw")) {
            // A zip local file header has 30 fixed bytes followed by the entry name, here the 4
            // bytes of "mydb", so 34 reaches the data; with a header at offset 0 and 1000
            // compressed bytes, the file is cut to 534 bytes.
            file.setLength(mydb.getOffsetLocalHeader() + 34 + mydb.getCompressedSize() / 2);
        }

        pick(activity, 1, Activity.RESULT_OK, zip);

        // Still 3 profiles, Cora included, so the failed restore left the live database as it was
        // instead of replacing it with the backup's 2.
        assertEquals(3, profileCount());
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(context).getWorkInfosForUniqueWork(RESTORE_WORK).get().get(0).getState());

        // A zip that holds no database restores nothing.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry has no bytes; closing the stream writes a valid zip that simply lacks a
            // mydb entry.
            out.putNextEntry(new ZipEntry("notes.txt"));
        }
        pick(activity, 1, Activity.RESULT_OK, zip);

        assertEquals(3, profileCount());
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(context).getWorkInfosForUniqueWork(RESTORE_WORK).get().get(0).getState());
    }

    @Test
    public void encryptedBackupIsRestoredWithItsPassword() throws Exception {
        // The menu path always passes encrypting=false; the helper's password reaches the workers.
        MainActivityProfile activity = startApp();
        File zip = new File(context.getCacheDir(), "secret.zip");
        BackupRestoreHelperZipwithPassword helper = new BackupRestoreHelperZipwithPassword(activity, activity);
        // Calls the helper directly with encrypting true and a password; idle() lets the
        // synchronous work and its main-thread callbacks finish.
        helper.DoBackupWork(Uri.fromFile(zip), true, "secret");
        idle();
        // zip4j reads the entry headers to report whether the written zip is encrypted.
        assertTrue(new net.lingala.zip4j.ZipFile(zip).isEncrypted());
        deleteProfile(activity, "2");

        activity.getDb().closeForBackup();
        helper.DoRestoreWork(Uri.fromFile(zip), true, "secret");
        idle();

        // Ben was deleted after the backup, so 2 profiles again show that the encrypted zip was
        // opened with its password and restored.
        assertEquals(2, profileCount());
        assertTrue(listShows(activity, "Ben"));
    }

    @Test
    public void driveScreenBacksUpAndRestoresThroughDriveFolder() throws Exception {
        MainActivityProfile activity = startApp();
        // Without a purchase the menu item opens no Drive screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.nav_gdrivebackup));
        // startApp drained the started-activity queue, so null here means the menu item started
        // nothing without a purchase.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        buyPremium(activity);
        prefs.setPrintPersonalData(true);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.nav_gdrivebackup));
        Intent driveIntent = nextStartedForResult(activity, ActivityGdrive.class.getName());
        ActivityGdrive drive = Robolectric.buildActivity(ActivityGdrive.class, driveIntent).setup().get();
        View backupButton = drive.findViewById(R.id.backup_button);
        // The backup button stays disabled until the backup switch is clicked.
        assertFalse(backupButton.isEnabled());
        drive.findViewById(R.id.backup_enabled_switch).performClick();
        backupButton.performClick();
        // The active flag is set when the button is clicked and cleared once the work ends, as the
        // check after idle() shows.
        assertTrue(prefs.getGdriveBackupActive());
        idle();

        // DriveFolder maps the zip file name from resources to a URI, whose path is opened here as
        // a plain local file.
        File driveZip = new File(new DriveFolder(context).fileUri(context.getString(R.string.databasezipfile)).getPath());
        try (ZipFile zipFile = new ZipFile(driveZip)) {
            assertTrue(zipFile.getEntry("mydb") != null && zipFile.getEntry("preferenceBackup.xml") != null);
        }
        assertFalse(prefs.getGdriveBackupActive());

        deleteProfile(activity, "2");
        prefs.setPrintPersonalData(false);
        drive.findViewById(R.id.restore_button).performClick();
        assertTrue(prefs.getGdriveRestoreActive());
        idle();

        assertFalse(prefs.getGdriveRestoreActive());
        // After a successful restore the Drive screen finishes with RESULT_OK and the extra
        // gdrivebackup set to "returnint"; passing that result to the profile screen is what makes
        // it show Ben again.
        assertTrue(drive.isFinishing());
        Intent result = shadowOf(drive).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(drive).getResultCode());
        assertEquals("returnint", result.getStringExtra("gdrivebackup"));
        shadowOf(activity).receiveResult(driveIntent, Activity.RESULT_OK, result);
        idle();
        assertTrue(listShows(activity, "Ben"));
        assertTrue(prefs.isPrintPersonalData());
    }

    /** Buys the monthly subscription on the premium screen, the store completing it. */
    private void buyPremium(MainActivityProfile activity) {
        String monthly = context.getString(R.string.product_id_subscribe_monthly);
        // Registers the monthly subscription product with a price so the premium screen has
        // something to offer.
        BillingStandIn.addProduct(monthly, BillingClient.ProductType.SUBS, "2.99");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_premiumversion));
        Intent premium = nextStartedForResult(activity, SubscriptionActivityMulti.class.getName());
        SubscriptionActivityMulti screen = Robolectric.buildActivity(SubscriptionActivityMulti.class, premium).setup().get();
        idle();
        screen.findViewById(R.id.premiumbuttonmonthly).performClick();
        // completePurchase finishes the purchase begun by the button click; idle() then lets the
        // app record it, which isPurchased checks.
        BillingStandIn.completePurchase(monthly);
        idle();
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(prefs.isPurchased());
    }

    private MainActivityProfile startApp() {
        MainActivityProfile activity = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        idle();
        // Each call removes one queued start, so the empty loop throws away whatever the launch
        // itself opened.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // Forget what the start opened, so the next look finds what a menu item started.
        }
        return activity;
    }

    /** Menu action_backup, dialog option (0 backup, 1 restore), then the picker's answer. */
    private void pick(MainActivityProfile activity, int option, int resultCode, File picked) {
        // Runs first so preference changes a test made with apply() are on disk before a backup
        // copies the preference file.
        flushPrefs();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_backup));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The row view comes from the dialog's own adapter, and position and id are both the
        // option index, as the dialog's item listener receives them.
        items.performItemClick(items.getAdapter().getView(option, null, items), option, option);
        // A backup must start a create-document picker and a restore an open-document one; any
        // other started activity fails the test.
        Intent picker = nextStartedForResult(activity, option == 0 ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT);
        // A cancelled pick returns null data.
        Intent answer = picked == null ? null : new Intent().setData(Uri.fromFile(picked));
        shadowOf(activity).receiveResult(picker, resultCode, answer);
        idle();
    }

    private static Intent nextStartedForResult(Activity activity, String actionOrClass) {
        ShadowActivity.IntentForResult started;
        // Entries that do not match are consumed and dropped; if the queue empties, an
        // AssertionError names what was expected.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            if (actionOrClass.equals(intent.getAction())
                    || (intent.getComponent() != null && actionOrClass.equals(intent.getComponent().getClassName()))) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + actionOrClass);
    }

    private void deleteProfile(MainActivityProfile activity, String id) {
        MyDB db = new MyDB(context);
        // The id string is parsed as the record id; loadall() then reloads the list the activity
        // shows.
        db.delRec(Long.parseLong(id));
        db.close();
        activity.loadall();
    }

    private int profileCount() {
        MyDB db = new MyDB(context);
        int count = db.getAllProfiles().size();
        db.close();
        return count;
    }

    private static void addProfile(MyDB db, String name, String uid) {
        // Profiles get ids in insertion order, matching the uid strings the readings are tied to.
        db.addRec(name, "");
        for (String sys : new String[] {"120", "135"}) {
            // Two readings per profile that differ only in the value taken from the loop.
            db.insertBloodPressureEntry(new BloodPressureItem(0, "70", sys, "80", "Mon, 12.05.2022", "08:00", uid, "12.05", ""));
        }
    }

    /** Lays the profile list out and looks for a row showing name. */
    private static boolean listShows(MainActivityProfile activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        // A RecyclerView creates and binds rows only on layout, so it is measured and laid out at
        // a fixed 1080 by 1920 before its children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shows(list, name);
    }

    private static boolean shows(View view, String name) {
        // contentEquals compares the shown CharSequence, so styled text still matches; the search
        // goes depth first through every child.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets SharedPreferences.apply() reach the file the preference backup copies. */
    private static void flushPrefs() {
        // The main looper runs 200 ms first, then every looper Robolectric knows runs its queue,
        // because the write that apply() starts may be posted off the main thread.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, running the posted tasks due within that
        // time, including callbacks from the work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            // The stream passed in is closed here once it has been read to the end.
            return input.readAllBytes();
        }
    }
}
