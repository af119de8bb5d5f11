/*
 * Declares the binding for a service row: an icon view, a text view and a bindable ServiceItem,
 * with static factories that either inflate the item_fueling_station_service layout or bind an
 * existing view from it. The shorter inflate and bind overloads pass the default binding component
 * on to the component-taking variants, which do the actual inflation or lookup.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.ServiceItem;

public abstract class ItemFuelingStationServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final MBBody1TextView serviceText;

  @Bindable
  protected ServiceItem mItem;

  protected ItemFuelingStationServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView serviceIcon, MBBody1TextView serviceText) {
    // _localFieldCount is the number of observable slots the concrete binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceIcon = serviceIcon;
    this.serviceText = serviceText;
  }

  /**
   * Implemented by the concrete binding, which stores the item in mItem and schedules a rebind.
   */
  public abstract void setItem(@Nullable ServiceItem Item);

  @Nullable
  public ServiceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<ItemFuelingStationServiceBinding>inflateInternal(inflater, R.layout.item_fueling_station_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemFuelingStationServiceBinding>inflateInternal(inflater, R.layout.item_fueling_station_service, null, false, component);
  }

  public static ItemFuelingStationServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_fueling_station_service.
    return (ItemFuelingStationServiceBinding)bind(component, view, R.layout.item_fueling_station_service);
  }
}
