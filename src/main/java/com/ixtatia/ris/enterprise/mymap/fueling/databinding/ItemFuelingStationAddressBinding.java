/*
 * Holds the twelve view references of the fueling station address row layout and the
 * FuelingStationAddressItem that row shows, and offers static factories that either inflate that
 * layout or attach to a view that is already inflated. A concrete subclass fills the view fields
 * through the protected constructor and implements setItem; getItem only reads mItem back. Each
 * factory overload without a component argument passes DataBindingUtil's default component on to
 * the matching deprecated overload, and that overload hands the layout id to ViewDataBinding.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem;

public abstract class ItemFuelingStationAddressBinding extends ViewDataBinding {
  @NonNull
  public final View dotDivider1;

  @NonNull
  public final View dotDivider2;

  @NonNull
  public final View dotDivider3;

  @NonNull
  public final ImageView fuelingAddRemoveFavoriteIcon;

  @NonNull
  public final LinearLayout fuelingDetailItemInfoBubble;

  @NonNull
  public final TextView fuelingLocationAddress;

  @NonNull
  public final TableLayout linearDuration;

  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  @NonNull
  public final TextView routeFuelingStationDistance;

  @NonNull
  public final TextView tvFuelingStationAvailability;

  @NonNull
  public final TextView tvRouteStationDuration;

  /**
   * Bindable, so the item gets a BR id that setVariable can match. It stays null until setItem
   * runs, so getItem can return null.
   */
  @Bindable
  protected FuelingStationAddressItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The implementation
   * in this package passes 11, one slot for the item and one for each of its ten LiveData values.
   */
  protected ItemFuelingStationAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dotDivider1, View dotDivider2, View dotDivider3,
      ImageView fuelingAddRemoveFavoriteIcon, LinearLayout fuelingDetailItemInfoBubble,
      TextView fuelingLocationAddress, TableLayout linearDuration, ImageView routeDistanceMarkerIcon,
      ImageView routeDurationIcon, TextView routeFuelingStationDistance,
      TextView tvFuelingStationAvailability, TextView tvRouteStationDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotDivider1 = dotDivider1;
    this.dotDivider2 = dotDivider2;
    this.dotDivider3 = dotDivider3;
    this.fuelingAddRemoveFavoriteIcon = fuelingAddRemoveFavoriteIcon;
    this.fuelingDetailItemInfoBubble = fuelingDetailItemInfoBubble;
    this.fuelingLocationAddress = fuelingLocationAddress;
    this.linearDuration = linearDuration;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.routeFuelingStationDistance = routeFuelingStationDistance;
    this.tvFuelingStationAvailability = tvFuelingStationAvailability;
    this.tvRouteStationDuration = tvRouteStationDuration;
  }

  /**
   * In the implementation in this package, this call stores the item in mItem, marks it dirty and
   * schedules a rebind. Null is accepted and leaves the views with empty or default values.
   */
  public abstract void setItem(@Nullable FuelingStationAddressItem item);

  @Nullable
  public FuelingStationAddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies the
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingStationAddressBinding>inflateInternal(inflater, R.layout.item_fueling_station_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate a detached row that gets no layout parameters from a parent.
    return ViewDataBinding.<ItemFuelingStationAddressBinding>inflateInternal(inflater, R.layout.item_fueling_station_address, null, false, component);
  }

  public static ItemFuelingStationAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingStationAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for the view as the item_fueling_station_address layout.
    // The cast assumes the view was inflated from that layout.
    return (ItemFuelingStationAddressBinding)bind(component, view, R.layout.item_fueling_station_address);
  }
}
