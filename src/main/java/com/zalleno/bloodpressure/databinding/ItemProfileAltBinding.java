/*
 * Gives typed access to the views of the item_profile_alt layout, whose LinearLayout root doubles
 * as the clicklayout field. bind takes the root by cast, then looks up seven descendants: two
 * plain Views, an ImageView and four TextViews. It builds the holder only if none of them is
 * missing; otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class ItemProfileAltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout clicklayout;

  /**
   * Typed as a plain View, so any view class at R.id.divider binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvMedicament;

  @NonNull
  public final TextView tvMedicamenttitle;

  @NonNull
  public final TextView tvName;

  private ItemProfileAltBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clicklayout,
      @NonNull View divider, @NonNull ImageView imageView, @NonNull View separator,
      @NonNull TextView time, @NonNull TextView tvMedicament, @NonNull TextView tvMedicamenttitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clicklayout = clicklayout;
    this.divider = divider;
    this.imageView = imageView;
    this.separator = separator;
    this.time = time;
    this.tvMedicament = tvMedicament;
    this.tvMedicamenttitle = tvMedicamenttitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout, not the parent, is the binding root. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_profile_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only step that cannot break: the root is taken by cast, and a root that is not a
      // LinearLayout throws ClassCastException before any ID is assigned to id.
      LinearLayout clicklayout = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break always leaves id naming the view that was
      // not found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvMedicament;
      TextView tvMedicament = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicament == null) {
        break missingId;
      }

      id = R.id.tvMedicamenttitle;
      TextView tvMedicamenttitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicamenttitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProfileAltBinding((LinearLayout) rootView, clicklayout, divider, imageView,
          separator, time, tvMedicament, tvMedicamenttitle, tvName);
    }
    // For example, if tvName is absent, the six earlier lookups pass, the break fires on tvName
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
