/*
 * Wraps the dialog_remote_key_deactivation layout in an object with typed references. inflate
 * creates the tree from the resource and passes its root to bind. bind looks up twenty-four
 * descendants by id, in a fixed order, and hands them with the root to the private constructor.
 * Ten of the fields share the AdditionalControlView type and are told apart only by their ids.
 * Alongside them sit text, image, animation and container views. If any lookup fails, bind throws
 * and no binding exists, so callers can use every public field without null checks.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind constructs this class, through the private constructor. Its final fields keep the
 * exact view objects found in the inflated tree.
 */
public final class DialogRemoteKeyDeactivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of ten fields of the same AdditionalControlView type. Each is tied to its own id, so
   * swapping two ids in the layout would silently swap which field controls which view.
   */
  @NonNull
  public final AdditionalControlView chargeFlap;

  @NonNull
  public final AdditionalControlView chargingStatus;

  @NonNull
  public final ConstraintLayout clSafety;

  /**
   * Bound through the generic id R.id.description. If several descendants carry that id, the
   * lookup returns the first one found.
   */
  @NonNull
  public final MBBody1TextView description;

  /**
   * Looked up with the camelCase id R.id.diskWavesAnimation. A failure here would be reported as
   * id/diskWavesAnimation.
   */
  @NonNull
  public final OuterWavesAnimatedView diskWavesAnimation;

  @NonNull
  public final AdditionalControlView doors;

  @NonNull
  public final AdditionalControlView engineHood;

  @NonNull
  public final FootnoteView flImportantInfo;

  @NonNull
  public final AdditionalControlView fuelFlap;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The low-battery content has two container fields of different layout types. The LinearLayout
   * here is separate from the ConstraintLayout in the next field.
   */
  @NonNull
  public final LinearLayout remoteKeyDeactivationLowBatteryInstructionsContainer;

  @NonNull
  public final ConstraintLayout remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly;

  @NonNull
  public final AdditionalControlView rooftop;

  @NonNull
  public final AdditionalControlView starterBattery;

  @NonNull
  public final AdditionalControlView sunroof;

  /**
   * Bound through the generic id R.id.title, with the same first-match rule as description.
   */
  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final AdditionalControlView trunk;

  @NonNull
  public final MBSubtitle1TextView tvLowBatteryUnlockingHeadline;

  @NonNull
  public final MBBody1TextView tvLowBatteryUnlockingSubtitle;

  @NonNull
  public final MBBody1TextView tvLowBatteryUnlockingTitle;

  @NonNull
  public final MBBody2TextView tvSafetyDescriptions;

  @NonNull
  public final MBSubtitle2TextView tvSafetyTitle;

  @NonNull
  public final ShapeableImageView urbanGuardLogo;

  @NonNull
  public final AdditionalControlView windows;

  /**
   * The constructor stores its twenty-five arguments without checking them. It relies on bind to
   * supply only non-null views and a root already cast to ConstraintLayout.
   */
  private DialogRemoteKeyDeactivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdditionalControlView chargeFlap,
      @NonNull AdditionalControlView chargingStatus, @NonNull ConstraintLayout clSafety,
      @NonNull MBBody1TextView description, @NonNull OuterWavesAnimatedView diskWavesAnimation,
      @NonNull AdditionalControlView doors, @NonNull AdditionalControlView engineHood,
      @NonNull FootnoteView flImportantInfo, @NonNull AdditionalControlView fuelFlap,
      @NonNull ImageView ivIcon,
      @NonNull LinearLayout remoteKeyDeactivationLowBatteryInstructionsContainer,
      @NonNull ConstraintLayout remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly,
      @NonNull AdditionalControlView rooftop, @NonNull AdditionalControlView starterBattery,
      @NonNull AdditionalControlView sunroof, @NonNull MBSubtitle1TextView title,
      @NonNull AdditionalControlView trunk, @NonNull MBSubtitle1TextView tvLowBatteryUnlockingHeadline,
      @NonNull MBBody1TextView tvLowBatteryUnlockingSubtitle,
      @NonNull MBBody1TextView tvLowBatteryUnlockingTitle,
      @NonNull MBBody2TextView tvSafetyDescriptions, @NonNull MBSubtitle2TextView tvSafetyTitle,
      @NonNull ShapeableImageView urbanGuardLogo, @NonNull AdditionalControlView windows) {
    this.rootView = rootView;
    this.chargeFlap = chargeFlap;
    this.chargingStatus = chargingStatus;
    this.clSafety = clSafety;
    this.description = description;
    this.diskWavesAnimation = diskWavesAnimation;
    this.doors = doors;
    this.engineHood = engineHood;
    this.flImportantInfo = flImportantInfo;
    this.fuelFlap = fuelFlap;
    this.ivIcon = ivIcon;
    this.remoteKeyDeactivationLowBatteryInstructionsContainer = remoteKeyDeactivationLowBatteryInstructionsContainer;
    this.remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly = remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly;
    this.rooftop = rooftop;
    this.starterBattery = starterBattery;
    this.sunroof = sunroof;
    this.title = title;
    this.trunk = trunk;
    this.tvLowBatteryUnlockingHeadline = tvLowBatteryUnlockingHeadline;
    this.tvLowBatteryUnlockingSubtitle = tvLowBatteryUnlockingSubtitle;
    this.tvLowBatteryUnlockingTitle = tvLowBatteryUnlockingTitle;
    this.tvSafetyDescriptions = tvSafetyDescriptions;
    this.tvSafetyTitle = tvSafetyTitle;
    this.urbanGuardLogo = urbanGuardLogo;
    this.windows = windows;
  }

  /**
   * Returns rootView with the covariant ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteKeyDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request. The root's layout parameters are therefore not
    // resolved, and the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteKeyDeactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root rather than the parent.
    // bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.dialog_remote_key_deactivation, parent, false);
    // A null parent combined with attachToParent set to true reaches parent.addView. Callers must
    // pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast below to succeed. All twenty-four ids must
   * appear among its descendants, because findChildViewById never matches rootView itself.
   */
  @NonNull
  public static DialogRemoteKeyDeactivationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name, and each sets id first. If both
      // charge_flap and windows were missing, only charge_flap would be reported, because the
      // break at the first failure skips the rest.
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

      id = R.id.description;
      MBBody1TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.fl_important_info;
      FootnoteView flImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (flImportantInfo == null) {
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

      id = R.id.remote_key_deactivation_low_battery_instructions_container;
      LinearLayout remoteKeyDeactivationLowBatteryInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteKeyDeactivationLowBatteryInstructionsContainer == null) {
        break missingId;
      }

      // This id differs from the previous one only by its suffix. Each maps to its own field, and
      // both must be present.
      id = R.id.remote_key_deactivation_low_battery_instructions_container_digital_only;
      ConstraintLayout remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly = ViewBindings.findChildViewById(rootView, id);
      if (remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly == null) {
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

      id = R.id.title;
      MBSubtitle1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trunk;
      AdditionalControlView trunk = ViewBindings.findChildViewById(rootView, id);
      if (trunk == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_unlocking_headline;
      MBSubtitle1TextView tvLowBatteryUnlockingHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteryUnlockingHeadline == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_unlocking_subtitle;
      MBBody1TextView tvLowBatteryUnlockingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteryUnlockingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_unlocking_title;
      MBBody1TextView tvLowBatteryUnlockingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBatteryUnlockingTitle == null) {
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

      id = R.id.urban_guard_logo;
      ShapeableImageView urbanGuardLogo = ViewBindings.findChildViewById(rootView, id);
      if (urbanGuardLogo == null) {
        break missingId;
      }

      id = R.id.windows;
      AdditionalControlView windows = ViewBindings.findChildViewById(rootView, id);
      if (windows == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. This is the sole place the constructor is
      // called.
      return new DialogRemoteKeyDeactivationBinding((ConstraintLayout) rootView, chargeFlap,
          chargingStatus, clSafety, description, diskWavesAnimation, doors, engineHood,
          flImportantInfo, fuelFlap, ivIcon, remoteKeyDeactivationLowBatteryInstructionsContainer,
          remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly, rooftop, starterBattery,
          sunroof, title, trunk, tvLowBatteryUnlockingHeadline, tvLowBatteryUnlockingSubtitle,
          tvLowBatteryUnlockingTitle, tvSafetyDescriptions, tvSafetyTitle, urbanGuardLogo, windows);
    }
    // The missing id is turned into its package:type/entry name for the message. If the id is
    // unknown to rootView's resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with NullPointerException rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
