/*
 * Wraps the fragment_screen_slide_page layout, a LinearLayout root with one required ImageView
 * that bind finds after inflate builds the tree.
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

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, because bind returns only after finding it.
   */
  @NonNull
  public final ImageView imageViewScreenProfile;

  private FragmentScreenSlidePageBinding(@NonNull LinearLayout rootView,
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
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, since attachToRoot is false; adding
    // the root is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Breaking out of this block skips the return, leaving id at the image view's id for the error
    // below.
    missingId: {
      id = R.id.imageViewScreenProfile;
      ImageView imageViewScreenProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScreenProfile == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a tree with another root class throws ClassCastException
      // here even though the image view was found.
      return new FragmentScreenSlidePageBinding((LinearLayout) rootView, imageViewScreenProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
