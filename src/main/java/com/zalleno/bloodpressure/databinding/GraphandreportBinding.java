/*
 * Gives typed access to the twelve views of the graphandreport layout: a RelativeLayout root with,
 * among others, an app bar, a toolbar, two TextInputLayouts, an MPAndroidChart LineChart, a
 * progress bar and two export buttons. Inflating goes through bind, which resolves every view by
 * ID in order. It either returns a fully populated holder or throws a NullPointerException naming
 * the first ID it could not find. The fields are final and public, so once bound, callers read the
 * views directly for the life of the binding.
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

public final class GraphandreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final RelativeLayout datetime;

  @NonNull
  public final MaterialButton exportdoc;

  @NonNull
  public final MaterialButton exportpdf;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child: bind casts the root itself into this field, so relview and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relview;

  @NonNull
  public final TextView texttitle;

  @NonNull
  public final TextInputLayout tilDialogDatetwo;

  @NonNull
  public final TextInputLayout tilDialogTaskDate;

  @NonNull
  public final Toolbar toolbar;

  private GraphandreportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull RelativeLayout datetime,
      @NonNull MaterialButton exportdoc, @NonNull MaterialButton exportpdf,
      @NonNull LinearLayout linear, @NonNull LineChart linechart, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relview, @NonNull TextView texttitle,
      @NonNull TextInputLayout tilDialogDatetwo, @NonNull TextInputLayout tilDialogTaskDate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.datetime = datetime;
    this.exportdoc = exportdoc;
    this.exportpdf = exportpdf;
    this.linear = linear;
    this.linechart = linechart;
    this.progressBar = progressBar;
    this.relview = relview;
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
  public static GraphandreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unparented, unattached inflate; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphandreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the returned root while still
    // letting the parent supply layout params. Attachment, when asked for, follows as a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.graphandreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphandreportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. id is reassigned
    // before every lookup, so at a break it names the view being searched for.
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

      id = R.id.exportdoc;
      MaterialButton exportdoc = ViewBindings.findChildViewById(rootView, id);
      if (exportdoc == null) {
        break missingId;
      }

      id = R.id.exportpdf;
      MaterialButton exportpdf = ViewBindings.findChildViewById(rootView, id);
      if (exportpdf == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linechart;
      // The view under R.id.linechart must be a LineChart; a view of another class at that ID
      // fails the assignment with ClassCastException instead of yielding null.
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout relview = (RelativeLayout) rootView;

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

      // Reached only when every lookup above returned a view, which is what lets all fields carry
      // @NonNull.
      return new GraphandreportBinding((RelativeLayout) rootView, appbarlayout, datetime, exportdoc,
          exportpdf, linear, linechart, progressBar, relview, texttitle, tilDialogDatetwo,
          tilDialogTaskDate, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
