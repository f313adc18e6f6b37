/*
 * Binds consent_dialog_layout_zero_adid, a consent dialog whose CardView holds a ScrollView, three
 * TextViews for title, description and extra text, header layouts and three MaterialButtons.
 * inflate builds the view tree and hands it to bind. bind checks every required child in a fixed
 * order, reuses the FrameLayout root as layoutCloseDialog, and only then runs the private
 * constructor. Any missing child stops the chain and raises a NullPointerException carrying that
 * child's resource name, so a returned binding never holds a null field.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ConsentDialogLayoutZeroAdidBinding implements ViewBinding {
  /**
   * The dialog's root FrameLayout; getRoot returns it, and layoutCloseDialog points to the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton basicappbutton;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final TextView consenttexthree;

  @NonNull
  public final TextView consenttexttwo;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headertext;

  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final MaterialButton proversionbutton;

  /**
   * Typed as ScrollView, so bind fails with ClassCastException if the layout puts a different view
   * class under R.id.scrolltext.
   */
  @NonNull
  public final ScrollView scrolltext;

  @NonNull
  public final MaterialButton showadsbutton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private ConsentDialogLayoutZeroAdidBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton basicappbutton, @NonNull LinearLayout choosebuttons,
      @NonNull TextView consenttexthree, @NonNull TextView consenttexttwo,
      @NonNull LinearLayout header, @NonNull LinearLayout headertext,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull MaterialButton proversionbutton, @NonNull ScrollView scrolltext,
      @NonNull MaterialButton showadsbutton, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.basicappbutton = basicappbutton;
    this.choosebuttons = choosebuttons;
    this.consenttexthree = consenttexthree;
    this.consenttexttwo = consenttexttwo;
    this.header = header;
    this.headertext = headertext;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.proversionbutton = proversionbutton;
    this.scrolltext = scrolltext;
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
  public static ConsentDialogLayoutZeroAdidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogLayoutZeroAdidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the dialog root itself, which
    // bind needs. parent only shapes the layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consent_dialog_layout_zero_adid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogLayoutZeroAdidBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names exactly the missing
      // view; skipping that assignment would report the previous view instead.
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

      id = R.id.consenttexthree;
      TextView consenttexthree = ViewBindings.findChildViewById(rootView, id);
      if (consenttexthree == null) {
        break missingId;
      }

      id = R.id.consenttexttwo;
      TextView consenttexttwo = ViewBindings.findChildViewById(rootView, id);
      if (consenttexttwo == null) {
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

      // Taken from the root rather than looked up. The cast means a root other than FrameLayout
      // throws ClassCastException here, once the six earlier views have been found.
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

      id = R.id.scrolltext;
      ScrollView scrolltext = ViewBindings.findChildViewById(rootView, id);
      if (scrolltext == null) {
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

      // Reached only when all twelve looked-up views are non-null; the root is cast again to match
      // the constructor's FrameLayout parameter.
      return new ConsentDialogLayoutZeroAdidBinding((FrameLayout) rootView, basicappbutton,
          choosebuttons, consenttexthree, consenttexttwo, header, headertext, layoutCloseDialog,
          layoutMain, proversionbutton, scrolltext, showadsbutton, textDesc, textTitle);
    }
    // For a missing scroll view the message reads "Missing required view with ID:
    // com.zalleno.bloodpressure:id/scrolltext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
