/*
 * Binds the custom_marker_view_red layout, a RelativeLayout root holding one AppCompatTextView
 * with id tvContent, to typed fields. The inflate methods create the tree and call bind, which
 * looks up tvContent and builds the instance through the private constructor, or throws with the
 * resource name of tvContent if that view is missing.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class CustomMarkerViewRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Only bind calls this, and only with a tvContent it has already checked for null.
   */
  private CustomMarkerViewRedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but left detached until
    // attachToParent is checked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a tree lacking tvContent throws while the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the given view to RelativeLayout; a root of another type fails with
      // ClassCastException.
      return new CustomMarkerViewRedBinding((RelativeLayout) rootView, tvContent);
    }
    // id can only hold R.id.tvContent here, so the message always ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
