/*
 * Gives typed access to the views of the dialog_stat layout: two MaterialButtons, layout
 * containers, three NumberPickers, text views, an EditText and two TextInputLayouts. Both inflate
 * overloads build the tree from that layout and pass its root to bind. Callers can also use bind
 * directly on a tree they inflated themselves. bind resolves each required child in a fixed order
 * and stops at the first one it cannot find, so any instance it returns holds a non-null view in
 * every field. Beyond holding these references the class keeps no state and leaves the views
 * unchanged.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogStatBinding implements ViewBinding {
  /**
   * Not found by id like the other fields: it is the view handed to bind, cast to RelativeLayout,
   * and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null, since bind builds an
   * instance only after every lookup has returned a view.
   */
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

  /**
   * Private, so instances come only from bind, either directly or through inflate; the parameter
   * order has to match the argument order in bind's constructor call.
   */
  private DialogStatBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnSaveState, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout datetime, @NonNull LinearLayout lltp, @NonNull LinearLayout lltv,
      @NonNull NumberPicker npDiasPressure, @NonNull NumberPicker npPulse,
      @NonNull NumberPicker npSysPressure, @NonNull RelativeLayout shortnote,
      @NonNull EditText statnote, @NonNull TextView statnotetitle, @NonNull TextView textViewDias,
      @NonNull TextView textViewPulse, @NonNull TextView textViewSys,
      @NonNull TextInputLayout tilDialogTaskDate, @NonNull TextInputLayout tilDialogTaskTime) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root's layout_ attributes and the view is
   * not added to any container.
   */
  @NonNull
  public static DialogStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root; whether the root is actually added is decided by the branch below.
    View root = inflater.inflate(R.layout.dialog_stat, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it; the
    // view is added before bind runs, so if bind then throws the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block serves as a forward jump: a failed lookup skips the remaining lookups and
    // the return, leaving id set to the failing id. For example, if statnote is absent, nothing
    // from statnotetitle onward is searched.
    missingId: {
      id = R.id.btnDialogCancel;
      // findChildViewById searches the descendants of rootView and returns null on no match; its
      // generic return is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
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

      // Reached only when all seventeen lookups succeeded; a root that is not a RelativeLayout
      // fails with ClassCastException here rather than with the missing-view message.
      return new DialogStatBinding((RelativeLayout) rootView, btnDialogCancel, btnSaveState,
          buttonsLayout, datetime, lltp, lltv, npDiasPressure, npPulse, npSysPressure, shortnote,
          statnote, statnotetitle, textViewDias, textViewPulse, textViewSys, tilDialogTaskDate,
          tilDialogTaskTime);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.zalleno.bloodpressure:id/btnSaveState".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for the null lookup result; its message carries the resource
    // name, pinpointing the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
