/*
 * Wraps an inflated bmi_weight_height_frag layout and gives typed access to its two EditText
 * fields and its ImageView. Both inflate overloads end in bind, which finds each required child by
 * id and creates the instance through the private constructor. A lookup that returns null stops
 * construction with a NullPointerException naming that view.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class BmiWeightHeightFragBinding implements ViewBinding {
  /**
   * The root is the inflated RelativeLayout; bind casts to it, so binding a view of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText height;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final EditText weight;

  private BmiWeightHeightFragBinding(@NonNull RelativeLayout rootView, @NonNull EditText height,
      @NonNull ImageView logoIcon, @NonNull EditText weight) {
    this.rootView = rootView;
    this.height = height;
    this.logoIcon = logoIcon;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiWeightHeightFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiWeightHeightFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind, and parent
    // only supplies layout params; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bmi_weight_height_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiWeightHeightFragBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      // If height exists but the icon does not, id is left as R.id.logo_icon when the block
      // breaks, and that is the name the message reports.
      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new BmiWeightHeightFragBinding((RelativeLayout) rootView, height, logoIcon, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
