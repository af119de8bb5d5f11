/*
 * Holds typed references to each view with an ID listed here in the dialog_car_alarm layout, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload builds
 * the view tree from the layout resource and hands its root to bind. bind resolves each child by
 * ID in a fixed order and passes them all to the private constructor. A binding object exists only
 * once every lookup has succeeded, so all its fields are non-null and never reassigned; if any
 * view is absent, bind throws before construction. getRoot returns the top of the tree, which must
 * be a LinearLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances are immutable holders: each field is assigned once by the private constructor, and the
 * only way to create one is through bind, called directly or via inflate.
 */
public final class DialogCarAlarmBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed through getRoot, which returns it
   * typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below maps to the layout view whose ID is the snake_case form of its name,
   * for example animationAlarm to R.id.animation_alarm, as the lookups in bind show.
   */
  @NonNull
  public final LottieAnimationView animationAlarm;

  @NonNull
  public final OuterWavesAnimatedView animationAlarmWaves;

  @NonNull
  public final OuterWavesAnimatedView animationSensorsWaves;

  @NonNull
  public final ImageView bookingDivider;

  @NonNull
  public final MBOverlineTextView carAlarmActiveSensorsHeadline;

  @NonNull
  public final ImageView carAlarmActiveSensorsInfoButton;

  @NonNull
  public final MBBody2TextView carAlarmBottomInfoText;

  @NonNull
  public final LinearLayout carAlarmCollisionImageRecordingGroup;

  /**
   * Several fields share the AdditionalControlView type, so the type cannot tell them apart; only
   * the ID used in bind decides which view lands in which field.
   */
  @NonNull
  public final AdditionalControlView carAlarmCollisionImagesRecordingToggle;

  @NonNull
  public final MBOverlineTextView carAlarmCollisionImagesToggleHeadline;

  @NonNull
  public final AdditionalControlView carAlarmCollisionToggle;

  @NonNull
  public final AdditionalControlView carAlarmCollisionTowingToggle;

  @NonNull
  public final AdditionalControlView carAlarmInteriorMotionToggle;

  @NonNull
  public final AdditionalControlView carAlarmLastEventAdditionalControlFirst;

  @NonNull
  public final AdditionalControlView carAlarmLastEventAdditionalControlSecond;

  @NonNull
  public final View carAlarmRecentEventsDivider;

  @NonNull
  public final MBOverlineTextView carAlarmRecentEventsHeadline;

  /**
   * carAlarmStatusActivated and carAlarmStatusDeactivated are both required by bind, so both views
   * are present in the tree whatever state is shown; this class sets no visibility on either.
   */
  @NonNull
  public final ConstraintLayout carAlarmStatusActivated;

  @NonNull
  public final FrameLayout carAlarmStatusDeactivated;

  @NonNull
  public final AdditionalControlView carAlarmTheftWarningDetected;

  @NonNull
  public final AdditionalControlView carAlarmTheftWarningSource;

  @NonNull
  public final FrameLayout controlViewGroup;

  @NonNull
  public final LinearLayout layoutAlarmActiveStatusReasonContainer;

  /**
   * The two logo fields hold separate views, urban_guard_logo and urban_guard_logo2, and bind
   * requires each of them independently.
   */
  @NonNull
  public final ShapeableImageView urbanGuardLogo;

  @NonNull
  public final ShapeableImageView urbanGuardLogo2;

  @NonNull
  public final MBLoadingSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  private DialogCarAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationAlarm, @NonNull OuterWavesAnimatedView animationAlarmWaves,
      @NonNull OuterWavesAnimatedView animationSensorsWaves, @NonNull ImageView bookingDivider,
      @NonNull MBOverlineTextView carAlarmActiveSensorsHeadline,
      @NonNull ImageView carAlarmActiveSensorsInfoButton,
      @NonNull MBBody2TextView carAlarmBottomInfoText,
      @NonNull LinearLayout carAlarmCollisionImageRecordingGroup,
      @NonNull AdditionalControlView carAlarmCollisionImagesRecordingToggle,
      @NonNull MBOverlineTextView carAlarmCollisionImagesToggleHeadline,
      @NonNull AdditionalControlView carAlarmCollisionToggle,
      @NonNull AdditionalControlView carAlarmCollisionTowingToggle,
      @NonNull AdditionalControlView carAlarmInteriorMotionToggle,
      @NonNull AdditionalControlView carAlarmLastEventAdditionalControlFirst,
      @NonNull AdditionalControlView carAlarmLastEventAdditionalControlSecond,
      @NonNull View carAlarmRecentEventsDivider,
      @NonNull MBOverlineTextView carAlarmRecentEventsHeadline,
      @NonNull ConstraintLayout carAlarmStatusActivated, @NonNull FrameLayout carAlarmStatusDeactivated,
      @NonNull AdditionalControlView carAlarmTheftWarningDetected,
      @NonNull AdditionalControlView carAlarmTheftWarningSource,
      @NonNull FrameLayout controlViewGroup,
      @NonNull LinearLayout layoutAlarmActiveStatusReasonContainer,
      @NonNull ShapeableImageView urbanGuardLogo, @NonNull ShapeableImageView urbanGuardLogo2,
      @NonNull MBLoadingSpinner vehicleTopProgressBar,
      @NonNull VehicleTopViewImageView vehicleTopView) {
    this.rootView = rootView;
    this.animationAlarm = animationAlarm;
    this.animationAlarmWaves = animationAlarmWaves;
    this.animationSensorsWaves = animationSensorsWaves;
    this.bookingDivider = bookingDivider;
    this.carAlarmActiveSensorsHeadline = carAlarmActiveSensorsHeadline;
    this.carAlarmActiveSensorsInfoButton = carAlarmActiveSensorsInfoButton;
    this.carAlarmBottomInfoText = carAlarmBottomInfoText;
    this.carAlarmCollisionImageRecordingGroup = carAlarmCollisionImageRecordingGroup;
    this.carAlarmCollisionImagesRecordingToggle = carAlarmCollisionImagesRecordingToggle;
    this.carAlarmCollisionImagesToggleHeadline = carAlarmCollisionImagesToggleHeadline;
    this.carAlarmCollisionToggle = carAlarmCollisionToggle;
    this.carAlarmCollisionTowingToggle = carAlarmCollisionTowingToggle;
    this.carAlarmInteriorMotionToggle = carAlarmInteriorMotionToggle;
    this.carAlarmLastEventAdditionalControlFirst = carAlarmLastEventAdditionalControlFirst;
    this.carAlarmLastEventAdditionalControlSecond = carAlarmLastEventAdditionalControlSecond;
    this.carAlarmRecentEventsDivider = carAlarmRecentEventsDivider;
    this.carAlarmRecentEventsHeadline = carAlarmRecentEventsHeadline;
    this.carAlarmStatusActivated = carAlarmStatusActivated;
    this.carAlarmStatusDeactivated = carAlarmStatusDeactivated;
    this.carAlarmTheftWarningDetected = carAlarmTheftWarningDetected;
    this.carAlarmTheftWarningSource = carAlarmTheftWarningSource;
    this.controlViewGroup = controlViewGroup;
    this.layoutAlarmActiveStatusReasonContainer = layoutAlarmActiveStatusReasonContainer;
    this.urbanGuardLogo = urbanGuardLogo;
    this.urbanGuardLogo2 = urbanGuardLogo2;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; the narrower return type lets callers
   * use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static DialogCarAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static DialogCarAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for parent's type without
    // attaching; attaching by hand afterwards means bind always receives the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_car_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding views with all of these IDs beneath it; otherwise this
   * throws NullPointerException for the first missing ID, or ClassCastException if every view is
   * found but the root is not a LinearLayout.
   */
  @NonNull
  public static DialogCarAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which ID is reported when several are
      // missing: with animation_alarm present and both animation_alarm_waves and booking_divider
      // absent, the break comes at the second lookup and the message names animation_alarm_waves.
      id = R.id.animation_alarm;
      // findChildViewById searches the views under rootView and returns null when nothing matches;
      // null is the only failure signal checked here.
      LottieAnimationView animationAlarm = ViewBindings.findChildViewById(rootView, id);
      if (animationAlarm == null) {
        break missingId;
      }

      id = R.id.animation_alarm_waves;
      OuterWavesAnimatedView animationAlarmWaves = ViewBindings.findChildViewById(rootView, id);
      if (animationAlarmWaves == null) {
        break missingId;
      }

      id = R.id.animation_sensors_waves;
      OuterWavesAnimatedView animationSensorsWaves = ViewBindings.findChildViewById(rootView, id);
      if (animationSensorsWaves == null) {
        break missingId;
      }

      id = R.id.booking_divider;
      ImageView bookingDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookingDivider == null) {
        break missingId;
      }

      id = R.id.car_alarm_active_sensors_headline;
      MBOverlineTextView carAlarmActiveSensorsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmActiveSensorsHeadline == null) {
        break missingId;
      }

      id = R.id.car_alarm_active_sensors_info_button;
      ImageView carAlarmActiveSensorsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmActiveSensorsInfoButton == null) {
        break missingId;
      }

      id = R.id.car_alarm_bottom_info_text;
      MBBody2TextView carAlarmBottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmBottomInfoText == null) {
        break missingId;
      }

      id = R.id.car_alarm_collision_image_recording_group;
      LinearLayout carAlarmCollisionImageRecordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmCollisionImageRecordingGroup == null) {
        break missingId;
      }

      id = R.id.car_alarm_collision_images_recording_toggle;
      AdditionalControlView carAlarmCollisionImagesRecordingToggle = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmCollisionImagesRecordingToggle == null) {
        break missingId;
      }

      id = R.id.car_alarm_collision_images_toggle_headline;
      MBOverlineTextView carAlarmCollisionImagesToggleHeadline = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmCollisionImagesToggleHeadline == null) {
        break missingId;
      }

      id = R.id.car_alarm_collision_toggle;
      AdditionalControlView carAlarmCollisionToggle = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmCollisionToggle == null) {
        break missingId;
      }

      id = R.id.car_alarm_collision_towing_toggle;
      AdditionalControlView carAlarmCollisionTowingToggle = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmCollisionTowingToggle == null) {
        break missingId;
      }

      id = R.id.car_alarm_interior_motion_toggle;
      AdditionalControlView carAlarmInteriorMotionToggle = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmInteriorMotionToggle == null) {
        break missingId;
      }

      id = R.id.car_alarm_last_event_additional_control_first;
      AdditionalControlView carAlarmLastEventAdditionalControlFirst = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmLastEventAdditionalControlFirst == null) {
        break missingId;
      }

      id = R.id.car_alarm_last_event_additional_control_second;
      AdditionalControlView carAlarmLastEventAdditionalControlSecond = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmLastEventAdditionalControlSecond == null) {
        break missingId;
      }

      // Declared as plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.car_alarm_recent_events_divider;
      View carAlarmRecentEventsDivider = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmRecentEventsDivider == null) {
        break missingId;
      }

      id = R.id.car_alarm_recent_events_headline;
      MBOverlineTextView carAlarmRecentEventsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmRecentEventsHeadline == null) {
        break missingId;
      }

      id = R.id.car_alarm_status_activated;
      ConstraintLayout carAlarmStatusActivated = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmStatusActivated == null) {
        break missingId;
      }

      id = R.id.car_alarm_status_deactivated;
      FrameLayout carAlarmStatusDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmStatusDeactivated == null) {
        break missingId;
      }

      id = R.id.car_alarm_theft_warning_detected;
      AdditionalControlView carAlarmTheftWarningDetected = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmTheftWarningDetected == null) {
        break missingId;
      }

      id = R.id.car_alarm_theft_warning_source;
      AdditionalControlView carAlarmTheftWarningSource = ViewBindings.findChildViewById(rootView, id);
      if (carAlarmTheftWarningSource == null) {
        break missingId;
      }

      id = R.id.control_view_group;
      FrameLayout controlViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_alarm_active_status_reason_container;
      LinearLayout layoutAlarmActiveStatusReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmActiveStatusReasonContainer == null) {
        break missingId;
      }

      id = R.id.urban_guard_logo;
      ShapeableImageView urbanGuardLogo = ViewBindings.findChildViewById(rootView, id);
      if (urbanGuardLogo == null) {
        break missingId;
      }

      id = R.id.urban_guard_logo2;
      ShapeableImageView urbanGuardLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (urbanGuardLogo2 == null) {
        break missingId;
      }

      id = R.id.vehicle_top_progress_bar;
      MBLoadingSpinner vehicleTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopProgressBar == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means every ID resolved.
      id = R.id.vehicle_top_view;
      VehicleTopViewImageView vehicleTopView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopView == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type surfaces here
      // as ClassCastException rather than as a missing-ID error.
      return new DialogCarAlarmBinding((LinearLayout) rootView, animationAlarm, animationAlarmWaves,
          animationSensorsWaves, bookingDivider, carAlarmActiveSensorsHeadline,
          carAlarmActiveSensorsInfoButton, carAlarmBottomInfoText,
          carAlarmCollisionImageRecordingGroup, carAlarmCollisionImagesRecordingToggle,
          carAlarmCollisionImagesToggleHeadline, carAlarmCollisionToggle,
          carAlarmCollisionTowingToggle, carAlarmInteriorMotionToggle,
          carAlarmLastEventAdditionalControlFirst, carAlarmLastEventAdditionalControlSecond,
          carAlarmRecentEventsDivider, carAlarmRecentEventsHeadline, carAlarmStatusActivated,
          carAlarmStatusDeactivated, carAlarmTheftWarningDetected, carAlarmTheftWarningSource,
          controlViewGroup, layoutAlarmActiveStatusReasonContainer, urbanGuardLogo,
          urbanGuardLogo2, vehicleTopProgressBar, vehicleTopView);
    }
    // getResourceName yields the full package:type/entry string, such as one ending in
    // id/animation_alarm_waves, so the message names the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of the fields: no binding is ever returned that
    // would hand out a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
