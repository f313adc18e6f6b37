/*
 * Binds the fragment_gdrivesettings layout, a ConstraintLayout holding two MaterialButtons, a
 * SwitchCompat and a title TextView. Its ids match those of FragmentBackupSettingsBinding, but
 * here the switch is typed SwitchCompat, so each layout needs its own switch class under the same
 * id. inflate creates the tree and hands it to bind, which stops at the first absent child.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentGdrivesettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backupButton;

  /**
   * The view with backup_enabled_switch must be a SwitchCompat or a subclass; a platform Switch
   * there fails the cast during lookup.
   */
  @NonNull
  public final SwitchCompat backupEnabledSwitch;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final TextView titleBackupSettings;

  private FragmentGdrivesettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backupButton, @NonNull SwitchCompat backupEnabledSwitch,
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
  public static FragmentGdrivesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdrivesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, serves only to produce layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_gdrivesettings, parent, false);
    // Calling with attachToParent true and a null parent throws at addView; once attached, the
    // root remains in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdrivesettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order backup_button, backup_enabled_switch, restore_button,
    // title_backup_settings, so the reported id is the earliest missing one. For example, it is
    // backup_button if both buttons are absent.
    missingId: {
      id = R.id.backup_button;
      MaterialButton backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_enabled_switch;
      SwitchCompat backupEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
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

      // Built only once all four views are found; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentGdrivesettingsBinding((ConstraintLayout) rootView, backupButton,
          backupEnabledSwitch, restoreButton, titleBackupSettings);
    }
    // E.g. "com.zalleno.bloodpressure:id/restore_button" when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
