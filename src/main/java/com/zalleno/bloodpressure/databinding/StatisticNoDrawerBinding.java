/*
 * Holds typed references to the views of the statistic_no_drawer layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by ID in a fixed order and builds the
 * binding only once every one is present. On the first lookup that fails, it stops and throws a
 * NullPointerException naming that resource. The root must be a RelativeLayout, because bind casts
 * it to that type and getRoot returns it as one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tolstykh.textviewrichdrawable.TextViewRichDrawable;

/**
 * Every field is final and set once by the private constructor, so instances can only come from
 * bind or from inflate, which calls bind.
 */
public final class StatisticNoDrawerBinding implements ViewBinding {
  /**
   * The inflated layout root is the view passed to bind, not one of the looked-up children, and is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null after construction, because bind returns before building the
   * object whenever any of these views is missing.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * The element with this ID must be a TextViewRichDrawable or a subclass of it; the assignment in
   * bind fails with a ClassCastException if it is any other type.
   */
  @NonNull
  public final TextViewRichDrawable btnProfile;

  @NonNull
  public final ImageView extravaluecolor;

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
  public final TextView textmiddlepressure;

  @NonNull
  public final TextView textnormalpressure;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so the layout must declare the
   * appcompat type for bind to assign it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share the TextView type, so swapping two arguments in the call at the end of
   * bind would still compile; the argument order there must follow this parameter order.
   */
  private StatisticNoDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewRichDrawable btnProfile,
      @NonNull ImageView extravaluecolor, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout header, @NonNull RelativeLayout headerlegende,
      @NonNull RelativeLayout headerlegende2, @NonNull LinearLayout headerlistview,
      @NonNull ImageView highpressure, @NonNull ImageView lightpressure,
      @NonNull ListView listStat, @NonNull RelativeLayout madinfos, @NonNull TextView madtextviev,
      @NonNull TextView madvalue, @NonNull ImageView middlepressure,
      @NonNull ImageView pressurecolor, @NonNull RelativeLayout pulsepressureinfos,
      @NonNull TextView pulsepressuretextviev, @NonNull TextView pulsepressurevalue,
      @NonNull TextView textViewDate, @NonNull TextView textViewPressure,
      @NonNull TextView textViewPulse, @NonNull TextView textextravalue,
      @NonNull TextView texthighpressure, @NonNull TextView textlightpressure,
      @NonNull TextView textmiddlepressure, @NonNull TextView textnormalpressure,
      @NonNull Toolbar toolbar) {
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
    this.textmiddlepressure = textmiddlepressure;
    this.textnormalpressure = textnormalpressure;
    this.toolbar = toolbar;
  }

  /**
   * Returning RelativeLayout instead of View narrows the ViewBinding signature, so callers can use
   * the root directly, for example in setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's own layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static StatisticNoDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticNoDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. LayoutInflater.inflate then returns
    // the layout root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.statistic_no_drawer, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, such as one set with setContentView. It does
   * not inflate anything itself.
   */
  @NonNull
  public static StatisticNoDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. The success path returns from inside the block, so reaching the code after it always
    // means a view was missing.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the descendants of rootView. The lookup order only decides
      // which ID is reported when several are missing: if both ad_view_container and toolbar are
      // absent, ad_view_container is named.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextViewRichDrawable btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.extravaluecolor;
      ImageView extravaluecolor = ViewBindings.findChildViewById(rootView, id);
      if (extravaluecolor == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerlegende;
      RelativeLayout headerlegende = ViewBindings.findChildViewById(rootView, id);
      if (headerlegende == null) {
        break missingId;
      }

      id = R.id.headerlegende2;
      RelativeLayout headerlegende2 = ViewBindings.findChildViewById(rootView, id);
      if (headerlegende2 == null) {
        break missingId;
      }

      id = R.id.headerlistview;
      LinearLayout headerlistview = ViewBindings.findChildViewById(rootView, id);
      if (headerlistview == null) {
        break missingId;
      }

      id = R.id.highpressure;
      ImageView highpressure = ViewBindings.findChildViewById(rootView, id);
      if (highpressure == null) {
        break missingId;
      }

      id = R.id.lightpressure;
      ImageView lightpressure = ViewBindings.findChildViewById(rootView, id);
      if (lightpressure == null) {
        break missingId;
      }

      id = R.id.listStat;
      ListView listStat = ViewBindings.findChildViewById(rootView, id);
      if (listStat == null) {
        break missingId;
      }

      id = R.id.madinfos;
      RelativeLayout madinfos = ViewBindings.findChildViewById(rootView, id);
      if (madinfos == null) {
        break missingId;
      }

      id = R.id.madtextviev;
      TextView madtextviev = ViewBindings.findChildViewById(rootView, id);
      if (madtextviev == null) {
        break missingId;
      }

      id = R.id.madvalue;
      TextView madvalue = ViewBindings.findChildViewById(rootView, id);
      if (madvalue == null) {
        break missingId;
      }

      id = R.id.middlepressure;
      ImageView middlepressure = ViewBindings.findChildViewById(rootView, id);
      if (middlepressure == null) {
        break missingId;
      }

      id = R.id.pressurecolor;
      ImageView pressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (pressurecolor == null) {
        break missingId;
      }

      id = R.id.pulsepressureinfos;
      RelativeLayout pulsepressureinfos = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressureinfos == null) {
        break missingId;
      }

      id = R.id.pulsepressuretextviev;
      TextView pulsepressuretextviev = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressuretextviev == null) {
        break missingId;
      }

      id = R.id.pulsepressurevalue;
      TextView pulsepressurevalue = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurevalue == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewPressure;
      TextView textViewPressure = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressure == null) {
        break missingId;
      }

      id = R.id.textViewPulse;
      TextView textViewPulse = ViewBindings.findChildViewById(rootView, id);
      if (textViewPulse == null) {
        break missingId;
      }

      id = R.id.textextravalue;
      TextView textextravalue = ViewBindings.findChildViewById(rootView, id);
      if (textextravalue == null) {
        break missingId;
      }

      id = R.id.texthighpressure;
      TextView texthighpressure = ViewBindings.findChildViewById(rootView, id);
      if (texthighpressure == null) {
        break missingId;
      }

      id = R.id.textlightpressure;
      TextView textlightpressure = ViewBindings.findChildViewById(rootView, id);
      if (textlightpressure == null) {
        break missingId;
      }

      id = R.id.textmiddlepressure;
      TextView textmiddlepressure = ViewBindings.findChildViewById(rootView, id);
      if (textmiddlepressure == null) {
        break missingId;
      }

      id = R.id.textnormalpressure;
      TextView textnormalpressure = ViewBindings.findChildViewById(rootView, id);
      if (textnormalpressure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore fails here with a ClassCastException, not with the missing-view message.
      return new StatisticNoDrawerBinding((RelativeLayout) rootView, adViewContainer, btnProfile,
          extravaluecolor, fab, header, headerlegende, headerlegende2, headerlistview, highpressure,
          lightpressure, listStat, madinfos, madtextviev, madvalue, middlepressure, pressurecolor,
          pulsepressureinfos, pulsepressuretextviev, pulsepressurevalue, textViewDate,
          textViewPressure, textViewPulse, textextravalue, texthighpressure, textlightpressure,
          textmiddlepressure, textnormalpressure, toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // toolbar is reported by name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no try block at the call site; it signals that the inflated
    // layout does not match the views this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
