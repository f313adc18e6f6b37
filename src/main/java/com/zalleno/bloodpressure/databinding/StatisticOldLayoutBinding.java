/*
 * Binds the statistic_old_layout tree, whose root is a DrawerLayout, to typed fields, and nests a
 * ContentStatisticBinding for the content section. inflate builds the tree and passes its root to
 * bind. bind resolves the content section, the navigation view and the toolbar in that order, and
 * throws a NullPointerException naming the first ID it cannot find.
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

public final class StatisticOldLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The children of the contentstatistic view are resolved by ContentStatisticBinding.bind, not by
   * this class's own lookups.
   */
  @NonNull
  public final ContentStatisticBinding contentstatistic;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private StatisticOldLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentStatisticBinding contentstatistic, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentstatistic = contentstatistic;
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
  public static StatisticOldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the DrawerLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.statistic_old_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticOldLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentstatistic;
      View contentstatistic = ViewBindings.findChildViewById(rootView, id);
      if (contentstatistic == null) {
        break missingId;
      }
      // The content section is bound before navView and toolbar are looked up, so whatever
      // ContentStatisticBinding.bind does happens first.
      ContentStatisticBinding binding_contentstatistic = ContentStatisticBinding.bind(contentstatistic);

      // The drawer needs no lookup because it is the root itself. A root of another type fails
      // here with a ClassCastException, after the content section has already been bound.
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

      return new StatisticOldLayoutBinding((DrawerLayout) rootView, binding_contentstatistic,
          drawerLayout, navView, toolbar);
    }
    // id still holds the last ID that was tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
