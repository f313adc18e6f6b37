/*
 * Binds the dialog_language layout, a LinearLayout root holding three Button views, to typed
 * fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. In both cases bind is the single place that resolves the views
 * and builds the instance.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChinese;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final Button btnRussian;

  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnChinese,
      @NonNull Button btnEnglish, @NonNull Button btnRussian) {
    this.rootView = rootView;
    this.btnChinese = btnChinese;
    this.btnEnglish = btnEnglish;
    this.btnRussian = btnRussian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done separately
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in the order Chinese, English, Russian. If English and Russian are both
      // missing, only btnEnglish appears in the exception, because the first failure leaves the
      // block.
      id = R.id.btnChinese;
      Button btnChinese = ViewBindings.findChildViewById(rootView, id);
      if (btnChinese == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnRussian;
      Button btnRussian = ViewBindings.findChildViewById(rootView, id);
      if (btnRussian == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout. The three buttons only need to be
      // found somewhere below it.
      return new DialogLanguageBinding((LinearLayout) rootView, btnChinese, btnEnglish, btnRussian);
    }
    // getResourceName turns the numeric id kept from the failed lookup back into its qualified
    // resource name, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
