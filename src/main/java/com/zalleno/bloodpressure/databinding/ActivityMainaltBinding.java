/*
 * Binds the six id'd views of the activity_mainalt layout to final fields under a RelativeLayout
 * root: an AdView, a ListView, a Toolbar, a TextView, an ImageView and a RelativeLayout. inflate
 * creates the tree unattached, optionally adds it to a parent, and then calls bind. bind resolves
 * the ids in field order and either builds the binding or throws NullPointerException naming the
 * first id not found.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.gms.ads.AdView;

public final class ActivityMainaltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Google Mobile Ads banner view; this class only holds the reference and requests no ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final RelativeLayout textprofile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfoText;

  /**
   * Typed ImageView, matching the lookup in bind, even though tvInfoText with the same prefix is a
   * TextView.
   */
  @NonNull
  public final ImageView tvProfileTitle;

  private ActivityMainaltBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ListView lvData, @NonNull RelativeLayout textprofile, @NonNull Toolbar toolbar,
      @NonNull TextView tvInfoText, @NonNull ImageView tvProfileTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.lvData = lvData;
    this.textprofile = textprofile;
    this.toolbar = toolbar;
    this.tvInfoText = tvInfoText;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainaltBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view and not the parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_mainalt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainaltBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the ListView is absent, the adView check passes, id becomes R.id.lvData, and the
    // break reports lvData.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.textprofile;
      RelativeLayout textprofile = ViewBindings.findChildViewById(rootView, id);
      if (textprofile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      ImageView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // All six views were found; the root cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityMainaltBinding((RelativeLayout) rootView, adView, lvData, textprofile,
          toolbar, tvInfoText, tvProfileTitle);
    }
    // Reached only through a break; the numeric id is turned back into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
