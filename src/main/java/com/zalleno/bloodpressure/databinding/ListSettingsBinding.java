/*
 * Holds typed references to the four TextViews of the list_settings layout under a LinearLayout
 * root. inflate creates the tree and defers to bind, which looks up hourSettings, minuteSettings,
 * notifSettings and textViewSeparator in that order. It throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class ListSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourSettings;

  @NonNull
  public final TextView minuteSettings;

  @NonNull
  public final TextView notifSettings;

  @NonNull
  public final TextView textViewSeparator;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ListSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView hourSettings,
      @NonNull TextView minuteSettings, @NonNull TextView notifSettings,
      @NonNull TextView textViewSeparator) {
    this.rootView = rootView;
    this.hourSettings = hourSettings;
    this.minuteSettings = minuteSettings;
    this.notifSettings = notifSettings;
    this.textViewSeparator = textViewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params; the
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, carrying the id set just before the failed
    // lookup; with notifSettings absent, the message names its id and the two earlier lookups are
    // discarded.
    missingId: {
      id = R.id.hourSettings;
      TextView hourSettings = ViewBindings.findChildViewById(rootView, id);
      if (hourSettings == null) {
        break missingId;
      }

      id = R.id.minuteSettings;
      TextView minuteSettings = ViewBindings.findChildViewById(rootView, id);
      if (minuteSettings == null) {
        break missingId;
      }

      id = R.id.notifSettings;
      TextView notifSettings = ViewBindings.findChildViewById(rootView, id);
      if (notifSettings == null) {
        break missingId;
      }

      id = R.id.textViewSeparator;
      TextView textViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here even though
      // all four children were found.
      return new ListSettingsBinding((LinearLayout) rootView, hourSettings, minuteSettings,
          notifSettings, textViewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
