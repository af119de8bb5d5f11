/*
 * Declares the typed holder for the fueling activation dialog layout, which exposes its two
 * MBBody1TextView children. It also provides the static entry points that inflate or bind that
 * layout through ViewDataBinding. Overloads without a component pass DataBindingUtil's default
 * component. The deprecated overloads forward the given component, together with
 * R.layout.dialog_fueling_activation, to inflateInternal or bind.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class DialogFuelingActivationBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView fuelingActivationComfort;

  @NonNull
  public final MBBody1TextView fuelingActivationToggle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the Impl passes 0.
   */
  protected DialogFuelingActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView fuelingActivationComfort,
      MBBody1TextView fuelingActivationToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelingActivationComfort = fuelingActivationComfort;
    this.fuelingActivationToggle = fuelingActivationToggle;
  }

  @NonNull
  public static DialogFuelingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuelingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent only when attachToParent is true,
    // and returns its binding.
    return ViewDataBinding.<DialogFuelingActivationBinding>inflateInternal(inflater, R.layout.dialog_fueling_activation, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFuelingActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuelingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<DialogFuelingActivationBinding>inflateInternal(inflater, R.layout.dialog_fueling_activation, null, false, component);
  }

  @NonNull
  public static DialogFuelingActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFuelingActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id so ViewDataBinding's bind can build the binding for an already inflated
    // view, and the result is cast to this type.
    return (DialogFuelingActivationBinding)bind(component, view, R.layout.dialog_fueling_activation);
  }
}
