/*
 * Binds the ten id'd views of the import layout (R.layout.activity_import) to final fields under a
 * RelativeLayout root: an AppBarLayout, a Toolbar, two LinearLayouts, two AppCompatCheckBoxes, a
 * Spinner, two TextViews and a MaterialButton. Callers either use inflate, which creates the tree
 * and then calls bind, or call bind on a tree they already hold. bind resolves the ids in
 * declaration order and stops at the first missing one with a NullPointerException, so a binding
 * object exists only when all ten views were found.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityImportBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A LinearLayout, not a checkbox; the checkbox itself is bound separately as is24hourscheckbox.
   */
  @NonNull
  public final LinearLayout checkbox24hour;

  /**
   * Also a LinearLayout; the checkbox is isdeleteentriescheckbox.
   */
  @NonNull
  public final LinearLayout checkboxdeleteentries;

  @NonNull
  public final TextView csvinfotext;

  @NonNull
  public final Spinner hardwarespinner;

  @NonNull
  public final MaterialButton importcsv;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final AppCompatCheckBox is24hourscheckbox;

  @NonNull
  public final AppCompatCheckBox isdeleteentriescheckbox;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImportBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout checkbox24hour, @NonNull LinearLayout checkboxdeleteentries,
      @NonNull TextView csvinfotext, @NonNull Spinner hardwarespinner,
      @NonNull MaterialButton importcsv, @NonNull TextView infotext,
      @NonNull AppCompatCheckBox is24hourscheckbox, @NonNull AppCompatCheckBox isdeleteentriescheckbox,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkbox24hour = checkbox24hour;
    this.checkboxdeleteentries = checkboxdeleteentries;
    this.csvinfotext = csvinfotext;
    this.hardwarespinner = hardwarespinner;
    this.importcsv = importcsv;
    this.infotext = infotext;
    this.is24hourscheckbox = is24hourscheckbox;
    this.isdeleteentriescheckbox = isdeleteentriescheckbox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root keeps only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the missing view. For
    // example, a layout without the spinner passes the first four checks and reports
    // R.id.hardwarespinner.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView; a view found with the wrong class fails at
      // this typed assignment instead of yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkbox24hour;
      LinearLayout checkbox24hour = ViewBindings.findChildViewById(rootView, id);
      if (checkbox24hour == null) {
        break missingId;
      }

      id = R.id.checkboxdeleteentries;
      LinearLayout checkboxdeleteentries = ViewBindings.findChildViewById(rootView, id);
      if (checkboxdeleteentries == null) {
        break missingId;
      }

      id = R.id.csvinfotext;
      TextView csvinfotext = ViewBindings.findChildViewById(rootView, id);
      if (csvinfotext == null) {
        break missingId;
      }

      id = R.id.hardwarespinner;
      Spinner hardwarespinner = ViewBindings.findChildViewById(rootView, id);
      if (hardwarespinner == null) {
        break missingId;
      }

      id = R.id.importcsv;
      MaterialButton importcsv = ViewBindings.findChildViewById(rootView, id);
      if (importcsv == null) {
        break missingId;
      }

      id = R.id.infotext;
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.is24hourscheckbox;
      AppCompatCheckBox is24hourscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (is24hourscheckbox == null) {
        break missingId;
      }

      id = R.id.isdeleteentriescheckbox;
      AppCompatCheckBox isdeleteentriescheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isdeleteentriescheckbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups succeeded; the constructor's argument order must match its parameter list
      // exactly, because several arguments share a type.
      return new ActivityImportBinding((RelativeLayout) rootView, appbar, checkbox24hour,
          checkboxdeleteentries, csvinfotext, hardwarespinner, importcsv, infotext,
          is24hourscheckbox, isdeleteentriescheckbox, toolbar);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.zalleno.bloodpressure:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
