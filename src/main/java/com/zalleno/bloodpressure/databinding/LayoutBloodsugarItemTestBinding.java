/*
 * Holds typed references to the views of the layout_bloodsugar_item_test layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called with a root inflated elsewhere. bind resolves thirteen children by id in a fixed order.
 * It then either hands them, with the root, to the private constructor or throws a
 * NullPointerException naming the first id not found. Fields are final and set once, so every
 * field of a finished binding is non-null.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class LayoutBloodsugarItemTestBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind passes the root cast to CardView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout additionals;

  /**
   * Not looked up by id; it is the root itself, so getRoot and this field always return the same
   * view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView diasttitle;

  @NonNull
  public final LinearLayout layoutnote;

  @NonNull
  public final ImageView noteicon;

  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final ImageView pressurecolor;

  @NonNull
  public final AppCompatTextView pulsetitle;

  @NonNull
  public final AppCompatTextView systoletitle;

  @NonNull
  public final AppCompatTextView tvTextDate;

  @NonNull
  public final AppCompatTextView tvTextDias;

  @NonNull
  public final AppCompatTextView tvTextPulse;

  @NonNull
  public final AppCompatTextView tvTextSys;

  @NonNull
  public final AppCompatTextView tvTextTime;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private LayoutBloodsugarItemTestBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout additionals, @NonNull CardView cardView,
      @NonNull AppCompatTextView diasttitle, @NonNull LinearLayout layoutnote,
      @NonNull ImageView noteicon, @NonNull RelativeLayout onClickItem,
      @NonNull ImageView pressurecolor, @NonNull AppCompatTextView pulsetitle,
      @NonNull AppCompatTextView systoletitle, @NonNull AppCompatTextView tvTextDate,
      @NonNull AppCompatTextView tvTextDias, @NonNull AppCompatTextView tvTextPulse,
      @NonNull AppCompatTextView tvTextSys, @NonNull AppCompatTextView tvTextTime) {
    this.rootView = rootView;
    this.additionals = additionals;
    this.cardView = cardView;
    this.diasttitle = diasttitle;
    this.layoutnote = layoutnote;
    this.noteicon = noteicon;
    this.onClickItem = onClickItem;
    this.pressurecolor = pressurecolor;
    this.pulsetitle = pulsetitle;
    this.systoletitle = systoletitle;
    this.tvTextDate = tvTextDate;
    this.tvTextDias = tvTextDias;
    this.tvTextPulse = tvTextPulse;
    this.tvTextSys = tvTextSys;
    this.tvTextTime = tvTextTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodsugarItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodsugarItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root and uses parent only to build its
    // layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_bloodsugar_item_test, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodsugarItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view not found; if
    // noteicon is absent, id holds R.id.noteicon when the block exits.
    missingId: {
      id = R.id.additionals;
      // Assigning the generic result to a typed local checks its class, so a view with this id but
      // another type throws ClassCastException.
      RelativeLayout additionals = ViewBindings.findChildViewById(rootView, id);
      if (additionals == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a CardView fails here, after additionals
      // has already been found.
      CardView cardView = (CardView) rootView;

      id = R.id.diasttitle;
      AppCompatTextView diasttitle = ViewBindings.findChildViewById(rootView, id);
      if (diasttitle == null) {
        break missingId;
      }

      id = R.id.layoutnote;
      LinearLayout layoutnote = ViewBindings.findChildViewById(rootView, id);
      if (layoutnote == null) {
        break missingId;
      }

      id = R.id.noteicon;
      ImageView noteicon = ViewBindings.findChildViewById(rootView, id);
      if (noteicon == null) {
        break missingId;
      }

      id = R.id.onClickItem;
      RelativeLayout onClickItem = ViewBindings.findChildViewById(rootView, id);
      if (onClickItem == null) {
        break missingId;
      }

      id = R.id.pressurecolor;
      ImageView pressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (pressurecolor == null) {
        break missingId;
      }

      id = R.id.pulsetitle;
      AppCompatTextView pulsetitle = ViewBindings.findChildViewById(rootView, id);
      if (pulsetitle == null) {
        break missingId;
      }

      id = R.id.systoletitle;
      AppCompatTextView systoletitle = ViewBindings.findChildViewById(rootView, id);
      if (systoletitle == null) {
        break missingId;
      }

      id = R.id.tvTextDate;
      AppCompatTextView tvTextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDate == null) {
        break missingId;
      }

      id = R.id.tvTextDias;
      AppCompatTextView tvTextDias = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDias == null) {
        break missingId;
      }

      id = R.id.tvTextPulse;
      AppCompatTextView tvTextPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPulse == null) {
        break missingId;
      }

      id = R.id.tvTextSys;
      AppCompatTextView tvTextSys = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSys == null) {
        break missingId;
      }

      id = R.id.tvTextTime;
      AppCompatTextView tvTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTime == null) {
        break missingId;
      }

      return new LayoutBloodsugarItemTestBinding((CardView) rootView, additionals, cardView,
          diasttitle, layoutnote, noteicon, onClickItem, pressurecolor, pulsetitle, systoletitle,
          tvTextDate, tvTextDias, tvTextPulse, tvTextSys, tvTextTime);
    }
    // getResourceName gives the package:type/entry form, so the message reads Missing required
    // view with ID: com.zalleno.bloodpressure:id/noteicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
