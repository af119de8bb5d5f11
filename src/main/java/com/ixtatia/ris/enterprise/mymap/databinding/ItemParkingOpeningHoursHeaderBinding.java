/*
 * Ties the item_parking_opening_hours_header layout to a ParkingOpeningTime item. It exposes nine
 * of the layout's views as public final fields, among them the open-time containers, the hour
 * texts and icons, an expand icon and the openingTimeList container. The constructor only stores
 * the views it receives. The static inflate and bind overloads route through ViewDataBinding with
 * this layout's id and cast the result to this class, and binding the item into the views is left
 * to setItem in a subclass.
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

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_opening_hours_header; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingOpeningHoursHeaderBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View dividerBottom;

  @NonNull
  public final android.widget.LinearLayout openingTimeList;

  @NonNull
  public final android.widget.ImageView parkingHourExpandIcon;

  @NonNull
  public final android.widget.ImageView parkingHourIcon;

  @NonNull
  public final android.widget.TextView parkingHourOpen;

  @NonNull
  public final android.widget.TextView parkingHourText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parkingOpenTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parkingOpenTimeDetails;

  /**
   * Stays null until setItem stores a value; getItem returns whatever was stored last.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime mItem;

  /**
   * The views arrive in field order and are stored after super has set up _localFieldCount
   * observable slots.
   */
  protected ItemParkingOpeningHoursHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider1,
      android.view.View dividerBottom,
      android.widget.LinearLayout openingTimeList,
      android.widget.ImageView parkingHourExpandIcon,
      android.widget.ImageView parkingHourIcon,
      android.widget.TextView parkingHourOpen,
      android.widget.TextView parkingHourText,
      androidx.constraintlayout.widget.ConstraintLayout parkingOpenTime,
      androidx.constraintlayout.widget.ConstraintLayout parkingOpenTimeDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.dividerBottom = dividerBottom;
    this.openingTimeList = openingTimeList;
    this.parkingHourExpandIcon = parkingHourExpandIcon;
    this.parkingHourIcon = parkingHourIcon;
    this.parkingHourOpen = parkingHourOpen;
    this.parkingHourText = parkingHourText;
    this.parkingOpenTime = parkingOpenTime;
    this.parkingOpenTimeDetails = parkingOpenTimeDetails;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime getItem() {
    return mItem;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let the caller choose the component instead of taking the default.
   */
  @NonNull
  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOpeningHoursHeaderBinding>inflateInternal(inflater, R.layout.item_parking_opening_hours_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root view must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ItemParkingOpeningHoursHeaderBinding>inflateInternal(inflater, R.layout.item_parking_opening_hours_header, null, false, component);
  }

  @NonNull
  public static ItemParkingOpeningHoursHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_parking_opening_hours_header.
    return (ItemParkingOpeningHoursHeaderBinding)bind(component, view, R.layout.item_parking_opening_hours_header);
  }
}
