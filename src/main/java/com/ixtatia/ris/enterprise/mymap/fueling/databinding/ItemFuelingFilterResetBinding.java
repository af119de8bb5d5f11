/*
 * Gives typed access to the filter reset row: the reset frame and the title button as final
 * fields, plus the bound FuelingResetItem. Instances are built by inflating
 * R.layout.item_fueling_filter_reset or by attaching to an existing view. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem;

public abstract class ItemFuelingFilterResetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout resetFrame;

  @NonNull
  public final MBPrimaryTextButton title;

  /**
   * Set by the subclass's setItem and read by its binding pass and click handler.
   */
  @Bindable
  protected FuelingResetItem mItem;

  protected ItemFuelingFilterResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout resetFrame, MBPrimaryTextButton title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetFrame = resetFrame;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which observes the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable FuelingResetItem item);

  @Nullable
  public FuelingResetItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated row.
    return ViewDataBinding.<ItemFuelingFilterResetBinding>inflateInternal(inflater, R.layout.item_fueling_filter_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingFilterResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemFuelingFilterResetBinding>inflateInternal(inflater, R.layout.item_fueling_filter_reset, null, false, component);
  }

  public static ItemFuelingFilterResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingFilterResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is expected to be the root of
    // item_fueling_filter_reset.
    return (ItemFuelingFilterResetBinding)bind(component, view, R.layout.item_fueling_filter_reset);
  }
}
