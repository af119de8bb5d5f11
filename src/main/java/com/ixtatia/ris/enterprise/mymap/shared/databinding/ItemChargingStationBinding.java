/*
 * Holds typed references to the sixteen views of the item_charging_station layout and a bindable
 * ChargingStationItem, and offers static inflate and bind factories that return this binding type.
 * The constructor takes each view from a subclass and stores it in a public final field. setItem
 * is abstract, so a subclass decides how an item reaches the views, while getItem returns whatever
 * the subclass stored in mItem. Every factory ends in a call to ViewDataBinding with the layout id
 * R.layout.item_charging_station, and a plain overload fills in DataBindingUtil's default
 * component.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Abstract, so instances come only from the factories below, which return a subclass that
 * implements setItem.
 */
public abstract class ItemChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView chargingStationAddress;

  @NonNull
  public final MBBody2TextView chargingStationAvailability;

  @NonNull
  public final ConstraintLayout chargingStationContainer;

  @NonNull
  public final MBBody2TextView chargingStationDistance;

  @NonNull
  public final ImageView chargingStationIcon;

  @NonNull
  public final ImageView chargingStationParkingIcon;

  @NonNull
  public final MBSubtitle1TextView chargingStationTitle;

  @NonNull
  public final ImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dotDivider;

  @NonNull
  public final TextView dotDivider2;

  @NonNull
  public final TextView dotDivider3;

  @NonNull
  public final ImageView greenChargingIcon;

  @NonNull
  public final ImageView plugAndChargeIcon;

  @NonNull
  public final ImageView reservationIcon;

  @NonNull
  public final ImageView stationMarkerIcon;

  @Bindable
  protected ChargingStationItem mItem;

  /**
   * Each view argument is stored unchanged in the field with the same name, and _localFieldCount
   * goes to ViewDataBinding.
   */
  protected ItemChargingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBBody1TextView chargingStationAddress, MBBody2TextView chargingStationAvailability,
      ConstraintLayout chargingStationContainer, MBBody2TextView chargingStationDistance,
      ImageView chargingStationIcon, ImageView chargingStationParkingIcon,
      MBSubtitle1TextView chargingStationTitle, ImageView distanceMarkerIcon, View divider,
      TextView dotDivider, TextView dotDivider2, TextView dotDivider3, ImageView greenChargingIcon,
      ImageView plugAndChargeIcon, ImageView reservationIcon, ImageView stationMarkerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationAddress = chargingStationAddress;
    this.chargingStationAvailability = chargingStationAvailability;
    this.chargingStationContainer = chargingStationContainer;
    this.chargingStationDistance = chargingStationDistance;
    this.chargingStationIcon = chargingStationIcon;
    this.chargingStationParkingIcon = chargingStationParkingIcon;
    this.chargingStationTitle = chargingStationTitle;
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.dotDivider2 = dotDivider2;
    this.dotDivider3 = dotDivider3;
    this.greenChargingIcon = greenChargingIcon;
    this.plugAndChargeIcon = plugAndChargeIcon;
    this.reservationIcon = reservationIcon;
    this.stationMarkerIcon = stationMarkerIcon;
  }

  /**
   * The subclass decides how the item is stored and which views it updates.
   */
  public abstract void setItem(@Nullable ChargingStationItem item);

  @Nullable
  public ChargingStationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_charging_station into root, attaching the result only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChargingStationBinding>inflateInternal(inflater, R.layout.item_charging_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<ItemChargingStationBinding>inflateInternal(inflater, R.layout.item_charging_station, null, false, component);
  }

  @NonNull
  public static ItemChargingStationBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.item_charging_station.
    return (ItemChargingStationBinding)bind(component, view, R.layout.item_charging_station);
  }
}
