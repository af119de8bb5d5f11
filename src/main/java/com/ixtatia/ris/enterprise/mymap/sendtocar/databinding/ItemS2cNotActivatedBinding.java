/*
 * Gives typed access to the item_s2c_not_activated layout and to the NotActivatedItem bound to it.
 * The static inflate and bind overloads pick this layout resource and pass the work to
 * ViewDataBinding, which builds the concrete binding object. The abstract class holds only the
 * bound item, which each subclass sets through setItem.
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
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem;

/**
 * Declares no view fields because the layout exposes only its root, which callers reach through
 * getRoot.
 */
public abstract class ItemS2cNotActivatedBinding extends ViewDataBinding {
  /**
   * Marked bindable so that a change to the item can be reported under its BR id; getItem reads it
   * and the subclass's setItem writes it.
   */
  @Bindable
  protected NotActivatedItem mItem;

  protected ItemS2cNotActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each concrete binding decides whether setting the item marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable NotActivatedItem item);

  @Nullable
  public NotActivatedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemS2cNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ItemS2cNotActivatedBinding>inflateInternal(inflater, R.layout.item_s2c_not_activated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemS2cNotActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout
    // parameters taken from a parent.
    return ViewDataBinding.<ItemS2cNotActivatedBinding>inflateInternal(inflater, R.layout.item_s2c_not_activated, null, false, component);
  }

  @NonNull
  public static ItemS2cNotActivatedBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemS2cNotActivatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_s2c_not_activated for the cast to hold.
    return (ItemS2cNotActivatedBinding)bind(component, view, R.layout.item_s2c_not_activated);
  }
}
