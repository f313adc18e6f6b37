/*
 * Holds typed references to the views of the legende_layout layout, a RelativeLayout root with
 * twenty-five required children including an appcompat Toolbar. Both inflate overloads create the
 * view tree and hand it to bind, and bind can also be called directly with a root inflated
 * elsewhere. bind resolves every child by id in one pass, in the same order as the constructor
 * parameters. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find. All fields are final and assigned once, so a binding stays tied to the view tree
 * it was built from.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class LegendeLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; it is returned by getRoot and is not itself looked up by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind refuses to build
   * the binding if any lookup returns null.
   */
  @NonNull
  public final TextView bloodpressure;

  @NonNull
  public final TextView bloodpressureinfo2;

  @NonNull
  public final TextView bloodpressureinfo3;

  @NonNull
  public final TextView bloodpressureinfo4;

  @NonNull
  public final TextView bloodpressureinfo5;

  /**
   * Five LinearLayouts share this prefix and each is looked up separately, so every one needs its
   * own distinct id in the layout.
   */
  @NonNull
  public final LinearLayout bloodpressurelayout;

  @NonNull
  public final LinearLayout bloodpressurelayout2;

  @NonNull
  public final LinearLayout bloodpressurelayout3;

  @NonNull
  public final LinearLayout bloodpressurelayout4;

  @NonNull
  public final LinearLayout bloodpressurelayout5;

  /**
   * The mad fields, like the pulsepressure fields further down, are plain TextView and
   * LinearLayout references with no behaviour attached here.
   */
  @NonNull
  public final TextView madinfo;

  @NonNull
  public final TextView madinfo2;

  @NonNull
  public final TextView madinfo3;

  @NonNull
  public final LinearLayout madlayout;

  @NonNull
  public final LinearLayout madlayout2;

  @NonNull
  public final TextView madtitle;

  @NonNull
  public final TextView pulsepressureinfo;

  @NonNull
  public final TextView pulsepressureinfo2;

  @NonNull
  public final TextView pulsepressureinfo3;

  @NonNull
  public final LinearLayout pulsepressurelayout;

  @NonNull
  public final LinearLayout pulsepressurelayout2;

  @NonNull
  public final LinearLayout pulsepressurelayout3;

  @NonNull
  public final TextView pulsepressuretitle;

  @NonNull
  public final TextView pulsepressurevalue;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, and it passes the root first, then the twenty-five children
   * in alphabetical order of their ids.
   */
  private LegendeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bloodpressure, @NonNull TextView bloodpressureinfo2,
      @NonNull TextView bloodpressureinfo3, @NonNull TextView bloodpressureinfo4,
      @NonNull TextView bloodpressureinfo5, @NonNull LinearLayout bloodpressurelayout,
      @NonNull LinearLayout bloodpressurelayout2, @NonNull LinearLayout bloodpressurelayout3,
      @NonNull LinearLayout bloodpressurelayout4, @NonNull LinearLayout bloodpressurelayout5,
      @NonNull TextView madinfo, @NonNull TextView madinfo2, @NonNull TextView madinfo3,
      @NonNull LinearLayout madlayout, @NonNull LinearLayout madlayout2,
      @NonNull TextView madtitle, @NonNull TextView pulsepressureinfo,
      @NonNull TextView pulsepressureinfo2, @NonNull TextView pulsepressureinfo3,
      @NonNull LinearLayout pulsepressurelayout, @NonNull LinearLayout pulsepressurelayout2,
      @NonNull LinearLayout pulsepressurelayout3, @NonNull TextView pulsepressuretitle,
      @NonNull TextView pulsepressurevalue, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bloodpressure = bloodpressure;
    this.bloodpressureinfo2 = bloodpressureinfo2;
    this.bloodpressureinfo3 = bloodpressureinfo3;
    this.bloodpressureinfo4 = bloodpressureinfo4;
    this.bloodpressureinfo5 = bloodpressureinfo5;
    this.bloodpressurelayout = bloodpressurelayout;
    this.bloodpressurelayout2 = bloodpressurelayout2;
    this.bloodpressurelayout3 = bloodpressurelayout3;
    this.bloodpressurelayout4 = bloodpressurelayout4;
    this.bloodpressurelayout5 = bloodpressurelayout5;
    this.madinfo = madinfo;
    this.madinfo2 = madinfo2;
    this.madinfo3 = madinfo3;
    this.madlayout = madlayout;
    this.madlayout2 = madlayout2;
    this.madtitle = madtitle;
    this.pulsepressureinfo = pulsepressureinfo;
    this.pulsepressureinfo2 = pulsepressureinfo2;
    this.pulsepressureinfo3 = pulsepressureinfo3;
    this.pulsepressurelayout = pulsepressurelayout;
    this.pulsepressurelayout2 = pulsepressurelayout2;
    this.pulsepressurelayout3 = pulsepressurelayout3;
    this.pulsepressuretitle = pulsepressuretitle;
    this.pulsepressurevalue = pulsepressurevalue;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast when
   * adding the root to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then gets no layout params
   * from a container.
   */
  @NonNull
  public static LegendeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for layout
    // params and returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.legende_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing root without inflating; it throws rather than return a
   * partly filled binding.
   */
  @NonNull
  public static LegendeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order and stop at the first miss, so if both madinfo2 and
    // toolbar are absent the exception names only madinfo2.
    missingId: {
      id = R.id.bloodpressure;
      // The generic lookup result is checked against the local's declared type here, so a view
      // with the right id but a different class fails with ClassCastException instead of the
      // missing-view error.
      TextView bloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressure == null) {
        break missingId;
      }

      id = R.id.bloodpressureinfo2;
      TextView bloodpressureinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureinfo2 == null) {
        break missingId;
      }

      id = R.id.bloodpressureinfo3;
      TextView bloodpressureinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureinfo3 == null) {
        break missingId;
      }

      id = R.id.bloodpressureinfo4;
      TextView bloodpressureinfo4 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureinfo4 == null) {
        break missingId;
      }

      id = R.id.bloodpressureinfo5;
      TextView bloodpressureinfo5 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressureinfo5 == null) {
        break missingId;
      }

      id = R.id.bloodpressurelayout;
      LinearLayout bloodpressurelayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressurelayout == null) {
        break missingId;
      }

      id = R.id.bloodpressurelayout2;
      LinearLayout bloodpressurelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressurelayout2 == null) {
        break missingId;
      }

      id = R.id.bloodpressurelayout3;
      LinearLayout bloodpressurelayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressurelayout3 == null) {
        break missingId;
      }

      id = R.id.bloodpressurelayout4;
      LinearLayout bloodpressurelayout4 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressurelayout4 == null) {
        break missingId;
      }

      id = R.id.bloodpressurelayout5;
      LinearLayout bloodpressurelayout5 = ViewBindings.findChildViewById(rootView, id);
      if (bloodpressurelayout5 == null) {
        break missingId;
      }

      id = R.id.madinfo;
      TextView madinfo = ViewBindings.findChildViewById(rootView, id);
      if (madinfo == null) {
        break missingId;
      }

      id = R.id.madinfo2;
      TextView madinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (madinfo2 == null) {
        break missingId;
      }

      id = R.id.madinfo3;
      TextView madinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (madinfo3 == null) {
        break missingId;
      }

      id = R.id.madlayout;
      LinearLayout madlayout = ViewBindings.findChildViewById(rootView, id);
      if (madlayout == null) {
        break missingId;
      }

      id = R.id.madlayout2;
      LinearLayout madlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (madlayout2 == null) {
        break missingId;
      }

      id = R.id.madtitle;
      TextView madtitle = ViewBindings.findChildViewById(rootView, id);
      if (madtitle == null) {
        break missingId;
      }

      id = R.id.pulsepressureinfo;
      TextView pulsepressureinfo = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressureinfo == null) {
        break missingId;
      }

      id = R.id.pulsepressureinfo2;
      TextView pulsepressureinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressureinfo2 == null) {
        break missingId;
      }

      id = R.id.pulsepressureinfo3;
      TextView pulsepressureinfo3 = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressureinfo3 == null) {
        break missingId;
      }

      id = R.id.pulsepressurelayout;
      LinearLayout pulsepressurelayout = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurelayout == null) {
        break missingId;
      }

      id = R.id.pulsepressurelayout2;
      LinearLayout pulsepressurelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurelayout2 == null) {
        break missingId;
      }

      id = R.id.pulsepressurelayout3;
      LinearLayout pulsepressurelayout3 = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurelayout3 == null) {
        break missingId;
      }

      id = R.id.pulsepressuretitle;
      TextView pulsepressuretitle = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressuretitle == null) {
        break missingId;
      }

      id = R.id.pulsepressurevalue;
      TextView pulsepressurevalue = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurevalue == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five children were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException at this point, after every child has already been found.
      return new LegendeLayoutBinding((RelativeLayout) rootView, bloodpressure, bloodpressureinfo2,
          bloodpressureinfo3, bloodpressureinfo4, bloodpressureinfo5, bloodpressurelayout,
          bloodpressurelayout2, bloodpressurelayout3, bloodpressurelayout4, bloodpressurelayout5,
          madinfo, madinfo2, madinfo3, madlayout, madlayout2, madtitle, pulsepressureinfo,
          pulsepressureinfo2, pulsepressureinfo3, pulsepressurelayout, pulsepressurelayout2,
          pulsepressurelayout3, pulsepressuretitle, pulsepressurevalue, toolbar);
    }
    // Only reached through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry name, for example com.zalleno.bloodpressure:id/madinfo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
