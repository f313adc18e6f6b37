/*
 * Holds the views of bmi_activity_home behind ViewBinding. inflate builds the tree and passes its
 * root to bind. bind looks up the banner container, the ViewPager, the TabLayout and the toolbar
 * by id, in that order. When all four are found, bind returns them wrapped with the root.
 * Otherwise it throws NullPointerException naming the first missing id, and the later lookups
 * never run.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalleno.bloodpressure.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.bmi_activity_home: toolbar, the tab strip, the ViewPager holding the BMI pages and
 * the banner container.
 */
public final class BmiActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ViewPager customViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every field arrives from bind already checked for null.
   */
  private BmiActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ViewPager customViewpager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.customViewpager = customViewpager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root and lets parent
    // shape its layout params. The explicit addView then attaches it and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bmi_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiActivityHomeBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.custom_viewpager;
      // The found view is cast to ViewPager on assignment. A view of another type under
      // R.id.custom_viewpager throws ClassCastException here instead of reaching the missing-view
      // message.
      ViewPager customViewpager = ViewBindings.findChildViewById(rootView, id);
      if (customViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails this cast.
      return new BmiActivityHomeBinding((LinearLayout) rootView, adViewContainer, customViewpager,
          tabLayout, toolbar);
    }
    // Only a break reaches this point. For example, with tab_layout absent, the message carries
    // that id's full resource name, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
