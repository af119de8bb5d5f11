/*
 * Describes the fuel-type filter row for data binding: public handles to its divider, chip list
 * and title, plus the bindable FuelTypeItem in mItem. Each static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with the layout item_filter_fuel_type. Overloads
 * without a component pass DataBindingUtil's default one. setItem is abstract, so a subclass
 * supplies how the item reaches the views, and getItem returns the last item it stored, or null
 * before any.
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
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView;

public abstract class ItemFilterFuelTypeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final InputChipListView inputChipListFuelTypes;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass's setItem, binding pass and listeners can write and read it.
   */
  @Bindable
  protected FuelTypeItem mItem;

  protected ItemFilterFuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, InputChipListView inputChipListFuelTypes, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputChipListFuelTypes = inputChipListFuelTypes;
    this.title = title;
  }

  public abstract void setItem(@Nullable FuelTypeItem item);

  @Nullable
  public FuelTypeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFuelTypeBinding>inflateInternal(inflater, R.layout.item_filter_fuel_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it to one.
   */
  @NonNull
  public static ItemFilterFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFuelTypeBinding>inflateInternal(inflater, R.layout.item_filter_fuel_type, null, false, component);
  }

  public static ItemFilterFuelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterFuelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_filter_fuel_type.
    return (ItemFilterFuelTypeBinding)bind(component, view, R.layout.item_filter_fuel_type);
  }
}
