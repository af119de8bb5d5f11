/*
 * Gives typed access to the views of a fueling-station opening-hours section and to the
 * FuelingStationOpeningTimesItem bound to the layout. The views are a LinearLayout container, a
 * title text, a ConstraintLayout, a divider and a top shadow image. Instances come from the
 * inflate or bind factories, all tied to item_fueling_station_opening_times, and setItem is left
 * to a concrete subclass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationOpeningTimesItem;

public abstract class ItemFuelingStationOpeningTimesBinding extends ViewDataBinding {
  /**
   * Exposed as a LinearLayout, so children can be added or removed through the usual ViewGroup
   * calls.
   */
  @NonNull
  public final LinearLayout containerOpeningTimes;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout parkingPaymentmethodTypes;

  @NonNull
  public final TextView stationOpeningHoursTitle;

  @NonNull
  public final ImageView topShadow;

  /**
   * Last item passed to setItem; getItem returns it unchanged, and it stays null until one is set.
   */
  @Bindable
  protected FuelingStationOpeningTimesItem mItem;

  protected ItemFuelingStationOpeningTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerOpeningTimes, View divider,
      ConstraintLayout parkingPaymentmethodTypes, TextView stationOpeningHoursTitle,
      ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOpeningTimes = containerOpeningTimes;
    this.divider = divider;
    this.parkingPaymentmethodTypes = parkingPaymentmethodTypes;
    this.stationOpeningHoursTitle = stationOpeningHoursTitle;
    this.topShadow = topShadow;
  }

  /**
   * Implementations accept a null item.
   */
  public abstract void setItem(@Nullable FuelingStationOpeningTimesItem item);

  @Nullable
  public FuelingStationOpeningTimesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout params.
    return ViewDataBinding.<ItemFuelingStationOpeningTimesBinding>inflateInternal(inflater, R.layout.item_fueling_station_opening_times, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ItemFuelingStationOpeningTimesBinding>inflateInternal(inflater, R.layout.item_fueling_station_opening_times, null, false, component);
  }

  public static ItemFuelingStationOpeningTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationOpeningTimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning this binding type for the opening-times layout id.
    return (ItemFuelingStationOpeningTimesBinding)bind(component, view, R.layout.item_fueling_station_opening_times);
  }
}
