/*
 * Binds the colorpicker layout: a ColorPickerView, two ColorPickerPanelView instances, a hex
 * EditText with its wrapper, and an optional colors row. inflate builds the tree and hands it to
 * bind, which verifies each required child and builds the instance through the private
 * constructor. The root is kept as a plain View with no cast, and colors is the one field that may
 * be null.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.zalleno.bloodpressure.colorpicker.ColorPickerPanelView;
import com.zalleno.bloodpressure.colorpicker.ColorPickerView;

public final class ColorpickerBinding implements ViewBinding {
  /**
   * Typed only as View because bind never casts it, so no root class is enforced here; the
   * required child lookups still have to succeed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Null when the inflated layout has no R.id.colors child, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout colors;

  @NonNull
  public final EditText hexVal;

  @NonNull
  public final ColorPickerPanelView newColorPanel;

  @NonNull
  public final ColorPickerPanelView oldColorPanel;

  @NonNull
  public final LinearLayout textHexWrapper;

  private ColorpickerBinding(@NonNull View rootView, @NonNull ColorPickerView colorPickerView,
      @Nullable LinearLayout colors, @NonNull EditText hexVal,
      @NonNull ColorPickerPanelView newColorPanel, @NonNull ColorPickerPanelView oldColorPanel,
      @NonNull LinearLayout textHexWrapper) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.colors = colors;
    this.hexVal = hexVal;
    this.newColorPanel = newColorPanel;
    this.oldColorPanel = oldColorPanel;
    this.textHexWrapper = textHexWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the colorpicker root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      LinearLayout colors = ViewBindings.findChildViewById(rootView, R.id.colors);

      // id is only updated for required views. colors was looked up without it and without a
      // break, so a missing colors child never reaches the error path, and hex_val is the next
      // view that can fail.
      id = R.id.hex_val;
      EditText hexVal = ViewBindings.findChildViewById(rootView, id);
      if (hexVal == null) {
        break missingId;
      }

      id = R.id.new_color_panel;
      ColorPickerPanelView newColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (newColorPanel == null) {
        break missingId;
      }

      id = R.id.old_color_panel;
      ColorPickerPanelView oldColorPanel = ViewBindings.findChildViewById(rootView, id);
      if (oldColorPanel == null) {
        break missingId;
      }

      id = R.id.text_hex_wrapper;
      LinearLayout textHexWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textHexWrapper == null) {
        break missingId;
      }

      return new ColorpickerBinding(rootView, colorPickerView, colors, hexVal, newColorPanel,
          oldColorPanel, textHexWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
