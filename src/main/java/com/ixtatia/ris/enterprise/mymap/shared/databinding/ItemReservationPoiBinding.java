/*
 * Declares the binding for item_reservation_poi, which carries one variable: a
 * ReservationButtonItem stored in mItem. setItem is left to the subtype, which registers the item
 * and schedules a rebind. getItem returns the stored reference, which is null until an item is
 * set. The static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and delegate to the overloads that pass the layout id to ViewDataBinding.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for item_reservation_poi; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemReservationPoiBinding extends ViewDataBinding {
  /**
   * The annotation gives item its id in BR, which setVariable and notifyPropertyChanged rely on.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.features.search.items.ReservationButtonItem mItem;

  protected ItemReservationPoiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.ReservationButtonItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.features.search.items.ReservationButtonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReservationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemReservationPoiBinding>inflateInternal(inflater, R.layout.item_reservation_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemReservationPoiBinding>inflateInternal(inflater, R.layout.item_reservation_poi, null, false, component);
  }

  @NonNull
  public static ItemReservationPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReservationPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from item_reservation_poi.
    return (ItemReservationPoiBinding)bind(component, view, R.layout.item_reservation_poi);
  }
}
