/*
 * Binds consent_dialog_layout: a FrameLayout root holding a CardView with header layouts, title
 * and description TextViews, and three MaterialButtons in a button row. inflate creates the tree
 * and passes it to bind. bind checks each required child in a fixed order, reuses the root for
 * layoutCloseDialog, and only then calls the private constructor. The first missing child ends the
 * search, and its id becomes the resource name in the thrown NullPointerException, so a returned
 * binding has every field set.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ConsentDialogLayoutBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; layoutCloseDialog refers to this same
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton basicappbutton;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headertext;

  /**
   * Not a separate child: bind assigns the cast root here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final MaterialButton proversionbutton;

  @NonNull
  public final MaterialButton showadsbutton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private ConsentDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton basicappbutton, @NonNull LinearLayout choosebuttons,
      @NonNull LinearLayout header, @NonNull LinearLayout headertext,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull MaterialButton proversionbutton, @NonNull MaterialButton showadsbutton,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.basicappbutton = basicappbutton;
    this.choosebuttons = choosebuttons;
    this.header = header;
    this.headertext = headertext;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.proversionbutton = proversionbutton;
    this.showadsbutton = showadsbutton;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to the addView below so that
    // bind receives the dialog root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.consent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order. If basicappbutton and textTitle are both absent, id stops at
      // basicappbutton and only that name appears in the message.
      id = R.id.basicappbutton;
      MaterialButton basicappbutton = ViewBindings.findChildViewById(rootView, id);
      if (basicappbutton == null) {
        break missingId;
      }

      id = R.id.choosebuttons;
      LinearLayout choosebuttons = ViewBindings.findChildViewById(rootView, id);
      if (choosebuttons == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headertext;
      LinearLayout headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-FrameLayout root passes the first four checks
      // and then throws ClassCastException here instead of the missing-view exception.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      id = R.id.layout_main;
      CardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.proversionbutton;
      MaterialButton proversionbutton = ViewBindings.findChildViewById(rootView, id);
      if (proversionbutton == null) {
        break missingId;
      }

      id = R.id.showadsbutton;
      MaterialButton showadsbutton = ViewBindings.findChildViewById(rootView, id);
      if (showadsbutton == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first parameter; layoutCloseDialog already
      // holds the same cast reference.
      return new ConsentDialogLayoutBinding((FrameLayout) rootView, basicappbutton, choosebuttons,
          header, headertext, layoutCloseDialog, layoutMain, proversionbutton, showadsbutton,
          textDesc, textTitle);
    }
    // Resolves to the full resource name, e.g. com.zalleno.bloodpressure:id/textTitle, so the
    // message pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
