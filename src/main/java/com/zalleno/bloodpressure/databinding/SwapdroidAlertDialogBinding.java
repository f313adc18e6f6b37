/*
 * Binds the views of the swapdroid_alert_dialog layout, whose root must be a RelativeLayout, to
 * typed fields. inflate inflates that layout and passes the root to bind. bind finds the eight
 * required ids in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class SwapdroidAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id without a
   * ClassCastException.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final RelativeLayout relativelayout1;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all eight lookups succeeded, so every field is non-null.
   */
  private SwapdroidAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ImageView cancelIcon, @NonNull ImageView icon, @NonNull AppCompatTextView message,
      @NonNull MaterialButton negativeBtn, @NonNull MaterialButton positiveBtn,
      @NonNull RelativeLayout relativelayout1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cancelIcon = cancelIcon;
    this.icon = icon;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.relativelayout1 = relativelayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapdroidAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapdroidAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root is returned and parent only supplies
    // layout params. When attaching is asked for, it is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.swapdroid_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapdroidAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the id it tried. For example, a missing message
    // view leaves id at R.id.message, and the search stops before negativeBtn.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.relativelayout1;
      RelativeLayout relativelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException only once all child views were found.
      return new SwapdroidAlertDialogBinding((RelativeLayout) rootView, background, cancelIcon,
          icon, message, negativeBtn, positiveBtn, relativelayout1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing, so callers never see a half-filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
