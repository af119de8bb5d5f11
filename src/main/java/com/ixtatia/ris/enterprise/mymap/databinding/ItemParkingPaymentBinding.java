/*
 * Gives typed access to the views of the item_parking_payment layout and to one bindable
 * ParkingPaymentItem. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_parking_payment, so
 * each path returns a binding for that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). View references arrive once through the protected
 * constructor, the item is written only by the subclass's setItem, and getItem reads it back.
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
 * Data-binding class for item_parking_payment; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingPaymentBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned once in the constructor, so a caller
   * can keep the reference for as long as it holds the binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.ImageView bookingDivider;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView parkingBookingInf2;

  @NonNull
  public final android.widget.TextView parkingBookingInf3;

  @NonNull
  public final android.widget.TextView parkingBookingInfo1;

  @NonNull
  public final android.widget.TextView parkingBookingTitle;

  @NonNull
  public final android.widget.TextView parkingCurrentSpotDuration;

  @NonNull
  public final android.widget.TextView parkingCurrentSpotTitle;

  /**
   * Typed as the UI kit's secondary loading button, so callers can use that class's own API
   * directly without a cast.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton parkingPaymentButton;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton parkingPaymentStopButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parkingPricingInformation;

  @NonNull
  public final android.view.View spotDividerBottom;

  @NonNull
  public final android.widget.ImageView spotDividerTop;

  /**
   * The bound item that getItem returns; it is protected so the subclass's setItem can assign it,
   * and it stays null until that first call.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem mItem;

  /**
   * Receives the views already found in the inflated layout, plus the count of observable local
   * fields for the base class. The arguments must match the field order. Several parameters share
   * a type, so for example the six TextViews could be passed in the wrong order without any
   * compile error.
   */
  protected ItemParkingPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.ImageView bookingDivider,
      android.view.View divider,
      android.widget.TextView parkingBookingInf2,
      android.widget.TextView parkingBookingInf3,
      android.widget.TextView parkingBookingInfo1,
      android.widget.TextView parkingBookingTitle,
      android.widget.TextView parkingCurrentSpotDuration,
      android.widget.TextView parkingCurrentSpotTitle,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton parkingPaymentButton,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton parkingPaymentStopButton,
      androidx.constraintlayout.widget.ConstraintLayout parkingPricingInformation,
      android.view.View spotDividerBottom,
      android.widget.ImageView spotDividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bookingDivider = bookingDivider;
    this.divider = divider;
    this.parkingBookingInf2 = parkingBookingInf2;
    this.parkingBookingInf3 = parkingBookingInf3;
    this.parkingBookingInfo1 = parkingBookingInfo1;
    this.parkingBookingTitle = parkingBookingTitle;
    this.parkingCurrentSpotDuration = parkingCurrentSpotDuration;
    this.parkingCurrentSpotTitle = parkingCurrentSpotTitle;
    this.parkingPaymentButton = parkingPaymentButton;
    this.parkingPaymentStopButton = parkingPaymentStopButton;
    this.parkingPricingInformation = parkingPricingInformation;
    this.spotDividerBottom = spotDividerBottom;
    this.spotDividerTop = spotDividerTop;
  }

  /**
   * Declared abstract so callers get a typed setter with no cast; the subclass decides how storing
   * the item triggers a rebind.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem item);

  /**
   * Returns whatever the subclass last stored, or null if no item has been set yet.
   */
  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem getItem() {
    return mItem;
  }

  /**
   * Inflates item_parking_payment under the optional parent. With attachToRoot true the new
   * hierarchy is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts a caller-chosen binding component; the three-argument inflate
   * forwards here with the default one.
   */
  @NonNull
  @Deprecated
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentBinding>inflateInternal(inflater, R.layout.item_parking_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentBinding>inflateInternal(inflater, R.layout.item_parking_payment, null, false, component);
  }

  /**
   * Wraps a view that already holds the item_parking_payment hierarchy, using the default
   * component.
   */
  @NonNull
  public static ItemParkingPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to produce, and the cast narrows its result to
   * this type.
   */
  @NonNull
  @Deprecated
  public static ItemParkingPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingPaymentBinding)bind(component, view, R.layout.item_parking_payment);
  }
}
