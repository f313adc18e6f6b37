/*
 * Binds the views of the swapdroid_progress_bar layout, whose root must be a LinearLayout, to
 * typed fields. inflate passes the new root to bind, which looks up six ids in order and casts
 * each view to its field type. bind returns a binding only when every id is found; the first
 * missing id ends the search with a NullPointerException that names it.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.adprogressbarlib.AdCircleProgress;
import com.zalleno.bloodpressure.R;

public final class SwapdroidProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView iv360Icon;

  /**
   * Both progress fields use the same AdCircleProgress class but different ids, pgb_progress and
   * pgb_progress_icon, so they are separate views.
   */
  @NonNull
  public final AdCircleProgress pgbProgress;

  @NonNull
  public final AdCircleProgress pgbProgressIcon;

  @NonNull
  public final RelativeLayout rlFullProgress;

  @NonNull
  public final AppCompatTextView tvMessage;

  private SwapdroidProgressBarBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull ImageView iv360Icon, @NonNull AdCircleProgress pgbProgress,
      @NonNull AdCircleProgress pgbProgressIcon, @NonNull RelativeLayout rlFullProgress,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.background = background;
    this.iv360Icon = iv360Icon;
    this.pgbProgress = pgbProgress;
    this.pgbProgressIcon = pgbProgressIcon;
    this.rlFullProgress = rlFullProgress;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapdroidProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwapdroidProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout's root, not parent, is returned for bind; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.swapdroid_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwapdroidProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the lookup that failed. If rl_full_progress is missing, id is
    // R.id.rl_full_progress, and tv_message is never searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The id iv_360Icon maps to the field iv360Icon, so code reaching this view through the
      // binding must use the field name, not the id.
      id = R.id.iv_360Icon;
      ImageView iv360Icon = ViewBindings.findChildViewById(rootView, id);
      if (iv360Icon == null) {
        break missingId;
      }

      id = R.id.pgb_progress;
      AdCircleProgress pgbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgress == null) {
        break missingId;
      }

      id = R.id.pgb_progress_icon;
      AdCircleProgress pgbProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgbProgressIcon == null) {
        break missingId;
      }

      id = R.id.rl_full_progress;
      RelativeLayout rlFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlFullProgress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after all six views were found.
      return new SwapdroidProgressBarBinding((LinearLayout) rootView, background, iv360Icon,
          pgbProgress, pgbProgressIcon, rlFullProgress, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
