/*
 * Runs the premium purchase path from MainActivityProfile's menu through SubscriptionActivityMulti
 * against BillingStandIn, and then checks what a later start of the app shows: the ad banner, the
 * values screen's ad container and the second-profile gate. setUp() resets the static product
 * catalogue and refills it with three subscription prices before every test. Consent tests
 * configure ConsentStandIn before startApp() and open or dismiss its form. Prefs and MyDB share
 * the application's storage with the activities, so a purchase or profile stored in one step is
 * seen by the next. startApp() and menu() are package-private so CompanionAppsTest reuses them.
 */
package com.zalleno.bloodpressure.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentStandIn;
import com.zalleno.bloodpressure.MainActivityProfile;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.changevalues.BloodActivity;
import com.zalleno.bloodpressure.database.MyDB;
import com.zalleno.bloodpressure.premiumversion.SubscriptionActivityMulti;
import com.zalleno.bloodpressure.profile.ActivityAddEditProfile;
import com.zalleno.bloodpressure.utilskotlin.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Buying premium from the profile list, and the consent check, against the billing and UMP stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private Context context;
    /**
     * Product ids are read from the app's resources, so the tests follow whatever ids the
     * subscription screen requests.
     */
    private String monthly;
    private String threeMonths;
    private String yearly;

    @Before
    public void setUp() {
        // reset() is static, so products and launched flows live in static state that would
        // otherwise carry over between tests.
        BillingStandIn.reset();
        context = RuntimeEnvironment.getApplication();
        monthly = context.getString(R.string.product_id_subscribe_monthly);
        threeMonths = context.getString(R.string.product_id_subscribe_threemonth);
        yearly = context.getString(R.string.product_id_subscribe_yearly);
        // Each price becomes the text after its button label; for example the monthly button reads
        // its label plus " €2.99".
        BillingStandIn.addProduct(monthly, BillingClient.ProductType.SUBS, "€2.99");
        BillingStandIn.addProduct(threeMonths, BillingClient.ProductType.SUBS, "€7.99");
        BillingStandIn.addProduct(yearly, BillingClient.ProductType.SUBS, "€24.99");
    }

    @Test
    public void premiumScreenShowsThePricesAndAnUnpaidFlowLeavesTheAppFree() {
        SubscriptionActivityMulti screen = openPremiumScreen();
        assertEquals(context.getString(R.string.subscription_multi_monthly) + " €2.99", text(screen, R.id.premiumbuttonmonthly));
        assertEquals(context.getString(R.string.subscription_multi_threemonth) + " €7.99", text(screen, R.id.premiumbuttonthreemonths));
        assertEquals(context.getString(R.string.subscription_multi_yearly) + " €24.99", text(screen, R.id.premiumbuttonyearly));

        click(screen, R.id.premiumbuttonthreemonths);
        // Exactly one flow was launched, for the tapped three-month product; the other buttons
        // stayed untouched.
        assertEquals(Collections.singletonList(threeMonths), BillingStandIn.launchedFlows());
        // Leaving through home with no completed purchase must leave the purchased flag unset.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertFalse(new Prefs(context).isPurchased());
        // A fresh start reads the unpaid state and puts an AdView as the banner container's first
        // child.
        FrameLayout banner = startApp().findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void completedPurchaseIsAcknowledgedAndOpensPremium() {
        // This existing profile makes the later add-profile tap ask for a second profile.
        new MyDB(context).addRec("Anna", "");
        buy(monthly);
        assertEquals(context.getString(R.string.sub_purchase_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new Prefs(context).isPurchased());

        MainActivityProfile main = startApp();
        // No children means the paid start never adds the banner view.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.ad_view_container)).getChildCount());
        Intent values = menu(main, R.id.action_values);
        // The values screen is built from the menu's intent to check that it hides its own ad
        // container too.
        Activity valuesScreen = Robolectric.buildActivity(BloodActivity.class, values).setup().get();
        assertEquals(View.GONE, valuesScreen.findViewById(R.id.ad_view_container).getVisibility());

        // A second profile is no longer refused.
        main.findViewById(R.id.addprofile).performClick();
        // Compare withoutAPurchaseAddingASecondProfileIsRefused, where the same tap starts
        // nothing.
        assertEquals(ActivityAddEditProfile.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumMenuWithPremiumBoughtShowsAToast() {
        buy(yearly);
        MainActivityProfile main = startApp();
        // Null because with premium bought the entry shows a toast instead of opening the premium
        // screen.
        assertNull(menu(main, R.id.action_premiumversion));
        assertEquals(context.getString(R.string.premium_already_bought), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPurchaseAddingASecondProfileIsRefused() {
        new MyDB(context).addRec("Anna", "");
        MainActivityProfile main = startApp();
        main.findViewById(R.id.addprofile).performClick();
        // Null shows the tap started no activity; the refusal dialog itself is checked in
        // ProfilesTest.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consentFormShowsAtStartAndTheMenuOpensItAgain() {
        // Required consent makes the form show at start; staying open keeps it up until
        // dismissForm() closes it.
        ConsentStandIn.setConsentRequired(context, true);
        ConsentStandIn.setFormStaysOpen(context, true);
        MainActivityProfile main = startApp();
        assertTrue(ConsentStandIn.isFormOpen());
        // Dismissal is handled through the looper, so idle before checking that the form closed.
        ConsentStandIn.dismissForm();
        ShadowLooper.idleMainLooper();
        assertFalse(ConsentStandIn.isFormOpen());

        // The advertising id GetAdInfo stores once Play services answer.
        new Prefs(context).setAdIdValue("38400000-8cf0-11bd-b23e-10b96e40000d");
        // With an ad id stored, the consent menu reopens the form in place and starts no activity.
        assertNull(menu(main, R.id.action_consent));
        assertTrue(ConsentStandIn.isFormOpen());
        ConsentStandIn.dismissForm();
        ShadowLooper.idleMainLooper();
        FrameLayout banner = main.findViewById(R.id.ad_view_container);
        // The last child is checked, since the container may already hold views added at start-up.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void consentMenuWithoutAnAdIdOpensTheAdsPrivacySettings() {
        // No ad id is stored here, so the consent menu starts an intent for the system ads-privacy
        // settings instead of the form.
        ConsentStandIn.setConsentRequired(context, true);
        MainActivityProfile main = startApp();
        assertEquals("com.google.android.gms.settings.ADS_PRIVACY", menu(main, R.id.action_consent).getAction());
    }

    @Test
    public void consentToAllElevenPurposesStillStartsTheApp() {
        new MyDB(context).addRec("Anna", "");
        // commit() writes synchronously, so the consent string is in place before startApp() reads
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", "11111111111").commit();
        RecyclerView profiles = startApp().findViewById(R.id.recycler);
        // One adapter row shows start-up completed and listed the stored profile.
        assertEquals(1, profiles.getAdapter().getItemCount());
    }

    /** Buys a subscription on the premium screen: tap, the store completes it, back. */
    private void buy(String productId) {
        SubscriptionActivityMulti screen = openPremiumScreen();
        // Only the monthly and yearly products are bought through this helper; any id other than
        // monthly taps the yearly button.
        int button = productId.equals(monthly) ? R.id.premiumbuttonmonthly : R.id.premiumbuttonyearly;
        click(screen, button);
        // Completing after the tap finishes the flow the tap launched; the idle lets the screen
        // handle the result that the toast and Prefs flag asserted afterwards depend on.
        BillingStandIn.completePurchase(productId);
        ShadowLooper.idleMainLooper();
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    }

    private SubscriptionActivityMulti openPremiumScreen() {
        Intent intent = menu(startApp(), R.id.action_premiumversion);
        // Fails here when the menu opened something else, for example once premium is already
        // bought.
        assertEquals(SubscriptionActivityMulti.class.getName(), intent.getComponent().getClassName());
        SubscriptionActivityMulti screen = Robolectric.buildActivity(SubscriptionActivityMulti.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static MainActivityProfile startApp() {
        MainActivityProfile main = Robolectric.buildActivity(MainActivityProfile.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Clears intents queued during start-up, so menu() returns only what the next selection
        // starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Selects a menu item; returns the activity it started, if any. */
    static Intent menu(Activity activity, int itemId) {
        activity.onOptionsItemSelected(new RoboMenuItem(itemId));
        ShadowLooper.idleMainLooper();
        // Head of the started queue, or null when the selection started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
