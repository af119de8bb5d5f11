/*
 * Defines the typed handle for the item_charging_secondary_button layout. It holds the button
 * field, the bound SecondaryButtonItem and static factories. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the component variants. Those variants call
 * inflateInternal or bind with R.layout.item_charging_secondary_button.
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
 * Data-binding class for item_charging_secondary_button; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemChargingSecondaryButtonBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the concrete binding resolved in the
   * inflated layout.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mercedesMeChargeButton;

  /**
   * Holds the last SecondaryButtonItem given to the concrete binding's setItem and is null until
   * then.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding uses. The
   * button arrives already resolved.
   */
  protected ItemChargingSecondaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mercedesMeChargeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mercedesMeChargeButton = mercedesMeChargeButton;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root provides layout params only and the view stays unattached.
   */
  @NonNull
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingSecondaryButtonBinding>inflateInternal(inflater, R.layout.item_charging_secondary_button, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingSecondaryButtonBinding>inflateInternal(inflater, R.layout.item_charging_secondary_button, null, false, component);
  }

  /**
   * The view must be the root of an item_charging_secondary_button inflation, or the cast does not
   * hold.
   */
  @NonNull
  public static ItemChargingSecondaryButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingSecondaryButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingSecondaryButtonBinding)bind(component, view, R.layout.item_charging_secondary_button);
  }
}
