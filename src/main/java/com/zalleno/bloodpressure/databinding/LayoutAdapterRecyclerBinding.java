/*
 * Gives typed, non-null handles to the views of the layout_adapter_recycler layout, whose
 * RelativeLayout root is also exposed as onClickItem. Callers either inflate, which inflates the
 * layout and passes the new root to bind, or call bind on a view they already hold; both paths end
 * in bind. bind searches for each child by id in a fixed order and calls the private constructor
 * only when all are found, so a built instance never holds a null field. The first absent id
 * aborts binding with an exception naming it.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class LayoutAdapterRecyclerBinding implements ViewBinding {
  /**
   * Private root behind getRoot; the public onClickItem field refers to this same RelativeLayout,
   * since bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutmain;

  @NonNull
  public final LinearLayout layoutmain2;

  @NonNull
  public final LinearLayout layoutnote;

  @NonNull
  public final ImageView noteicon;

  /**
   * The root itself, not a child, so listeners or changes applied here act on the very view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout onClickItem;

  @NonNull
  public final ImageView pressurecolor;

  @NonNull
  public final TextView shortnotetext;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvTextDate;

  @NonNull
  public final TextView tvTextDias;

  @NonNull
  public final TextView tvTextPulse;

  @NonNull
  public final TextView tvTextSys;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvmad;

  @NonNull
  public final TextView tvmadvalue;

  @NonNull
  public final TextView tvpulsepressurevalue;

  @NonNull
  public final TextView tvpulspressure;

  /**
   * Private and reached only from bind after every lookup succeeded; the root arrives twice, as
   * rootView and as onClickItem.
   */
  private LayoutAdapterRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutmain, @NonNull LinearLayout layoutmain2,
      @NonNull LinearLayout layoutnote, @NonNull ImageView noteicon,
      @NonNull RelativeLayout onClickItem, @NonNull ImageView pressurecolor,
      @NonNull TextView shortnotetext, @NonNull TextView textView1, @NonNull TextView tvTextDate,
      @NonNull TextView tvTextDias, @NonNull TextView tvTextPulse, @NonNull TextView tvTextSys,
      @NonNull TextView tvTextTime, @NonNull TextView tvmad, @NonNull TextView tvmadvalue,
      @NonNull TextView tvpulsepressurevalue, @NonNull TextView tvpulspressure) {
    this.rootView = rootView;
    this.layoutmain = layoutmain;
    this.layoutmain2 = layoutmain2;
    this.layoutnote = layoutnote;
    this.noteicon = noteicon;
    this.onClickItem = onClickItem;
    this.pressurecolor = pressurecolor;
    this.shortnotetext = shortnotetext;
    this.textView1 = textView1;
    this.tvTextDate = tvTextDate;
    this.tvTextDias = tvTextDias;
    this.tvTextPulse = tvTextPulse;
    this.tvTextSys = tvTextSys;
    this.tvTextTime = tvTextTime;
    this.tvmad = tvmad;
    this.tvmadvalue = tvmadvalue;
    this.tvpulsepressurevalue = tvpulsepressurevalue;
    this.tvpulspressure = tvpulspressure;
  }

  /**
   * Returns the RelativeLayout given to bind, the same object as onClickItem.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent the inflater builds no layout
   * params for the root, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutAdapterRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for it, while attach is kept
   * false there and the root is added by hand only when attachToParent is true, in which case
   * parent must be non-null. The new root then goes through bind, so a missing child fails at this
   * call.
   */
  @NonNull
  public static LayoutAdapterRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below with id still holding the failed step.
    missingId: {
      id = R.id.layoutmain;
      LinearLayout layoutmain = ViewBindings.findChildViewById(rootView, id);
      if (layoutmain == null) {
        break missingId;
      }

      id = R.id.layoutmain2;
      LinearLayout layoutmain2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutmain2 == null) {
        break missingId;
      }

      id = R.id.layoutnote;
      LinearLayout layoutnote = ViewBindings.findChildViewById(rootView, id);
      if (layoutnote == null) {
        break missingId;
      }

      id = R.id.noteicon;
      ImageView noteicon = ViewBindings.findChildViewById(rootView, id);
      if (noteicon == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById searches only
      // below the view it is given. This cast runs after the first four lookups, so a missing
      // layoutmain is reported by name before a root of the wrong type would raise
      // ClassCastException.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      id = R.id.pressurecolor;
      // The remaining lookups keep field order and stop at the first null, so only the earliest
      // absent view is named.
      ImageView pressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (pressurecolor == null) {
        break missingId;
      }

      id = R.id.shortnotetext;
      TextView shortnotetext = ViewBindings.findChildViewById(rootView, id);
      if (shortnotetext == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvTextDate;
      TextView tvTextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDate == null) {
        break missingId;
      }

      id = R.id.tvTextDias;
      TextView tvTextDias = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDias == null) {
        break missingId;
      }

      id = R.id.tvTextPulse;
      TextView tvTextPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPulse == null) {
        break missingId;
      }

      id = R.id.tvTextSys;
      TextView tvTextSys = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSys == null) {
        break missingId;
      }

      id = R.id.tvTextTime;
      TextView tvTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tvmad;
      TextView tvmad = ViewBindings.findChildViewById(rootView, id);
      if (tvmad == null) {
        break missingId;
      }

      id = R.id.tvmadvalue;
      TextView tvmadvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvmadvalue == null) {
        break missingId;
      }

      id = R.id.tvpulsepressurevalue;
      TextView tvpulsepressurevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvpulsepressurevalue == null) {
        break missingId;
      }

      id = R.id.tvpulspressure;
      TextView tvpulspressure = ViewBindings.findChildViewById(rootView, id);
      if (tvpulspressure == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same cast at the onClickItem step has
      // already succeeded.
      return new LayoutAdapterRecyclerBinding((RelativeLayout) rootView, layoutmain, layoutmain2,
          layoutnote, noteicon, onClickItem, pressurecolor, shortnotetext, textView1, tvTextDate,
          tvTextDias, tvTextPulse, tvTextSys, tvTextTime, tvmad, tvmadvalue, tvpulsepressurevalue,
          tvpulspressure);
    }
    // Maps the id left by the failed step to its resource name; for a missing tvmadvalue, say, the
    // message ends in id/tvmadvalue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
