/*
 * Declares the binding for a sub-user row, keyed on a VehicleSubUserItem variable named item
 * rather than model. It passes no views to its base, so a subclass keeps the views it binds
 * privately and implements setItem. The inflate overloads create the item_sub_user_vehicle layout
 * with or without a parent, and bind wraps a view already inflated from that layout.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem;

/**
 * Holds the views of item_sub_user_vehicle that have ids, plus the bound item. The concrete subclass does the binding work.
 */
public abstract class ItemSubUserVehicleBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setItem and returned by getItem; it stays null until set.
   */
  @Bindable
  protected VehicleSubUserItem mItem;

  /**
   * Only the root and the field count are passed on, because there are no view fields to hand
   * over.
   */
  protected ItemSubUserVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public VehicleSubUserItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable VehicleSubUserItem item);

  @NonNull
  public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true; the result is cast to this type.
    return ViewDataBinding.<ItemSubUserVehicleBinding>inflateInternal(inflater, R.layout.item_sub_user_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubUserVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return ViewDataBinding.<ItemSubUserVehicleBinding>inflateInternal(inflater, R.layout.item_sub_user_vehicle, null, false, component);
  }

  @NonNull
  public static ItemSubUserVehicleBinding bind(@NonNull View view) {
    // Defers to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubUserVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_sub_user_vehicle for the cast to hold.
    return (ItemSubUserVehicleBinding)bind(component, view, R.layout.item_sub_user_vehicle);
  }
}
