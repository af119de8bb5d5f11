/*
 * Wraps one inflated dialog_digital_key_handover_status_page layout and exposes 22 of its child
 * views as public final fields, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by resource id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. The root and all fields are set once
 * and never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;

public final class DialogDigitalKeyHandoverStatusPageBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout. It is kept private and reached through getRoot, which
   * callers use to place or show the whole page.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalControlsContainer;

  @NonNull
  public final MBBody1TextView alertPopupDescription;

  @NonNull
  public final MBSubtitle2TextView alertPopupTitle;

  @NonNull
  public final CardView alertWrapper;

  /**
   * One of ten AdditionalControlView fields (chargeFlap, chargingStatus, doors, engineHood,
   * fuelFlap, rooftop, starterBattery, sunroof, trunk, windows). Each one is a separate child
   * found under its own id, so the same class appears at ten places in the layout.
   */
  @NonNull
  public final AdditionalControlView chargeFlap;

  @NonNull
  public final AdditionalControlView chargingStatus;

  @NonNull
  public final ConstraintLayout clSafety;

  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  @NonNull
  public final AdditionalControlView doors;

  @NonNull
  public final AdditionalControlView engineHood;

  @NonNull
  public final AdditionalControlView fuelFlap;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShareVehicleLocation;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View lockStatusDivider;

  @NonNull
  public final MBPrimaryTextButton openLockStatusButton;

  @NonNull
  public final AdditionalControlView rooftop;

  @NonNull
  public final AdditionalControlView starterBattery;

  @NonNull
  public final AdditionalControlView sunroof;

  @NonNull
  public final AdditionalControlView trunk;

  @NonNull
  public final MBBody2TextView tvSafetyDescriptions;

  @NonNull
  public final MBSubtitle2TextView tvSafetyTitle;

  @NonNull
  public final AdditionalControlView windows;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every argument for null. It only stores references and does not touch the
   * views.
   */
  private DialogDigitalKeyHandoverStatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalControlsContainer,
      @NonNull MBBody1TextView alertPopupDescription, @NonNull MBSubtitle2TextView alertPopupTitle,
      @NonNull CardView alertWrapper, @NonNull AdditionalControlView chargeFlap,
      @NonNull AdditionalControlView chargingStatus, @NonNull ConstraintLayout clSafety,
      @NonNull OuterWavesAnimatedView diskWavesAnimation, @NonNull AdditionalControlView doors,
      @NonNull AdditionalControlView engineHood, @NonNull AdditionalControlView fuelFlap,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShareVehicleLocation,
      @NonNull View lockStatusDivider, @NonNull MBPrimaryTextButton openLockStatusButton,
      @NonNull AdditionalControlView rooftop, @NonNull AdditionalControlView starterBattery,
      @NonNull AdditionalControlView sunroof, @NonNull AdditionalControlView trunk,
      @NonNull MBBody2TextView tvSafetyDescriptions, @NonNull MBSubtitle2TextView tvSafetyTitle,
      @NonNull AdditionalControlView windows) {
    this.rootView = rootView;
    this.additionalControlsContainer = additionalControlsContainer;
    this.alertPopupDescription = alertPopupDescription;
    this.alertPopupTitle = alertPopupTitle;
    this.alertWrapper = alertWrapper;
    this.chargeFlap = chargeFlap;
    this.chargingStatus = chargingStatus;
    this.clSafety = clSafety;
    this.diskWavesAnimation = diskWavesAnimation;
    this.doors = doors;
    this.engineHood = engineHood;
    this.fuelFlap = fuelFlap;
    this.ivIcon = ivIcon;
    this.ivShareVehicleLocation = ivShareVehicleLocation;
    this.lockStatusDivider = lockStatusDivider;
    this.openLockStatusButton = openLockStatusButton;
    this.rooftop = rooftop;
    this.starterBattery = starterBattery;
    this.sunroof = sunroof;
    this.trunk = trunk;
    this.tvSafetyDescriptions = tvSafetyDescriptions;
    this.tvSafetyTitle = tvSafetyTitle;
    this.windows = windows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and is attached nowhere. The caller must add getRoot() to a hierarchy or hand it to a dialog.
   */
  @NonNull
  public static DialogDigitalKeyHandoverStatusPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalKeyHandoverStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the call returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_digital_key_handover_status_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so attaching never changes which views
    // are looked up.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the root's descendants. A null result breaks
   * out of the labelled block with id still holding the id that failed, and later ids are never
   * tried. Example: if additional_controls_container, alert_popup_description and
   * alert_popup_title are found but alert_wrapper is not, the block exits at the fourth check and
   * the exception names alert_wrapper.
   */
  @NonNull
  public static DialogDigitalKeyHandoverStatusPageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and can be
    // turned into a resource name for the error.
    int id;
    missingId: {
      id = R.id.additional_controls_container;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view that has the right id but a different class throws ClassCastException here instead
      // of breaking out.
      LinearLayout additionalControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlsContainer == null) {
        break missingId;
      }

      id = R.id.alert_popup_description;
      MBBody1TextView alertPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertPopupDescription == null) {
        break missingId;
      }

      id = R.id.alert_popup_title;
      MBSubtitle2TextView alertPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertPopupTitle == null) {
        break missingId;
      }

      id = R.id.alert_wrapper;
      CardView alertWrapper = ViewBindings.findChildViewById(rootView, id);
      if (alertWrapper == null) {
        break missingId;
      }

      id = R.id.charge_flap;
      AdditionalControlView chargeFlap = ViewBindings.findChildViewById(rootView, id);
      if (chargeFlap == null) {
        break missingId;
      }

      id = R.id.charging_status;
      AdditionalControlView chargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatus == null) {
        break missingId;
      }

      id = R.id.cl_safety;
      ConstraintLayout clSafety = ViewBindings.findChildViewById(rootView, id);
      if (clSafety == null) {
        break missingId;
      }

      id = R.id.diskWavesAnimation;
      OuterWavesAnimatedView diskWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diskWavesAnimation == null) {
        break missingId;
      }

      id = R.id.doors;
      AdditionalControlView doors = ViewBindings.findChildViewById(rootView, id);
      if (doors == null) {
        break missingId;
      }

      id = R.id.engine_hood;
      AdditionalControlView engineHood = ViewBindings.findChildViewById(rootView, id);
      if (engineHood == null) {
        break missingId;
      }

      id = R.id.fuel_flap;
      AdditionalControlView fuelFlap = ViewBindings.findChildViewById(rootView, id);
      if (fuelFlap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_vehicle_location;
      ImageView ivShareVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVehicleLocation == null) {
        break missingId;
      }

      id = R.id.lock_status_divider;
      View lockStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusDivider == null) {
        break missingId;
      }

      id = R.id.open_lock_status_button;
      MBPrimaryTextButton openLockStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (openLockStatusButton == null) {
        break missingId;
      }

      id = R.id.rooftop;
      AdditionalControlView rooftop = ViewBindings.findChildViewById(rootView, id);
      if (rooftop == null) {
        break missingId;
      }

      id = R.id.starter_battery;
      AdditionalControlView starterBattery = ViewBindings.findChildViewById(rootView, id);
      if (starterBattery == null) {
        break missingId;
      }

      id = R.id.sunroof;
      AdditionalControlView sunroof = ViewBindings.findChildViewById(rootView, id);
      if (sunroof == null) {
        break missingId;
      }

      id = R.id.trunk;
      AdditionalControlView trunk = ViewBindings.findChildViewById(rootView, id);
      if (trunk == null) {
        break missingId;
      }

      id = R.id.tv_safety_descriptions;
      MBBody2TextView tvSafetyDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyDescriptions == null) {
        break missingId;
      }

      id = R.id.tv_safety_title;
      MBSubtitle2TextView tvSafetyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyTitle == null) {
        break missingId;
      }

      id = R.id.windows;
      AdditionalControlView windows = ViewBindings.findChildViewById(rootView, id);
      if (windows == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root itself is cast to
      // ConstraintLayout here, so a root of another type fails with ClassCastException even after
      // every child was found.
      return new DialogDigitalKeyHandoverStatusPageBinding((ConstraintLayout) rootView,
          additionalControlsContainer, alertPopupDescription, alertPopupTitle, alertWrapper,
          chargeFlap, chargingStatus, clSafety, diskWavesAnimation, doors, engineHood, fuelFlap,
          ivIcon, ivShareVehicleLocation, lockStatusDivider, openLockStatusButton, rooftop,
          starterBattery, sunroof, trunk, tvSafetyDescriptions, tvSafetyTitle, windows);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: either every field is set or this exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
