/*
 * Opens the legend from a new profile's readings menu, checks that the blood pressure, MAP and
 * pulse pressure sections show their titles and bands, and checks that the up button finishes the
 * screen.
 */
package com.zalleno.bloodpressure.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalleno.bloodpressure.FromStart;
import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.legende.LegendeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The legend screen, reached from the app's start: profile list, tap the profile, the readings screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class LegendTest {

    @Test
    public void legendShowsTheColourBandsAndUpCloses() {
        LegendeActivity screen = FromStart.menu(FromStart.profile("Anna"), R.id.action_legend, LegendeActivity.class);

        assertEquals(screen.getString(R.string.legend_bp_title), text(screen, R.id.bloodpressure));
        assertEquals(screen.getString(R.string.legend_bp_low), text(screen, R.id.bloodpressureinfo5));
        assertEquals(screen.getString(R.string.legend_mad_title), text(screen, R.id.madtitle));
        assertEquals(screen.getString(R.string.legend_pp_title), text(screen, R.id.pulsepressuretitle));
        // The first child of the blood pressure layout is expected to be the normal band.
        TextView normalBand = (TextView) screen.<android.view.ViewGroup>findViewById(R.id.bloodpressurelayout).getChildAt(0);
        assertEquals(screen.getString(R.string.legend_bp_normal), normalBand.getText().toString());

        // android.R.id.home is the action bar's up button, which closes the legend.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    private static String text(LegendeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
