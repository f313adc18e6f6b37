/*
 * Gives typed access to the graphnewmpchart layout: a RelativeLayout root with an app bar, a
 * toolbar, an AppCompatTextView, a LinearLayout and an MPAndroidChart LineChart. Both inflate
 * paths end in bind, which resolves five child IDs in turn. It either returns the holder or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public final class GraphnewmpchartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final AppCompatTextView infotext;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LineChart linechart;

  /**
   * The root itself, so relview and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout relview;

  @NonNull
  public final Toolbar toolbar;

  private GraphnewmpchartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull AppCompatTextView infotext,
      @NonNull LinearLayout linear, @NonNull LineChart linechart, @NonNull RelativeLayout relview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.infotext = infotext;
    this.linear = linear;
    this.linechart = linechart;
    this.relview = relview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphnewmpchartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphnewmpchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated RelativeLayout stays the root. addView follows
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.graphnewmpchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphnewmpchartBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still holding the ID just searched, which the error path
    // below reports.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.infotext;
      AppCompatTextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      // Cast rather than looked up because the root is this view; a differently typed root throws
      // ClassCastException.
      RelativeLayout relview = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GraphnewmpchartBinding((RelativeLayout) rootView, appbarlayout, infotext, linear,
          linechart, relview, toolbar);
    }
    // The resource name makes the failure readable: a missing toolbar, for example, is reported by
    // its toolbar name instead of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
