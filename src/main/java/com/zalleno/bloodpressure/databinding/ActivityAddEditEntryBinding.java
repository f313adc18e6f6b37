/*
 * Binds the views of the activity_add_edit_entry layout to typed, final fields so callers reach
 * them without repeated id lookups. inflate inflates the layout and hands its root to bind; bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up nineteen
 * required ids under the root in a fixed order. It builds the holder only when all of them are
 * found, and otherwise throws an exception naming the first absent id. getRoot gives back the
 * RelativeLayout root that bind received.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls, so an instance never holds a null view.
 */
public final class ActivityAddEditEntryBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed through getRoot. bind casts it to RelativeLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnSaveState;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout datetime;

  @NonNull
  public final LinearLayout lltp;

  @NonNull
  public final LinearLayout lltv;

  /**
   * This class sets no range or value on the NumberPickers. It only holds the references.
   */
  @NonNull
  public final NumberPicker npDiasPressure;

  @NonNull
  public final NumberPicker npPulse;

  @NonNull
  public final NumberPicker npSysPressure;

  @NonNull
  public final RelativeLayout shortnote;

  @NonNull
  public final EditText statnote;

  @NonNull
  public final TextView statnotetitle;

  @NonNull
  public final TextView textViewDias;

  @NonNull
  public final TextView textViewPulse;

  @NonNull
  public final TextView textViewSys;

  @NonNull
  public final TextInputLayout tilDialogTaskDate;

  @NonNull
  public final TextInputLayout tilDialogTaskTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   * Arguments map one to one onto the fields.
   */
  private ActivityAddEditEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnSaveState, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout datetime, @NonNull LinearLayout lltp, @NonNull LinearLayout lltv,
      @NonNull NumberPicker npDiasPressure, @NonNull NumberPicker npPulse,
      @NonNull NumberPicker npSysPressure, @NonNull RelativeLayout shortnote,
      @NonNull EditText statnote, @NonNull TextView statnotetitle, @NonNull TextView textViewDias,
      @NonNull TextView textViewPulse, @NonNull TextView textViewSys,
      @NonNull TextInputLayout tilDialogTaskDate, @NonNull TextInputLayout tilDialogTaskTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnDialogCancel = btnDialogCancel;
    this.btnSaveState = btnSaveState;
    this.buttonsLayout = buttonsLayout;
    this.datetime = datetime;
    this.lltp = lltp;
    this.lltv = lltv;
    this.npDiasPressure = npDiasPressure;
    this.npPulse = npPulse;
    this.npSysPressure = npSysPressure;
    this.shortnote = shortnote;
    this.statnote = statnote;
    this.statnotetitle = statnotetitle;
    this.textViewDias = textViewDias;
    this.textViewPulse = textViewPulse;
    this.textViewSys = textViewSys;
    this.tilDialogTaskDate = tilDialogTaskDate;
    this.tilDialogTaskTime = tilDialogTaskTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field exactly as bind received it.
    return rootView;
  }

  @NonNull
  public static ActivityAddEditEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is not added to any container and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so bind runs on the layout's own root
    // rather than on the parent. A non-null parent still supplies layout params for that root.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_edit_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditEntryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup jumps past the constructor call while id still holds the failing resource,
    // so a single shared throw can report which view was absent. Lookups run in a fixed order: if
    // both npPulse and toolbar are missing, the message names npPulse.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById returns null when nothing under rootView carries the id. The typed
      // assignment casts the result, so a view of the wrong class throws a ClassCastException
      // instead of breaking out.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveState;
      MaterialButton btnSaveState = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveState == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.datetime;
      RelativeLayout datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.lltp;
      LinearLayout lltp = ViewBindings.findChildViewById(rootView, id);
      if (lltp == null) {
        break missingId;
      }

      id = R.id.lltv;
      LinearLayout lltv = ViewBindings.findChildViewById(rootView, id);
      if (lltv == null) {
        break missingId;
      }

      id = R.id.npDiasPressure;
      NumberPicker npDiasPressure = ViewBindings.findChildViewById(rootView, id);
      if (npDiasPressure == null) {
        break missingId;
      }

      id = R.id.npPulse;
      NumberPicker npPulse = ViewBindings.findChildViewById(rootView, id);
      if (npPulse == null) {
        break missingId;
      }

      id = R.id.npSysPressure;
      NumberPicker npSysPressure = ViewBindings.findChildViewById(rootView, id);
      if (npSysPressure == null) {
        break missingId;
      }

      id = R.id.shortnote;
      RelativeLayout shortnote = ViewBindings.findChildViewById(rootView, id);
      if (shortnote == null) {
        break missingId;
      }

      id = R.id.statnote;
      EditText statnote = ViewBindings.findChildViewById(rootView, id);
      if (statnote == null) {
        break missingId;
      }

      id = R.id.statnotetitle;
      TextView statnotetitle = ViewBindings.findChildViewById(rootView, id);
      if (statnotetitle == null) {
        break missingId;
      }

      id = R.id.textViewDias;
      TextView textViewDias = ViewBindings.findChildViewById(rootView, id);
      if (textViewDias == null) {
        break missingId;
      }

      id = R.id.textViewPulse;
      TextView textViewPulse = ViewBindings.findChildViewById(rootView, id);
      if (textViewPulse == null) {
        break missingId;
      }

      id = R.id.textViewSys;
      TextView textViewSys = ViewBindings.findChildViewById(rootView, id);
      if (textViewSys == null) {
        break missingId;
      }

      id = R.id.tilDialogTaskDate;
      TextInputLayout tilDialogTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogTaskDate == null) {
        break missingId;
      }

      id = R.id.tilDialogTaskTime;
      TextInputLayout tilDialogTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogTaskTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityAddEditEntryBinding((RelativeLayout) rootView, adViewContainer,
          btnDialogCancel, btnSaveState, buttonsLayout, datetime, lltp, lltv, npDiasPressure,
          npPulse, npSysPressure, shortnote, statnote, statnotetitle, textViewDias, textViewPulse,
          textViewSys, tilDialogTaskDate, tilDialogTaskTime, toolbar);
    }
    // getResourceName gives the package:id/entry form, so a layout lacking btnSaveState yields a
    // message ending in :id/btnSaveState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
