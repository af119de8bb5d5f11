/*
 * Declares the binding type for item_parking_spot_availability, which exposes no view fields and
 * carries one bindable ParkingAvailabilityItem. The inflate and bind overloads all pass
 * R.layout.item_parking_spot_availability to the library, using
 * DataBindingUtil.getDefaultComponent() unless a component is given.
 * ItemParkingSpotAvailabilityBindingImpl supplies setItem and owns the layout's views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_spot_availability; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingSpotAvailabilityBinding extends ViewDataBinding {
  /**
   * The bound availability item; the subclass's setItem writes it, getItem reads it, and it is
   * null until set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem mItem;

  /**
   * Takes no view references because the subclass keeps the icon and both text views private.
   */
  protected ItemParkingSpotAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Typed setter the subclass implements; setVariable with BR.item routes here.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem getItem() {
    return mItem;
  }

  /**
   * Inflates under root; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingSpotAvailabilityBinding>inflateInternal(inflater, R.layout.item_parking_spot_availability, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingSpotAvailabilityBinding>inflateInternal(inflater, R.layout.item_parking_spot_availability, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_parking_spot_availability.
   */
  @NonNull
  public static ItemParkingSpotAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingSpotAvailabilityBinding)bind(component, view, R.layout.item_parking_spot_availability);
  }
}
