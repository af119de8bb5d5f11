/*
 * Base binding for a simple pricing element row. Alongside the bound item it exposes one view, the
 * title divider, which the subclass finds in the layout and passes to the constructor. The static
 * inflate and bind methods create that subclass or look it up for an existing view, always using
 * this one layout id.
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
 * Data-binding class for item_charging_point_evse_simple_parking_element; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemChargingPointEvseSimpleParkingElementBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. The non-null promise depends on the subclass passing the
   * view it found in the layout.
   */
  @NonNull
  public final android.view.View titleDivider;

  /**
   * Holds the element last passed to setItem; null until then.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement mItem;

  protected ItemChargingPointEvseSimpleParkingElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View titleDivider) {
    // Base state is set up before the divider reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleDivider = titleDivider;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ItemChargingPointEvseSimpleParkingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_parking_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is inflated without parent layout parameters and left
    // unattached.
    return ViewDataBinding.<ItemChargingPointEvseSimpleParkingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_parking_element, null, false, component);
  }

  @NonNull
  public static ItemChargingPointEvseSimpleParkingElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from this layout; the binding found for it is cast to this
    // type.
    return (ItemChargingPointEvseSimpleParkingElementBinding)bind(component, view, R.layout.item_charging_point_evse_simple_parking_element);
  }
}
