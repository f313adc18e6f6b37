/*
 * Binds the programm_info layout, whose LinearLayout root contains an ImageView, a ScrollView and
 * a TextView located by ID. Both inflate overloads end in bind, which checks the three views in
 * order. It builds the binding only when all are present and otherwise throws with the first
 * missing view's resource name.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class ProgrammInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewReview;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewInfo;

  private ProgrammInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewReview,
      @NonNull ScrollView scrollView1, @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.imageViewReview = imageViewReview;
    this.scrollView1 = scrollView1;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it; the
   * inflater itself never attaches, so the view is added at most once.
   */
  @NonNull
  public static ProgrammInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the failing view; if scrollView1
    // is missing, imageViewReview has already been found and the message reports scrollView1,
    // never textViewInfo.
    missingId: {
      id = R.id.imageViewReview;
      ImageView imageViewReview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReview == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other type.
      return new ProgrammInfoBinding((LinearLayout) rootView, imageViewReview, scrollView1,
          textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
