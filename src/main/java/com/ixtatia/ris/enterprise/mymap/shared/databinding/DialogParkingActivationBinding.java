/*
 * Base binding for dialog_parking_activation, a layout that exposes no views by id and declares no
 * variables, so the class adds no state to the base. Its static factories differ only in how they
 * get the parent and the component. Those without a component fetch DataBindingUtil's default one
 * and delegate, and every path ends in inflateInternal or bind with this layout id.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for dialog_parking_activation; a concrete subclass binds the variables into the layout.
 */
public abstract class DialogParkingActivationBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout.
   */
  protected DialogParkingActivationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogParkingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogParkingActivationBinding>inflateInternal(inflater, R.layout.dialog_parking_activation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the dialog content is created detached, ready to be handed to a
    // dialog.
    return ViewDataBinding.<DialogParkingActivationBinding>inflateInternal(inflater, R.layout.dialog_parking_activation, null, false, component);
  }

  public static DialogParkingActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParkingActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from dialog_parking_activation and casts the binding found
    // or created for it.
    return (DialogParkingActivationBinding)bind(component, view, R.layout.dialog_parking_activation);
  }
}
