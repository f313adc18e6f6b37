/*
 * Gives typed access to the views of the dialog layout, a LinearLayout holding two EditText fields
 * with ids editMail and editName. The inflate methods build the tree and hand its root to bind,
 * which finds both fields in that order and constructs the binding through the private
 * constructor. If either lookup comes back null, bind throws instead, naming the first id not
 * found.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMail;

  @NonNull
  public final EditText editName;

  /**
   * Private, reached only from bind after both lookups succeeded, so neither field is null.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editMail,
      @NonNull EditText editName) {
    this.rootView = rootView;
    this.editMail = editMail;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching follows, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // editMail is checked first, so if both fields are absent the message names editMail alone.
      id = R.id.editMail;
      EditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of another type throws ClassCastException even
      // when both ids were found.
      return new DialogBinding((LinearLayout) rootView, editMail, editName);
    }
    // getResourceName maps the id left at the break to its full name, in the form
    // package:id/editName when only editName was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
