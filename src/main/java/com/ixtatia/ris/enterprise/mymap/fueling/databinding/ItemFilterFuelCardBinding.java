/*
 * Describes the fuel-card filter row for data binding: public handles to its divider, chip list
 * and title, plus the bindable FuelCardItem kept in mItem. The static inflate and bind factories
 * all end in ViewDataBinding's inflateInternal or bind with the layout item_filter_fuel_card.
 * Overloads without a component pass DataBindingUtil's default one. setItem is abstract, so a
 * subclass decides how the item reaches the views, and getItem returns the last stored item, or
 * null before any.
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
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem;
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView;

public abstract class ItemFilterFuelCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final InputChipListView inputChipListFuelCards;

  @NonNull
  public final TextView title;

  @Bindable
  protected FuelCardItem mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (2 in
   * ItemFilterFuelCardBindingImpl).
   */
  protected ItemFilterFuelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, InputChipListView inputChipListFuelCards, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputChipListFuelCards = inputChipListFuelCards;
    this.title = title;
  }

  public abstract void setItem(@Nullable FuelCardItem item);

  @Nullable
  public FuelCardItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterFuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemFilterFuelCardBinding>inflateInternal(inflater, R.layout.item_filter_fuel_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterFuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterFuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterFuelCardBinding>inflateInternal(inflater, R.layout.item_filter_fuel_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_filter_fuel_card; the layout id passed along ties the
   * view to this binding type.
   */
  public static ItemFilterFuelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterFuelCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterFuelCardBinding)bind(component, view, R.layout.item_filter_fuel_card);
  }
}
