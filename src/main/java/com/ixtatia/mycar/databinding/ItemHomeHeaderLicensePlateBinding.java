/*
 * Binds the license plate row of the home header, whose LinearLayout root holds two dividers, four
 * status icons, the plate text and the mileage text. inflate builds the layout and calls bind,
 * which looks up each child by id in a fixed order and throws a NullPointerException on the first
 * one missing. The binding keeps only references; callers put values into the views through the
 * public fields.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/** Binding for view {@code item_home_header_license_plate.xml}. */
public final class ItemHomeHeaderLicensePlateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Both dividers are plain Views, so only base View methods are available without a cast.
   */
  @NonNull public final View dividerMileage;

  @NonNull public final View dividerPlate;

  /**
   * Four icon views, one each for the parking brake, engine running state, lock state and precond
   * state that their ids name.
   */
  @NonNull public final ImageView imageParkingBrake;

  @NonNull public final ImageView imageVehicleEngineRunningState;

  @NonNull public final ImageView imageVehicleLockState;

  @NonNull public final ImageView imageVehiclePrecond;

  /**
   * Uses the imported MBSubtitle2TextView, while overallMileage uses a different class with the
   * same simple name, so the two fields are not interchangeable.
   */
  @NonNull public final MBSubtitle2TextView licensePlate;

  /**
   * Fully qualified because the imported simple name already refers to the other text view class,
   * the one used by licensePlate.
   */
  @NonNull public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView overallMileage;

  private ItemHomeHeaderLicensePlateBinding(
      @NonNull LinearLayout rootView,
      @NonNull View dividerMileage,
      @NonNull View dividerPlate,
      @NonNull ImageView imageParkingBrake,
      @NonNull ImageView imageVehicleEngineRunningState,
      @NonNull ImageView imageVehicleLockState,
      @NonNull ImageView imageVehiclePrecond,
      @NonNull MBSubtitle2TextView licensePlate,
      @NonNull com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView overallMileage) {
    this.rootView = rootView;
    this.dividerMileage = dividerMileage;
    this.dividerPlate = dividerPlate;
    this.imageParkingBrake = imageParkingBrake;
    this.imageVehicleEngineRunningState = imageVehicleEngineRunningState;
    this.imageVehicleLockState = imageVehicleLockState;
    this.imageVehiclePrecond = imageVehiclePrecond;
    this.licensePlate = licensePlate;
    this.overallMileage = overallMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderLicensePlateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; adding happens in the next step, so
    // attaching is controlled here.
    View root = inflater.inflate(R.layout.item_home_header_license_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderLicensePlateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the id that was not found; when several
    // views are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.divider_mileage;
      View dividerMileage = ViewBindings.findChildViewById(rootView, id);
      if (dividerMileage == null) {
        break missingId;
      }

      id = R.id.divider_plate;
      View dividerPlate = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlate == null) {
        break missingId;
      }

      id = R.id.image_parking_brake;
      ImageView imageParkingBrake = ViewBindings.findChildViewById(rootView, id);
      if (imageParkingBrake == null) {
        break missingId;
      }

      id = R.id.image_vehicle_engine_running_state;
      ImageView imageVehicleEngineRunningState = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicleEngineRunningState == null) {
        break missingId;
      }

      id = R.id.image_vehicle_lock_state;
      ImageView imageVehicleLockState = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicleLockState == null) {
        break missingId;
      }

      id = R.id.image_vehicle_precond;
      ImageView imageVehiclePrecond = ViewBindings.findChildViewById(rootView, id);
      if (imageVehiclePrecond == null) {
        break missingId;
      }

      id = R.id.license_plate;
      MBSubtitle2TextView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.overall_mileage;
      // findChildViewById is generic, so the declared variable sets the result type; a view of
      // another class at this id would fail at the assignment with ClassCastException.
      com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView overallMileage =
          ViewBindings.findChildViewById(rootView, id);
      if (overallMileage == null) {
        break missingId;
      }

      return new ItemHomeHeaderLicensePlateBinding(
          (LinearLayout) rootView,
          dividerMileage,
          dividerPlate,
          imageParkingBrake,
          imageVehicleEngineRunningState,
          imageVehicleLockState,
          imageVehiclePrecond,
          licensePlate,
          overallMileage);
    }
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
