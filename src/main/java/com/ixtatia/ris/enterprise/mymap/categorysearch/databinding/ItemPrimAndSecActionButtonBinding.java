/*
 * Abstract view binding for the item_prim_and_sec_action_button layout that exposes the primary
 * and secondary buttons as public fields and holds one bindable DoubleActionButton config. The
 * subclass must supply the config setter. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.DoubleActionButton;

public abstract class ItemPrimAndSecActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton buttonActionPrim;

  @NonNull
  public final MBSecondaryButton buttonActionSec;

  /**
   * Written by the subclass's setConfig and read back by getConfig. It is null until a config is
   * set.
   */
  @Bindable
  protected DoubleActionButton mConfig;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks. The
   * subclass passes in both buttons after picking them out of the mapped view array.
   */
  protected ItemPrimAndSecActionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton buttonActionPrim, MBSecondaryButton buttonActionSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActionPrim = buttonActionPrim;
    this.buttonActionSec = buttonActionSec;
  }

  /**
   * Abstract so the concrete binding can observe the new config, mark it dirty and schedule a
   * rebind.
   */
  public abstract void setConfig(@Nullable DoubleActionButton config);

  @Nullable
  public DoubleActionButton getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemPrimAndSecActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrimAndSecActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is left unattached.
    return ViewDataBinding.<ItemPrimAndSecActionButtonBinding>inflateInternal(inflater, R.layout.item_prim_and_sec_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrimAndSecActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrimAndSecActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemPrimAndSecActionButtonBinding>inflateInternal(inflater, R.layout.item_prim_and_sec_action_button, null, false, component);
  }

  @NonNull
  public static ItemPrimAndSecActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrimAndSecActionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the lookup pick the concrete binding class for this layout before the
    // cast.
    return (ItemPrimAndSecActionButtonBinding)bind(component, view, R.layout.item_prim_and_sec_action_button);
  }
}
