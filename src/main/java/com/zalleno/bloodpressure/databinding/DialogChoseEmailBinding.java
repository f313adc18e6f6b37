/*
 * Wraps the dialog_chose_email layout, whose root is a LinearLayout, and exposes two of its Button
 * views as final fields. Both inflate overloads end in bind, which finds each button under the
 * root. The private constructor only stores what bind found, so every instance holds non-null
 * views.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class DialogChoseEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmailFromAccount;

  @NonNull
  public final Button btnEmailType;

  private DialogChoseEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEmailFromAccount, @NonNull Button btnEmailType) {
    this.rootView = rootView;
    this.btnEmailFromAccount = btnEmailFromAccount;
    this.btnEmailType = btnEmailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent for layout
    // parameters. The view is added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chose_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both buttons are absent, the exception names
      // btnEmailFromAccount, the first one tried.
      id = R.id.btnEmailFromAccount;
      Button btnEmailFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailFromAccount == null) {
        break missingId;
      }

      id = R.id.btnEmailType;
      Button btnEmailType = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException,
      // not with the missing-view error.
      return new DialogChoseEmailBinding((LinearLayout) rootView, btnEmailFromAccount,
          btnEmailType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
