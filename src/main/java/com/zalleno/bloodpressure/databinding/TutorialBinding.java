/*
 * Binds the tutorial layout, a LinearLayout root holding one required ImageView, to a typed field.
 * inflate passes the new root to bind, which throws a NullPointerException naming
 * imageViewScreenProfile if that view is absent.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewScreenProfile;

  private TutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewScreenProfile) {
    this.rootView = rootView;
    this.imageViewScreenProfile = imageViewScreenProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attach is false. When attaching is asked
    // for, it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only way out through break is a missing imageViewScreenProfile, so
    // the message always names that id.
    missingId: {
      id = R.id.imageViewScreenProfile;
      ImageView imageViewScreenProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScreenProfile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the image view was found.
      return new TutorialBinding((LinearLayout) rootView, imageViewScreenProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
