/*
 * Binds the nav_header layout: a RelativeLayout root holding a LottieAnimationView and a
 * RatingBar, both found by ID. inflate builds the tree and hands its root to bind. bind returns a
 * binding only when both children exist and otherwise throws with the missing view's resource
 * name.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleno.bloodpressure.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView logo;

  /**
   * Holds the root itself, the same object getRoot returns, so no lookup can fail for it.
   */
  @NonNull
  public final RelativeLayout navHeader;

  @NonNull
  public final RatingBar ratingBar;

  private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView logo,
      @NonNull RelativeLayout navHeader, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.logo = logo;
    this.navHeader = navHeader;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast instead of searched, so this step sets no id and never breaks; it sits
      // between the two lookups without affecting which ID gets reported.
      RelativeLayout navHeader = (RelativeLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new NavHeaderBinding((RelativeLayout) rootView, logo, navHeader, ratingBar);
    }
    // id holds R.id.logo or R.id.rating_bar, whichever lookup failed first; logo is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
