/*
 * Base binding for dialog_start_parking_success. It exposes the parking_max_duration text view as
 * parkingMaxDuration and declares no variables. The overloads without a component look up
 * DataBindingUtil's default component and forward to the deprecated variants. Those either inflate
 * the layout through inflateInternal or attach a binding to an existing tree through bind, always
 * with this layout's id.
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
 * Data-binding class for dialog_start_parking_success; a concrete subclass binds the variables into the layout.
 */
public abstract class DialogStartParkingSuccessBinding extends ViewDataBinding {
  /**
   * Set by the constructor from the subclass's id lookup; no binding pass writes to it, so its
   * text comes from callers.
   */
  @NonNull
  public final android.widget.TextView parkingMaxDuration;

  /**
   * _localFieldCount is how many observable fields the base class watches; the view argument is
   * supplied by the subclass.
   */
  protected DialogStartParkingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView parkingMaxDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingMaxDuration = parkingMaxDuration;
  }

  @NonNull
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false keeps it detached while taking root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the inflated tree.
    return ViewDataBinding.<DialogStartParkingSuccessBinding>inflateInternal(inflater, R.layout.dialog_start_parking_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is built detached and without parent layout parameters.
    return ViewDataBinding.<DialogStartParkingSuccessBinding>inflateInternal(inflater, R.layout.dialog_start_parking_success, null, false, component);
  }

  @NonNull
  public static DialogStartParkingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartParkingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_start_parking_success tree and casts the binding found or
    // created for it.
    return (DialogStartParkingSuccessBinding)bind(component, view, R.layout.dialog_start_parking_success);
  }
}
