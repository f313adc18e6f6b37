/*
 * Exposes the views of the bmi_home_frag layout through typed fields under a ScrollView root:
 * three text views, two images, and the root again as fragmentHome. Inflation goes through bind,
 * which looks up five children by ID and throws, naming the first one missing. Unlike the other
 * fields, fragmentHome is not looked up but taken from the root itself.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class BmiHomeFragBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bmiResult;

  @NonNull
  public final TextView bmiSummary;

  @NonNull
  public final ImageView expressionIcon;

  /**
   * Refers to the same object as rootView, so fragmentHome and getRoot() give the same ScrollView.
   */
  @NonNull
  public final ScrollView fragmentHome;

  @NonNull
  public final ImageView logoz;

  @NonNull
  public final TextView userInfo;

  private BmiHomeFragBinding(@NonNull ScrollView rootView, @NonNull TextView bmiResult,
      @NonNull TextView bmiSummary, @NonNull ImageView expressionIcon,
      @NonNull ScrollView fragmentHome, @NonNull ImageView logoz, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.bmiResult = bmiResult;
    this.bmiSummary = bmiSummary;
    this.expressionIcon = expressionIcon;
    this.fragmentHome = fragmentHome;
    this.logoz = logoz;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiHomeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiHomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A parent, if given, only provides layout parameters until the
    // addView below.
    View root = inflater.inflate(R.layout.bmi_home_frag, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiHomeFragBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order bmi_result, bmi_summary, expression_icon, logoz, user_info, and the
    // first absent one is the one reported.
    missingId: {
      id = R.id.bmi_result;
      TextView bmiResult = ViewBindings.findChildViewById(rootView, id);
      if (bmiResult == null) {
        break missingId;
      }

      id = R.id.bmi_summary;
      TextView bmiSummary = ViewBindings.findChildViewById(rootView, id);
      if (bmiSummary == null) {
        break missingId;
      }

      id = R.id.expression_icon;
      ImageView expressionIcon = ViewBindings.findChildViewById(rootView, id);
      if (expressionIcon == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup, because ViewBindings.findChildViewById
      // searches only the root's children and would not match the root. A root that is not a
      // ScrollView throws ClassCastException here, before logoz is checked.
      ScrollView fragmentHome = (ScrollView) rootView;

      id = R.id.logoz;
      ImageView logoz = ViewBindings.findChildViewById(rootView, id);
      if (logoz == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object passed as fragmentHome.
      return new BmiHomeFragBinding((ScrollView) rootView, bmiResult, bmiSummary, expressionIcon,
          fragmentHome, logoz, userInfo);
    }
    // For example, a missing logoz is reported by a resource name ending in id/logoz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
