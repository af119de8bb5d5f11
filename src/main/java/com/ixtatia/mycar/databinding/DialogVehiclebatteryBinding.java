/*
 * Declares the data-binding class for the dialog_vehiclebattery layout. It holds final references
 * to the layout's views and to several nested binding objects, plus a bindable
 * VehicleBatteryViewModel slot. The class is abstract, so the instance returned by ViewDataBinding
 * supplies setViewModel. Every inflate and bind overload settles on a binding component, by
 * default DataBindingUtil.getDefaultComponent(). Each then delegates to ViewDataBinding with
 * R.layout.dialog_vehiclebattery and casts the result to this type.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview.MBVehicleBatteryView;

public abstract class DialogVehiclebatteryBinding extends ViewDataBinding {
  @NonNull
  public final AdditionalControlView additionalControlChargeRestriction;

  @NonNull
  public final ComposeView additionalControlChargeRestrictionV2;

  @NonNull
  public final AdditionalControlView additionalControlCharging;

  @NonNull
  public final AdditionalControlView additionalControlChargingBreaks;

  @NonNull
  public final AdditionalControlView additionalControlFastCharging;

  @NonNull
  public final AdditionalControlView additionalControlNacsChargingAdapter;

  @NonNull
  public final AdditionalControlView additionalControlPrecond;

  @NonNull
  public final MBVehicleBatteryView batteryAnimationView;

  @NonNull
  public final ImageView batteryBackground;

  @NonNull
  public final ConstraintLayout batteryViewLayout;

  @NonNull
  public final MBBody1TextView cableUnprotectedMsg;

  @NonNull
  public final LinearLayout cableUnprotectedMsgLayout;

  @NonNull
  public final MBBody2TextView chargingInfo;

  /**
   * Holds another binding object rather than a view, so views in that section are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutBatteryChargingInfoBinding chargingInfoSection;

  @NonNull
  public final LayoutBatteryCurrentSocBinding currentSoc;

  @NonNull
  public final LayoutBatteryDepartureTimeCardBinding departureTimeCard;

  @NonNull
  public final View dividerAboveChargingSettings;

  @NonNull
  public final View endOfBatteryAnimation;

  @NonNull
  public final AdditionalControlView intelligentFinder;

  @NonNull
  public final LayoutBatteryRangeAssistDriveOnBinding rangeAssistDriveOn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutBatteryTargetSocSliderBinding targetSocSlider;

  @NonNull
  public final LayoutBatteryTopInfoBinding topInfo;

  @NonNull
  public final View whiteSpacer;

  @Bindable
  protected VehicleBatteryViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The remaining arguments are stored as given.
   */
  protected DialogVehiclebatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdditionalControlView additionalControlChargeRestriction,
      ComposeView additionalControlChargeRestrictionV2,
      AdditionalControlView additionalControlCharging,
      AdditionalControlView additionalControlChargingBreaks,
      AdditionalControlView additionalControlFastCharging,
      AdditionalControlView additionalControlNacsChargingAdapter,
      AdditionalControlView additionalControlPrecond,
      MBVehicleBatteryView batteryAnimationView, ImageView batteryBackground,
      ConstraintLayout batteryViewLayout, MBBody1TextView cableUnprotectedMsg,
      LinearLayout cableUnprotectedMsgLayout, MBBody2TextView chargingInfo,
      LayoutBatteryChargingInfoBinding chargingInfoSection, LayoutBatteryCurrentSocBinding currentSoc,
      LayoutBatteryDepartureTimeCardBinding departureTimeCard, View dividerAboveChargingSettings,
      View endOfBatteryAnimation, AdditionalControlView intelligentFinder,
      LayoutBatteryRangeAssistDriveOnBinding rangeAssistDriveOn, ScrollView scrollView,
      LayoutBatteryTargetSocSliderBinding targetSocSlider, LayoutBatteryTopInfoBinding topInfo,
      View whiteSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalControlChargeRestriction = additionalControlChargeRestriction;
    this.additionalControlChargeRestrictionV2 = additionalControlChargeRestrictionV2;
    this.additionalControlCharging = additionalControlCharging;
    this.additionalControlChargingBreaks = additionalControlChargingBreaks;
    this.additionalControlFastCharging = additionalControlFastCharging;
    this.additionalControlNacsChargingAdapter = additionalControlNacsChargingAdapter;
    this.additionalControlPrecond = additionalControlPrecond;
    this.batteryAnimationView = batteryAnimationView;
    this.batteryBackground = batteryBackground;
    this.batteryViewLayout = batteryViewLayout;
    this.cableUnprotectedMsg = cableUnprotectedMsg;
    this.cableUnprotectedMsgLayout = cableUnprotectedMsgLayout;
    this.chargingInfo = chargingInfo;
    this.chargingInfoSection = chargingInfoSection;
    this.currentSoc = currentSoc;
    this.departureTimeCard = departureTimeCard;
    this.dividerAboveChargingSettings = dividerAboveChargingSettings;
    this.endOfBatteryAnimation = endOfBatteryAnimation;
    this.intelligentFinder = intelligentFinder;
    this.rangeAssistDriveOn = rangeAssistDriveOn;
    this.scrollView = scrollView;
    this.targetSocSlider = targetSocSlider;
    this.topInfo = topInfo;
    this.whiteSpacer = whiteSpacer;
  }

  /**
   * Abstract, so how storing the model updates the views is decided by the concrete binding.
   */
  public abstract void setViewModel(@Nullable VehicleBatteryViewModel viewModel);

  @Nullable
  public VehicleBatteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the data-binding inflation, not handled here by addView as in
    // the ViewBinding classes.
    return ViewDataBinding.<DialogVehiclebatteryBinding>inflateInternal(inflater, R.layout.dialog_vehiclebattery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehiclebatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, matching the one-argument inflate.
    return ViewDataBinding.<DialogVehiclebatteryBinding>inflateInternal(inflater, R.layout.dialog_vehiclebattery, null, false, component);
  }

  @NonNull
  public static DialogVehiclebatteryBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_vehiclebattery, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehiclebatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (DialogVehiclebatteryBinding)bind(component, view, R.layout.dialog_vehiclebattery);
  }
}
