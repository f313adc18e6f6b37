/*
 * Wraps the dialog_add_name layout, a LinearLayout holding two EditText fields and a
 * MaterialButton, in typed fields for the code that shows the dialog. The inflate methods create
 * the tree from the layout and pass its root to bind. bind looks up addMedicament, addNewName and
 * buttonok in that order and passes them to the private constructor; the first id that is not
 * found is named in a NullPointerException instead. Fields are final and set once, so the instance
 * has no state that changes after it is built.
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
import com.google.android.material.button.MaterialButton;

public final class DialogAddNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addMedicament;

  @NonNull
  public final EditText addNewName;

  @NonNull
  public final MaterialButton buttonok;

  /**
   * Private; bind calls it only after all three lookups returned non-null, so every field holds a
   * view.
   */
  private DialogAddNameBinding(@NonNull LinearLayout rootView, @NonNull EditText addMedicament,
      @NonNull EditText addNewName, @NonNull MaterialButton buttonok) {
    this.rootView = rootView;
    this.addMedicament = addMedicament;
    this.addNewName = addNewName;
    this.buttonok = buttonok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters only; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Order decides the report: with both addNewName and buttonok absent, the block is left
      // while id holds R.id.addNewName, so only addNewName is named.
      id = R.id.addMedicament;
      EditText addMedicament = ViewBindings.findChildViewById(rootView, id);
      if (addMedicament == null) {
        break missingId;
      }

      id = R.id.addNewName;
      EditText addNewName = ViewBindings.findChildViewById(rootView, id);
      if (addNewName == null) {
        break missingId;
      }

      id = R.id.buttonok;
      MaterialButton buttonok = ViewBindings.findChildViewById(rootView, id);
      if (buttonok == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout; any other root type throws
      // ClassCastException here once all three lookups succeeded.
      return new DialogAddNameBinding((LinearLayout) rootView, addMedicament, addNewName,
          buttonok);
    }
    // Converts the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
