/*
 * Binds the views of the activity_addedit_profile layout to typed, final fields along the same
 * path: inflate inflates the layout and hands its root to bind, which looks up each required id
 * and builds the holder. activityProfile is not looked up like the other views. bind takes it as
 * the root itself, so activityProfile and the private rootView refer to the same RelativeLayout.
 * Thirty lookups run in a fixed order, and the first id not found ends binding with an exception
 * naming it.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and assigned once by the private constructor, which bind calls only after
 * every lookup has succeeded.
 */
public final class ActivityAddeditProfileBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot. The public activityProfile field holds this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up as R.id.Linearlayout, with a capital L. Renaming that id in the layout
   * requires changing the lookup to match.
   */
  @NonNull
  public final LinearLayout Linearlayout;

  /**
   * Not found by a child lookup: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout activityProfile;

  /**
   * Most input fields are AppCompatEditText, while birthdatevalue is a plain EditText. bind
   * assigns each lookup to its declared type, so changing a widget class in the layout means
   * changing the type here to avoid a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText agevalue;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final EditText birthdatevalue;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView cardView;

  /**
   * The four RadioButtons are held individually. This class reads and sets no checked state on
   * them.
   */
  @NonNull
  public final RadioButton centimeter;

  @NonNull
  public final AppCompatEditText cityvalue;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatEditText descriptionvalue;

  @NonNull
  public final AppCompatEditText emailvalue;

  @NonNull
  public final TextView gender;

  /**
   * Only the Spinner reference is held; no adapter is attached here.
   */
  @NonNull
  public final Spinner genderspinnervalue;

  @NonNull
  public final TextView heighttext;

  @NonNull
  public final AppCompatEditText heightvalue;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RadioButton inches;

  @NonNull
  public final AppCompatEditText insurancenumbervalue;

  @NonNull
  public final AppCompatEditText insurancevalue;

  @NonNull
  public final RadioButton kilogramm;

  @NonNull
  public final LinearLayout metric;

  @NonNull
  public final AppCompatEditText namevalue;

  @NonNull
  public final AppCompatEditText phonevalue;

  @NonNull
  public final AppCompatEditText postcodevalue;

  @NonNull
  public final RadioButton pounds;

  @NonNull
  public final ImageView profileimage;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final AppCompatEditText streetvalue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText weightvalue;

  /**
   * Receives the root twice, as rootView and as activityProfile, and both point at the same view.
   */
  private ActivityAddeditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Linearlayout, @NonNull RelativeLayout activityProfile,
      @NonNull AppCompatEditText agevalue, @NonNull AppBarLayout appbarlayout,
      @NonNull EditText birthdatevalue, @NonNull LinearLayout buttonsLayout,
      @NonNull CardView cardView, @NonNull RadioButton centimeter,
      @NonNull AppCompatEditText cityvalue, @NonNull LinearLayout descriptionLayout,
      @NonNull AppCompatEditText descriptionvalue, @NonNull AppCompatEditText emailvalue,
      @NonNull TextView gender, @NonNull Spinner genderspinnervalue, @NonNull TextView heighttext,
      @NonNull AppCompatEditText heightvalue, @NonNull LinearLayout imageLayout,
      @NonNull RadioButton inches, @NonNull AppCompatEditText insurancenumbervalue,
      @NonNull AppCompatEditText insurancevalue, @NonNull RadioButton kilogramm,
      @NonNull LinearLayout metric, @NonNull AppCompatEditText namevalue,
      @NonNull AppCompatEditText phonevalue, @NonNull AppCompatEditText postcodevalue,
      @NonNull RadioButton pounds, @NonNull ImageView profileimage,
      @NonNull MaterialButton saveBtn, @NonNull AppCompatEditText streetvalue,
      @NonNull Toolbar toolbar, @NonNull AppCompatEditText weightvalue) {
    this.rootView = rootView;
    this.Linearlayout = Linearlayout;
    this.activityProfile = activityProfile;
    this.agevalue = agevalue;
    this.appbarlayout = appbarlayout;
    this.birthdatevalue = birthdatevalue;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.centimeter = centimeter;
    this.cityvalue = cityvalue;
    this.descriptionLayout = descriptionLayout;
    this.descriptionvalue = descriptionvalue;
    this.emailvalue = emailvalue;
    this.gender = gender;
    this.genderspinnervalue = genderspinnervalue;
    this.heighttext = heighttext;
    this.heightvalue = heightvalue;
    this.imageLayout = imageLayout;
    this.inches = inches;
    this.insurancenumbervalue = insurancenumbervalue;
    this.insurancevalue = insurancevalue;
    this.kilogramm = kilogramm;
    this.metric = metric;
    this.namevalue = namevalue;
    this.phonevalue = phonevalue;
    this.postcodevalue = postcodevalue;
    this.pounds = pounds;
    this.profileimage = profileimage;
    this.saveBtn = saveBtn;
    this.streetvalue = streetvalue;
    this.toolbar = toolbar;
    this.weightvalue = weightvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddeditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root is neither added to a container nor given
    // layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddeditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always
    // receives the layout's own root rather than the parent. A non-null parent still supplies
    // layout params. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_addedit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddeditProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A null lookup leaves this block with id set to the failing resource and skips the
    // constructor. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.Linearlayout;
      LinearLayout Linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (Linearlayout == null) {
        break missingId;
      }

      // The root is cast right after the Linearlayout lookup. A root that is not a RelativeLayout
      // therefore fails with a ClassCastException before the remaining lookups run, unless
      // Linearlayout was already missing.
      RelativeLayout activityProfile = (RelativeLayout) rootView;

      id = R.id.agevalue;
      // findChildViewById returns null when no view under rootView carries the id. The typed
      // assignment then casts, so a view of another class throws a ClassCastException rather than
      // breaking out.
      AppCompatEditText agevalue = ViewBindings.findChildViewById(rootView, id);
      if (agevalue == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.birthdatevalue;
      EditText birthdatevalue = ViewBindings.findChildViewById(rootView, id);
      if (birthdatevalue == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Ids written with underscores, such as card_view, buttons_layout, description_layout,
      // image_layout and save_btn, feed camelCase fields. The lookup must keep the underscore form
      // used in the layout.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centimeter;
      RadioButton centimeter = ViewBindings.findChildViewById(rootView, id);
      if (centimeter == null) {
        break missingId;
      }

      id = R.id.cityvalue;
      AppCompatEditText cityvalue = ViewBindings.findChildViewById(rootView, id);
      if (cityvalue == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionvalue;
      AppCompatEditText descriptionvalue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionvalue == null) {
        break missingId;
      }

      id = R.id.emailvalue;
      AppCompatEditText emailvalue = ViewBindings.findChildViewById(rootView, id);
      if (emailvalue == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderspinnervalue;
      Spinner genderspinnervalue = ViewBindings.findChildViewById(rootView, id);
      if (genderspinnervalue == null) {
        break missingId;
      }

      id = R.id.heighttext;
      TextView heighttext = ViewBindings.findChildViewById(rootView, id);
      if (heighttext == null) {
        break missingId;
      }

      id = R.id.heightvalue;
      AppCompatEditText heightvalue = ViewBindings.findChildViewById(rootView, id);
      if (heightvalue == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.inches;
      RadioButton inches = ViewBindings.findChildViewById(rootView, id);
      if (inches == null) {
        break missingId;
      }

      id = R.id.insurancenumbervalue;
      AppCompatEditText insurancenumbervalue = ViewBindings.findChildViewById(rootView, id);
      if (insurancenumbervalue == null) {
        break missingId;
      }

      id = R.id.insurancevalue;
      AppCompatEditText insurancevalue = ViewBindings.findChildViewById(rootView, id);
      if (insurancevalue == null) {
        break missingId;
      }

      id = R.id.kilogramm;
      RadioButton kilogramm = ViewBindings.findChildViewById(rootView, id);
      if (kilogramm == null) {
        break missingId;
      }

      id = R.id.metric;
      LinearLayout metric = ViewBindings.findChildViewById(rootView, id);
      if (metric == null) {
        break missingId;
      }

      id = R.id.namevalue;
      AppCompatEditText namevalue = ViewBindings.findChildViewById(rootView, id);
      if (namevalue == null) {
        break missingId;
      }

      id = R.id.phonevalue;
      AppCompatEditText phonevalue = ViewBindings.findChildViewById(rootView, id);
      if (phonevalue == null) {
        break missingId;
      }

      id = R.id.postcodevalue;
      AppCompatEditText postcodevalue = ViewBindings.findChildViewById(rootView, id);
      if (postcodevalue == null) {
        break missingId;
      }

      id = R.id.pounds;
      RadioButton pounds = ViewBindings.findChildViewById(rootView, id);
      if (pounds == null) {
        break missingId;
      }

      id = R.id.profileimage;
      ImageView profileimage = ViewBindings.findChildViewById(rootView, id);
      if (profileimage == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.streetvalue;
      AppCompatEditText streetvalue = ViewBindings.findChildViewById(rootView, id);
      if (streetvalue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightvalue;
      AppCompatEditText weightvalue = ViewBindings.findChildViewById(rootView, id);
      if (weightvalue == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. rootView is cast again and passed
      // alongside activityProfile, which is the same object.
      return new ActivityAddeditProfileBinding((RelativeLayout) rootView, Linearlayout,
          activityProfile, agevalue, appbarlayout, birthdatevalue, buttonsLayout, cardView,
          centimeter, cityvalue, descriptionLayout, descriptionvalue, emailvalue, gender,
          genderspinnervalue, heighttext, heightvalue, imageLayout, inches, insurancenumbervalue,
          insurancevalue, kilogramm, metric, namevalue, phonevalue, postcodevalue, pounds,
          profileimage, saveBtn, streetvalue, toolbar, weightvalue);
    }
    // Resolves id to its package:id/name form so the message names the first missing view. For
    // example, a layout lacking weightvalue yields a message ending in :id/weightvalue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
