/*
 * Binds the dialog_settings layout, a LinearLayout root, to a save Button, an EditText and a
 * TimePicker. Callers get an instance either by inflating through one of the inflate overloads or
 * by passing an existing root to bind. Both paths end in bind, which resolves the three children
 * in a fixed order. It stops at the first one that is absent, reporting its resource name in a
 * NullPointerException.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveNotif;

  @NonNull
  public final EditText editCurrentNotif;

  @NonNull
  public final TimePicker timeEditPicker;

  private DialogSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveNotif,
      @NonNull EditText editCurrentNotif, @NonNull TimePicker timeEditPicker) {
    this.rootView = rootView;
    this.btnSaveNotif = btnSaveNotif;
    this.editCurrentNotif = editCurrentNotif;
    this.timeEditPicker = timeEditPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, keeps parent-derived layout
    // parameters while honouring the flag. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is btnSaveNotif, editCurrentNotif, timeEditPicker. If the EditText and the
      // TimePicker are both absent, the message names editCurrentNotif, because the block is left
      // at the first failure.
      id = R.id.btnSaveNotif;
      Button btnSaveNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNotif == null) {
        break missingId;
      }

      id = R.id.editCurrentNotif;
      EditText editCurrentNotif = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentNotif == null) {
        break missingId;
      }

      id = R.id.timeEditPicker;
      // The TimePicker is the last view checked. Reaching the constructor below means all three
      // children were found under this root.
      TimePicker timeEditPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeEditPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Any other type throws a ClassCastException
      // after all three lookups succeed.
      return new DialogSettingsBinding((LinearLayout) rootView, btnSaveNotif, editCurrentNotif,
          timeEditPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
