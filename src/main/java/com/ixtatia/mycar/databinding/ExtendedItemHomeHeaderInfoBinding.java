/*
 * Binds the extended_item_home_header_info layout, whose root is a ConstraintLayout, to typed
 * fields. These hold a model name, a license plate text with a placeholder layout, a mileage text,
 * two divider views and four image views. bind uses the root itself as carInfo and looks up the
 * ten other views by ID in order. It builds the binding only when all of them are found; otherwise
 * it throws a NullPointerException with the first missing ID's name. inflate reaches bind after
 * inflating the layout and, if asked, adding it to a parent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public final class ExtendedItemHomeHeaderInfoBinding implements ViewBinding {
  /**
   * Holds the same object as carInfo, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root ConstraintLayout itself, not a child. It is never looked up by ID, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout carInfo;

  /**
   * A plain View with no subclass; bind checks only that it exists.
   */
  @NonNull
  public final View dotDivider1;

  @NonNull
  public final View dotDivider2;

  @NonNull
  public final ImageView imageParkingBrake;

  @NonNull
  public final ImageView imageVehicleEngineRunningState;

  @NonNull
  public final ImageView imageVehicleLockState;

  @NonNull
  public final ImageView imageVehiclePrecond;

  @NonNull
  public final MBSubtitle2TextView licensePlate;

  /**
   * Required like licensePlate, but typed as a LinearLayout, so the view under this ID must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout licensePlatePlaceHolder;

  @NonNull
  public final MBHeadline3SerifTextView modelName;

  @NonNull
  public final MBSubtitle2TextView overallMileage;

  /**
   * Private, so the only instances are those built by bind after all ten lookups succeed.
   */
  private ExtendedItemHomeHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carInfo, @NonNull View dotDivider1, @NonNull View dotDivider2,
      @NonNull ImageView imageParkingBrake, @NonNull ImageView imageVehicleEngineRunningState,
      @NonNull ImageView imageVehicleLockState, @NonNull ImageView imageVehiclePrecond,
      @NonNull MBSubtitle2TextView licensePlate, @NonNull LinearLayout licensePlatePlaceHolder,
      @NonNull MBHeadline3SerifTextView modelName, @NonNull MBSubtitle2TextView overallMileage) {
    this.rootView = rootView;
    this.carInfo = carInfo;
    this.dotDivider1 = dotDivider1;
    this.dotDivider2 = dotDivider2;
    this.imageParkingBrake = imageParkingBrake;
    this.imageVehicleEngineRunningState = imageVehicleEngineRunningState;
    this.imageVehicleLockState = imageVehicleLockState;
    this.imageVehiclePrecond = imageVehiclePrecond;
    this.licensePlate = licensePlate;
    this.licensePlatePlaceHolder = licensePlatePlaceHolder;
    this.modelName = modelName;
    this.overallMileage = overallMileage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedItemHomeHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedItemHomeHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind must
    // receive; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.extended_item_home_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedItemHomeHeaderInfoBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Taking carInfo straight from the root, before any lookup, means a root of another type
      // fails here with a ClassCastException instead of a missing-ID message.
      ConstraintLayout carInfo = (ConstraintLayout) rootView;

      id = R.id.dot_divider_1;
      // findChildViewById searches only below the root, which is why carInfo, the root itself, is
      // taken directly above rather than looked up.
      View dotDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider1 == null) {
        break missingId;
      }

      id = R.id.dot_divider_2;
      View dotDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider2 == null) {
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
      // The lookup result is assigned to MBSubtitle2TextView without a cast, so a view of another
      // class under this ID throws a ClassCastException at this line.
      MBSubtitle2TextView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.license_plate_place_holder;
      LinearLayout licensePlatePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (licensePlatePlaceHolder == null) {
        break missingId;
      }

      id = R.id.model_name;
      MBHeadline3SerifTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.overall_mileage;
      MBSubtitle2TextView overallMileage = ViewBindings.findChildViewById(rootView, id);
      if (overallMileage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as carInfo, so getRoot() and carInfo
      // return the same view.
      return new ExtendedItemHomeHeaderInfoBinding((ConstraintLayout) rootView, carInfo,
          dotDivider1, dotDivider2, imageParkingBrake, imageVehicleEngineRunningState,
          imageVehicleLockState, imageVehiclePrecond, licensePlate, licensePlatePlaceHolder,
          modelName, overallMileage);
    }
    // getResourceName turns the failing numeric ID into a package:type/entry name; for example, a
    // missing mileage view gives a name ending in id/overall_mileage.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
