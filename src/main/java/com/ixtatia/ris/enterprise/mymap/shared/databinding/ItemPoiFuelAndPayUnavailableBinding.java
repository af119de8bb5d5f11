/*
 * Provides typed entry points that inflate the item_poi_fuel_and_pay_unavailable layout, or attach
 * to a view already inflated from it, and return a binding for that layout. Each overload without
 * a component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding, which does the inflating
 * or binding.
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
 * Data-binding class for item_poi_fuel_and_pay_unavailable; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemPoiFuelAndPayUnavailableBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and count of observed local fields straight to
   * ViewDataBinding; the subclass chooses the count.
   */
  protected ItemPoiFuelAndPayUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPoiFuelAndPayUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiFuelAndPayUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPoiFuelAndPayUnavailableBinding>inflateInternal(inflater, R.layout.item_poi_fuel_and_pay_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiFuelAndPayUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiFuelAndPayUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemPoiFuelAndPayUnavailableBinding>inflateInternal(inflater, R.layout.item_poi_fuel_and_pay_unavailable, null, false, component);
  }

  public static ItemPoiFuelAndPayUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiFuelAndPayUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // item_poi_fuel_and_pay_unavailable.
    return (ItemPoiFuelAndPayUnavailableBinding)bind(component, view, R.layout.item_poi_fuel_and_pay_unavailable);
  }
}
