/*
 * Typed view holder for the activity_bloodsugar layout, with final fields for a root
 * RelativeLayout, an app bar, a toolbar, an image view, two text views and a MaterialButton. A
 * concrete subclass assigns them once through the protected constructor. The static inflate and
 * bind methods reach that subclass through ViewDataBinding by layout id, and the parent-less
 * inflate passes a null parent with no attachment.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBloodsugarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityImpressum;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final MaterialButton getfiledude;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order decides which view lands in which field; the two TextView parameters sit side
   * by side, so passing them swapped would still compile but cross the fields.
   */
  protected ActivityBloodsugarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout activityImpressum, AppBarLayout appbarlayout,
      MaterialButton getfiledude, ImageView imageview, TextView textView10, TextView textView7,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImpressum = activityImpressum;
    this.appbarlayout = appbarlayout;
    this.getfiledude = getfiledude;
    this.imageview = imageview;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodsugarBinding>inflateInternal(inflater, R.layout.activity_bloodsugar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodsugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodsugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityBloodsugarBinding>inflateInternal(inflater, R.layout.activity_bloodsugar, null, false, component);
  }

  public static ActivityBloodsugarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodsugarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_bloodsugar tree; the cast narrows the library's general
    // ViewDataBinding result to this type.
    return (ActivityBloodsugarBinding)bind(component, view, R.layout.activity_bloodsugar);
  }
}
