/*
 * Gives typed access to the views of the item_recyclerview layout, whose root is a RelativeLayout.
 * Callers get an instance from either inflate overload or from bind on an existing view. bind
 * resolves seventeen fields: sixteen by child ID, and onClickItem, which is the root itself. It
 * either returns a fully populated holder or throws a NullPointerException that names the first
 * child ID it could not find. The holder keeps no state beyond these final references, and getRoot
 * returns the view bind was given.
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

public final class ItemRecyclerviewBinding implements ViewBinding {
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
   * The root RelativeLayout itself, not a child; bind casts rootView into this field without an ID
   * lookup.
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
   * Private: only bind constructs, passing the root twice, once as rootView and once as
   * onClickItem.
   */
  private ItemRecyclerviewBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout parameters from any container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the layout is inflated against the parent's layout
    // parameters but added only by the explicit call below. That call needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // Storing the ID before each search keeps id pointing at the lookup that failed when control
      // breaks out of the block.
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

      // Placed between the noteicon and pressurecolor lookups with no ID assigned or checked. A
      // root of another type fails here with ClassCastException, not with the missing-view
      // message.
      RelativeLayout onClickItem = (RelativeLayout) rootView;

      // The lookups after this point resume the find-or-break pattern, so onClickItem never
      // triggers the missing-ID path.
      id = R.id.pressurecolor;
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

      // The generic lookup infers TextView from the variable, so a view with this ID of another
      // class raises ClassCastException rather than returning null.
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

      // Reached only when all sixteen lookups returned views, so every constructor argument is
      // non-null.
      return new ItemRecyclerviewBinding((RelativeLayout) rootView, layoutmain, layoutmain2,
          layoutnote, noteicon, onClickItem, pressurecolor, shortnotetext, textView1, tvTextDate,
          tvTextDias, tvTextPulse, tvTextSys, tvTextTime, tvmad, tvmadvalue, tvpulsepressurevalue,
          tvpulspressure);
    }
    // Example: if tvTextDias is missing but all views checked before it are present, id holds
    // R.id.tvTextDias and the message ends with "<package>:id/tvTextDias".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
