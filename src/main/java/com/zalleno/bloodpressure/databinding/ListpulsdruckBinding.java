/*
 * Holds typed references to the views of the listpulsdruck layout, so callers reach each child
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or bind is called directly on a tree built elsewhere. Both routes end in the private
 * constructor, which only stores the views. bind looks up sixteen children by ID in a fixed order
 * and stops at the first one absent, so an instance exists only when every field is non-null. The
 * root must be a RelativeLayout, since bind casts it.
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

public final class ListpulsdruckBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; the public fields below
   * are all views found under it.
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
   * Reachable only through bind, which has already found every argument; the constructor does no
   * checks of its own.
   */
  private ListpulsdruckBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutmain,
      @NonNull LinearLayout layoutmain2, @NonNull LinearLayout layoutnote,
      @NonNull ImageView noteicon, @NonNull ImageView pressurecolor,
      @NonNull TextView shortnotetext, @NonNull TextView textView1, @NonNull TextView tvTextDate,
      @NonNull TextView tvTextDias, @NonNull TextView tvTextPulse, @NonNull TextView tvTextSys,
      @NonNull TextView tvTextTime, @NonNull TextView tvmad, @NonNull TextView tvmadvalue,
      @NonNull TextView tvpulsepressurevalue, @NonNull TextView tvpulspressure) {
    this.rootView = rootView;
    this.layoutmain = layoutmain;
    this.layoutmain2 = layoutmain2;
    this.layoutnote = layoutnote;
    this.noteicon = noteicon;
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
   * Returns the same RelativeLayout that bind received, so adding or removing this view carries
   * every bound child with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will live inside a ViewGroup.
   */
  @NonNull
  public static ListpulsdruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListpulsdruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, and the attach step below stays under attachToParent's control. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.listpulsdruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListpulsdruckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming exactly the
    // first view not found, and later IDs are never checked. For example, if tvTextDate is absent,
    // the seven lookups before it succeed and id still holds R.id.tvTextDate at the break.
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ListpulsdruckBinding((RelativeLayout) rootView, layoutmain, layoutmain2,
          layoutnote, noteicon, pressurecolor, shortnotetext, textView1, tvTextDate, tvTextDias,
          tvTextPulse, tvTextSys, tvTextTime, tvmad, tvmadvalue, tvpulsepressurevalue,
          tvpulspressure);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
