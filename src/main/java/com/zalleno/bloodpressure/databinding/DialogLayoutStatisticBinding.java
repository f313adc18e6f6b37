/*
 * Binds the dialog_layout_statistic layout, a FrameLayout root, to typed references for its card,
 * header, button row, scroll view, animation view and five MaterialButtons. One button closes the
 * dialog and four are named for day counts. Inflation always goes through bind, which resolves
 * each child by id in a fixed order and stops at the first missing one. The root also appears as
 * the field layoutCloseDialog.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLayoutStatisticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final LinearLayout header;

  /**
   * This field and rootView hold the same object. Code that treats it as a separate overlay is in
   * fact acting on the whole dialog root.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final MaterialButton ninetydays;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MaterialButton sevendays;

  @NonNull
  public final MaterialButton sixtydays;

  @NonNull
  public final MaterialButton thirtydays;

  private DialogLayoutStatisticBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choosebuttons, @NonNull MaterialButton close,
      @NonNull LinearLayout header, @NonNull FrameLayout layoutCloseDialog,
      @NonNull CardView layoutMain, @NonNull LottieAnimationView logo,
      @NonNull MaterialButton ninetydays, @NonNull ScrollView scrollview,
      @NonNull MaterialButton sevendays, @NonNull MaterialButton sixtydays,
      @NonNull MaterialButton thirtydays) {
    this.rootView = rootView;
    this.choosebuttons = choosebuttons;
    this.close = close;
    this.header = header;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.logo = logo;
    this.ninetydays = ninetydays;
    this.scrollview = scrollview;
    this.sevendays = sevendays;
    this.sixtydays = sixtydays;
    this.thirtydays = thirtydays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag rather than by the inflater. That way bind always receives
    // the inflated layout root, not the parent, and it needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_layout_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutStatisticBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked alphabetically, so ninetydays is looked up before sevendays, sixtydays and
      // thirtydays. If ninetydays and sevendays are both missing, the exception names ninetydays.
      id = R.id.choosebuttons;
      LinearLayout choosebuttons = ViewBindings.findChildViewById(rootView, id);
      if (choosebuttons == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never returns the root
      // view. This cast is reached only after choosebuttons, close and header were found. So a
      // root of the wrong type reports missing views first if any of those three are absent, and
      // otherwise throws a ClassCastException here.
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

      // Each day-count button is resolved separately. A layout with only some of them present
      // still fails at the first absent one in this order.
      id = R.id.ninetydays;
      MaterialButton ninetydays = ViewBindings.findChildViewById(rootView, id);
      if (ninetydays == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sevendays;
      MaterialButton sevendays = ViewBindings.findChildViewById(rootView, id);
      if (sevendays == null) {
        break missingId;
      }

      id = R.id.sixtydays;
      MaterialButton sixtydays = ViewBindings.findChildViewById(rootView, id);
      if (sixtydays == null) {
        break missingId;
      }

      id = R.id.thirtydays;
      MaterialButton thirtydays = ViewBindings.findChildViewById(rootView, id);
      if (thirtydays == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share the MaterialButton type, so a swap would still compile and silently mix up the
      // buttons.
      return new DialogLayoutStatisticBinding((FrameLayout) rootView, choosebuttons, close, header,
          layoutCloseDialog, layoutMain, logo, ninetydays, scrollview, sevendays, sixtydays,
          thirtydays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
