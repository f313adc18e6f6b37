/*
 * Runs a swipeable tutorial of nine pages. A ViewPager is filled by a state-saving pager adapter
 * that builds each page's fragment from its index, and every page change rebuilds the options
 * menu. Leaving with Back first stores false under the "tutrorial" preference key, then lets the
 * activity close as usual.
 */
package com.zalleno.bloodpressure;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Tutorial extends FragmentActivity {
    final String LOG_TAG = "myLogs";
    /**
     * Page count the adapter reports, so ScreenSlidePageFragment.create receives positions 0 to 8.
     */
    private static final int NUM_PAGES = 9;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        Log.d(LOG_TAG, "tutor = ");
        mPager = findViewById(R.id.pager);
        // Passes the framework FragmentManager because the legacy FragmentStatePagerAdapter works
        // with android.app fragments, the same Fragment type getItem returns.
        mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Written before super.onBackPressed() so the flag is stored before the activity finishes.
        SharedPreference.SavePreferences(this, "tutrorial",false);
        super.onBackPressed();
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ScreenSlidePageFragment.create(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
