/*
 * Binds the views of the help layout (R.layout.activity_help) to four typed, non-null fields for
 * the data binding library. A subclass constructor fills those fields. Callers reach them through
 * the static inflate and bind methods. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, and those twins hand the
 * layout id to ViewDataBinding, which returns the binding for that layout cast to this type.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityImpressum;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HtmlTextView tvImpressum;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityImpressum, AppBarLayout appbarlayout, Toolbar toolbar,
      HtmlTextView tvImpressum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImpressum = activityImpressum;
    this.appbarlayout = appbarlayout;
    this.toolbar = toolbar;
    this.tvImpressum = tvImpressum;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_help under root and attaches it only when attachToRoot is
    // true, then returns the binding made for it.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when that view came from
    // activity_help.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
