/*
 * Gives typed access to the views of the graph layout, whose root is itself a TabHost. Both
 * inflate methods end in bind, which looks up each required child by ID in a fixed order and
 * builds the holder only when all of them are found. Otherwise the first missing ID is reported by
 * its resource name in a NullPointerException.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class GraphBinding implements ViewBinding {
  /**
   * Same object as tabhost, since bind passes the cast root for both.
   */
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final LinearLayout graph3Month;

  @NonNull
  public final LinearLayout graphAllPeriod;

  @NonNull
  public final LinearLayout graphMonth;

  @NonNull
  public final LinearLayout graphWeek;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private GraphBinding(@NonNull TabHost rootView, @NonNull LinearLayout graph3Month,
      @NonNull LinearLayout graphAllPeriod, @NonNull LinearLayout graphMonth,
      @NonNull LinearLayout graphWeek, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.graph3Month = graph3Month;
    this.graphAllPeriod = graphAllPeriod;
    this.graphMonth = graphMonth;
    this.graphWeek = graphWeek;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand afterwards, so the
    // inflated view rather than the parent becomes the binding root. An attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing the result, so breaking out of this block
    // leaves id naming the view that was absent.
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

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The root itself is the TabHost, so it is cast rather than searched for; a root of another
      // type throws ClassCastException here.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new GraphBinding((TabHost) rootView, graph3Month, graphAllPeriod, graphMonth,
          graphWeek, tabcontent, tabhost, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
