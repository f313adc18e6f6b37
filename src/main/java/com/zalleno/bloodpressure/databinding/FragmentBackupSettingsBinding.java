/*
 * Binds the fragment_backup_settings layout, whose ConstraintLayout root holds two
 * MaterialButtons, a platform Switch and a title TextView. inflate creates the tree and passes its
 * root to bind. bind checks the four children in order and throws at the first one missing, so a
 * returned instance has every field set.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBackupSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backupButton;

  /**
   * Declared as android.widget.Switch, so the view with backup_enabled_switch must be a Switch or
   * a subclass; a SwitchCompat there would fail the cast, since SwitchCompat does not extend
   * Switch.
   */
  @NonNull
  public final Switch backupEnabledSwitch;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final TextView titleBackupSettings;

  private FragmentBackupSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backupButton, @NonNull Switch backupEnabledSwitch,
      @NonNull MaterialButton restoreButton, @NonNull TextView titleBackupSettings) {
    this.rootView = rootView;
    this.backupButton = backupButton;
    this.backupEnabledSwitch = backupEnabledSwitch;
    this.restoreButton = restoreButton;
    this.titleBackupSettings = titleBackupSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters; a null parent
    // leaves its layout_ attributes unused.
    View root = inflater.inflate(R.layout.fragment_backup_settings, parent, false);
    // A true attachToParent needs a non-null parent; the root is added before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow the field order, so, for example, a missing restore_button means the title
    // lookup is never tried.
    missingId: {
      id = R.id.backup_button;
      MaterialButton backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_enabled_switch;
      Switch backupEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (backupEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.restore_button;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.title_backup_settings;
      TextView titleBackupSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleBackupSettings == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new FragmentBackupSettingsBinding((ConstraintLayout) rootView, backupButton,
          backupEnabledSwitch, restoreButton, titleBackupSettings);
    }
    // E.g. "com.zalleno.bloodpressure:id/backup_button" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
