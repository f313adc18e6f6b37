/*
 * Holds typed references to the views of the listalt layout, a RelativeLayout root with eleven
 * required children: two LinearLayouts, two ImageViews and seven TextViews. Both inflate overloads
 * build the tree and pass it to bind. bind resolves each child by id in alphabetical order and
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find. The binding holds no state beyond these final references.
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

public final class ListaltBinding implements ViewBinding {
  /**
   * The root passed to bind and exposed through getRoot; lookups search the root's children, not
   * the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutmain;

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

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ListaltBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutmain,
      @NonNull LinearLayout layoutnote, @NonNull ImageView noteicon,
      @NonNull ImageView pressurecolor, @NonNull TextView shortnotetext,
      @NonNull TextView textView1, @NonNull TextView tvTextDate, @NonNull TextView tvTextDias,
      @NonNull TextView tvTextPulse, @NonNull TextView tvTextSys, @NonNull TextView tvTextTime) {
    this.rootView = rootView;
    this.layoutmain = layoutmain;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it never returns a partly filled binding, since any missing
   * child makes it throw.
   */
  @NonNull
  public static ListaltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so the break carries the id of the failed view; with
    // textView1 missing, the exception names it and the later tvText lookups never run.
    missingId: {
      id = R.id.layoutmain;
      // The typed local checks the found view's class, so a matching id on a different kind of
      // view throws ClassCastException rather than the missing-view error.
      LinearLayout layoutmain = ViewBindings.findChildViewById(rootView, id);
      if (layoutmain == null) {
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

      // Casting the root to RelativeLayout happens only now, after all eleven children were found.
      return new ListaltBinding((RelativeLayout) rootView, layoutmain, layoutnote, noteicon,
          pressurecolor, shortnotetext, textView1, tvTextDate, tvTextDias, tvTextPulse, tvTextSys,
          tvTextTime);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
