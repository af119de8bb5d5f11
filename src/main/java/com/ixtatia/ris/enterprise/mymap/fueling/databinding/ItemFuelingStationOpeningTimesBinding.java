/*
 * Declares the views of the opening-times section layout and the item it shows, for a subclass to
 * implement setItem and the binding pass. Every static inflate and bind method resolves to
 * R.layout.item_fueling_station_opening_times. The overloads without a component pass
 * DataBindingUtil's default component on, and ViewDataBinding creates or looks up the concrete
 * binding for that layout.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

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

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem;

public abstract class ItemFuelingStationOpeningTimesBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view field once from the views the subclass finds in the layout,
   * and the field stays fixed afterwards.
   */
  @NonNull
  public final LinearLayout containerOpeningTimes;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final ConstraintLayout layoutHeaderOpeningTimes;

  @NonNull
  public final ConstraintLayout parkingPaymentmethodTypes;

  @NonNull
  public final TextView stationOpeningHoursTitle;

  @NonNull
  public final View topDivider;

  @Bindable
  protected FuelingStationOpeningTimesItem mItem;

  protected ItemFuelingStationOpeningTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerOpeningTimes, View divider,
      ImageView iconChevron, ConstraintLayout layoutHeaderOpeningTimes,
      ConstraintLayout parkingPaymentmethodTypes, TextView stationOpeningHoursTitle,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOpeningTimes = containerOpeningTimes;
    this.divider = divider;
    this.iconChevron = iconChevron;
    this.layoutHeaderOpeningTimes = layoutHeaderOpeningTimes;
    this.parkingPaymentmethodTypes = parkingPaymentmethodTypes;
    this.stationOpeningHoursTitle = stationOpeningHoursTitle;
    this.topDivider = topDivider;
  }

  /**
   * The annotation allows a null item, so callers may clear the section by passing null.
   */
  public abstract void setItem(@Nullable FuelingStationOpeningTimesItem item);

  @Nullable
  public FuelingStationOpeningTimesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view stays out of root, which then only supplies layout
    // parameters.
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
    // No parent is given, so the root gets no layout parameters and stays detached.
    return ViewDataBinding.<ItemFuelingStationOpeningTimesBinding>inflateInternal(inflater, R.layout.item_fueling_station_opening_times, null, false, component);
  }

  public static ItemFuelingStationOpeningTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationOpeningTimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs view to be the root of a view tree inflated from this same layout resource.
    return (ItemFuelingStationOpeningTimesBinding)bind(component, view, R.layout.item_fueling_station_opening_times);
  }
}
