/*
 * Declares the binding for a charging-station list row. It exposes the one view that outside code
 * reads, navigateTo, and holds the bound StationItem. Static helpers inflate the
 * item_charging_point_station layout or bind a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component, and a concrete subclass
 * supplies setItem.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem;

public abstract class ItemChargingPointStationBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView navigateTo;

  @Bindable
  protected StationItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ItemChargingPointStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView navigateTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigateTo = navigateTo;
  }

  public abstract void setItem(@Nullable StationItem item);

  @Nullable
  public StationItem getItem() {
    // Returns the item last given to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointStationBinding>inflateInternal(inflater, R.layout.item_charging_point_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout_ parameters are not resolved
    // against a container.
    return ViewDataBinding.<ItemChargingPointStationBinding>inflateInternal(inflater, R.layout.item_charging_point_station, null, false, component);
  }

  public static ItemChargingPointStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_charging_point_station.
    return (ItemChargingPointStationBinding)bind(component, view, R.layout.item_charging_point_station);
  }
}
