/*
 * Declares the typed binding for the reserve-charging row layout. Four views (divider, icon, title
 * text and top shadow) become public fields, and the ReserveChargingItem is held in mItem. Static
 * inflate and bind overloads produce instances through the data binding library using
 * R.layout.item_reserve_charging. The concrete subclass supplies setItem, and getItem returns the
 * stored item or null.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ReserveChargingItem;

public abstract class ItemReserveChargingBinding extends ViewDataBinding {

  @NonNull
  public final View divider;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final MBOverlineTextView title;
  @NonNull
  public final ImageView topShadow;
  @Bindable
  protected ReserveChargingItem mItem;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount sizes the base
   * class's table of observed slots.
   */
  protected ItemReserveChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, MBOverlineTextView title, ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.topShadow = topShadow;
  }

  public abstract void setItem(@Nullable ReserveChargingItem item);

  @Nullable
  public ReserveChargingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReserveChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReserveChargingBinding>inflateInternal(inflater, R.layout.item_reserve_charging, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReserveChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReserveChargingBinding>inflateInternal(inflater, R.layout.item_reserve_charging, null, false, component);
  }

  public static ItemReserveChargingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReserveChargingBinding bind(@NonNull View view, @Nullable Object component) {
    // The default-component overload above funnels here. The view is expected to be a root
    // inflated from item_reserve_charging.
    return (ItemReserveChargingBinding)bind(component, view, R.layout.item_reserve_charging);
  }
}
