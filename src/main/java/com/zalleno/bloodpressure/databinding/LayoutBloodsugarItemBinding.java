/*
 * Binds the views of the layout_bloodsugar_item layout to typed, non-null fields: a CardView root,
 * relative layouts, images and AppCompat text views. inflate inflates the layout and calls bind,
 * and bind can also be called on an existing view. bind searches for each child id in a fixed
 * order, casts the root for cardView, and calls the private constructor only after every search
 * succeeds, so no field of a built instance is null. A missing child ends bind with an exception
 * naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class LayoutBloodsugarItemBinding implements ViewBinding {
  /**
   * Private root behind getRoot, the same CardView object as the public cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout additionals;

  @NonNull
  public final ImageView blooddropimage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imagesyringe;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Unlike in the recycler layout binding, this is found by id below the root, so it is a nested
   * RelativeLayout and not the root.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvbloodsugar;

  @NonNull
  public final AppCompatTextView tvbloodsugarvalues;

  @NonNull
  public final AppCompatTextView tvinsulinunits;

  @NonNull
  public final AppCompatTextView tvinsulinunitsvalue;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as cardView.
   */
  private LayoutBloodsugarItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout additionals, @NonNull ImageView blooddropimage,
      @NonNull CardView cardView, @NonNull ImageView imagesyringe, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout onClickItem, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvbloodsugar, @NonNull AppCompatTextView tvbloodsugarvalues,
      @NonNull AppCompatTextView tvinsulinunits,
      @NonNull AppCompatTextView tvinsulinunitsvalue) {
    this.rootView = rootView;
    this.additionals = additionals;
    this.blooddropimage = blooddropimage;
    this.cardView = cardView;
    this.imagesyringe = imagesyringe;
    this.ivIcon = ivIcon;
    this.onClickItem = onClickItem;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvbloodsugar = tvbloodsugar;
    this.tvbloodsugarvalues = tvbloodsugarvalues;
    this.tvinsulinunits = tvinsulinunits;
    this.tvinsulinunitsvalue = tvinsulinunitsvalue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-made layout params
   * and the caller must add getRoot to a container.
   */
  @NonNull
  public static LayoutBloodsugarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves the inflater only for building layout params, and attaching is done by hand
   * when attachToParent is true, which requires a non-null parent; the new root is then checked by
   * bind.
   */
  @NonNull
  public static LayoutBloodsugarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bloodsugar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodsugarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the throw below,
    // with id naming the step that failed.
    missingId: {
      id = R.id.additionals;
      RelativeLayout additionals = ViewBindings.findChildViewById(rootView, id);
      if (additionals == null) {
        break missingId;
      }

      id = R.id.blooddropimage;
      ImageView blooddropimage = ViewBindings.findChildViewById(rootView, id);
      if (blooddropimage == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the view it is
      // given; this runs after the additionals and blooddropimage lookups, so a missing one of
      // those is reported before a wrong root type raises ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.imagesyringe;
      ImageView imagesyringe = ViewBindings.findChildViewById(rootView, id);
      if (imagesyringe == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.onClickItem;
      // Searched for like the other children; a layout that put this id on the root instead of a
      // descendant would end binding here.
      RelativeLayout onClickItem = ViewBindings.findChildViewById(rootView, id);
      if (onClickItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvbloodsugar;
      AppCompatTextView tvbloodsugar = ViewBindings.findChildViewById(rootView, id);
      if (tvbloodsugar == null) {
        break missingId;
      }

      id = R.id.tvbloodsugarvalues;
      AppCompatTextView tvbloodsugarvalues = ViewBindings.findChildViewById(rootView, id);
      if (tvbloodsugarvalues == null) {
        break missingId;
      }

      id = R.id.tvinsulinunits;
      AppCompatTextView tvinsulinunits = ViewBindings.findChildViewById(rootView, id);
      if (tvinsulinunits == null) {
        break missingId;
      }

      id = R.id.tvinsulinunitsvalue;
      AppCompatTextView tvinsulinunitsvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvinsulinunitsvalue == null) {
        break missingId;
      }

      return new LayoutBloodsugarItemBinding((CardView) rootView, additionals, blooddropimage,
          cardView, imagesyringe, ivIcon, onClickItem, tvDescription, tvTime, tvTitle, tvbloodsugar,
          tvbloodsugarvalues, tvinsulinunits, tvinsulinunitsvalue);
    }
    // Converts the id left by the failed step into its resource name; a missing tvinsulinunits,
    // for instance, gives a message ending in id/tvinsulinunits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
