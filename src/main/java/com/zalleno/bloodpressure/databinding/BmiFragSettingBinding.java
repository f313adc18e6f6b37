/*
 * Holds typed references to the fifteen views of the bmi_frag_setting layout under a ScrollView
 * root: four text inputs, four radio buttons, a MaterialButton, four LinearLayouts and two text
 * views. Both inflate overloads create the tree and pass it to bind. bind looks each child up by
 * ID in a fixed order and builds the binding only when all are present. A missing child stops the
 * lookups early and raises an exception naming that ID, so a caller never receives a binding with
 * an absent view.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class BmiFragSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ageWeightLayout;

  /**
   * This class holds no RadioGroup, only the four radio buttons as separate fields: btnImperial,
   * btnMetric, radioFemaleSetting and radioMaleSetting.
   */
  @NonNull
  public final RadioButton btnImperial;

  @NonNull
  public final RadioButton btnMetric;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton calculateBtn;

  @NonNull
  public final LinearLayout heightSexLayout;

  @NonNull
  public final TextView heighttext;

  /**
   * metric is a LinearLayout container, unlike btnMetric, which is a RadioButton, and the two are
   * separate views.
   */
  @NonNull
  public final LinearLayout metric;

  @NonNull
  public final RadioButton radioFemaleSetting;

  @NonNull
  public final RadioButton radioMaleSetting;

  @NonNull
  public final EditText userAgeSetting;

  @NonNull
  public final EditText userHeightSetting;

  @NonNull
  public final EditText userNameSetting;

  @NonNull
  public final EditText userWeightSetting;

  @NonNull
  public final TextView weighttext;

  private BmiFragSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout ageWeightLayout, @NonNull RadioButton btnImperial,
      @NonNull RadioButton btnMetric, @NonNull LinearLayout buttonsLayout,
      @NonNull MaterialButton calculateBtn, @NonNull LinearLayout heightSexLayout,
      @NonNull TextView heighttext, @NonNull LinearLayout metric,
      @NonNull RadioButton radioFemaleSetting, @NonNull RadioButton radioMaleSetting,
      @NonNull EditText userAgeSetting, @NonNull EditText userHeightSetting,
      @NonNull EditText userNameSetting, @NonNull EditText userWeightSetting,
      @NonNull TextView weighttext) {
    this.rootView = rootView;
    this.ageWeightLayout = ageWeightLayout;
    this.btnImperial = btnImperial;
    this.btnMetric = btnMetric;
    this.buttonsLayout = buttonsLayout;
    this.calculateBtn = calculateBtn;
    this.heightSexLayout = heightSexLayout;
    this.heighttext = heighttext;
    this.metric = metric;
    this.radioFemaleSetting = radioFemaleSetting;
    this.radioMaleSetting = radioMaleSetting;
    this.userAgeSetting = userAgeSetting;
    this.userHeightSetting = userHeightSetting;
    this.userNameSetting = userNameSetting;
    this.userWeightSetting = userWeightSetting;
    this.weighttext = weighttext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiFragSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiFragSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent contributes only layout parameters, and
    // addView below attaches once inflation completes.
    View root = inflater.inflate(R.layout.bmi_frag_setting, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiFragSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in declaration order, and the first null leaves this block with id still
    // naming that view. For example, a missing calculate_btn is the one reported even if later
    // views are also absent.
    missingId: {
      id = R.id.age_weight_layout;
      LinearLayout ageWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageWeightLayout == null) {
        break missingId;
      }

      id = R.id.btn_imperial;
      RadioButton btnImperial = ViewBindings.findChildViewById(rootView, id);
      if (btnImperial == null) {
        break missingId;
      }

      id = R.id.btn_metric;
      RadioButton btnMetric = ViewBindings.findChildViewById(rootView, id);
      if (btnMetric == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      // The found view is assigned to a MaterialButton variable. A view with this ID but of
      // another type fails with ClassCastException at this assignment, not with the missing-view
      // message.
      MaterialButton calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.height_sex_layout;
      LinearLayout heightSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightSexLayout == null) {
        break missingId;
      }

      id = R.id.heighttext;
      TextView heighttext = ViewBindings.findChildViewById(rootView, id);
      if (heighttext == null) {
        break missingId;
      }

      id = R.id.metric;
      LinearLayout metric = ViewBindings.findChildViewById(rootView, id);
      if (metric == null) {
        break missingId;
      }

      id = R.id.radio_female_setting;
      RadioButton radioFemaleSetting = ViewBindings.findChildViewById(rootView, id);
      if (radioFemaleSetting == null) {
        break missingId;
      }

      id = R.id.radio_male_setting;
      RadioButton radioMaleSetting = ViewBindings.findChildViewById(rootView, id);
      if (radioMaleSetting == null) {
        break missingId;
      }

      id = R.id.user_age_setting;
      EditText userAgeSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAgeSetting == null) {
        break missingId;
      }

      id = R.id.user_height_setting;
      EditText userHeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (userHeightSetting == null) {
        break missingId;
      }

      id = R.id.user_name_setting;
      EditText userNameSetting = ViewBindings.findChildViewById(rootView, id);
      if (userNameSetting == null) {
        break missingId;
      }

      id = R.id.user_weight_setting;
      EditText userWeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (userWeightSetting == null) {
        break missingId;
      }

      id = R.id.weighttext;
      TextView weighttext = ViewBindings.findChildViewById(rootView, id);
      if (weighttext == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a different root type throws ClassCastException after all
      // fifteen lookups have passed.
      return new BmiFragSettingBinding((ScrollView) rootView, ageWeightLayout, btnImperial,
          btnMetric, buttonsLayout, calculateBtn, heightSexLayout, heighttext, metric,
          radioFemaleSetting, radioMaleSetting, userAgeSetting, userHeightSetting, userNameSetting,
          userWeightSetting, weighttext);
    }
    // Turns the ID into its package:type/entry name, for example one ending in
    // id/user_weight_setting, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
