/*
 * Binds a layout made of a single FrameLayout, exposing it both as the root and as
 * tvVehicleSettingsDescription; no child lookups are made.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.R;

public final class ItemRcpVehicleSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tvVehicleSettingsDescription;

  private ItemRcpVehicleSettingsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tvVehicleSettingsDescription) {
    this.rootView = rootView;
    this.tvVehicleSettingsDescription = tvVehicleSettingsDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpVehicleSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpVehicleSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rcp_vehicle_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpVehicleSettingsHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would give a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The description field is the root itself, so both fields hold the same view; a root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout tvVehicleSettingsDescription = (FrameLayout) rootView;

    return new ItemRcpVehicleSettingsHeaderBinding((FrameLayout) rootView,
        tvVehicleSettingsDescription);
  }
}
