/*
 * Sets out the data-binding contract for a fueling-spot list item: fourteen public view fields, a
 * bindable FuelingStationItem, and static ways to inflate or bind the item_fueling_spot layout.
 * Every factory reaches the data-binding library with this layout id, passing either the default
 * component or one given by the caller. A subclass must implement setItem to push the item into
 * the views. getItem returns whatever item was last stored.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView;

/**
 * Abstract, because setItem and the work of turning the item into view state belong to a subclass.
 */
public abstract class ItemFuelingSpotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView countryFlagIcon;

  @NonNull
  public final AppCompatImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider1;

  @NonNull
  public final View dotDivider2;

  @NonNull
  public final View dotDividerAfterFlag;

  @NonNull
  public final AppCompatImageView fuelAndPayBubbleIcon;

  @NonNull
  public final FuelPriceView fuelPrice;

  @NonNull
  public final ImageView fuelingIcon;

  @NonNull
  public final MBBody1TextView fuelingSpotDistance;

  @NonNull
  public final MBBody1TextView fuelingSpotsAddress;

  @NonNull
  public final MBSubtitle1TextView fuelingSpotsTitle;

  @NonNull
  public final FrameLayout layoutFuelPrice;

  @NonNull
  public final MBBody1TextView tvFuelingStationAvailability;

  @Bindable
  protected FuelingStationItem mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass will register;
   * the view arguments are stored unchanged.
   */
  protected ItemFuelingSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView countryFlagIcon, AppCompatImageView distanceMarkerIcon, View divider,
      View dotDivider1, View dotDivider2, View dotDividerAfterFlag,
      AppCompatImageView fuelAndPayBubbleIcon, FuelPriceView fuelPrice, ImageView fuelingIcon,
      MBBody1TextView fuelingSpotDistance, MBBody1TextView fuelingSpotsAddress,
      MBSubtitle1TextView fuelingSpotsTitle, FrameLayout layoutFuelPrice,
      MBBody1TextView tvFuelingStationAvailability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlagIcon = countryFlagIcon;
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider1 = dotDivider1;
    this.dotDivider2 = dotDivider2;
    this.dotDividerAfterFlag = dotDividerAfterFlag;
    this.fuelAndPayBubbleIcon = fuelAndPayBubbleIcon;
    this.fuelPrice = fuelPrice;
    this.fuelingIcon = fuelingIcon;
    this.fuelingSpotDistance = fuelingSpotDistance;
    this.fuelingSpotsAddress = fuelingSpotsAddress;
    this.fuelingSpotsTitle = fuelingSpotsTitle;
    this.layoutFuelPrice = layoutFuelPrice;
    this.tvFuelingStationAvailability = tvFuelingStationAvailability;
  }

  /**
   * Null is accepted, so a row can be cleared of its item.
   */
  public abstract void setItem(@Nullable FuelingStationItem item);

  /**
   * Returns the stored field directly; it does not read anything back from the views.
   */
  @Nullable
  public FuelingStationItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has been
   * set.
   */
  @NonNull
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the plain view-binding classes, attaching to root is left entirely to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingSpotBinding>inflateInternal(inflater, R.layout.item_fueling_spot, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pass an explicit component.
   */
  @NonNull
  @Deprecated
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingSpotBinding>inflateInternal(inflater, R.layout.item_fueling_spot, null, false, component);
  }

  /**
   * view must be the root of an inflated item_fueling_spot layout.
   */
  public static ItemFuelingSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingSpotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ItemFuelingSpotBinding)bind(component, view, R.layout.item_fueling_spot);
  }
}
