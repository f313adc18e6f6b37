/*
 * Holds typed references to the views of the bmi_age_frag layout under a RelativeLayout root: two
 * text inputs, an image, a gender radio group with its two buttons, and three text views. Callers
 * either inflate the layout with one of the two inflate methods or pass an existing view tree to
 * bind, and both paths end in bind. bind looks each child up by ID and builds an instance only
 * when every one is present. The fields are final and set once in the private constructor, so a
 * binding always refers to the views of a single tree.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

/**
 * Because the constructor is private, instances come only from bind, so a missing child makes bind
 * throw instead of returning a partly filled binding.
 */
public final class BmiAgeFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ageLabel;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final EditText nameLabel;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton redioFemale;

  @NonNull
  public final RadioButton redioMale;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private BmiAgeFragBinding(@NonNull RelativeLayout rootView, @NonNull EditText ageLabel,
      @NonNull ImageView logoIcon, @NonNull EditText nameLabel, @NonNull RadioGroup radioGender,
      @NonNull RadioButton redioFemale, @NonNull RadioButton redioMale,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.logoIcon = logoIcon;
    this.nameLabel = nameLabel;
    this.radioGender = radioGender;
    this.redioFemale = redioFemale;
    this.redioMale = redioMale;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiAgeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiAgeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by the addView call below, after inflation has
    // succeeded.
    View root = inflater.inflate(R.layout.bmi_age_frag, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiAgeFragBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. The return inside the block is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.age_label;
      EditText ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.name_label;
      EditText nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.radio_gender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.redio_female;
      RadioButton redioFemale = ViewBindings.findChildViewById(rootView, id);
      if (redioFemale == null) {
        break missingId;
      }

      id = R.id.redio_male;
      RadioButton redioMale = ViewBindings.findChildViewById(rootView, id);
      if (redioMale == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here, after all lookups have passed.
      return new BmiAgeFragBinding((RelativeLayout) rootView, ageLabel, logoIcon, nameLabel,
          radioGender, redioFemale, redioMale, textView2, textView3, textView4);
    }
    // Turns the numeric ID into its full resource name, ending in id/age_label when the age input
    // is absent, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
