/*
 * Gives typed access to the child views of the content_statistic_old_layout resource, so callers
 * reach each view through a field instead of searching the tree again. Instances come from
 * inflate, which inflates the resource and hands the new root to bind, or from bind directly on a
 * tree that already exists. bind resolves every child by ID and only calls the private constructor
 * once all of them are found. A binding therefore either holds every one of its final fields
 * non-null or is never created, and its references do not change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tolstykh.textviewrichdrawable.TextViewRichDrawable;

public final class ContentStatisticOldLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept as a RelativeLayout because bind casts it to
   * that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the resource ID ad_view_container, the one field whose name is not spelled the
   * same as its ID.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as the library class TextViewRichDrawable, so the view declared under this ID must be
   * that class or a subclass; any other view type fails with a ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final TextViewRichDrawable btnProfile;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView extravaluecolor;

  /**
   * Typed as the Material FloatingActionButton, so the layout must declare that widget class for
   * this ID.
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

  /**
   * Held as a plain ListView; this binding only stores the reference and sets no adapter or
   * listener.
   */
  @NonNull
  public final ListView listStat;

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
   * Private so that bind is the only way to build an instance; it stores its arguments without
   * checks because bind has already rejected every null lookup.
   */
  private ContentStatisticOldLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextViewRichDrawable btnProfile,
      @NonNull CardView cardview, @NonNull ImageView extravaluecolor,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout header,
      @NonNull RelativeLayout headerlegende, @NonNull RelativeLayout headerlegende2,
      @NonNull LinearLayout headerlistview, @NonNull ImageView highpressure,
      @NonNull ImageView lightpressure, @NonNull ListView listStat,
      @NonNull ImageView lowpressurecolor, @NonNull ImageView madcolor,
      @NonNull RelativeLayout madinfos, @NonNull LinearLayout madlayout,
      @NonNull TextView madtextviev, @NonNull TextView madvalue,
      @NonNull ImageView middlepressure, @NonNull ImageView pressurecolor,
      @NonNull LinearLayout pressurelayout, @NonNull ImageView pulsepressurecolor,
      @NonNull RelativeLayout pulsepressureinfos, @NonNull TextView pulsepressuretextviev,
      @NonNull TextView pulsepressurevalue, @NonNull TextView textViewDate,
      @NonNull TextView textViewPressure, @NonNull TextView textViewPulse,
      @NonNull TextView textextravalue, @NonNull TextView texthighpressure,
      @NonNull TextView textlightpressure, @NonNull TextView textlowpressure,
      @NonNull TextView textmiddlepressure, @NonNull TextView textnormalpressure) {
    // Arguments are assigned in declaration order, and every field is final, so each reference is
    // fixed for the lifetime of the binding.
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
    this.listStat = listStat;
    this.lowpressurecolor = lowpressurecolor;
    this.madcolor = madcolor;
    this.madinfos = madinfos;
    this.madlayout = madlayout;
    this.madtextviev = madtextviev;
    this.madvalue = madvalue;
    this.middlepressure = middlepressure;
    this.pressurecolor = pressurecolor;
    this.pressurelayout = pressurelayout;
    this.pulsepressurecolor = pulsepressurecolor;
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
   * Returns the root used for setContentView or as a fragment's view; it is the same instance
   * handed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent container.
   */
  @NonNull
  public static ContentStatisticOldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes
    // against any container, so the returned root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attachment is a separate
   * step controlled by attachToParent.
   */
  @NonNull
  public static ContentStatisticOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater returns the parent rather than the new view
    // when it attaches, and bind needs the inflated layout root itself.
    View root = inflater.inflate(R.layout.content_statistic_old_layout, parent, false);
    // A caller that sets attachToParent to true must also pass a non-null parent, since addView is
    // invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has just been inflated from the resource this binding describes, so every lookup in
    // bind is expected to succeed here.
    return bind(root);
  }

  /**
   * Accepts any view but the caller must pass the root of this layout; the RelativeLayout cast
   * happens only after all 34 child lookups succeed, so a wrong root type that still contains
   * every ID fails at construction.
   */
  @NonNull
  public static ContentStatisticOldLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the ID that was not found.
    missingId: {
      // Lookups run in field order and stop at the first failure, so if both cardview and fab are
      // absent only cardview is reported; views already found, such as adViewContainer and
      // btnProfile in that case, are discarded.
      id = R.id.ad_view_container;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and its generic return type is cast implicitly to the declared local type.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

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

      id = R.id.listStat;
      // A view with this ID that is not a ListView or subclass raises ClassCastException on this
      // assignment instead of taking the missing-view path.
      ListView listStat = ViewBindings.findChildViewById(rootView, id);
      if (listStat == null) {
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

      // The last required lookup; reaching the return below means every child ID resolved to a
      // view.
      id = R.id.textnormalpressure;
      TextView textnormalpressure = ViewBindings.findChildViewById(rootView, id);
      if (textnormalpressure == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type and fails with
      // ClassCastException when the layout root is some other ViewGroup.
      return new ContentStatisticOldLayoutBinding((RelativeLayout) rootView, adViewContainer,
          btnProfile, cardview, extravaluecolor, fab, header, headerlegende, headerlegende2,
          headerlistview, highpressure, lightpressure, listStat, lowpressurecolor, madcolor,
          madinfos, madlayout, madtextviev, madvalue, middlepressure, pressurecolor, pressurelayout,
          pulsepressurecolor, pulsepressureinfos, pulsepressuretextviev, pulsepressurevalue,
          textViewDate, textViewPressure, textViewPulse, textextravalue, texthighpressure,
          textlightpressure, textlowpressure, textmiddlepressure, textnormalpressure);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, for example
    // the package name followed by :id/cardview, so the message names the view rather than an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with some
    // fields unset, and the concatenated message carries the resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
