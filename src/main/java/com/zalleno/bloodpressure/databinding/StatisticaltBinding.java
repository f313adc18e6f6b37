/*
 * Connects the views of the statisticalt layout to typed fields, so code can reach each widget
 * without its own lookups. A binding is made either by inflate, which inflates
 * R.layout.statisticalt and hands the result to bind, or by calling bind directly on a view that
 * is already inflated. bind looks up each required id in a fixed order and casts each hit to its
 * field type. It builds the binding only when every lookup succeeds; the first id not found stops
 * the work and raises a NullPointerException naming that id. The root view must be a DrawerLayout,
 * and it fills both rootView and drawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.tolstykh.textviewrichdrawable.TextViewRichDrawable;

/**
 * Instances exist only through bind, so every public field is non-null and holds a view from the
 * tree rooted at getRoot().
 */
public final class StatisticaltBinding implements ViewBinding {
  /**
   * The top view of the bound tree; getRoot returns it, and it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextViewRichDrawable btnProfile;

  /**
   * Not found by id: bind casts the root itself into this field, so drawerLayout == getRoot()
   * holds for every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final NavigationView navView;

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

  @NonNull
  public final Toolbar toolbar;

  private StatisticaltBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull TextViewRichDrawable btnProfile, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView extravaluecolor, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout header, @NonNull RelativeLayout headerlegende,
      @NonNull RelativeLayout headerlegende2, @NonNull LinearLayout headerlistview,
      @NonNull ImageView highpressure, @NonNull ImageView lightpressure,
      @NonNull ListView listStat, @NonNull RelativeLayout madinfos, @NonNull TextView madtextviev,
      @NonNull TextView madvalue, @NonNull ImageView middlepressure,
      @NonNull NavigationView navView, @NonNull ImageView pressurecolor,
      @NonNull RelativeLayout pulsepressureinfos, @NonNull TextView pulsepressuretextviev,
      @NonNull TextView pulsepressurevalue, @NonNull TextView textViewDate,
      @NonNull TextView textViewPressure, @NonNull TextView textViewPulse,
      @NonNull TextView textextravalue, @NonNull TextView texthighpressure,
      @NonNull TextView textlightpressure, @NonNull TextView textmiddlepressure,
      @NonNull TextView textnormalpressure, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnProfile = btnProfile;
    this.drawerLayout = drawerLayout;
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
    this.navView = navView;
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
   * Returns the root given to bind; the override narrows ViewBinding's View return type to
   * DrawerLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root element's layout_ attributes into layout
   * params, so the returned root has none until it is added to a container.
   */
  @NonNull
  public static StatisticaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static StatisticaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater still builds layout params
    // from it. The call then returns the layout's own root instead of the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.statisticalt, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the inflated
      // view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, whether it was inflated here or
   * elsewhere. Lookups run in the order written, and each result is cast to its field type. A view
   * with the right id but another class therefore throws ClassCastException instead of counting as
   * missing.
   */
  @NonNull
  public static StatisticaltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the id just tried. For example, if header is absent, id equals R.id.header
    // at the break, the message names header, and the ids after it are never searched.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextViewRichDrawable btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. Because this cast sits after two lookups, a
      // root that is not a DrawerLayout fails with ClassCastException only when adViewContainer
      // and btnProfile were both found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      // Reached only when all lookups found their views; the root is cast again and passed as
      // rootView alongside drawerLayout.
      return new StatisticaltBinding((DrawerLayout) rootView, adViewContainer, btnProfile,
          drawerLayout, extravaluecolor, fab, header, headerlegende, headerlegende2, headerlistview,
          highpressure, lightpressure, listStat, madinfos, madtextviev, madvalue, middlepressure,
          navView, pressurecolor, pulsepressureinfos, pulsepressuretextviev, pulsepressurevalue,
          textViewDate, textViewPressure, textViewPulse, textextravalue, texthighpressure,
          textlightpressure, textmiddlepressure, textnormalpressure, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.zalleno.bloodpressure:id/toolbar" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding object is ever returned with a view unset;
    // callers get the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
