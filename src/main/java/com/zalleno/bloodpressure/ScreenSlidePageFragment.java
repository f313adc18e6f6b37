/*
 * Shows one tutorial picture. create stores the page number in the fragment arguments, and
 * onCreate reads it back, also after the system recreates the fragment. onCreateView then shows
 * the matching drawable from PAGES. It extends the platform android.app.Fragment, not the AndroidX
 * one.
 */
package com.zalleno.bloodpressure;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleno.bloodpressure.databinding.FragmentScreenSlidePageBinding;

/**
 * One page of the Tutorial: the picture of its page number on fragment_screen_slide_page.
 */
public class ScreenSlidePageFragment extends Fragment {
    public static final String ARG_PAGE = "page";
    /**
     * One picture per tutorial page, indexed by page number 0 to 8.
     */
    private static final int[] PAGES = {
            R.drawable.tutorial_page1, R.drawable.tutorial_page2, R.drawable.tutorial_page3,
            R.drawable.tutorial_page4, R.drawable.tutorial_page5, R.drawable.tutorial_page6,
            R.drawable.tutorial_page7, R.drawable.tutorial_page8, R.drawable.tutorial_page9
    };
    private int mPageNumber;

    public static ScreenSlidePageFragment create(int pageNumber) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without create, getArguments is null and this line throws NullPointerException.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentScreenSlidePageBinding binding =
                FragmentScreenSlidePageBinding.inflate(inflater, container, false);
        // A page number outside the array's range throws ArrayIndexOutOfBoundsException.
        binding.imageViewScreenProfile.setImageResource(PAGES[mPageNumber]);
        return binding.getRoot();
    }
}
