/*
 * Gives typed access to the views of the graphbydays layout: a RelativeLayout root with an app
 * bar, a toolbar, a LineChart, a progress bar, two TextInputLayouts and a showstats button. The
 * inflate overloads feed bind, which walks the required IDs one after another and stops at the
 * first absent view. It then throws a NullPointerException carrying that view's resource name;
 * only when all views are present is the immutable holder built. Field names such as linechart and
 * tilDialogTaskDate match those in GraphandreportBinding, but each binding inflates its own layout
 * resource.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class GraphbydaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final RelativeLayout datetime;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the root cast to RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relview;

  @NonNull
  public final MaterialButton showstats;

  @NonNull
  public final TextView texttitle;

  @NonNull
  public final TextInputLayout tilDialogDatetwo;

  @NonNull
  public final TextInputLayout tilDialogTaskDate;

  @NonNull
  public final Toolbar toolbar;

  private GraphbydaysBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull RelativeLayout datetime, @NonNull LinearLayout linear, @NonNull LineChart linechart,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relview,
      @NonNull MaterialButton showstats, @NonNull TextView texttitle,
      @NonNull TextInputLayout tilDialogDatetwo, @NonNull TextInputLayout tilDialogTaskDate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.datetime = datetime;
    this.linear = linear;
    this.linechart = linechart;
    this.progressBar = progressBar;
    this.relview = relview;
    this.showstats = showstats;
    this.texttitle = texttitle;
    this.tilDialogDatetwo = tilDialogDatetwo;
    this.tilDialogTaskDate = tilDialogTaskDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphbydaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so nothing outside the inflated tree is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphbydaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent shape the layout params
    // without becoming the returned view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.graphbydays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphbydaysBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first, so after a break the code below reports exactly the
    // lookup that came back null. The lookup order decides which ID is named when several views
    // are absent.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.datetime;
      RelativeLayout datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is this field's view, so it is taken by cast instead of being searched for; a
      // differently typed root throws ClassCastException.
      RelativeLayout relview = (RelativeLayout) rootView;

      id = R.id.showstats;
      // Example: if the layout drops showstats, the five lookups before it succeed, the break
      // fires here and the exception names showstats.
      MaterialButton showstats = ViewBindings.findChildViewById(rootView, id);
      if (showstats == null) {
        break missingId;
      }

      id = R.id.texttitle;
      TextView texttitle = ViewBindings.findChildViewById(rootView, id);
      if (texttitle == null) {
        break missingId;
      }

      id = R.id.tilDialogDatetwo;
      TextInputLayout tilDialogDatetwo = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogDatetwo == null) {
        break missingId;
      }

      id = R.id.tilDialogTaskDate;
      TextInputLayout tilDialogTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogTaskDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GraphbydaysBinding((RelativeLayout) rootView, appbarlayout, datetime, linear,
          linechart, progressBar, relview, showstats, texttitle, tilDialogDatetwo, tilDialogTaskDate,
          toolbar);
    }
    // Only reached by a break; building the message can itself throw Resources.NotFoundException
    // if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
