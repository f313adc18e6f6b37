/*
 * Holds the two views of activity_premium behind ViewBinding. inflate creates the tree and hands
 * its root to bind. bind finds premiumbutton and then priceinfo by id, returns an instance only
 * when both exist, and otherwise throws for the first one missing.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_premium: the price line and the buy button.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton premiumbutton;

  @NonNull
  public final TextView priceinfo;

  /**
   * The constructor is private, so every instance has passed the null checks in bind.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton premiumbutton, @NonNull TextView priceinfo) {
    this.rootView = rootView;
    this.premiumbutton = premiumbutton;
    this.priceinfo = priceinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so the returned view is always the layout
    // root. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, which lets the code after the block report whichever id
    // caused the break.
    int id;
    missingId: {
      id = R.id.premiumbutton;
      MaterialButton premiumbutton = ViewBindings.findChildViewById(rootView, id);
      if (premiumbutton == null) {
        break missingId;
      }

      id = R.id.priceinfo;
      TextView priceinfo = ViewBindings.findChildViewById(rootView, id);
      if (priceinfo == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the root of activity_premium; any other view type
      // fails this cast.
      return new ActivityPremiumBinding((LinearLayout) rootView, premiumbutton, priceinfo);
    }
    // Runs only after a break. For example, if premiumbutton is found but priceinfo is missing, id
    // still holds R.id.priceinfo and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
