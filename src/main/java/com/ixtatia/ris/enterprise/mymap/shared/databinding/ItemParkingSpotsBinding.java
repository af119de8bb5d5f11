/*
 * Provides the data-binding base for one parking-spot row in a list. It holds the row's eight
 * child views and the bound `ParkingItem`, and offers static factories that either inflate the
 * `item_parking_spots` layout or attach to a view already inflated from it. Each overload without
 * a component passes `DataBindingUtil`'s default component to the overload that takes one. That
 * overload then calls `ViewDataBinding`'s `inflateInternal` or `bind` with the layout id.
 * Subclasses supply `setItem`, which must keep `mItem` current because `getItem` simply returns
 * it.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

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
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemParkingSpotsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dotDivider;

  @NonNull
  public final MBBody1TextView parkingSpotDistance;

  @NonNull
  public final MBBody1TextView parkingSpotsAddress;

  @NonNull
  public final MBBody1TextView parkingSpotsAvailability;

  @NonNull
  public final ImageView parkingSpotsIcon;

  @NonNull
  public final MBSubtitle1TextView parkingSpotsTitle;

  @Bindable
  protected ParkingItem mItem;

  /**
   * `_localFieldCount` is how many observable slots the subclass tracks. The view arguments arrive
   * already found in the inflated layout and are stored as they are.
   */
  protected ItemParkingSpotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView distanceMarkerIcon, View divider, ImageView dotDivider,
      MBBody1TextView parkingSpotDistance, MBBody1TextView parkingSpotsAddress,
      MBBody1TextView parkingSpotsAvailability, ImageView parkingSpotsIcon,
      MBSubtitle1TextView parkingSpotsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.parkingSpotDistance = parkingSpotDistance;
    this.parkingSpotsAddress = parkingSpotsAddress;
    this.parkingSpotsAvailability = parkingSpotsAvailability;
    this.parkingSpotsIcon = parkingSpotsIcon;
    this.parkingSpotsTitle = parkingSpotsTitle;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind. A null item is allowed
   * and clears the row's data.
   */
  public abstract void setItem(@Nullable ParkingItem item);

  @Nullable
  public ParkingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that any binding adapters it provides apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true the inflated row is added to `root`. `root` also supplies the
    // layout params either way.
    return ViewDataBinding.<ItemParkingSpotsBinding>inflateInternal(inflater, R.layout.item_parking_spots, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemParkingSpotsBinding>inflateInternal(inflater, R.layout.item_parking_spots, null, false, component);
  }

  public static ItemParkingSpotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSpotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if `view` is the root of an `item_parking_spots` layout, since the
    // binding is looked up by that layout id.
    return (ItemParkingSpotsBinding)bind(component, view, R.layout.item_parking_spots);
  }
}
