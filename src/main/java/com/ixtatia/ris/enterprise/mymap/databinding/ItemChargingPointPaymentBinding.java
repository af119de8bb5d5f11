/*
 * Declares the typed binding for the payment item layout, exposing the linkoutText view and a
 * bindable PaymentItem. Its static inflate and bind overloads build or attach an instance from
 * R.layout.item_charging_point_payment, and storing the item is left to a subclass through
 * setItem.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem;

public abstract class ItemChargingPointPaymentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MBBody2TextView linkoutText;

  /**
   * Holds the current item, which getItem returns. It is null until a subclass stores one.
   */
  @Bindable
  protected PaymentItem mItem;

  /**
   * Only one view is kept in a field, passed in already located in the inflated layout.
   */
  protected ItemChargingPointPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody2TextView linkoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkoutText = linkoutText;
  }

  public abstract void setItem(@Nullable PaymentItem item);

  @Nullable
  public PaymentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointPaymentBinding>inflateInternal(inflater, R.layout.item_charging_point_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemChargingPointPaymentBinding>inflateInternal(inflater, R.layout.item_charging_point_payment, null, false, component);
  }

  @NonNull
  public static ItemChargingPointPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding for a view already
    // inflated from it.
    return (ItemChargingPointPaymentBinding)bind(component, view, R.layout.item_charging_point_payment);
  }
}
