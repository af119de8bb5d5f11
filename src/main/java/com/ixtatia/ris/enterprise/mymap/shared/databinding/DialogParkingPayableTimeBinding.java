/*
 * Base binding for dialog_parking_payable_time. It exposes the charging_time_label text view as
 * chargingTimeLabel, and the layout declares no variables. The factories either build a fresh view
 * tree, optionally attached to a parent, or bind one that exists. Those without a component fetch
 * DataBindingUtil's default one and pass it on, and all end in inflateInternal or bind with this
 * layout id.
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
 * Data-binding class for dialog_parking_payable_time; a concrete subclass binds the variables into the layout.
 */
public abstract class DialogParkingPayableTimeBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's lookup; the binding never writes this
   * view's text, so callers set it.
   */
  @NonNull
  public final android.widget.TextView chargingTimeLabel;

  protected DialogParkingPayableTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chargingTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingTimeLabel = chargingTimeLabel;
  }

  @NonNull
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree joins root; otherwise root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class that matches the inflated
    // tree.
    return ViewDataBinding.<DialogParkingPayableTimeBinding>inflateInternal(inflater, R.layout.dialog_parking_payable_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is created without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<DialogParkingPayableTimeBinding>inflateInternal(inflater, R.layout.dialog_parking_payable_time, null, false, component);
  }

  @NonNull
  public static DialogParkingPayableTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_parking_payable_time; the binding found or created for it is
    // cast to this type.
    return (DialogParkingPayableTimeBinding)bind(component, view, R.layout.dialog_parking_payable_time);
  }
}
