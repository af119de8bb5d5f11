/*
 * Binds the dialog_vehicle_settings layout, giving typed access to its loading spinner and its
 * RecyclerView under a ConstraintLayout root. Both inflate overloads lead into bind, which throws
 * a NullPointerException naming the first view it cannot find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class DialogVehicleSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final RecyclerView rvVehicleSettings;

  private DialogVehicleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull RecyclerView rvVehicleSettings) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.rvVehicleSettings = rvVehicleSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done by hand below, so bind receives the layout
    // root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_vehicle_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    // loading_indicator is checked before rv_vehicle_settings.
    missingId: {
      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_settings;
      RecyclerView rvVehicleSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleSettings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogVehicleSettingsBinding((ConstraintLayout) rootView, loadingIndicator,
          rvVehicleSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
