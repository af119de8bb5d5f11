/*
 * Exposes the background, the primary button and the secondary button of the
 * item_bottom_sheet_action_prim_and_sec layout, together with the two-button configuration bound
 * to them. The static inflate overloads build a new view tree, and the bind overloads wrap an
 * existing one. The short forms add DataBindingUtil's default component and forward to the forms
 * that give the layout id to ViewDataBinding. Only mConfig changes after construction, through the
 * subclass's setConfig.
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
 * Data-binding class for item_bottom_sheet_action_prim_and_sec; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemBottomSheetActionPrimAndSecBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View background;

  /**
   * The primary and secondary buttons are distinct widget types, so each keeps its own typed
   * field.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton buttonActionPrim;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton buttonActionSec;

  /**
   * Null until the subclass's setConfig stores a value; getConfig returns it unchanged.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig mConfig;

  protected ItemBottomSheetActionPrimAndSecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View background,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton buttonActionPrim,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton buttonActionSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonActionPrim = buttonActionPrim;
    this.buttonActionSec = buttonActionSec;
  }

  /**
   * Abstract; the concrete subclass stores the config and schedules the view update.
   */
  public abstract void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the result is the binding for a freshly inflated
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetActionPrimAndSecBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_action_prim_and_sec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the returned root is detached until the caller adds it.
    return ViewDataBinding.<ItemBottomSheetActionPrimAndSecBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_action_prim_and_sec, null, false, component);
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionPrimAndSecBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_bottom_sheet_action_prim_and_sec, because that layout id
    // selects the binding that is then cast.
    return (ItemBottomSheetActionPrimAndSecBinding)bind(component, view, R.layout.item_bottom_sheet_action_prim_and_sec);
  }
}
