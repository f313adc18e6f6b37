/*
 * Holds typed references to the views of the content_statistic_recycler layout, whose root is a
 * RelativeLayout, so callers reach its chart, list, buttons and text views without their own
 * lookups. The two inflate methods build the view tree from that layout and pass its root to bind.
 * bind looks up thirty-eight child ids in a fixed order and hands the results to the private
 * constructor. Because construction happens only after every lookup succeeds, each public field is
 * non-null, and one missing id stops binding with an exception naming that id. The instance keeps
 * no other state and nothing in it changes after construction.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tolstykh.textviewrichdrawable.TextViewRichDrawable;

/**
 * Implements ViewBinding so code that works with any binding can take getRoot() without knowing
 * the layout; the view fields are public final and read directly, with no setters.
 */
public final class ContentStatisticRecyclerBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed through getRoot(); bind casts the view it
   * is given to RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as TextViewRichDrawable from the textviewrichdrawable library, so the view with id
   * btnProfile must be that class or a subclass, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextViewRichDrawable btnProfile;

  @NonNull
  public final CardView cardview;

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

  /**
   * An MPAndroidChart LineChart; this binding only locates it, and any data, axes or styling must
   * be set by the code holding the binding.
   */
  @NonNull
  public final LineChart linechart;

  @NonNull
  public final ImageView lowpressurecolor;

  @NonNull
  public final ImageView madcolor;

  @NonNull
  public final RelativeLayout madinfos;

  @NonNull
  public final LinearLayout madlayout;

  @NonNull
  public final TextView madtextviev;

  @NonNull
  public final TextView madvalue;

  @NonNull
  public final ImageView middlepressure;

  @NonNull
  public final MaterialButton opendaily;

  @NonNull
  public final ImageView pressurecolor;

  @NonNull
  public final LinearLayout pressurelayout;

  @NonNull
  public final ImageView pulsepressurecolor;

  @NonNull
  public final RelativeLayout pulsepressureinfos;

  @NonNull
  public final TextView pulsepressuretextviev;

  @NonNull
  public final TextView pulsepressurevalue;

  /**
   * This class sets no adapter or layout manager on the list; that is up to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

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

  @NonNull
  public final LinearLayout thedailychart;

  @NonNull
  public final TextView todaytext;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only once all
   * thirty-eight lookups returned non-null. Parameters follow the same order as the lookups in
   * bind and the field declarations, which keeps the long positional call at the end of bind easy
   * to check against this list.
   */
  private ContentStatisticRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewRichDrawable btnProfile,
      @NonNull CardView cardview, @NonNull ImageView extravaluecolor,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout header,
      @NonNull RelativeLayout headerlegende, @NonNull RelativeLayout headerlegende2,
      @NonNull LinearLayout headerlistview, @NonNull ImageView highpressure,
      @NonNull ImageView lightpressure, @NonNull LineChart linechart,
      @NonNull ImageView lowpressurecolor, @NonNull ImageView madcolor,
      @NonNull RelativeLayout madinfos, @NonNull LinearLayout madlayout,
      @NonNull TextView madtextviev, @NonNull TextView madvalue, @NonNull ImageView middlepressure,
      @NonNull MaterialButton opendaily, @NonNull ImageView pressurecolor,
      @NonNull LinearLayout pressurelayout, @NonNull ImageView pulsepressurecolor,
      @NonNull RelativeLayout pulsepressureinfos, @NonNull TextView pulsepressuretextviev,
      @NonNull TextView pulsepressurevalue, @NonNull RecyclerView recyclerview,
      @NonNull TextView textViewDate, @NonNull TextView textViewPressure,
      @NonNull TextView textViewPulse, @NonNull TextView textextravalue,
      @NonNull TextView texthighpressure, @NonNull TextView textlightpressure,
      @NonNull TextView textlowpressure, @NonNull TextView textmiddlepressure,
      @NonNull TextView textnormalpressure, @NonNull LinearLayout thedailychart,
      @NonNull TextView todaytext) {
    // Plain assignments with no copying or checks; each field refers to the very view object found
    // in the tree, so changes made through a field act on the live view hierarchy.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnProfile = btnProfile;
    this.cardview = cardview;
    this.extravaluecolor = extravaluecolor;
    this.fab = fab;
    this.header = header;
    this.headerlegende = headerlegende;
    this.headerlegende2 = headerlegende2;
    this.headerlistview = headerlistview;
    this.highpressure = highpressure;
    this.lightpressure = lightpressure;
    this.linechart = linechart;
    this.lowpressurecolor = lowpressurecolor;
    this.madcolor = madcolor;
    this.madinfos = madinfos;
    this.madlayout = madlayout;
    this.madtextviev = madtextviev;
    this.madvalue = madvalue;
    this.middlepressure = middlepressure;
    this.opendaily = opendaily;
    this.pressurecolor = pressurecolor;
    this.pressurelayout = pressurelayout;
    this.pulsepressurecolor = pulsepressurecolor;
    this.pulsepressureinfos = pulsepressureinfos;
    this.pulsepressuretextviev = pulsepressuretextviev;
    this.pulsepressurevalue = pulsepressurevalue;
    this.recyclerview = recyclerview;
    this.textViewDate = textViewDate;
    this.textViewPressure = textViewPressure;
    this.textViewPulse = textViewPulse;
    this.textextravalue = textextravalue;
    this.texthighpressure = texthighpressure;
    this.textlightpressure = textlightpressure;
    this.textlowpressure = textlowpressure;
    this.textmiddlepressure = textmiddlepressure;
    this.textnormalpressure = textnormalpressure;
    this.thedailychart = thedailychart;
    this.todaytext = todaytext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction, the same object on each call, which is the view a
    // caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static ContentStatisticRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // for the root from parent without adding it yet; with parent null the root gets none.
    View root = inflater.inflate(R.layout.content_statistic_recycler, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent ends in
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was attached, so if the layout lacks a required id the exception is
    // thrown here while the root stays inside parent.
    return bind(root);
  }

  /**
   * Accepts a view tree built from this layout by other means, such as one taken from a container;
   * the view itself must be a RelativeLayout, and its descendants must carry all the ids looked up
   * below.
   */
  @NonNull
  public static ContentStatisticRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported; with both fab and linechart missing, for example, the block is left while id
      // holds R.id.fab and the exception names fab.
      id = R.id.ad_view_container;
      // findChildViewById searches beneath rootView, never matching rootView itself; if rootView
      // is not a ViewGroup every lookup yields null, so this first check already fails and the
      // report names ad_view_container.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Each step sets id before looking it up, which is what lets the code after the block name
      // the view that was not found.
      id = R.id.btnProfile;
      TextViewRichDrawable btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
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

      id = R.id.linechart;
      // A view with this id but of another class is not treated as missing: the assignment to
      // LineChart throws ClassCastException before the null check is reached.
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.lowpressurecolor;
      ImageView lowpressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (lowpressurecolor == null) {
        break missingId;
      }

      id = R.id.madcolor;
      ImageView madcolor = ViewBindings.findChildViewById(rootView, id);
      if (madcolor == null) {
        break missingId;
      }

      id = R.id.madinfos;
      RelativeLayout madinfos = ViewBindings.findChildViewById(rootView, id);
      if (madinfos == null) {
        break missingId;
      }

      id = R.id.madlayout;
      LinearLayout madlayout = ViewBindings.findChildViewById(rootView, id);
      if (madlayout == null) {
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

      id = R.id.opendaily;
      MaterialButton opendaily = ViewBindings.findChildViewById(rootView, id);
      if (opendaily == null) {
        break missingId;
      }

      id = R.id.pressurecolor;
      ImageView pressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (pressurecolor == null) {
        break missingId;
      }

      id = R.id.pressurelayout;
      LinearLayout pressurelayout = ViewBindings.findChildViewById(rootView, id);
      if (pressurelayout == null) {
        break missingId;
      }

      id = R.id.pulsepressurecolor;
      ImageView pulsepressurecolor = ViewBindings.findChildViewById(rootView, id);
      if (pulsepressurecolor == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.textlowpressure;
      TextView textlowpressure = ViewBindings.findChildViewById(rootView, id);
      if (textlowpressure == null) {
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

      id = R.id.thedailychart;
      LinearLayout thedailychart = ViewBindings.findChildViewById(rootView, id);
      if (thedailychart == null) {
        break missingId;
      }

      id = R.id.todaytext;
      TextView todaytext = ViewBindings.findChildViewById(rootView, id);
      if (todaytext == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded; the cast to RelativeLayout comes
      // last, so a root of the wrong type that still contains every id fails here rather than in
      // the id checks.
      return new ContentStatisticRecyclerBinding((RelativeLayout) rootView, adViewContainer,
          btnProfile, cardview, extravaluecolor, fab, header, headerlegende, headerlegende2,
          headerlistview, highpressure, lightpressure, linechart, lowpressurecolor, madcolor,
          madinfos, madlayout, madtextviev, madvalue, middlepressure, opendaily, pressurecolor,
          pressurelayout, pulsepressurecolor, pulsepressureinfos, pulsepressuretextviev,
          pulsepressurevalue, recyclerview, textViewDate, textViewPressure, textViewPulse,
          textextravalue, texthighpressure, textlightpressure, textlowpressure, textmiddlepressure,
          textnormalpressure, thedailychart, todaytext);
    }
    // getResourceName turns the numeric id left by the break into its full name, in the form
    // package:id/todaytext when only the todaytext lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers of inflate or
    // bind need no throws clause, and the message carries the resource name for the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
