/*
 * Holds typed references to the primary button and the loading spinner of the
 * item_simple_action_button layout, and keeps the bound SimpleActionButton config, which only
 * subclasses can set through setConfig. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards it to the overload that takes
 * it as an Object. Those overloads call inflateInternal or ViewDataBinding.bind with the layout
 * id, so every entry path ends in the same layout-specific binding object.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.SimpleActionButton;

public abstract class ItemSimpleActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton buttonActionPrim;

  @NonNull
  public final MBLoadingSpinner loading;

  @Bindable
  protected SimpleActionButton mConfig;

  protected ItemSimpleActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton buttonActionPrim, MBLoadingSpinner loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActionPrim = buttonActionPrim;
    this.loading = loading;
  }

  /**
   * Abstract so the concrete binding can register the config for change tracking and schedule a
   * rebind whenever it is set.
   */
  public abstract void setConfig(@Nullable SimpleActionButton config);

  @Nullable
  public SimpleActionButton getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemSimpleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleActionButtonBinding>inflateInternal(inflater, R.layout.item_simple_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view unattached, so no parent supplies layout params for
    // the root.
    return ViewDataBinding.<ItemSimpleActionButtonBinding>inflateInternal(inflater, R.layout.item_simple_action_button, null, false, component);
  }

  @NonNull
  public static ItemSimpleActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_simple_action_button.
    return (ItemSimpleActionButtonBinding)bind(component, view, R.layout.item_simple_action_button);
  }
}
