/*
 * Checks the blood-sugar and diet-diary menu entries of MainActivityProfile in both
 * package-manager states: with nothing installed the menu opens an in-app screen whose button
 * sends a store ACTION_VIEW intent, and after install() registers a launcher activity for a
 * package the menu starts that package instead. App start and menu driving come from PremiumTest's
 * package-private helpers, which also clear intents queued during start-up.
 */
package com.zalleno.bloodpressure.premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.activities.DietDiaryActivity;
import com.zalleno.bloodpressure.blutzuckertagebuch.BloodsugarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The blood-sugar and diet diary menu entries: the companion app if installed, else a store page. */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppsTest {

    /**
     * Package names that install() registers and that the store URIs must end with.
     */
    private static final String INSULIN_APP = "com.insulindiary.glucosenotes";
    private static final String DIET_APP = "com.ernaehrungstagebuch.dietdiaryapp";

    @Test
    public void bloodSugarScreenButtonOpensTheStorePage() {
        // With no package installed, the menu falls back to the app's own screen for the entry.
        Intent screen = PremiumTest.menu(PremiumTest.startApp(), R.id.action_insulindiary);
        assertEquals(BloodsugarActivity.class.getName(), screen.getComponent().getClassName());
        // The recorded intent is replayed into a built activity, since Robolectric records started
        // activities instead of launching them.
        assertStoreIntent(Robolectric.buildActivity(BloodsugarActivity.class, screen).setup().get(), INSULIN_APP);
    }

    @Test
    public void dietDiaryScreenButtonOpensTheStorePage() {
        Intent screen = PremiumTest.menu(PremiumTest.startApp(), R.id.action_dietdiary);
        assertEquals(DietDiaryActivity.class.getName(), screen.getComponent().getClassName());
        assertStoreIntent(Robolectric.buildActivity(DietDiaryActivity.class, screen).setup().get(), DIET_APP);
    }

    @Test
    public void installedCompanionAppsAreLaunched() {
        // Both are installed before the app starts, so each menu selection below resolves to its
        // companion package.
        install(INSULIN_APP);
        install(DIET_APP);
        MainActivityProfile main = PremiumTest.startApp();
        // Each menu() call takes the next started intent from the same activity's queue, so the
        // two selections are checked one after the other.
        assertEquals(INSULIN_APP, PremiumTest.menu(main, R.id.action_insulindiary).getComponent().getPackageName());
        assertEquals(DIET_APP, PremiumTest.menu(main, R.id.action_dietdiary).getComponent().getPackageName());
    }

    private static void assertStoreIntent(Activity screen, String packageName) {
        // Both companion screens use the same button id; the idle lets any posted start run before
        // the queue is read.
        screen.findViewById(R.id.getfiledude).performClick();
        ShadowLooper.idleMainLooper();
        // Only the head of the queue is checked, unlike EntriesTest's next(), so any earlier start
        // from this screen would fail the test.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }

    /** The companion app with a launcher activity, as the package manager would list it. */
    private static void install(String packageName) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only the package of this component has to match the asserts; the class name is just
        // built from it.
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        packageManager.addActivityIfNotPresent(launcher);
        // MAIN with LAUNCHER matches how PackageManager finds a package's launch activity; without
        // the filter the package has an activity but none it would report as launchable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }
}
