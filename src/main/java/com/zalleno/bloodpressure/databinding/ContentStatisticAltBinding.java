/*
 * Binds the views of the content_statistic_alt layout to typed fields so callers can reach each
 * child without calling findViewById themselves. Both inflate overloads inflate the layout and
 * hand its root to bind, which looks up every required child by id. If all lookups succeed, bind
 * passes them to the private constructor in one fixed order and the finished object exposes them
 * as final fields. If any lookup fails, no object is built and an exception names the first
 * missing id. getRoot returns the root view that bind was given.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tolstykh.textviewrichdrawable.TextViewRichDrawable;

/** The view binding class that binds views from the {@code content_statistic_alt.xml} layout. */
public final class ContentStatisticAltBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout there; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down is set once by the constructor with the child that bind found
   * under the matching R.id. None is null on a built object, because bind throws before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed with the class from the textviewrichdrawable library, so the view under R.id.btnProfile
   * must be that class or a subclass for the cast in bind to hold.
   */
  @NonNull
  public final TextViewRichDrawable btnProfile;

  @NonNull
  public final ImageView extravaluecolor;

  /**
   * Typed as the Material FloatingActionButton; it is found under R.id.fab like the other
   * children.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout headerlegende;

  @NonNull
  public final RelativeLayout headerlegende2;

  @NonNull
  public final LinearLayout headerlistview;

  @NonNull
  public final ImageView highpressure;

  @NonNull
  public final ImageView lightpressure;

  @NonNull
  public final ListView listStat;

  @NonNull
  public final ImageView lowpressurecolor;

  @NonNull
  public final RelativeLayout madinfos;

  @NonNull
  public final TextView madtextviev;

  @NonNull
  public final TextView madvalue;

  @NonNull
  public final ImageView middlepressure;

  @NonNull
  public final ImageView pressurecolor;

  @NonNull
  public final RelativeLayout pulsepressureinfos;

  @NonNull
  public final TextView pulsepressuretextviev;

  @NonNull
  public final TextView pulsepressurevalue;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewPressure;

  @NonNull
  public final TextView textViewPulse;

  @NonNull
  public final TextView textextravalue;

  @NonNull
  public final TextView texthighpressure;

  @NonNull
  public final TextView textlightpressure;

  @NonNull
  public final TextView textlowpressure;

  @NonNull
  public final TextView textmiddlepressure;

  @NonNull
  public final TextView textnormalpressure;

  /**
   * Private, so bind is the only way to build one. Many parameters share a type (eleven TextViews
   * in a row at the end, for example), so if two of them swapped places here or in bind's call, it
   * would still compile but wire the wrong views to the fields.
   */
  private ContentStatisticAltBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewRichDrawable btnProfile,
      @NonNull ImageView extravaluecolor, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout header, @NonNull RelativeLayout headerlegende,
      @NonNull RelativeLayout headerlegende2, @NonNull LinearLayout headerlistview,
      @NonNull ImageView highpressure, @NonNull ImageView lightpressure,
      @NonNull ListView listStat, @NonNull ImageView lowpressurecolor,
      @NonNull RelativeLayout madinfos, @NonNull TextView madtextviev, @NonNull TextView madvalue,
      @NonNull ImageView middlepressure, @NonNull ImageView pressurecolor,
      @NonNull RelativeLayout pulsepressureinfos, @NonNull TextView pulsepressuretextviev,
      @NonNull TextView pulsepressurevalue, @NonNull TextView textViewDate,
      @NonNull TextView textViewPressure, @NonNull TextView textViewPulse,
      @NonNull TextView textextravalue, @NonNull TextView texthighpressure,
      @NonNull TextView textlightpressure, @NonNull TextView textlowpressure,
      @NonNull TextView textmiddlepressure, @NonNull TextView textnormalpressure) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnProfile = btnProfile;
    this.extravaluecolor = extravaluecolor;
    this.fab = fab;
    this.header = header;
    this.headerlegende = headerlegende;
    this.headerlegende2 = headerlegende2;
    this.headerlistview = headerlistview;
    this.highpressure = highpressure;
    this.lightpressure = lightpressure;
    this.listStat = listStat;
    this.lowpressurecolor = lowpressurecolor;
    this.madinfos = madinfos;
    this.madtextviev = madtextviev;
    this.madvalue = madvalue;
    this.middlepressure = middlepressure;
    this.pressurecolor = pressurecolor;
    this.pulsepressureinfos = pulsepressureinfos;
    this.pulsepressuretextviev = pulsepressuretextviev;
    this.pulsepressurevalue = pulsepressurevalue;
    this.textViewDate = textViewDate;
    this.textViewPressure = textViewPressure;
    this.textViewPulse = textViewPulse;
    this.textextravalue = textextravalue;
    this.texthighpressure = texthighpressure;
    this.textlightpressure = textlightpressure;
    this.textlowpressure = textlowpressure;
    this.textmiddlepressure = textmiddlepressure;
    this.textnormalpressure = textnormalpressure;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same view that bind received, typed as
   * RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a parent's layout params and
   * is not attached. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ContentStatisticAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater to build layout params for the root, whether
   * or not the root is attached.
   */
  @NonNull
  public static ContentStatisticAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the layout's root. bind would then cast the parent to RelativeLayout and
    // search it for the children.
    View root = inflater.inflate(R.layout.content_statistic_alt, parent, false);
    // Attaching is done here instead, after inflation; attachToParent true needs a non-null parent
    // for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does the lookups in a fixed order, then either builds the binding or throws. It works on any
   * view whose subtree holds these ids, not only one made by inflate.
   */
  @NonNull
  public static ContentStatisticAltBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so it can be reported below.
    int id;
    // Breaking out of this labelled block skips the return at its end and falls through to the
    // error report after it. So the code after the block runs only when a lookup came back null.
    missingId: {
      // findChildViewById searches the descendants of rootView for the id and returns it as the
      // declared type through a generic cast. If a view with that id has another class, the
      // assignment fails with a ClassCastException, not a null.
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
      if (frameLayout == null) {
        id = R.id.ad_view_container;
        break missingId;
      }
      final TextViewRichDrawable textViewRichDrawable = ViewBindings.findChildViewById(rootView, R.id.btnProfile);
      if (textViewRichDrawable == null) {
        id = R.id.btnProfile;
        break missingId;
      }
      final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.extravaluecolor);
      if (imageView == null) {
        id = R.id.extravaluecolor;
        break missingId;
      }
      // Lookups run in the same order as the fields, so the reported id is the first missing one
      // in that order. If both fab and listStat were absent, the message would name fab.
      final FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (floatingActionButton == null) {
        id = R.id.fab;
        break missingId;
      }
      final LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.header);
      if (linearLayout1 == null) {
        id = R.id.header;
        break missingId;
      }
      final RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.headerlegende);
      if (relativeLayout2 == null) {
        id = R.id.headerlegende;
        break missingId;
      }
      final RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, R.id.headerlegende2);
      if (relativeLayout3 == null) {
        id = R.id.headerlegende2;
        break missingId;
      }
      final LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.headerlistview);
      if (linearLayout2 == null) {
        id = R.id.headerlistview;
        break missingId;
      }
      final ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.highpressure);
      if (imageView1 == null) {
        id = R.id.highpressure;
        break missingId;
      }
      final ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.lightpressure);
      if (imageView2 == null) {
        id = R.id.lightpressure;
        break missingId;
      }
      final ListView listView = ViewBindings.findChildViewById(rootView, R.id.listStat);
      if (listView == null) {
        id = R.id.listStat;
        break missingId;
      }
      final ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.lowpressurecolor);
      if (imageView3 == null) {
        id = R.id.lowpressurecolor;
        break missingId;
      }
      final RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, R.id.madinfos);
      if (relativeLayout4 == null) {
        id = R.id.madinfos;
        break missingId;
      }
      final TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.madtextviev);
      if (textView1 == null) {
        id = R.id.madtextviev;
        break missingId;
      }
      final TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.madvalue);
      if (textView2 == null) {
        id = R.id.madvalue;
        break missingId;
      }
      final ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.middlepressure);
      if (imageView4 == null) {
        id = R.id.middlepressure;
        break missingId;
      }
      final ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.pressurecolor);
      if (imageView5 == null) {
        id = R.id.pressurecolor;
        break missingId;
      }
      final RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, R.id.pulsepressureinfos);
      if (relativeLayout5 == null) {
        id = R.id.pulsepressureinfos;
        break missingId;
      }
      final TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.pulsepressuretextviev);
      if (textView3 == null) {
        id = R.id.pulsepressuretextviev;
        break missingId;
      }
      final TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.pulsepressurevalue);
      if (textView4 == null) {
        id = R.id.pulsepressurevalue;
        break missingId;
      }
      final TextView textViewDate = ViewBindings.findChildViewById(rootView, R.id.textViewDate);
      if (textViewDate == null) {
        // This local shares the field's name, while the other TextView locals are numbered. Any
        // name works because the constructor call matches arguments by position.
        id = R.id.textViewDate;
        break missingId;
      }
      final TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textViewPressure);
      if (textView5 == null) {
        id = R.id.textViewPressure;
        break missingId;
      }
      final TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textViewPulse);
      if (textView6 == null) {
        id = R.id.textViewPulse;
        break missingId;
      }
      final TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textextravalue);
      if (textView7 == null) {
        id = R.id.textextravalue;
        break missingId;
      }
      final TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.texthighpressure);
      if (textView8 == null) {
        id = R.id.texthighpressure;
        break missingId;
      }
      final TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textlightpressure);
      if (textView9 == null) {
        id = R.id.textlightpressure;
        break missingId;
      }
      final TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textlowpressure);
      if (textView10 == null) {
        id = R.id.textlowpressure;
        break missingId;
      }
      // The locals are numbered out of order here: textView12 holds textmiddlepressure and
      // textView11 holds textnormalpressure. The constructor call passes textView12 before
      // textView11, which matches the parameter order textmiddlepressure and then
      // textnormalpressure.
      final TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textmiddlepressure);
      if (textView12 == null) {
        id = R.id.textmiddlepressure;
        break missingId;
      }
      final TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textnormalpressure);
      if (textView11 == null) {
        id = R.id.textnormalpressure;
        break missingId;
      }
      // Reached only after all 29 lookups returned non-null. The cast of rootView to
      // RelativeLayout throws a ClassCastException if the layout's root is another type.
      return new ContentStatisticAltBinding((RelativeLayout) rootView, frameLayout,
              textViewRichDrawable, imageView, floatingActionButton,
              linearLayout1, relativeLayout2, relativeLayout3,
              linearLayout2, imageView1, imageView2, listView, imageView3,
              relativeLayout4, textView1, textView2, imageView4,
              imageView5, relativeLayout5, textView3, textView4,
              textViewDate, textView5, textView6, textView7,
              textView8, textView9, textView10, textView12,
              textView11);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message carries
    // a readable name. For an id the resources don't know, it throws Resources.NotFoundException
    // instead.
    String missingName = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required child when bind is called, not later on
    // first use of the field. The message holds the full resource name, such as one ending in
    // id/fab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
