/*
 * Gives typed access to the item_parking_booking layout bound to one BookingItem. Every static
 * inflate or bind overload lands in ViewDataBinding.inflateInternal or bind with this layout id.
 * The subclass created there keeps the item in mItem and maps it onto the views, and getItem
 * returns that field.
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
 * Data-binding class for item_parking_booking; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingBookingBinding extends ViewDataBinding {
  /**
   * Last BookingItem handed to setItem, null until one is set. The subclass reads it when binding
   * and when either button is clicked.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem mItem;

  /**
   * Called only by subclasses, which pass the number of observable slots they use.
   */
  protected ItemParkingBookingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // view itself.
    return ViewDataBinding.<ItemParkingBookingBinding>inflateInternal(inflater, R.layout.item_parking_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemParkingBookingBinding>inflateInternal(inflater, R.layout.item_parking_booking, null, false, component);
  }

  public static ItemParkingBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from item_parking_booking.
    return (ItemParkingBookingBinding)bind(component, view, R.layout.item_parking_booking);
  }
}
