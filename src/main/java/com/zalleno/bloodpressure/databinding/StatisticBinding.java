/*
 * Binds the statistic layout: a DrawerLayout root containing an included layout, a NavigationView
 * and a Toolbar. bind finds the included view by ID and wraps it in its own
 * ContentStatisticRecyclerBinding, so its children are reached through that nested binding rather
 * than through fields here. Lookups run in order, and the first missing ID ends in a
 * NullPointerException that names it.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.navigation.NavigationView;

public final class StatisticBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the included layout, built by ContentStatisticRecyclerBinding.bind on the
   * view found under R.id.contentstatisticrec.
   */
  @NonNull
  public final ContentStatisticRecyclerBinding contentstatisticrec;

  /**
   * Same object as the private rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private StatisticBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentStatisticRecyclerBinding contentstatisticrec,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentstatisticrec = contentstatisticrec;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentstatisticrec;
      // Kept as a plain View because it is passed straight to
      // ContentStatisticRecyclerBinding.bind; only its presence is checked here.
      View contentstatisticrec = ViewBindings.findChildViewById(rootView, id);
      if (contentstatisticrec == null) {
        break missingId;
      }
      ContentStatisticRecyclerBinding binding_contentstatisticrec = ContentStatisticRecyclerBinding.bind(contentstatisticrec);

      // There is no lookup for the root, so id is not changed here; a break after this point
      // reports navView or toolbar.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new StatisticBinding((DrawerLayout) rootView, binding_contentstatisticrec,
          drawerLayout, navView, toolbar);
    }
    // id names the first of contentstatisticrec, navView and toolbar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
