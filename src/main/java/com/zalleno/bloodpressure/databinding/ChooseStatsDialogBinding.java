/*
 * Binds the views of the choose_stats_dialog layout: a FrameLayout root, a CardView, a header, a
 * LottieAnimationView logo and two MaterialButtons in a button row. inflate creates the view tree
 * and passes it to bind. bind checks each required child in field order and only then calls the
 * private constructor, so every field of a returned instance is non-null. layoutCloseDialog is the
 * root FrameLayout itself, so it and getRoot return the same object.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ChooseStatsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final LinearLayout header;

  /**
   * Same object as rootView, so listeners or changes made through this field act on the whole
   * dialog root, not on a separate child.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final MaterialButton newstats;

  @NonNull
  public final MaterialButton oldstats;

  private ChooseStatsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choosebuttons, @NonNull LinearLayout header,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull LottieAnimationView logo, @NonNull MaterialButton newstats,
      @NonNull MaterialButton oldstats) {
    this.rootView = rootView;
    this.choosebuttons = choosebuttons;
    this.header = header;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.logo = logo;
    this.newstats = newstats;
    this.oldstats = oldstats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseStatsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseStatsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets the inflater build layout params
    // from it. The addView below runs only on request, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.choose_stats_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseStatsDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.choosebuttons;
      // findChildViewById is generic, so this assignment casts to LinearLayout; a view of another
      // type under this id throws ClassCastException instead of reaching the missing-view branch.
      LinearLayout choosebuttons = ViewBindings.findChildViewById(rootView, id);
      if (choosebuttons == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused. A root that is not a FrameLayout fails
      // with ClassCastException at this line, after choosebuttons and header have already been
      // found.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.newstats;
      MaterialButton newstats = ViewBindings.findChildViewById(rootView, id);
      if (newstats == null) {
        break missingId;
      }

      id = R.id.oldstats;
      MaterialButton oldstats = ViewBindings.findChildViewById(rootView, id);
      if (oldstats == null) {
        break missingId;
      }

      return new ChooseStatsDialogBinding((FrameLayout) rootView, choosebuttons, header,
          layoutCloseDialog, layoutMain, logo, newstats, oldstats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
