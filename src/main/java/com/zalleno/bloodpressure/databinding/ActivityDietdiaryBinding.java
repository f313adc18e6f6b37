/*
 * Declares the abstract binding for activity_dietdiary, which exposes its button and toolbar as
 * final fields and offers static factories that return a concrete instance. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_dietdiary. Both bind overloads go
 * through ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds final references to the views with ids in the activity_dietdiary layout: the toolbar and
 * the button that opens the diet diary app's store page. Each is set once, by the constructor.
 */
public abstract class ActivityDietdiaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton getfiledude;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDietdiaryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, MaterialButton getfiledude, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields a subclass tracks;
    // ActivityDietdiaryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.getfiledude = getfiledude;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDietdiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDietdiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDietdiaryBinding>inflateInternal(inflater, R.layout.activity_dietdiary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDietdiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, shown below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDietdiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back detached, with no layout params from a
    // container.
    return ViewDataBinding.<ActivityDietdiaryBinding>inflateInternal(inflater, R.layout.activity_dietdiary, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dietdiary layout.
   */
  public static ActivityDietdiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDietdiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast holds only when the view
    // was inflated from activity_dietdiary.
    return (ActivityDietdiaryBinding)bind(component, view, R.layout.activity_dietdiary);
  }
}
