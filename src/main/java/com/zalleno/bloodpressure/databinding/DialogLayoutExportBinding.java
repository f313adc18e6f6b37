/*
 * Binds the dialog_layout_export layout, a FrameLayout root, to eleven typed references. These are
 * a card, a header and a button row (both LinearLayouts), a scroll view, an animation view, the
 * root again, and five MaterialButtons: close plus four export choices. Both inflate overloads
 * delegate to bind, which resolves every view by id in one pass and throws on the first one it
 * cannot find. The private constructor only copies the resolved views into final fields.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLayoutExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton exportdoc;

  @NonNull
  public final MaterialButton exportexcel;

  @NonNull
  public final MaterialButton exportpdf;

  @NonNull
  public final MaterialButton exporttext;

  @NonNull
  public final LinearLayout header;

  /**
   * Holds the same object as rootView. getRoot() and this field therefore return one view, and a
   * listener set on either applies to the root.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final ScrollView scrollview;

  private DialogLayoutExportBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choosebuttons, @NonNull MaterialButton close,
      @NonNull MaterialButton exportdoc, @NonNull MaterialButton exportexcel,
      @NonNull MaterialButton exportpdf, @NonNull MaterialButton exporttext,
      @NonNull LinearLayout header, @NonNull FrameLayout layoutCloseDialog,
      @NonNull CardView layoutMain, @NonNull LottieAnimationView logo,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.choosebuttons = choosebuttons;
    this.close = close;
    this.exportdoc = exportdoc;
    this.exportexcel = exportexcel;
    this.exportpdf = exportpdf;
    this.exporttext = exporttext;
    this.header = header;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.logo = logo;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters
    // while leaving attachment to the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_layout_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, and the first miss decides the message. If header
      // and logo are both missing, the exception names header.
      id = R.id.choosebuttons;
      LinearLayout choosebuttons = ViewBindings.findChildViewById(rootView, id);
      if (choosebuttons == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exportdoc;
      MaterialButton exportdoc = ViewBindings.findChildViewById(rootView, id);
      if (exportdoc == null) {
        break missingId;
      }

      id = R.id.exportexcel;
      MaterialButton exportexcel = ViewBindings.findChildViewById(rootView, id);
      if (exportexcel == null) {
        break missingId;
      }

      id = R.id.exportpdf;
      MaterialButton exportpdf = ViewBindings.findChildViewById(rootView, id);
      if (exportpdf == null) {
        break missingId;
      }

      id = R.id.exporttext;
      MaterialButton exporttext = ViewBindings.findChildViewById(rootView, id);
      if (exporttext == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This view is the root itself, not a child, so it is taken by cast instead of by a child
      // search. That search only looks below the root. The id variable is not updated here, and a
      // root that is not a FrameLayout fails at this cast with a ClassCastException.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      // The resource id is layout_main, while the field is layoutMain. Renaming the id in the
      // layout means changing this reference too.
      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutCloseDialog, which keeps the two fields
      // identical.
      return new DialogLayoutExportBinding((FrameLayout) rootView, choosebuttons, close, exportdoc,
          exportexcel, exportpdf, exporttext, header, layoutCloseDialog, layoutMain, logo,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
