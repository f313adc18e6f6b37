/*
 * Drives the BMI calculator of a newly made profile through its three-tab pager. Page 2 takes age,
 * height and weight, Calculate stores a record and switches to page 0 with the result, and page 1
 * lists the stored records. Every page change goes through tab(), which selects a tab and draws
 * the window until the pager has settled, so later view lookups find the page's views. After each
 * click, idle() runs the main-looper work the click queued. The @Before method gives each test its
 * own database handle, profile id and screen.
 */
package com.zalleno.bloodpressure.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.bmicalcneu.HomeActivity;
import com.zalleno.bloodpressure.bmicalcneu.InfoModel;
import com.zalleno.bloodpressure.database.MyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The BMI calculator of one profile, reached from the app's start: the profile list, tap the
 * profile (which saves it as the current one), the readings screen's BMI entry.
 */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    private MyDB db;
    private int uid;
    private HomeActivity screen;

    /**
     * Runs before every test, so each starts from a new profile whose id scopes both the screen
     * and the GET_ALL_DATA checks.
     */
    @Before
    public void openCalculatorForAProfile() {
        db = new MyDB(RuntimeEnvironment.getApplication());
        uid = FromStart.profile("Dora");
        screen = FromStart.menu(uid, R.id.action_bmi, HomeActivity.class);
    }

    @Test
    public void calculateShowsTheResultPageAndTheHistoryListsEachRecord() {
        // 90 kg at 1.80 m gives 90 / 3.24 = 27.777…, shown rounded to two places as 27.78 and
        // classed as overweight.
        calculate("45", "180", "90");

        assertEquals(0, pager().getCurrentItem());
        assertEquals("27.78", text(R.id.bmi_result));
        // Both parts of the summary come from string resources, joined by one space, so the check
        // does not depend on the translation in use.
        assertEquals(screen.getString(R.string.your_bmi_is) + " " + screen.getString(R.string.bmi_overweight),
                text(R.id.bmi_summary));
        assertEquals(1, history().getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_history).getVisibility());

        // A second calculation adds a record instead of replacing the first: 72 / 3.24 = 22.22,
        // and the history grows to two entries.
        calculate("45", "180", "72");
        assertEquals("22.22", text(R.id.bmi_result));
        assertEquals(2, history().getAdapter().getItemCount());
    }

    @Test
    public void longPressInTheHistoryRemovesThatRecord() {
        calculate("45", "180", "90");
        calculate("45", "180", "72");
        RecyclerView list = history();
        // Position 0 holds the newer record: after the long press the 22.22 record is gone and
        // 27.78 is what stays in the database.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemholder).performLongClick();
        idle();

        assertEquals(1, list.getAdapter().getItemCount());
        List<InfoModel> left = db.GET_ALL_DATA(uid);
        assertEquals(1, left.size());
        assertEquals("27.78", left.get(0).getBmiResult());
    }

    @Test
    public void emptyHeightShowsTheMessageAndStoresNothing() {
        // Height stays blank, yet the button is still enabled, so the empty field is only caught
        // when Calculate is pressed.
        tab(2);
        field(R.id.user_age_setting).setText("45");
        field(R.id.user_weight_setting).setText("90");
        int toasts = ShadowToast.shownToastCount();
        assertTrue(screen.findViewById(R.id.calculate_btn).isEnabled());
        screen.findViewById(R.id.calculate_btn).performClick();
        idle();

        // The toast count is compared with the total from before the click, so exactly one new
        // toast must appear.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.enter_bmi_details), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.GET_ALL_DATA(uid).size());
        // The pager stays on the input page instead of moving to the result.
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void imperialInchesAndPoundsGiveTheConvertedBmi() {
        tab(2);
        screen.findViewById(R.id.btn_imperial).performClick();
        // With the imperial button pressed, height is read in inches and weight in pounds before
        // the BMI is worked out.
        calculate("45", "70", "160");

        // 70 in x 2.54 = 177.8 cm, 160 lb / 2.2 = 72.73 kg
        assertEquals("23.01", text(R.id.bmi_result));
        // The converted values give 72.73 / 1.778² ≈ 23.01, while the stored record keeps the
        // height as typed, 70, not in centimetres.
        assertEquals("70", db.GET_ALL_DATA(uid).get(0).getHeight());
    }

    @Test
    public void commaDecimalWeightIsStored() {
        // A comma is accepted as the decimal separator: 80,5 is read as 80.5, and 80.5 / 3.24 =
        // 24.845… rounds to 24.85.
        calculate("45", "180", "80,5");

        assertEquals("24.85", text(R.id.bmi_result));
        assertEquals(1, db.GET_ALL_DATA(uid).size());
    }

    // --- steps ---

    /** On the input page: age, height and weight typed in, then Calculate. */
    private void calculate(String age, String height, String weight) {
        // Always goes back to the input page first, so it also works right after an earlier
        // calculation has switched to the result page.
        tab(2);
        field(R.id.user_age_setting).setText(age);
        field(R.id.user_height_setting).setText(height);
        field(R.id.user_weight_setting).setText(weight);
        screen.findViewById(R.id.calculate_btn).performClick();
        idle();
    }

    private RecyclerView history() {
        // The list is only looked up once the history page is selected and settled, because the
        // pager drops pages far from the current one.
        tab(1);
        return screen.findViewById(R.id.history_list);
    }

    /** Taps the tab, then lets the page slide in to its end, as the screen does when drawn. */
    private void tab(int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Moves the main looper's clock on by one second, so the work and timed steps posted by
        // the tab selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The bitmap has the decor view's full size, so the draw calls lay out every page on a
        // canvas as large as the window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas); // the scroll reaches its end
        root.draw(canvas); // the pager settles there and drops the far page
        idle();
    }

    private ViewPager pager() {
        return screen.findViewById(R.id.custom_viewpager);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
