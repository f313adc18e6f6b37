/*
 * Helpers that drive the app as a user would. Profiles are stored through MyDB, taps are real
 * touch events sent to the window, and each following screen is built from the intent the previous
 * activity recorded as started. The helpers share two things. One is the main looper, which each
 * step advances in simulated time so that posted work and timers run. The other is each activity's
 * queues of started intents, which the helpers pop or drain so that later lookups see only new
 * starts. readings and menu follow a fixed order: profile list, tap on the first row, MyStatistic,
 * then a menu item.
 */
package com.zalleno.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.squareup.picasso.PicassoProvider;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.model.ProfileModel;
import com.zalleno.bloodpressure.premiumversion.SubscriptionActivityMulti;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Screens reached as a user reaches them from the app's start: the profile list (the launcher), a
 * tap on the profile, the readings screen (MyStatistic) and its menu. Each next screen is built
 * from the intent the screen before actually started.
 */
public final class FromStart {

    private FromStart() {
    }

    /** Stores a profile as the edit screen does (text fields empty, not null) and returns its id. */
    public static int profile(String name) {
        ProfileModel profile = new ProfileModel();
        // Every String field declared by ProfileModel itself is set to empty first, so text the
        // edit screen would save as empty is not stored as null. Inherited fields are not covered.
        for (Field field : ProfileModel.class.getDeclaredFields()) {
            if (field.getType() == String.class) {
                ReflectionHelpers.setField(profile, field.getName(), "");
            }
        }
        profile.setName(name);
        profile.setGender(0);
        // The returned id is cast to int and must be positive, so a failed insert stops the test
        // here.
        int uid = (int) new MyDB(RuntimeEnvironment.getApplication()).addProfile(profile);
        assertTrue(uid > 0);
        return uid;
    }

    /** Starts the profile list, taps its first profile (uid) and follows the intent into its readings. */
    public static MyStatistic readings(int uid) {
        // In the app Picasso's provider starts with the process; Robolectric creates providers only on use.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivityProfile profiles = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        idle();
        RecyclerView list = profiles.findViewById(R.id.recycler);
        // The first row must already have a view holder, which the setup and idle above provide;
        // otherwise the lookup gives null and this line throws. The tap lands on the row's tvName
        // view.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName));
        Intent intent = started(profiles, MyStatistic.class);
        assertNotNull(intent);
        // The default of -1 makes a missing extra fail, because an id returned by profile() is
        // always positive.
        assertEquals(uid, intent.getIntExtra("profileid", -1));
        MyStatistic screen = Robolectric.buildActivity(MyStatistic.class, intent).setup().get();
        idle();
        // Forget what the profile list started, so only this screen's starts are looked at.
        while (shadowOf(screen).getNextStartedActivityForResult() != null
                | shadowOf(screen).getNextStartedActivity() != null) {
        }
        return screen;
    }

    /** The readings screen of the profile, then its menu entry and the screen that entry starts. */
    public static <T extends Activity> T menu(int uid, int item, Class<T> screen) {
        MyStatistic readings = readings(uid);
        // The RoboMenuItem carries only the id, so the menu does not need to be inflated or shown.
        readings.onOptionsItemSelected(new RoboMenuItem(item));
        return next(readings, screen);
    }

    /** Builds the screen from the intent the activity started next. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Popping the for-result copy as well keeps the two queues in step for the next lookup.
        shadowOf(from).getNextStartedActivityForResult(); // the same start, listed there too
        // Fails when the next start is for another screen. A null intent, or one without a
        // component, throws a NullPointerException instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next started intent for screen, skipping others (e.g. a permission request). */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        // Consumes every intent up to and including the match. Starts of other screens, and
        // implicit intents without a component, are dropped for good. Returns null when the queue
        // runs out.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** From the profile list's menu to the subscription screen, paid through the store stand-in. */
    public static void buyMonthlySubscription() {
        String monthly = RuntimeEnvironment.getApplication().getString(R.string.product_id_subscribe_monthly);
        // Registers the monthly product, by its resource id, before any screen is built.
        BillingStandIn.addProduct(monthly, "subs", "1.99");
        MainActivityProfile list = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_premiumversion));
        Intent paywall = started(list, SubscriptionActivityMulti.class);
        assertNotNull(paywall);
        ActivityController<SubscriptionActivityMulti> shop = Robolectric.buildActivity(SubscriptionActivityMulti.class, paywall).setup();
        idle();
        // The button is clicked and its work is run before the purchase is completed, in the order
        // a user would cause.
        shop.get().findViewById(R.id.premiumbuttonmonthly).performClick();
        idle();
        BillingStandIn.completePurchase(monthly);
        idle();
        // Pausing and resuming run the shop's lifecycle callbacks again after the purchase, and
        // the idle that follows lets the work they post finish.
        shop.pause().resume();
        idle();
    }

    /** A finger's tap at the middle of the view, dispatched to its window: misses a view with no size. */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** A finger held at the middle of the view past the long-press time, then lifted. */
    public static void longPress(View view) {
        // Held longer than both timeouts together, plus a 100 ms margin, so the long press fires
        // before the finger lifts.
        touch(view, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
    }

    /**
     * Sends ACTION_DOWN and ACTION_UP at the view's centre in window coordinates to the root view,
     * so the window's own hit-testing picks the target. Between the two events the looper advances
     * holdMillis of simulated time; 0 makes a tap. For a view at window position 100,200 that is
     * 40 by 20, both events go to 120,210.
     */
    private static void touch(View view, long holdMillis) {
        // Idles first, so pending layout and posted work are done before positions are read.
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // The up event keeps the gesture's down time and takes the current uptime as its event
        // time.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Advances the main looper's clock by 100 ms, which also runs delayed tasks that fall due
     * within that window.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
