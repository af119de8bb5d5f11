/*
 * Holds the fuel type row's price view and fuel type text view together with the
 * FuelingStationFuelTypeItem they show, and offers static factories that inflate the
 * item_fueling_station_fuel_type layout or bind a view already inflated from it. A subclass fills
 * both view fields through the protected constructor and implements setItem; getItem only returns
 * mItem. Each overload without a component argument passes DataBindingUtil's default component on
 * to its deprecated counterpart.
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
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypeItem;
import com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView;

public abstract class ItemFuelingStationFuelTypeBinding extends ViewDataBinding {
  @NonNull
  public final FuelPriceView fuelPrice;

  @NonNull
  public final TextView textFuelType;

  /**
   * Bindable so the item has a BR id; it is null until setItem is called.
   */
  @Bindable
  protected FuelingStationFuelTypeItem mItem;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  protected ItemFuelingStationFuelTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FuelPriceView fuelPrice, TextView textFuelType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelPrice = fuelPrice;
    this.textFuelType = textFuelType;
  }

  /**
   * Declared nullable, so passing null to clear the bound item is allowed by this signature.
   */
  public abstract void setItem(@Nullable FuelingStationFuelTypeItem item);

  @Nullable
  public FuelingStationFuelTypeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingStationFuelTypeBinding>inflateInternal(inflater, R.layout.item_fueling_station_fuel_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached row without parent layout parameters.
    return ViewDataBinding.<ItemFuelingStationFuelTypeBinding>inflateInternal(inflater, R.layout.item_fueling_station_fuel_type, null, false, component);
  }

  public static ItemFuelingStationFuelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationFuelTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_fueling_station_fuel_type.
    return (ItemFuelingStationFuelTypeBinding)bind(component, view, R.layout.item_fueling_station_fuel_type);
  }
}
