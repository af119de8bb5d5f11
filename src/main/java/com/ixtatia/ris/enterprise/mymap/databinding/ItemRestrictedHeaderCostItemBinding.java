/*
 * Holds the views of the item_restricted_header_cost_item row, where the left label is an
 * MBSubtitle2TextView, next to an MBBody1TextView on the right and an MBBody2TextView beneath,
 * together with the CostItem being shown. Overloads of inflate and bind that take no component use
 * DataBindingUtil's default and forward to the deprecated versions. Those versions give the header
 * layout id to the ViewDataBinding base. The item setter and all view updates live in the concrete
 * subclass.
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
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem;

public abstract class ItemRestrictedHeaderCostItemBinding extends ViewDataBinding {
  @NonNull
  public final MBSubtitle2TextView leftText;

  @NonNull
  public final MBBody1TextView rightText;

  @NonNull
  public final MBBody2TextView subText;

  /**
   * Current CostItem; stays null until setItem is called, and getItem hands it back as stored.
   */
  @Bindable
  protected CostItem mItem;

  protected ItemRestrictedHeaderCostItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSubtitle2TextView leftText, MBBody1TextView rightText,
      MBBody2TextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.subText = subText;
  }

  /**
   * An implementation has to keep the item in mItem and request a rebind so the header's views
   * reflect it.
   */
  public abstract void setItem(@Nullable CostItem item);

  @Nullable
  public CostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRestrictedHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestrictedHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the row takes layout parameters from it; attachToRoot decides whether
    // it is also added as root's child.
    return ViewDataBinding.<ItemRestrictedHeaderCostItemBinding>inflateInternal(inflater, R.layout.item_restricted_header_cost_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestrictedHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestrictedHeaderCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is unattached and gets no container layout parameters.
    return ViewDataBinding.<ItemRestrictedHeaderCostItemBinding>inflateInternal(inflater, R.layout.item_restricted_header_cost_item, null, false, component);
  }

  @NonNull
  public static ItemRestrictedHeaderCostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestrictedHeaderCostItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base producing the binding class tied to
    // item_restricted_header_cost_item.
    return (ItemRestrictedHeaderCostItemBinding)bind(component, view, R.layout.item_restricted_header_cost_item);
  }
}
