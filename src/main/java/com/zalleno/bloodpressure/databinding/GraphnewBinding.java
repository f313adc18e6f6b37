/*
 * Gives typed access to the views of the graphnew layout. A RelativeLayout root holds a toolbar, a
 * LinearLayout, four graph LinearLayouts and a TabHost, whose tab widget and content frame are
 * found under the platform IDs android.R.id.tabs and android.R.id.tabcontent. bind resolves each
 * view by ID in order and throws a NullPointerException naming the first missing one; otherwise it
 * returns the filled holder.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class GraphnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout graph3Month;

  @NonNull
  public final LinearLayout graphAllPeriod;

  @NonNull
  public final LinearLayout graphMonth;

  @NonNull
  public final LinearLayout graphWeek;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout relview;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Unlike in GraphBinding, the TabHost here is a descendant found by R.id.tabhost, not the root.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final Toolbar toolbar;

  private GraphnewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout graph3Month,
      @NonNull LinearLayout graphAllPeriod, @NonNull LinearLayout graphMonth,
      @NonNull LinearLayout graphWeek, @NonNull LinearLayout linear,
      @NonNull RelativeLayout relview, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.graph3Month = graph3Month;
    this.graphAllPeriod = graphAllPeriod;
    this.graphMonth = graphMonth;
    this.graphWeek = graphWeek;
    this.linear = linear;
    this.relview = relview;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphnewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false so getRoot stays the inflated RelativeLayout. The parent,
    // when given, only supplies layout params, and an attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.graphnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphnewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so the code after this block knows which view was
    // missing without tracking any other state.
    missingId: {
      id = R.id.graph3Month;
      LinearLayout graph3Month = ViewBindings.findChildViewById(rootView, id);
      if (graph3Month == null) {
        break missingId;
      }

      id = R.id.graphAllPeriod;
      LinearLayout graphAllPeriod = ViewBindings.findChildViewById(rootView, id);
      if (graphAllPeriod == null) {
        break missingId;
      }

      id = R.id.graphMonth;
      LinearLayout graphMonth = ViewBindings.findChildViewById(rootView, id);
      if (graphMonth == null) {
        break missingId;
      }

      id = R.id.graphWeek;
      LinearLayout graphWeek = ViewBindings.findChildViewById(rootView, id);
      if (graphWeek == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root serves as relview directly; a root of another class fails here with
      // ClassCastException.
      RelativeLayout relview = (RelativeLayout) rootView;

      // tabcontent and tabs use android.R IDs, the names a TabHost looks for when it is set up, so
      // they come from the platform namespace rather than the app's R.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view, so every field is non-null.
      return new GraphnewBinding((RelativeLayout) rootView, graph3Month, graphAllPeriod, graphMonth,
          graphWeek, linear, relview, tabcontent, tabhost, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
