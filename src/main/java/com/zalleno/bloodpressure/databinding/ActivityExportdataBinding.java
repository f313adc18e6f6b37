/*
 * Looks up the views of the activity_exportdata layout and holds them as typed final fields behind
 * the ViewBinding interface. inflate builds the view tree and passes its root to bind. bind
 * resolves nine children by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. The root itself is never looked up; bind only
 * casts it to RelativeLayout, and getRoot returns it.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds R.layout.activity_exportdata: toolbar, the two date fields of the range, the export buttons
 * and the banner container.
 */
public final class ActivityExportdataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton exportdata;

  @NonNull
  public final MaterialButton exportdoc;

  @NonNull
  public final MaterialButton exportemail;

  @NonNull
  public final MaterialButton exportpdf;

  @NonNull
  public final MaterialButton exportprint;

  @NonNull
  public final TextInputLayout tilDialogDatetwo;

  @NonNull
  public final TextInputLayout tilDialogTaskDate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityExportdataBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton exportdata,
      @NonNull MaterialButton exportdoc, @NonNull MaterialButton exportemail,
      @NonNull MaterialButton exportpdf, @NonNull MaterialButton exportprint,
      @NonNull TextInputLayout tilDialogDatetwo, @NonNull TextInputLayout tilDialogTaskDate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.exportdata = exportdata;
    this.exportdoc = exportdoc;
    this.exportemail = exportemail;
    this.exportpdf = exportpdf;
    this.exportprint = exportprint;
    this.tilDialogDatetwo = tilDialogDatetwo;
    this.tilDialogTaskDate = tilDialogTaskDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params while the returned view stays the layout's root rather than the parent. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exportdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportdataBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of missingId, it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // A null result means no descendant of rootView carries this id. The lookups stop at the
      // first null, so later ids are never searched.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.exportdata;
      MaterialButton exportdata = ViewBindings.findChildViewById(rootView, id);
      if (exportdata == null) {
        break missingId;
      }

      id = R.id.exportdoc;
      MaterialButton exportdoc = ViewBindings.findChildViewById(rootView, id);
      if (exportdoc == null) {
        break missingId;
      }

      id = R.id.exportemail;
      MaterialButton exportemail = ViewBindings.findChildViewById(rootView, id);
      if (exportemail == null) {
        break missingId;
      }

      id = R.id.exportpdf;
      MaterialButton exportpdf = ViewBindings.findChildViewById(rootView, id);
      if (exportpdf == null) {
        break missingId;
      }

      id = R.id.exportprint;
      MaterialButton exportprint = ViewBindings.findChildViewById(rootView, id);
      if (exportprint == null) {
        break missingId;
      }

      id = R.id.tilDialogDatetwo;
      TextInputLayout tilDialogDatetwo = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogDatetwo == null) {
        break missingId;
      }

      id = R.id.tilDialogTaskDate;
      TextInputLayout tilDialogTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogTaskDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, for
      // instance a child view passed in place of the layout root.
      return new ActivityExportdataBinding((RelativeLayout) rootView, adViewContainer, exportdata,
          exportdoc, exportemail, exportpdf, exportprint, tilDialogDatetwo, tilDialogTaskDate,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing exportpdf, for example, is reported by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
