/*
 * Binds the fragment_container_vehicle_service_diagnostics_tab_dialog layout, whose
 * ConstraintLayout root holds one FragmentContainerView; inflate builds the tree and passes its
 * root to bind, which finds that single view by ID or throws.
 */
package com.ixtatia.mycar.usfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.usfeature.R;

public final class FragmentContainerVehicleServiceDiagnosticsTabDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerVehicleServiceDiagnosticDialog;

  private FragmentContainerVehicleServiceDiagnosticsTabDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerVehicleServiceDiagnosticDialog) {
    this.rootView = rootView;
    this.fragmentContainerVehicleServiceDiagnosticDialog = fragmentContainerVehicleServiceDiagnosticDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerVehicleServiceDiagnosticsTabDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerVehicleServiceDiagnosticsTabDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_vehicle_service_diagnostics_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerVehicleServiceDiagnosticsTabDialogBinding bind(
      @NonNull View rootView) {
    // With only one view to find, a plain null check takes the place of a labeled block; the same
    // ID is reused for the error message.
    int id = R.id.fragment_container_vehicle_service_diagnostic_dialog;
    FragmentContainerView fragmentContainerVehicleServiceDiagnosticDialog = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerVehicleServiceDiagnosticDialog == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting requires the root to be a ConstraintLayout, otherwise a ClassCastException is
    // thrown.
    return new FragmentContainerVehicleServiceDiagnosticsTabDialogBinding((ConstraintLayout) rootView,
        fragmentContainerVehicleServiceDiagnosticDialog);
  }
}
