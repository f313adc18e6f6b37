/*
 * Binds the dialog_statalt layout, under a RelativeLayout root, with the same seventeen view
 * fields, ids and view classes that DialogStatBinding uses for dialog_stat. inflate builds the
 * tree from dialog_statalt and passes its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks the children up one by one in declaration order and throws on the
 * first missing one, so every field of a returned instance refers to a real view. Because the ids
 * are shared, dialog_statalt must define each of them with a compatible view class or bind fails
 * for this binding.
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

public final class DialogStataltBinding implements ViewBinding {
  /**
   * The view bind received, held as RelativeLayout and exposed by getRoot; the cast in bind
   * requires dialog_statalt's root to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are final and non-null; they are filled once through the constructor after
   * bind has confirmed each one exists.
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
   * Private: bind is the one caller, and it passes the views by position, so adding or reordering
   * a field means editing both this signature and that call.
   */
  private DialogStataltBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnSaveState,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout datetime,
      @NonNull LinearLayout lltp, @NonNull LinearLayout lltv, @NonNull NumberPicker npDiasPressure,
      @NonNull NumberPicker npPulse, @NonNull NumberPicker npSysPressure,
      @NonNull RelativeLayout shortnote, @NonNull EditText statnote,
      @NonNull TextView statnotetitle, @NonNull TextView textViewDias,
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
   * No parent is given, so the root's layout_ attributes are not applied and the returned root is
   * detached.
   */
  @NonNull
  public static DialogStataltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStataltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create matching layout parameters for the
    // root; attachment is handled separately below.
    View root = inflater.inflate(R.layout.dialog_statalt, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws. The root is
    // attached before bind, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStataltBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each break leaves this block with id still naming the failed lookup. For example, a missing
    // npPulse skips npSysPressure and every later lookup.
    missingId: {
      id = R.id.btnDialogCancel;
      // Returns null when no descendant of rootView has this id; the result is cast to the local's
      // type, so a differently typed view with the same id throws ClassCastException.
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

      // Constructed only after every lookup passed; if rootView is not a RelativeLayout, this cast
      // throws before any object exists.
      return new DialogStataltBinding((RelativeLayout) rootView, btnDialogCancel, btnSaveState,
          buttonsLayout, datetime, lltp, lltv, npDiasPressure, npPulse, npSysPressure, shortnote,
          statnote, statnotetitle, textViewDias, textViewPulse, textViewSys, tilDialogTaskDate,
          tilDialogTaskTime);
    }
    // Produces "package:type/entry", e.g. "com.zalleno.bloodpressure:id/tilDialogTaskTime".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent view; later lookups were never tried, so other ids may be
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
