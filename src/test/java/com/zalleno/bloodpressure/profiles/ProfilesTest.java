/*
 * Drives the profile list of MainActivityProfile and ActivityAddEditProfile end to end, checking
 * both the rows on screen and what MyDB reads back from the application database. A test launches
 * the list, clicks or long-presses a row, follows the started intent into a real edit activity
 * with follow(), then saves. Because the save writes on a background coroutine, waitFor() polls
 * the database while idling the main looper; the list is then paused and resumed so it reloads
 * before texts() lays out the RecyclerView and reads its rows. store() writes a profile directly,
 * bypassing the screens, and is public so other tests can seed data.
 */
package com.zalleno.bloodpressure.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.configs.FileDirectories;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.model.ProfileModel;
import com.zalleno.bloodpressure.profile.ActivityAddEditProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Profiles are added, edited, deleted and given a photo from the profile list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addedProfileShowsNameAndDescription() {
        ActivityController<MainActivityProfile> list = launcher();
        list.get().findViewById(R.id.addprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);

        type(edit, R.id.namevalue, "Anna");
        type(edit, R.id.descriptionvalue, "Ramipril 5 mg");
        edit.findViewById(R.id.save_btn).performClick();
        // Polls until the background write lands; asserting right after the click would race it.
        waitFor(() -> db().getProfilesCount() == 1);

        // Pausing then resuming makes the list reload rows written while the edit screen was in
        // front.
        list.pause().resume();
        assertEquals(List.of("Anna"), texts(list.get(), R.id.tvName));
        assertEquals(List.of("Ramipril 5 mg"), texts(list.get(), R.id.tvMedicament));
    }

    @Test
    public void decimalHeightIsSavedInWholeCentimetres() {
        ActivityController<MainActivityProfile> list = launcher();
        list.get().findViewById(R.id.addprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);

        type(edit, R.id.namevalue, "Anna");
        // A comma decimal; 172.5 ends up stored as 172, so the fraction is dropped rather than
        // rounded up.
        type(edit, R.id.heightvalue, "172,5");
        edit.findViewById(R.id.save_btn).performClick();
        waitFor(() -> db().getProfilesCount() == 1);

        assertEquals(172, db().getAllProfiles().get(0).getHeight());
    }

    @Test
    public void editedNameShows() {
        // The row id from addProfile, used to read the edited profile back.
        int id = store("Anna");
        ActivityController<MainActivityProfile> list = launcher();
        row(list.get(), 0).findViewById(R.id.editprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);
        assertEquals("Anna", ((EditText) edit.findViewById(R.id.namevalue)).getText().toString());

        type(edit, R.id.namevalue, "Bert");
        edit.findViewById(R.id.save_btn).performClick();
        // Waits on the name itself rather than the count, since an edit leaves the count at one.
        waitFor(() -> "Bert".equals(db().getProfilebyUserID(id).getName()));

        list.pause().resume();
        assertEquals(List.of("Bert"), texts(list.get(), R.id.tvName));
    }

    @Test
    public void secondAddOnFreeVersionShowsProDialogAndAddsNothing() {
        store("Anna");
        ActivityController<MainActivityProfile> list = launcher();
        list.get().findViewById(R.id.addprofile).performClick();
        // The refusal dialog appears through the looper, so idle before reading the latest dialog.
        ShadowLooper.idleMainLooper();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.pro_version_only_summary), message.getText().toString());
        assertNull(FromStart.started(list.get(), ActivityAddEditProfile.class));
        // The toolbar entry is gated the same way as the button.
        list.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_addprofile));
        assertNull(FromStart.started(list.get(), ActivityAddEditProfile.class));
        assertEquals(1, db().getProfilesCount());
    }

    @Test
    public void emptyNameIsRefused() {
        ActivityController<MainActivityProfile> list = launcher();
        list.get().findViewById(R.id.addprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);

        type(edit, R.id.descriptionvalue, "no name");
        // No waitFor here: the empty name is refused on the spot with a toast and the screen stays
        // open.
        edit.findViewById(R.id.save_btn).performClick();

        assertEquals(app.getString(R.string.enter_profile_name), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(0, db().getProfilesCount());
    }

    @Test
    public void deleteRemovesFromListAndDatabase() {
        store("Anna");
        ActivityController<MainActivityProfile> list = launcher();
        // A long press on the name opens the row's option list; the item at index 1 leads to the
        // delete confirmation.
        FromStart.longPress(row(list.get(), 0).findViewById(R.id.tvName));
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        // The confirmation is an AppCompat dialog, which is not an android.app.AlertDialog, so it
        // is fetched from ShadowDialog rather than ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog confirm =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // No pause and resume here: deleting through the dialog updates the list directly.
        assertEquals(0, texts(list.get(), R.id.tvName).size());
        assertEquals(0, db().getProfilesCount());
    }

    @Test
    public void standardProfileIsNotDeletedFromEditScreen() {
        int id = store("Anna");
        // The first stored profile gets id 1, the standard profile the edit screen refuses to
        // delete.
        assertEquals(1, id);
        ActivityController<MainActivityProfile> list = launcher();
        row(list.get(), 0).findViewById(R.id.editprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);

        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));

        assertEquals(app.getString(R.string.standart_profile_no_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getProfilesCount());
    }

    @Test
    public void pickedImageIsCopiedAndItsPathStored() throws Exception {
        int id = store("Anna");
        // Written to the cache dir so the test can check afterwards that the file was copied, not
        // moved.
        File picked = new File(app.getCacheDir(), "picked.png");
        // A real 40x30 PNG, so decoding the picked image succeeds.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Runs AsyncTasks inline on the calling thread, so the image work finishes within the
        // result callback.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        ActivityController<MainActivityProfile> list = launcher();
        row(list.get(), 0).findViewById(R.id.editprofile).performClick();
        ActivityAddEditProfile edit = follow(list.get(), ActivityAddEditProfile.class);
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_addfoto));
        // The edit screen starts the picker for a result; the test answers it directly with the
        // file's URI.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.save_btn).performClick();
        // The picture stays an empty string, as store() set it, until the copied path is saved.
        waitFor(() -> !db().getProfilebyUserID(id).getPicture().isEmpty());

        File stored = new File(db().getProfilebyUserID(id).getPicture());
        assertTrue(stored.isFile() && stored.length() > 0);
        // The copy lands in the app's external photo directory.
        assertEquals(app.getExternalFilesDir(FileDirectories.FOTO_DIRECTORY), stored.getParentFile());
        assertTrue(picked.exists());
    }

    private MyDB db() {
        return new MyDB(app);
    }

    /** Stores a profile as the edit screen fills it: every text column set, empty when unused. */
    public static int store(String name) {
        ProfileModel profile = new ProfileModel();
        profile.setName(name);
        profile.setGender(0);
        profile.setEmail("");
        profile.setDescription("");
        profile.setBirthdate("");
        profile.setEmailtwo("");
        profile.setInsurance("");
        profile.setInsurancenumber("");
        profile.setStreet("");
        profile.setPostalcode("");
        profile.setCity("");
        profile.setPhonenumber("");
        profile.setPicture("");
        profile.setOption("");
        profile.setOptiontwo("");
        profile.setOptionthree("");
        // addProfile returns a long row id, narrowed to int for getProfilebyUserID.
        return (int) new MyDB(RuntimeEnvironment.getApplication()).addProfile(profile);
    }

    private static ActivityController<MainActivityProfile> launcher() {
        ActivityController<MainActivityProfile> controller =
                Robolectric.buildActivity(MainActivityProfile.class).setup();
        // Idling after setup lets the list load its stored profiles before a test reaches for a
        // row.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Starts the screen the activity asked for, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = FromStart.started(from, screen);
        // Fails with the screen's name when no matching intent was started.
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // Built from the recorded intent, so the screen gets whatever extras the list put in.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView laidOut(MainActivityProfile activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // An exact 1080x1920 measure and layout makes the RecyclerView bind visible rows as
        // children; without it getChildCount() can be zero.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** The row as the window laid it out, where a finger finds it. */
    private static View row(MainActivityProfile activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Needs the row already bound by the activity's own layout; an unbound position returns
        // null here and this line throws NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(MainActivityProfile activity, int id) {
        RecyclerView recycler = laidOut(activity);
        List<String> texts = new ArrayList<>();
        // Only bound children are read, so rows beyond the 1920-pixel height would be missing.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The save runs on a background coroutine: wait for its write to land. */
    private static void waitFor(BooleanSupplier written) {
        // Five-second deadline; the condition is checked first, so an already landed write returns
        // at once.
        long end = System.currentTimeMillis() + 5000;
        while (!written.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling between polls runs any main-thread follow-up the save posts.
            ShadowLooper.idleMainLooper();
            try {
                // Sleeping gives the background thread real time to finish the write.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
