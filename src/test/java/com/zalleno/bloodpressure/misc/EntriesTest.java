package com.zalleno.bloodpressure.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zalleno.bloodpressure.AboutDialogFragment;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.Tutorial;
import com.zalleno.bloodpressure.activities.DietDiaryActivity;
import com.zalleno.bloodpressure.blutzuckertagebuch.BloodsugarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 13: about, rate, the companion apps, the tutorial and the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsProgramInfo() {
        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        ShadowLooper.idleMainLooper();

        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("about");
        assertTrue(about instanceof AboutDialogFragment);
        assertTrue(about.getDialog().isShowing());
        TextView info = about.getDialog().findViewById(R.id.textViewInfo);
        assertTrue(info.getText().toString().startsWith(app.getString(R.string.app_name)));
        assertNotNull(about.getDialog().findViewById(R.id.imageViewReview));
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rateapp));

        Intent intent = next(activity, Intent.ACTION_VIEW);
        assertEquals("market://details?id=com.zalleno.bloodpressure", intent.getDataString());
    }

    @Test
    public void withoutCompanionAppsTheBuiltInScreensOpenAndPointToTheStore() {
        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_insulindiary));
        Intent sugar = next(activity, null);
        assertEquals(BloodsugarActivity.class.getName(), sugar.getComponent().getClassName());
        BloodsugarActivity sugarScreen = Robolectric.buildActivity(BloodsugarActivity.class, sugar).setup().get();
        sugarScreen.findViewById(R.id.getfiledude).performClick();
        assertEquals("market://details?id=com.insulindiary.glucosenotes",
                shadowOf(sugarScreen).getNextStartedActivity().getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_dietdiary));
        Intent diet = next(activity, null);
        assertEquals(DietDiaryActivity.class.getName(), diet.getComponent().getClassName());
        DietDiaryActivity dietScreen = Robolectric.buildActivity(DietDiaryActivity.class, diet).setup().get();
        dietScreen.findViewById(R.id.getfiledude).performClick();
        assertEquals("market://details?id=com.ernaehrungstagebuch.dietdiaryapp",
                shadowOf(dietScreen).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedCompanionAppIsLaunched() {
        ComponentName companion = new ComponentName("com.insulindiary.glucosenotes", "com.insulindiary.glucosenotes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(companion);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(companion, filter);

        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_insulindiary));

        Intent launch = next(activity, null);
        assertEquals("com.insulindiary.glucosenotes", launch.getComponent().getPackageName());
    }

    @Test
    public void tutorialShowsPageOneAndSwipesToPageTwo() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.tutorial_page1, shownPage(tutorial));

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.tutorial_page2, shownPage(tutorial));
    }

    @Test
    public void reminderPostsItsMessage() throws Exception {
        MainActivityProfile activity = launcher();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        activity.setRepeatingAlarm(alarms, 3, "Time to measure", 9, 0, true);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();

        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time to measure", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The picture resource of the page the pager shows: its primary, user-visible fragment. */
    private static int shownPage(Tutorial tutorial) {
        for (android.app.Fragment page : tutorial.getFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                ImageView image = page.getView().findViewById(R.id.imageViewScreenProfile);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    private static MainActivityProfile launcher() {
        MainActivityProfile activity = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next started intent with the action (any when null), skipping others such as permission requests. */
    private static Intent next(MainActivityProfile activity, String action) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (action == null ? intent.getComponent() != null : action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started");
    }
}
