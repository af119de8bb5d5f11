/*
 * Declares the binding type for item_address. It holds the bindable AddressItem and offers static
 * ways to inflate the layout or attach to an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.item_address, and both bind overloads end in the base bind with
 * the same id. The returned binding is whichever concrete implementation the data-binding runtime
 * maps to that layout.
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
 * Data-binding class for item_address; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemAddressBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setItem. getItem returns it as is, so it is null until an item is
   * set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem mItem;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no parent-based layout params and is not attached. The caller
    // must add it to a container.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_address layout, and the result is cast to this
    // type.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
