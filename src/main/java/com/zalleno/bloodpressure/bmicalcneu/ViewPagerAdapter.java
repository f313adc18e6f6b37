/*
 * Supplies a view pager with a fixed set of fragments passed in as an array, along with parallel
 * arrays of page titles and tab icons indexed by the same position. The page count comes from the
 * fragment array, so the title and icon arrays must be at least as long or getPageTitle and
 * getTabView throw. getTabView builds a custom tab view showing the title and icon for one
 * position.
 */
package com.zalleno.bloodpressure.bmicalcneu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalleno.bloodpressure.R;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    // Member variables.
    private Fragment[] fragments;
    private String[] pageTitle;
    private int[] tabIcons;
    private Context context;

    public ViewPagerAdapter(Context context, @NonNull FragmentManager fm, Fragment[] fragments, String[] pageTitle, int[] tabIcons) {
        // Only the visible page's fragment is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.pageTitle = pageTitle;
        this.context = context;
        this.tabIcons = tabIcons;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getItemPosition(Object object) {
        int index = 0;
        // Settings maps to 2, History to 1, Home and any other object to 0.
        if (object instanceof SettingsFragment) index = 2;
        else if (object instanceof HistoryFragment) index = 1;
        else if (object instanceof HomeFragment) index = 0;
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitle[position];
    }

    public View getTabView(int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.bmi_custom_tab, null);
        TextView tv = v.findViewById(R.id.title);
        ImageView img = v.findViewById(R.id.icon);
        tv.setText(pageTitle[position]);
        img.setImageResource(tabIcons[position]);
        return v;
    }
}
