/*
 * Holds typed references to the views of the item_profile_main layout: the CardView root plus
 * eleven public view fields. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches, and passes the root to bind. bind looks up each child by ID in a
 * fixed order and either builds the holder or throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ItemProfileMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind assigns the root to it rather than searching for a
   * child with this ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout clicklayout;

  @NonNull
  public final MaterialButton editprofile;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView licenseplatetext;

  @NonNull
  public final LinearLayout meddesc;

  @NonNull
  public final LinearLayout meddesclayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView tvMedicament;

  @NonNull
  public final TextView tvMedicamenttitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller, and it reaches this point only after every lookup
   * returned a view.
   */
  private ItemProfileMainBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout clicklayout, @NonNull MaterialButton editprofile,
      @NonNull ImageView imageIcon, @NonNull TextView licenseplatetext,
      @NonNull LinearLayout meddesc, @NonNull LinearLayout meddesclayout,
      @NonNull TextView textDate, @NonNull TextView tvMedicament,
      @NonNull TextView tvMedicamenttitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clicklayout = clicklayout;
    this.editprofile = editprofile;
    this.imageIcon = imageIcon;
    this.licenseplatetext = licenseplatetext;
    this.meddesc = meddesc;
    this.meddesclayout = meddesclayout;
    this.textDate = textDate;
    this.tvMedicament = tvMedicament;
    this.tvMedicamenttitle = tvMedicamenttitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The add is done separately below, so a null parent combined with true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // This cast has no null or type check. A root that is not a CardView fails here with
      // ClassCastException before any child is searched, and no ID is reported.
      CardView cardView = (CardView) rootView;

      // id is set before each search, so when a lookup returns null, id still holds that view's ID
      // after the block for the message. findChildViewById is generic, so a view found under this
      // ID but of another class fails the typed assignment with ClassCastException instead.
      id = R.id.clicklayout;
      RelativeLayout clicklayout = ViewBindings.findChildViewById(rootView, id);
      if (clicklayout == null) {
        break missingId;
      }

      id = R.id.editprofile;
      MaterialButton editprofile = ViewBindings.findChildViewById(rootView, id);
      if (editprofile == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.licenseplatetext;
      TextView licenseplatetext = ViewBindings.findChildViewById(rootView, id);
      if (licenseplatetext == null) {
        break missingId;
      }

      id = R.id.meddesc;
      LinearLayout meddesc = ViewBindings.findChildViewById(rootView, id);
      if (meddesc == null) {
        break missingId;
      }

      id = R.id.meddesclayout;
      LinearLayout meddesclayout = ViewBindings.findChildViewById(rootView, id);
      if (meddesclayout == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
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

      // Checks run in declaration order and stop at the first miss. If both textDate and tvName
      // were absent, the message would name only textDate.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProfileMainBinding((CardView) rootView, cardView, clicklayout, editprofile,
          imageIcon, licenseplatetext, meddesc, meddesclayout, textDate, tvMedicament,
          tvMedicamenttitle, tvName);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null;
    // getResourceName renders it as "<package>:id/<name>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
