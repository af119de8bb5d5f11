/*
 * Gives typed access to the item_s2c_not_supported layout and to the NotSupportedItem bound to it.
 * The inflate and bind overloads select this layout and pass it to ViewDataBinding, which creates
 * the concrete subclass. Apart from the layout, this class holds only the bound item, which each
 * subclass writes through setItem.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotSupportedItem;

/**
 * Declares no view fields; the only view is the layout root, which callers reach through getRoot.
 */
public abstract class ItemS2cNotSupportedBinding extends ViewDataBinding {
  /**
   * Bindable, so a change to the item can be announced under its BR id; getItem reads it and the
   * subclass's setItem writes it.
   */
  @Bindable
  protected NotSupportedItem mItem;

  protected ItemS2cNotSupportedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass decides whether setting the item triggers a rebind.
   */
  public abstract void setItem(@Nullable NotSupportedItem item);

  @Nullable
  public NotSupportedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemS2cNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes the layout parameters and the caller must attach
    // the returned view.
    return ViewDataBinding.<ItemS2cNotSupportedBinding>inflateInternal(inflater, R.layout.item_s2c_not_supported, root, attachToRoot, component);
  }

  @NonNull
  public static ItemS2cNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated root is detached and has no layout parameters from a parent.
    return ViewDataBinding.<ItemS2cNotSupportedBinding>inflateInternal(inflater, R.layout.item_s2c_not_supported, null, false, component);
  }

  @NonNull
  public static ItemS2cNotSupportedBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotSupportedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_s2c_not_supported.
    return (ItemS2cNotSupportedBinding)bind(component, view, R.layout.item_s2c_not_supported);
  }
}
