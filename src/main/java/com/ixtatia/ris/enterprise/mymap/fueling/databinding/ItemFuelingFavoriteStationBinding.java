/*
 * Gives typed access to the favorite fueling station list row: ten child views as final fields,
 * the bound FuelingFavoriteStationListItem, and static factories. The factories either inflate
 * R.layout.item_fueling_favorite_station or attach to a view that is already inflated. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and hands it
 * to its deprecated twin, so only those twins call into ViewDataBinding. The concrete subclass
 * supplies setItem.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem;
import com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView;

public abstract class ItemFuelingFavoriteStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider1;

  @NonNull
  public final ImageButton favoriteDelete;

  @NonNull
  public final FrameLayout favoriteFuelPrice;

  @NonNull
  public final FuelPriceView fuelPrice;

  @NonNull
  public final MBBody1TextView fuelingSpotDistance;

  @NonNull
  public final MBBody1TextView fuelingSpotsAddress;

  @NonNull
  public final MBSubtitle1TextView fuelingSpotsTitle;

  @NonNull
  public final MBBody1TextView tvFuelingStationAvailability;

  @Bindable
  protected FuelingFavoriteStationListItem mItem;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable sources the subclass will register.
   */
  protected ItemFuelingFavoriteStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView distanceMarkerIcon, View divider, View dotDivider1,
      ImageButton favoriteDelete, FrameLayout favoriteFuelPrice, FuelPriceView fuelPrice,
      MBBody1TextView fuelingSpotDistance, MBBody1TextView fuelingSpotsAddress,
      MBSubtitle1TextView fuelingSpotsTitle, MBBody1TextView tvFuelingStationAvailability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider1 = dotDivider1;
    this.favoriteDelete = favoriteDelete;
    this.favoriteFuelPrice = favoriteFuelPrice;
    this.fuelPrice = fuelPrice;
    this.fuelingSpotDistance = fuelingSpotDistance;
    this.fuelingSpotsAddress = fuelingSpotsAddress;
    this.fuelingSpotsTitle = fuelingSpotsTitle;
    this.tvFuelingStationAvailability = tvFuelingStationAvailability;
  }

  /**
   * A null item leaves the row's text views empty on the next binding pass.
   */
  public abstract void setItem(@Nullable FuelingFavoriteStationListItem item);

  @Nullable
  public FuelingFavoriteStationListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingFavoriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingFavoriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemFuelingFavoriteStationBinding>inflateInternal(inflater, R.layout.item_fueling_favorite_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingFavoriteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingFavoriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root leaves the inflated row without parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemFuelingFavoriteStationBinding>inflateInternal(inflater, R.layout.item_fueling_favorite_station, null, false, component);
  }

  public static ItemFuelingFavoriteStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingFavoriteStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of item_fueling_favorite_station for this cast to match.
    return (ItemFuelingFavoriteStationBinding)bind(component, view, R.layout.item_fueling_favorite_station);
  }
}
