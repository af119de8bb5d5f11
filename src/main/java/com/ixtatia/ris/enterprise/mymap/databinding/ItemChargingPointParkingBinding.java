/*
 * Declares the typed binding for the parking cost layout. It exposes three views as final fields
 * plus a bindable ParkingCostItem, and its static inflate and bind overloads build or attach an
 * instance from R.layout.item_charging_point_parking. Storing the item is left to a subclass
 * through setItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem;

public abstract class ItemChargingPointParkingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout creditRoot;

  @NonNull
  public final MBOverlineTextView navigateTo;

  @NonNull
  public final LinearLayout test123;

  @Bindable
  protected ParkingCostItem mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views
   * arrive already located in the inflated layout.
   */
  protected ItemChargingPointParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout creditRoot, MBOverlineTextView navigateTo,
      LinearLayout test123) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditRoot = creditRoot;
    this.navigateTo = navigateTo;
    this.test123 = test123;
  }

  public abstract void setItem(@Nullable ParkingCostItem item);

  @Nullable
  public ParkingCostItem getItem() {
    // Returns whatever the subclass last stored, which is null before the first setItem call.
    return mItem;
  }

  @NonNull
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointParkingBinding>inflateInternal(inflater, R.layout.item_charging_point_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemChargingPointParkingBinding>inflateInternal(inflater, R.layout.item_charging_point_parking, null, false, component);
  }

  @NonNull
  public static ItemChargingPointParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointParkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding for a view already
    // inflated from it.
    return (ItemChargingPointParkingBinding)bind(component, view, R.layout.item_charging_point_parking);
  }
}
