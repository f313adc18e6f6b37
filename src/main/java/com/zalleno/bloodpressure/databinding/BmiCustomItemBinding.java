/*
 * Gives typed access to the views of the bmi_custom_item layout under a RelativeLayout root: seven
 * text views, a delete image and a nested RelativeLayout. Either inflate overload creates the view
 * tree and passes it to bind. bind checks for each child by ID in a fixed order and constructs the
 * binding only if all ten are found; otherwise it throws, naming the first absent ID. The
 * references are final, so a binding stays tied to the one tree it was built from.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

/**
 * Only bind can produce an instance, because the constructor is private, and bind leaves every
 * field non-null as declared.
 */
public final class BmiCustomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView genderText;

  /**
   * itemholder is a RelativeLayout found inside the root and is a separate view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemholder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultText;

  private BmiCustomItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull TextView ageText, @NonNull TextView dateText, @NonNull ImageView deleteIcon,
      @NonNull TextView gender, @NonNull TextView genderText,
      @NonNull RelativeLayout itemholder, @NonNull TextView name, @NonNull TextView result,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.age = age;
    this.ageText = ageText;
    this.dateText = dateText;
    this.deleteIcon = deleteIcon;
    this.gender = gender;
    this.genderText = genderText;
    this.itemholder = itemholder;
    this.name = name;
    this.result = result;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. A parent, when given, supplies layout
    // parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bmi_custom_item, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and a null parent then fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiCustomItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The order of lookups decides which ID is reported when several are missing. If both age and
    // name are absent, the message names age, because it is checked first.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.itemholder;
      RelativeLayout itemholder = ViewBindings.findChildViewById(rootView, id);
      if (itemholder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the tree's root is one, so any other root type throws
      // ClassCastException here.
      return new BmiCustomItemBinding((RelativeLayout) rootView, age, ageText, dateText,
          deleteIcon, gender, genderText, itemholder, name, result, resultText);
    }
    // getResourceName returns the package:type/entry form, so a missing delete_icon is reported by
    // a name ending in id/delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
