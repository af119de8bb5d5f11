/*
 * Holds the views of the item_sub_header_cost_item row, whose left label is an
 * MBSubtitle1TextView, with an MBBody1TextView on the right, an MBBody2TextView beneath, and the
 * CostItem they display. The inflate and bind overloads lacking a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass the sub-header layout id to ViewDataBinding. setItem is left abstract for a subclass to
 * store the item and refresh the views.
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

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem;

public abstract class ItemSubHeaderCostItemBinding extends ViewDataBinding {
  @NonNull
  public final MBSubtitle1TextView leftText;

  @NonNull
  public final MBBody1TextView rightText;

  @NonNull
  public final MBBody2TextView subText;

  /**
   * Holds the bound CostItem; null until setItem runs, and returned as is by getItem.
   */
  @Bindable
  protected CostItem mItem;

  protected ItemSubHeaderCostItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSubtitle1TextView leftText, MBBody1TextView rightText,
      MBBody2TextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.subText = subText;
  }

  /**
   * Accepts null, which leaves the row with no item to display.
   */
  public abstract void setItem(@Nullable CostItem item);

  @Nullable
  public CostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSubHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated row; only with attachToRoot true is the row
    // added to root.
    return ViewDataBinding.<ItemSubHeaderCostItemBinding>inflateInternal(inflater, R.layout.item_sub_header_cost_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is returned detached and without container layout parameters.
    return ViewDataBinding.<ItemSubHeaderCostItemBinding>inflateInternal(inflater, R.layout.item_sub_header_cost_item, null, false, component);
  }

  @NonNull
  public static ItemSubHeaderCostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubHeaderCostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base yields the binding type registered for item_sub_header_cost_item.
    return (ItemSubHeaderCostItemBinding)bind(component, view, R.layout.item_sub_header_cost_item);
  }
}
