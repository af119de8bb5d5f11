/*
 * Ties the view tree of layout dialog_temperature to twenty-one typed child references. Among them
 * are four TemperatureSeatView and six TemperatureZoneView instances, two AdditionalControlView
 * controls, a TabLayout, the vehicle top image with its loading spinner, and two Guidelines.
 * Either inflate overload inflates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each child by id in a fixed sequence and constructs the binding only once
 * every lookup has succeeded, so all public fields are non-null. A missing child stops binding
 * with a NullPointerException that names the first id not found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureSeatView;
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureZoneView;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds references only: it adds no listeners and keeps no state beyond the final view fields, so
 * any behaviour of these views lives in the code that uses the binding.
 */
public final class DialogTemperatureBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set exactly once from the results of bind; callers may read them directly
   * but cannot reassign them.
   */
  @NonNull
  public final CardView cardAlertPersonalizedTemperatureSettings;

  @NonNull
  public final View dividerTabs;

  @NonNull
  public final AdditionalControlView driverSeatOnly;

  @NonNull
  public final AdditionalControlView entireVehicle;

  @NonNull
  public final FootnoteView flImportantInfo;

  /**
   * The two Guidelines are bound like any other child, so removing either from the layout makes
   * bind throw, even if no caller reads them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * bind requires all four seat ids and all six zone ids, including the rear2 pair, to exist in
   * the layout, even when a caller hides or ignores some of those views.
   */
  @NonNull
  public final TemperatureSeatView seatFrontLeft;

  @NonNull
  public final TemperatureSeatView seatFrontRight;

  @NonNull
  public final TemperatureSeatView seatRearLeft;

  @NonNull
  public final TemperatureSeatView seatRearRight;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtAlertPersonalizedTemperatureSettings;

  @NonNull
  public final MBLoadingSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  @NonNull
  public final TemperatureZoneView zoneFrontLeftCenter;

  @NonNull
  public final TemperatureZoneView zoneFrontRight;

  @NonNull
  public final TemperatureZoneView zoneRear2LeftCenter;

  @NonNull
  public final TemperatureZoneView zoneRear2Right;

  @NonNull
  public final TemperatureZoneView zoneRearLeftCenter;

  @NonNull
  public final TemperatureZoneView zoneRearRight;

  /**
   * Private; only bind calls it, after every argument has been checked against null, so the
   * constructor just stores them.
   */
  private DialogTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAlertPersonalizedTemperatureSettings, @NonNull View dividerTabs,
      @NonNull AdditionalControlView driverSeatOnly, @NonNull AdditionalControlView entireVehicle,
      @NonNull FootnoteView flImportantInfo, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TemperatureSeatView seatFrontLeft,
      @NonNull TemperatureSeatView seatFrontRight, @NonNull TemperatureSeatView seatRearLeft,
      @NonNull TemperatureSeatView seatRearRight, @NonNull TabLayout tabs,
      @NonNull TextView txtAlertPersonalizedTemperatureSettings,
      @NonNull MBLoadingSpinner vehicleTopProgressBar,
      @NonNull VehicleTopViewImageView vehicleTopView,
      @NonNull TemperatureZoneView zoneFrontLeftCenter,
      @NonNull TemperatureZoneView zoneFrontRight,
      @NonNull TemperatureZoneView zoneRear2LeftCenter,
      @NonNull TemperatureZoneView zoneRear2Right,
      @NonNull TemperatureZoneView zoneRearLeftCenter,
      @NonNull TemperatureZoneView zoneRearRight) {
    this.rootView = rootView;
    this.cardAlertPersonalizedTemperatureSettings = cardAlertPersonalizedTemperatureSettings;
    this.dividerTabs = dividerTabs;
    this.driverSeatOnly = driverSeatOnly;
    this.entireVehicle = entireVehicle;
    this.flImportantInfo = flImportantInfo;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.seatFrontLeft = seatFrontLeft;
    this.seatFrontRight = seatFrontRight;
    this.seatRearLeft = seatRearLeft;
    this.seatRearRight = seatRearRight;
    this.tabs = tabs;
    this.txtAlertPersonalizedTemperatureSettings = txtAlertPersonalizedTemperatureSettings;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
    this.zoneFrontLeftCenter = zoneFrontLeftCenter;
    this.zoneFrontRight = zoneFrontRight;
    this.zoneRear2LeftCenter = zoneRear2LeftCenter;
    this.zoneRear2Right = zoneRear2Right;
    this.zoneRearLeftCenter = zoneRearLeftCenter;
    this.zoneRearRight = zoneRearRight;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams derived from a parent
   * until a caller adds it to a container.
   */
  @NonNull
  public static DialogTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when an attach is wanted, so that inflate returns the
    // layout's own root rather than parent, and the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.dialog_temperature, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, this call
    // ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the lookups behave the same in
    // both cases.
    return bind(root);
  }

  /**
   * Public entry point for roots inflated elsewhere; rootView must be a ConstraintLayout that
   * contains all twenty-one ids.
   */
  @NonNull
  public static DialogTemperatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported when several are missing. If both
    // seat_rear_left and tabs are absent, the seat is tested first, so the message names
    // seat_rear_left and tabs is never looked up.
    missingId: {
      id = R.id.card_alert_personalized_temperature_settings;
      // findChildViewById yields null when no view under rootView carries the id. Its generic
      // result is cast on assignment, so a view with the right id but a different class fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardAlertPersonalizedTemperatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertPersonalizedTemperatureSettings == null) {
        break missingId;
      }

      id = R.id.divider_tabs;
      View dividerTabs = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabs == null) {
        break missingId;
      }

      id = R.id.driver_seat_only;
      AdditionalControlView driverSeatOnly = ViewBindings.findChildViewById(rootView, id);
      if (driverSeatOnly == null) {
        break missingId;
      }

      id = R.id.entire_vehicle;
      AdditionalControlView entireVehicle = ViewBindings.findChildViewById(rootView, id);
      if (entireVehicle == null) {
        break missingId;
      }

      id = R.id.fl_important_info;
      FootnoteView flImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (flImportantInfo == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // A Guideline is a View with an id, so it is looked up and null-checked exactly like the
      // visible children.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.seat_front_left;
      TemperatureSeatView seatFrontLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatFrontLeft == null) {
        break missingId;
      }

      id = R.id.seat_front_right;
      TemperatureSeatView seatFrontRight = ViewBindings.findChildViewById(rootView, id);
      if (seatFrontRight == null) {
        break missingId;
      }

      id = R.id.seat_rear_left;
      TemperatureSeatView seatRearLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatRearLeft == null) {
        break missingId;
      }

      id = R.id.seat_rear_right;
      TemperatureSeatView seatRearRight = ViewBindings.findChildViewById(rootView, id);
      if (seatRearRight == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_alert_personalized_temperature_settings;
      TextView txtAlertPersonalizedTemperatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertPersonalizedTemperatureSettings == null) {
        break missingId;
      }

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

      id = R.id.zone_front_left_center;
      TemperatureZoneView zoneFrontLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (zoneFrontLeftCenter == null) {
        break missingId;
      }

      id = R.id.zone_front_right;
      TemperatureZoneView zoneFrontRight = ViewBindings.findChildViewById(rootView, id);
      if (zoneFrontRight == null) {
        break missingId;
      }

      id = R.id.zone_rear2_left_center;
      TemperatureZoneView zoneRear2LeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (zoneRear2LeftCenter == null) {
        break missingId;
      }

      id = R.id.zone_rear2_right;
      TemperatureZoneView zoneRear2Right = ViewBindings.findChildViewById(rootView, id);
      if (zoneRear2Right == null) {
        break missingId;
      }

      id = R.id.zone_rear_left_center;
      TemperatureZoneView zoneRearLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (zoneRearLeftCenter == null) {
        break missingId;
      }

      id = R.id.zone_rear_right;
      TemperatureZoneView zoneRearRight = ViewBindings.findChildViewById(rootView, id);
      if (zoneRearRight == null) {
        break missingId;
      }

      // All twenty-one references are non-null at this point; the ConstraintLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new DialogTemperatureBinding((ConstraintLayout) rootView,
          cardAlertPersonalizedTemperatureSettings, dividerTabs, driverSeatOnly, entireVehicle,
          flImportantInfo, guidelineEnd, guidelineStart, seatFrontLeft, seatFrontRight, seatRearLeft,
          seatRearRight, tabs, txtAlertPersonalizedTemperatureSettings, vehicleTopProgressBar,
          vehicleTopView, zoneFrontLeftCenter, zoneFrontRight, zoneRear2LeftCenter, zoneRear2Right,
          zoneRearLeftCenter, zoneRearRight);
    }
    // id still holds the value from the lookup that failed. For example, it holds
    // R.id.zone_rear_right if only that view is absent after twenty successful lookups, and
    // getResourceName expands it to package:id/zone_rear_right for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
