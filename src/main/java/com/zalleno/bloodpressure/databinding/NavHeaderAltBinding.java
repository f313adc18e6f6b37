/*
 * Binds the nav_header_alt layout, whose ConstraintLayout root holds a LottieAnimationView found
 * by ID. inflate builds the tree and passes its root to bind, which checks for the logo view and,
 * when it is absent, throws with its ID name.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleno.bloodpressure.R;

public final class NavHeaderAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView logo;

  /**
   * Same object as the private rootView: bind casts the root rather than searching for it, so this
   * field can never be missing.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  private NavHeaderAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView logo, @NonNull ConstraintLayout navHeader) {
    this.rootView = rootView;
    this.logo = logo;
    this.navHeader = navHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.nav_header_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderAltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      ConstraintLayout navHeader = (ConstraintLayout) rootView;

      return new NavHeaderAltBinding((ConstraintLayout) rootView, logo, navHeader);
    }
    // Only the logo lookup can break the block, so id here is always R.id.logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
