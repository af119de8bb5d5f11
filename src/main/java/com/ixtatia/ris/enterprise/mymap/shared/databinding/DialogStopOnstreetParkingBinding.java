/*
 * Base binding for dialog_stop_onstreet_parking. It exposes four text views for the parking
 * duration, the price, and the arrival and departure times, and declares no variables. The
 * component-less factories fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those inflate the layout through inflateInternal or bind an existing tree,
 * each with this layout id. The subclass finds the views and passes them in constructor order.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for dialog_stop_onstreet_parking; a concrete subclass binds the variables into the layout.
 */
public abstract class DialogStopOnstreetParkingBinding extends ViewDataBinding {
  /**
   * Like the other three views, set once in the constructor; no binding pass writes text, so
   * callers fill it.
   */
  @NonNull
  public final android.widget.TextView parkingDurationTime;

  @NonNull
  public final android.widget.TextView parkingPrice;

  @NonNull
  public final android.widget.TextView paymentArrivalTime;

  @NonNull
  public final android.widget.TextView paymentDepartureTime;

  /**
   * The view parameters are positional: the subclass passes its bindings slots 1 to 4 in this
   * order, so reordering them swaps which field holds which view.
   */
  protected DialogStopOnstreetParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView parkingDurationTime,
      android.widget.TextView parkingPrice,
      android.widget.TextView paymentArrivalTime,
      android.widget.TextView paymentDepartureTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingDurationTime = parkingDurationTime;
    this.parkingPrice = parkingPrice;
    this.paymentArrivalTime = paymentArrivalTime;
    this.paymentDepartureTime = paymentDepartureTime;
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the new tree into root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library build the matching binding class.
    return ViewDataBinding.<DialogStopOnstreetParkingBinding>inflateInternal(inflater, R.layout.dialog_stop_onstreet_parking, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree detached, with no parent layout parameters.
    return ViewDataBinding.<DialogStopOnstreetParkingBinding>inflateInternal(inflater, R.layout.dialog_stop_onstreet_parking, null, false, component);
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_stop_onstreet_parking tree; the binding found or
    // created for it is cast to this type.
    return (DialogStopOnstreetParkingBinding)bind(component, view, R.layout.dialog_stop_onstreet_parking);
  }
}
