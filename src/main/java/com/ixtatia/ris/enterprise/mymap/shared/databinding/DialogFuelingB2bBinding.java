/*
 * Declares the typed holder for the B2B fueling dialog layout, exposing its enterMileage edit
 * text. It also provides static inflate and bind entry points that route through ViewDataBinding
 * with R.layout.dialog_fueling_b2b. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class DialogFuelingB2bBinding extends ViewDataBinding {
  @NonNull
  public final MBEditText enterMileage;

  /**
   * The Impl passes 0 as _localFieldCount, because this layout observes nothing.
   */
  protected DialogFuelingB2bBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBEditText enterMileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMileage = enterMileage;
  }

  @NonNull
  public static DialogFuelingB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuelingB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching it to parent only when attachToParent is true.
    return ViewDataBinding.<DialogFuelingB2bBinding>inflateInternal(inflater, R.layout.dialog_fueling_b2b, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFuelingB2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuelingB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached, with no parent.
    return ViewDataBinding.<DialogFuelingB2bBinding>inflateInternal(inflater, R.layout.dialog_fueling_b2b, null, false, component);
  }

  @NonNull
  public static DialogFuelingB2bBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFuelingB2bBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view from the layout id, and the result is cast
    // to this type.
    return (DialogFuelingB2bBinding)bind(component, view, R.layout.dialog_fueling_b2b);
  }
}
