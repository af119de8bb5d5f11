/*
 * Declares the bound views of the fuel-types section layout and the item it shows, and leaves
 * setItem to the subclass that turns item changes into view updates. Every static inflate and bind
 * method resolves to R.layout.item_fueling_station_fuel_types. The overloads without a component
 * argument fill in DataBindingUtil's default component. The calls then hand the inflater or view
 * to ViewDataBinding, which returns the concrete binding for that layout.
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
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem;

public abstract class ItemFuelingStationFuelTypesBinding extends ViewDataBinding {
  /**
   * The constructor sets each view field once from the views the subclass finds in the inflated
   * layout, and the field stays fixed for the life of the binding.
   */
  @NonNull
  public final LinearLayout containerFuelTypes;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fuelTypesDescription;

  @NonNull
  public final ImageView iconRefresh;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final ConstraintLayout parkingPaymentmethodTypes;

  @NonNull
  public final TextView stationFuelTypesTitle;

  @NonNull
  public final ImageView topShadow;

  @Bindable
  protected FuelingStationFuelTypesItem mItem;

  protected ItemFuelingStationFuelTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerFuelTypes, View divider,
      LinearLayout fuelTypesDescription, ImageView iconRefresh, LinearLayout loaderLayout,
      ConstraintLayout parkingPaymentmethodTypes, TextView stationFuelTypesTitle,
      ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFuelTypes = containerFuelTypes;
    this.divider = divider;
    this.fuelTypesDescription = fuelTypesDescription;
    this.iconRefresh = iconRefresh;
    this.loaderLayout = loaderLayout;
    this.parkingPaymentmethodTypes = parkingPaymentmethodTypes;
    this.stationFuelTypesTitle = stationFuelTypesTitle;
    this.topShadow = topShadow;
  }

  /**
   * Implementations store the item, observe it and schedule a rebind, so the views update on the
   * next binding pass rather than during this call.
   */
  public abstract void setItem(@Nullable FuelingStationFuelTypesItem item);

  @Nullable
  public FuelingStationFuelTypesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationFuelTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationFuelTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemFuelingStationFuelTypesBinding>inflateInternal(inflater, R.layout.item_fueling_station_fuel_types, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationFuelTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationFuelTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ItemFuelingStationFuelTypesBinding>inflateInternal(inflater, R.layout.item_fueling_station_fuel_types, null, false, component);
  }

  public static ItemFuelingStationFuelTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationFuelTypesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this layout, because the library picks the binding
    // class from the layout id.
    return (ItemFuelingStationFuelTypesBinding)bind(component, view, R.layout.item_fueling_station_fuel_types);
  }
}
