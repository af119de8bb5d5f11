/*
 * View binding for the sunroof action dialog, holding its ConstraintLayout root and five required
 * child views. inflate builds the tree from R.layout.dialog_action_sunroof and passes it to bind.
 * bind resolves the children one at a time and either returns a filled holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.sunroof.RainSensorView;

public final class DialogActionSunroofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final MBLoadingSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  @NonNull
  public final RainSensorView viewRainSensor;

  @NonNull
  public final LinearLayout viewSunroofBottomContainer;

  private DialogActionSunroofBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull MBLoadingSpinner vehicleTopProgressBar,
      @NonNull VehicleTopViewImageView vehicleTopView, @NonNull RainSensorView viewRainSensor,
      @NonNull LinearLayout viewSunroofBottomContainer) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
    this.viewRainSensor = viewRainSensor;
    this.viewSunroofBottomContainer = viewSunroofBottomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSunroofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSunroofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_action_sunroof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSunroofBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error. If both guideline_left and view_rain_sensor are absent, id
    // still holds guideline_left when the block is left, so only that view is named.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      // findChildViewById returns null when no view below rootView has this id. That sends control
      // to the error path, so no field is ever stored as null.
      id = R.id.vehicle_top_progress_bar;
      MBLoadingSpinner vehicleTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopProgressBar == null) {
        break missingId;
      }

      id = R.id.vehicle_top_view;
      VehicleTopViewImageView vehicleTopView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopView == null) {
        break missingId;
      }

      id = R.id.view_rain_sensor;
      RainSensorView viewRainSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewRainSensor == null) {
        break missingId;
      }

      id = R.id.view_sunroof_bottom_container;
      LinearLayout viewSunroofBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSunroofBottomContainer == null) {
        break missingId;
      }

      // All five views were found by this point, so the @NonNull fields hold. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogActionSunroofBinding((ConstraintLayout) rootView, guidelineLeft,
          vehicleTopProgressBar, vehicleTopView, viewRainSensor, viewSunroofBottomContainer);
    }
    // Turns the numeric id into its resource name, for example
    // "com.ixtatia.mycar:id/view_rain_sensor", so the failure message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
