/*
 * Gives typed access to the background, primary button and loading spinner of the
 * item_bottom_sheet_action_button layout, and to the single-button configuration bound to it.
 * Instances come from the static inflate and bind methods. The short overloads supply
 * DataBindingUtil's default component and forward to overloads that pass the layout id to
 * ViewDataBinding. Views are fixed at construction, while mConfig is replaced only through the
 * subclass's setConfig and read back by getConfig.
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
 * Data-binding class for item_bottom_sheet_action_button; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemBottomSheetActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View background;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton buttonActionPrim;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loading;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig mConfig;

  protected ItemBottomSheetActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View background,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton buttonActionPrim,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonActionPrim = buttonActionPrim;
    this.loading = loading;
  }

  /**
   * Abstract; the subclass stores the config and decides which views react to it.
   */
  public abstract void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig config);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetActionButtonBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root and supply its layout
    // parameters.
    return ViewDataBinding.<ItemBottomSheetActionButtonBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_action_button, null, false, component);
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_bottom_sheet_action_button, since the binding is
    // resolved by that layout id before the cast.
    return (ItemBottomSheetActionButtonBinding)bind(component, view, R.layout.item_bottom_sheet_action_button);
  }
}
