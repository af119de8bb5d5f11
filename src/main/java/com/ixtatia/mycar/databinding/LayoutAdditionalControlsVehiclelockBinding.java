/*
 * Binds layout_additional_controls_vehiclelock, a LinearLayout wrapping one AdditionalControlView
 * with id vehicle_lock_digital_key_handover_control. inflate creates the views and passes the root
 * to bind. bind requires that child before creating the instance, whose public field then gives
 * the caller the control.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

public final class LayoutAdditionalControlsVehiclelockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdditionalControlView vehicleLockDigitalKeyHandoverControl;

  private LayoutAdditionalControlsVehiclelockBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalControlView vehicleLockDigitalKeyHandoverControl) {
    this.rootView = rootView;
    this.vehicleLockDigitalKeyHandoverControl = vehicleLockDigitalKeyHandoverControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalControlsVehiclelockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalControlsVehiclelockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view handed to bind is always the inflated
    // LinearLayout and never the parent. addView then handles attachment.
    View root = inflater.inflate(R.layout.layout_additional_controls_vehiclelock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalControlsVehiclelockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicle_lock_digital_key_handover_control;
      AdditionalControlView vehicleLockDigitalKeyHandoverControl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLockDigitalKeyHandoverControl == null) {
        break missingId;
      }

      return new LayoutAdditionalControlsVehiclelockBinding((LinearLayout) rootView,
          vehicleLockDigitalKeyHandoverControl);
    }
    // Reached only when the control lookup returned null. The resource name turns the numeric id
    // into readable text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
