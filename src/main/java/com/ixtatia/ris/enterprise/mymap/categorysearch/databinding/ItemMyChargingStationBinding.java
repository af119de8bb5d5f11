/*
 * Typed view holder for the item_my_charging_station layout. It keeps address and distance texts,
 * three image views and a title, all resolved once into final fields, plus a bindable
 * MyChargingStationItem whose setter a subclass supplies. Each inflate and bind overload without a
 * component passes the default DataBindingComponent to its deprecated counterpart, which works
 * through ViewDataBinding with R.layout.item_my_charging_station.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem;

public abstract class ItemMyChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView address;

  @NonNull
  public final MBBody1TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final MBSubtitle1TextView title;

  /**
   * Set only through the subclass setItem. getItem returns null until then.
   */
  @Bindable
  protected MyChargingStationItem mItem;

  /**
   * The views are stored as given. Callers must pass them from this layout in this parameter
   * order.
   */
  protected ItemMyChargingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView address, MBBody1TextView distance,
      ImageView distanceIcon, ImageView edit, ImageView stationIcon, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.edit = edit;
    this.stationIcon = stationIcon;
    this.title = title;
  }

  public abstract void setItem(@Nullable MyChargingStationItem item);

  @Nullable
  public MyChargingStationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root.
    return ViewDataBinding.<ItemMyChargingStationBinding>inflateInternal(inflater, R.layout.item_my_charging_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached row with no parent layout params.
    return ViewDataBinding.<ItemMyChargingStationBinding>inflateInternal(inflater, R.layout.item_my_charging_station, null, false, component);
  }

  public static ItemMyChargingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyChargingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_my_charging_station layout.
    return (ItemMyChargingStationBinding)bind(component, view, R.layout.item_my_charging_station);
  }
}
