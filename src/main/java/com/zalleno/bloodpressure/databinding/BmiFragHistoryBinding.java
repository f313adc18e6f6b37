/*
 * Connects the bmi_frag_history layout to two typed fields, a RecyclerView and a TextView, under a
 * RelativeLayout root. Both inflate overloads pass the new tree to bind, which finds each child by
 * ID and builds the binding only when both exist.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class BmiFragHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView noHistory;

  private BmiFragHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyList, @NonNull TextView noHistory) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.noHistory = noHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmiFragHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmiFragHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent is used only for layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.bmi_frag_history, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, so a true flag with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiFragHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // history_list is checked before no_history, so when both are absent the message names
    // history_list.
    missingId: {
      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.no_history;
      TextView noHistory = ViewBindings.findChildViewById(rootView, id);
      if (noHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new BmiFragHistoryBinding((RelativeLayout) rootView, historyList, noHistory);
    }
    // Converts the ID to its resource name, for example one ending in id/no_history, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
