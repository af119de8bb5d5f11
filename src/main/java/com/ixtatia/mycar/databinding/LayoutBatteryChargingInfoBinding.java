/*
 * Declares the data-binding holder for a battery charging info panel: nine typed view fields, a
 * bindable view model and static factories. inflate creates the views from the layout, and bind
 * attaches to views that already exist. Both route through ViewDataBinding with the layout id,
 * which creates the concrete implementation. That implementation provides setViewModel and fills
 * the views from the model when bindings execute.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel;

public abstract class LayoutBatteryChargingInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBelowPriceEnergyInfo;

  @NonNull
  public final ImageView cableStatusImageView;

  @NonNull
  public final View cableStatusTopSpacing;

  @NonNull
  public final MBBody2TextView chargingPowerTextView;

  @NonNull
  public final ImageView chargingSpeedImageView;

  @NonNull
  public final MBBody2TextView endOfChargeLabelTextView;

  @NonNull
  public final MBBody2TextView endOfChargeTextView;

  @NonNull
  public final MBCaptionTextView energyChargedTextView;

  @NonNull
  public final MBCaptionTextView priceTextView;

  @Bindable
  protected VehicleBatteryViewModel mViewModel;

  protected LayoutBatteryChargingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBelowPriceEnergyInfo, ImageView cableStatusImageView,
      View cableStatusTopSpacing, MBBody2TextView chargingPowerTextView,
      ImageView chargingSpeedImageView, MBBody2TextView endOfChargeLabelTextView,
      MBBody2TextView endOfChargeTextView, MBCaptionTextView energyChargedTextView,
      MBCaptionTextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBelowPriceEnergyInfo = barrierBelowPriceEnergyInfo;
    this.cableStatusImageView = cableStatusImageView;
    this.cableStatusTopSpacing = cableStatusTopSpacing;
    this.chargingPowerTextView = chargingPowerTextView;
    this.chargingSpeedImageView = chargingSpeedImageView;
    this.endOfChargeLabelTextView = endOfChargeLabelTextView;
    this.endOfChargeTextView = endOfChargeTextView;
    this.energyChargedTextView = energyChargedTextView;
    this.priceTextView = priceTextView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is allowed and
   * leaves the bound texts empty.
   */
  public abstract void setViewModel(@Nullable VehicleBatteryViewModel viewModel);

  @Nullable
  public VehicleBatteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBatteryChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with true the new view is added to root. The layout id tells
    // ViewDataBinding which binding class to create.
    return ViewDataBinding.<LayoutBatteryChargingInfoBinding>inflateInternal(inflater, R.layout.layout_battery_charging_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryChargingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryChargingInfoBinding>inflateInternal(inflater, R.layout.layout_battery_charging_info, null, false, component);
  }

  @NonNull
  public static LayoutBatteryChargingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryChargingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from the battery charging info layout, because
    // bind looks up the binding class by that layout id.
    return (LayoutBatteryChargingInfoBinding)bind(component, view, R.layout.layout_battery_charging_info);
  }
}
