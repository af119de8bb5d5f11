/*
 * Declares the typed binding for the parking-spot infrastructure row layout. It exposes the row's
 * divider, entrance-height text and infrastructure container as fields, and holds the bound
 * ParkingInfrastructureList item. Every inflate overload ends in inflateInternal with
 * R.layout.item_parking_spot_infrastucture, and every bind overload ends in ViewDataBinding.bind
 * with the same id. The concrete subclass that wires the views is therefore reached through the
 * data binding library rather than constructed here. Callers set the item through the abstract
 * setItem and read it back through getItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList;

public abstract class ItemParkingSpotInfrastuctureBinding extends ViewDataBinding {

  @NonNull
  public final View divider;
  @NonNull
  public final TextView parkingEntranceHeight;
  @NonNull
  public final LinearLayout parkingInfrastructure;
  /**
   * Backing field of the bindable item property. Subclasses write it in setItem, and getItem
   * returns it, or null until something is set.
   */
  @Bindable
  protected ParkingInfrastructureList mItem;

  /**
   * The three views arrive already located in the inflated tree and are stored as given.
   * _localFieldCount sizes the base class's table of observed slots.
   */
  protected ItemParkingSpotInfrastuctureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView parkingEntranceHeight,
      LinearLayout parkingInfrastructure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.parkingEntranceHeight = parkingEntranceHeight;
    this.parkingInfrastructure = parkingInfrastructure;
  }

  public abstract void setItem(@Nullable ParkingInfrastructureList item);

  @Nullable
  public ParkingInfrastructureList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<ItemParkingSpotInfrastuctureBinding>inflateInternal(inflater, R.layout.item_parking_spot_infrastucture, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the returned root is detached and its layout params are
   * not resolved against a parent.
   */
  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingSpotInfrastuctureBinding>inflateInternal(inflater, R.layout.item_parking_spot_infrastucture, null, false, component);
  }

  public static ItemParkingSpotInfrastuctureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSpotInfrastuctureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingSpotInfrastuctureBinding)bind(component, view, R.layout.item_parking_spot_infrastucture);
  }
}
