/*
 * Robolectric tests for the profile screen's About, rate, tutorial and reminder entries. Each test
 * builds MainActivityProfile through launcher(), drives it with a RoboMenuItem or a direct call,
 * and drains the main looper before asserting, because dialogs, fragment transactions and started
 * intents are posted rather than run at once. The helpers next() and shownPage() search the
 * shadow's started-intent queue and the tutorial's framework fragments, so each test sees only the
 * intent or page it asks about. The reminder test fires the scheduled PendingIntent itself and
 * reads the posted notification back from the shadow NotificationManager.
 */
package com.zalleno.bloodpressure.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zalleno.bloodpressure.AboutDialogFragment;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.Tutorial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * About, rate, the tutorial and the reminder (the companion apps are tested in
 * premium/CompanionAppsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    /**
     * JUnit creates a new instance for each test, so this is the application of the running test;
     * it is used for string lookups and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsProgramInfo() {
        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        // DialogFragment shows itself through a fragment transaction that commits only once the
        // looper runs; without this idle, findFragmentByTag would return null.
        ShadowLooper.idleMainLooper();

        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("about");
        assertTrue(about instanceof AboutDialogFragment);
        assertTrue(about.getDialog().isShowing());
        TextView info = about.getDialog().findViewById(R.id.textViewInfo);
        // Only the prefix is checked, so the info text may carry more after the app name.
        assertTrue(info.getText().toString().startsWith(app.getString(R.string.app_name)));
        assertNotNull(about.getDialog().findViewById(R.id.imageViewReview));
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivityProfile activity = launcher();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rateapp));

        // next() skips any other intents the launch queued, so only the ACTION_VIEW store link is
        // compared.
        Intent intent = next(activity, Intent.ACTION_VIEW);
        assertEquals("market://details?id=com.zalleno.bloodpressure", intent.getDataString());
    }

    @Test
    public void tutorialShowsPageOneAndSwipesToPageTwo() {
        Tutorial tutorial = FromStart.menu(FromStart.profile("Anna"), R.id.action_tutorial, Tutorial.class);
        // Lets the pager's fragment transaction commit; before it, shownPage() finds no page with
        // a view and returns 0.
        ShadowLooper.idleMainLooper();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.tutorial_page1, shownPage(tutorial));

        // Setting the item directly takes the place of a swipe; the next idle lets the pager
        // attach page two and mark it user-visible.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.tutorial_page2, shownPage(tutorial));
    }

    @Test
    public void reminderPostsItsMessage() throws Exception {
        MainActivityProfile activity = launcher();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only the daily interval and the message text are asserted below; the other arguments are
        // passed as setRepeatingAlarm takes them.
        activity.setRepeatingAlarm(alarms, 3, "Time to measure", 9, 0, true);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Fires the alarm's PendingIntent now instead of advancing the clock; idling the looper
        // lets the handling it triggers post the notification.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; this throws IndexOutOfBoundsException if the alarm
        // posted none.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time to measure", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
    }

    /** The picture resource of the page the pager shows: its primary, user-visible fragment. */
    private static int shownPage(Tutorial tutorial) {
        // Uses the framework fragment manager, not the support one, because Tutorial's pages are
        // android.app.Fragment instances; the visible hint picks the current page among neighbours
        // the pager keeps alive.
        for (android.app.Fragment page : tutorial.getFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                ImageView image = page.getView().findViewById(R.id.imageViewScreenProfile);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
            }
        }
        // Zero never matches a real resource id, so a missing page fails the assertion.
        return 0;
    }

    private static MainActivityProfile launcher() {
        // setup() runs create, start, resume and visible; idling afterwards flushes work the
        // activity posted during start-up.
        MainActivityProfile activity = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next started intent with the action, skipping others such as permission requests. */
    private static Intent next(MainActivityProfile activity, String action) {
        Intent intent;
        // Drains the queue from the front, so intents before the match are discarded and later
        // ones stay for a further call.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        // Reached when the queue empties without an intent carrying the action.
        throw new AssertionError("nothing started");
    }
}
