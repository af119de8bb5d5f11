/*
 * Describes the fuel-brand filter row for data binding: public handles to its all-stations switch,
 * two dividers, brand switch list and title, plus the bindable FuelBrandItem kept in mItem. Every
 * static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with the
 * layout item_filter_fuel_brand. The overloads without a component pass DataBindingUtil's default
 * one. setItem is abstract, so a subclass decides how the item reaches the views, and getItem
 * returns the last item that subclass stored, or null before any.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchItemView;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchListView;

public abstract class ItemFilterFuelBrandBinding extends ViewDataBinding {
  @NonNull
  public final InputSwitchItemView allStationsSwitch;

  @NonNull
  public final View allStationsSwitchDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final InputSwitchListView inputSwitchListFuelBrands;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setItem and read by its binding pass and change listeners; it stays
   * null until an item is set.
   */
  @Bindable
  protected FuelBrandItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located in the inflated tree.
   */
  protected ItemFilterFuelBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputSwitchItemView allStationsSwitch, View allStationsSwitchDivider, View divider,
      InputSwitchListView inputSwitchListFuelBrands, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allStationsSwitch = allStationsSwitch;
    this.allStationsSwitchDivider = allStationsSwitchDivider;
    this.divider = divider;
    this.inputSwitchListFuelBrands = inputSwitchListFuelBrands;
    this.title = title;
  }

  public abstract void setItem(@Nullable FuelBrandItem item);

  @Nullable
  public FuelBrandItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterFuelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFuelBrandBinding>inflateInternal(inflater, R.layout.item_filter_fuel_brand, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container until the caller adds it to one.
   */
  @NonNull
  public static ItemFilterFuelBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFuelBrandBinding>inflateInternal(inflater, R.layout.item_filter_fuel_brand, null, false, component);
  }

  public static ItemFilterFuelBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterFuelBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterFuelBrandBinding)bind(component, view, R.layout.item_filter_fuel_brand);
  }
}
