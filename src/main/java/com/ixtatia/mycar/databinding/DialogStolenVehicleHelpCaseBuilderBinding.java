/*
 * Binds the dialog_stolen_vehicle_help_case_builder layout, a ConstraintLayout holding a
 * ViewPager2, a shadow view and an included indicator layout. The indicator is not held as a raw
 * view: bind finds its root by ID and wraps it in ViewCaseBuilderIndicatorBinding, so callers
 * reach its contents through that nested binding. Lookups run in order, and the first missing ID
 * raises an exception naming it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mycar.R;

public final class DialogStolenVehicleHelpCaseBuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 containerPager;

  /**
   * A nested binding for the included layout, built in bind from the view carrying svh_indicator.
   */
  @NonNull
  public final ViewCaseBuilderIndicatorBinding svhIndicator;

  @NonNull
  public final View visualAreaShadow;

  /**
   * Private, so instances come only from bind, once all three parts exist.
   */
  private DialogStolenVehicleHelpCaseBuilderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 containerPager, @NonNull ViewCaseBuilderIndicatorBinding svhIndicator,
      @NonNull View visualAreaShadow) {
    this.rootView = rootView;
    this.containerPager = containerPager;
    this.svhIndicator = svhIndicator;
    this.visualAreaShadow = visualAreaShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStolenVehicleHelpCaseBuilderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStolenVehicleHelpCaseBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root is what gets bound, and attaching
    // happens only on request.
    View root = inflater.inflate(R.layout.dialog_stolen_vehicle_help_case_builder, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStolenVehicleHelpCaseBuilderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the ID that failed, skipping the
    // constructor.
    missingId: {
      id = R.id.container_pager;
      ViewPager2 containerPager = ViewBindings.findChildViewById(rootView, id);
      if (containerPager == null) {
        break missingId;
      }

      id = R.id.svh_indicator;
      View svhIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svhIndicator == null) {
        break missingId;
      }
      // Runs before visual_area_shadow is looked up. Any exception from
      // ViewCaseBuilderIndicatorBinding.bind leaves this method directly, not through the
      // missingId path below.
      ViewCaseBuilderIndicatorBinding binding_svhIndicator = ViewCaseBuilderIndicatorBinding.bind(svhIndicator);

      id = R.id.visual_area_shadow;
      View visualAreaShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaShadow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new DialogStolenVehicleHelpCaseBuilderBinding((ConstraintLayout) rootView,
          containerPager, binding_svhIndicator, visualAreaShadow);
    }
    // For example, a missing visual_area_shadow leaves that ID in id, and the message names it
    // even though the other two parts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
