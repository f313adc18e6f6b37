/*
 * Binds the twenty id'd views of the input dialog layout (R.layout.activity_input_dialog) to final
 * fields. They include three NumberPickers, three TextViews named after them, two
 * TextInputLayouts, an EditText with a TextView, two MaterialButtons, a ScrollView, a Toolbar and
 * several LinearLayout and RelativeLayout containers. inflate creates the tree without attaching
 * it and hands it to bind. bind checks every id in field order and throws on the first one absent,
 * so the private constructor only ever receives found views. Callers then read the public fields
 * directly; the binding keeps no other state.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityInputDialogBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot; every other field is looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final RelativeLayout mainl;

  /**
   * The three pickers are independent views; nothing in this class sets or links their values or
   * ranges.
   */
  @NonNull
  public final NumberPicker npDiasPressure;

  @NonNull
  public final NumberPicker npPulse;

  @NonNull
  public final NumberPicker npSysPressure;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout shortnote;

  /**
   * The only EditText bound by this class.
   */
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

  /**
   * Only the TextInputLayout wrappers are bound; any text field inside them has no field of its
   * own and is reached through getEditText().
   */
  @NonNull
  public final TextInputLayout tilDialogTaskDate;

  @NonNull
  public final TextInputLayout tilDialogTaskTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so swapping two in
   * bind's final call would compile yet fill the wrong fields.
   */
  private ActivityInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnSaveState,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout datetime,
      @NonNull LinearLayout lltp, @NonNull LinearLayout lltv, @NonNull RelativeLayout mainl,
      @NonNull NumberPicker npDiasPressure, @NonNull NumberPicker npPulse,
      @NonNull NumberPicker npSysPressure, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout shortnote, @NonNull EditText statnote,
      @NonNull TextView statnotetitle, @NonNull TextView textViewDias,
      @NonNull TextView textViewPulse, @NonNull TextView textViewSys,
      @NonNull TextInputLayout tilDialogTaskDate, @NonNull TextInputLayout tilDialogTaskTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnSaveState = btnSaveState;
    this.buttonsLayout = buttonsLayout;
    this.datetime = datetime;
    this.lltp = lltp;
    this.lltv = lltv;
    this.mainl = mainl;
    this.npDiasPressure = npDiasPressure;
    this.npPulse = npPulse;
    this.npSysPressure = npSysPressure;
    this.scrollView = scrollView;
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
    return rootView;
  }

  @NonNull
  public static ActivityInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind needs; when
    // requested, it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_input_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below; the first missing view ends the block with id naming it,
    // and later views are not looked up at all.
    missingId: {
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

      // The resource id is buttons_layout while the field is buttonsLayout, the camel-case form of
      // the id, so search the layout XML for buttons_layout.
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

      id = R.id.mainl;
      RelativeLayout mainl = ViewBindings.findChildViewById(rootView, id);
      if (mainl == null) {
        break missingId;
      }

      // The three pickers are looked up in alphabetical order of their ids, diastolic before pulse
      // before systolic, not in any on-screen order.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all twenty lookups returned non-null; the RelativeLayout cast matches
      // the return type of getRoot.
      return new ActivityInputDialogBinding((RelativeLayout) rootView, btnDialogCancel,
          btnSaveState, buttonsLayout, datetime, lltp, lltv, mainl, npDiasPressure, npPulse,
          npSysPressure, scrollView, shortnote, statnote, statnotetitle, textViewDias,
          textViewPulse, textViewSys, tilDialogTaskDate, tilDialogTaskTime, toolbar);
    }
    // Example: if tilDialogTaskTime were absent, the first eighteen lookups pass, id holds
    // R.id.tilDialogTaskTime, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
