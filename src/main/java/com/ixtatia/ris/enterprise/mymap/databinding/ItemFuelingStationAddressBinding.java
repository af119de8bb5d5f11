/*
 * Gives typed access to the views of a fueling-station address row and to the
 * FuelingStationAddressItem bound to them. The views are the address, distance, duration and
 * availability texts, two icons and two divider views. The static inflate and bind methods all
 * target the item_fueling_station_address layout. Two overloads take the default binding component
 * and forward to deprecated ones that accept an explicit component, and the subclass fills the
 * views from the item once setItem is called.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem;

public abstract class ItemFuelingStationAddressBinding extends ViewDataBinding {
  /**
   * No item value is written to this view or to dotDivider; both are reached by id only.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final TextView fuelingLocationAddress;

  /**
   * Reached by id, like routeDurationIcon; executeBindings touches neither icon.
   */
  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  @NonNull
  public final TextView routeFuelingStationDistance;

  /**
   * Receives both the availability text and a text color from the item, under separate dirty
   * masks.
   */
  @NonNull
  public final TextView tvFuelingStationAvailability;

  @NonNull
  public final TextView tvRouteStationDuration;

  /**
   * Last item handed to setItem, returned unchanged by getItem; null until one is set.
   */
  @Bindable
  protected FuelingStationAddressItem mItem;

  protected ItemFuelingStationAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View dotDivider, TextView fuelingLocationAddress,
      ImageView routeDistanceMarkerIcon, ImageView routeDurationIcon,
      TextView routeFuelingStationDistance, TextView tvFuelingStationAvailability,
      TextView tvRouteStationDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.fuelingLocationAddress = fuelingLocationAddress;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.routeFuelingStationDistance = routeFuelingStationDistance;
    this.tvFuelingStationAvailability = tvFuelingStationAvailability;
    this.tvRouteStationDuration = tvRouteStationDuration;
  }

  /**
   * A null item is accepted, and then every bound text is set to null.
   */
  public abstract void setItem(@Nullable FuelingStationAddressItem item);

  @Nullable
  public FuelingStationAddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingStationAddressBinding>inflateInternal(inflater, R.layout.item_fueling_station_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemFuelingStationAddressBinding>inflateInternal(inflater, R.layout.item_fueling_station_address, null, false, component);
  }

  public static ItemFuelingStationAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationAddressBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on bind producing this binding type for the address layout id.
    return (ItemFuelingStationAddressBinding)bind(component, view, R.layout.item_fueling_station_address);
  }
}
