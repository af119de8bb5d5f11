/*
 * Declares the layout holder for item_discount_campaigns: one ComposeItemWrapper view and a
 * bindable DiscountCampaignsItem. getItem only returns the stored field. The inflate overloads
 * pass R.layout.item_discount_campaigns to inflateInternal, and both bind overloads go through the
 * base bind with the same layout id. DataBindingUtil's default component is used whenever none is
 * passed.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.ComposeItemWrapper;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem;

/**
 * Holds the icon and text views of item_discount_campaigns and the bound DiscountCampaignsItem. The
 * subclass implements setItem.
 */
public abstract class ItemDiscountCampaignsBinding extends ViewDataBinding {
  /**
   * The only view exposed here. It receives the item's discount list and click callback during
   * binding.
   */
  @NonNull
  public final ComposeItemWrapper discountCampaigns;

  /**
   * Null until an item is set. It is written by the subclass and returned unchanged by getItem.
   */
  @Bindable
  protected DiscountCampaignsItem mItem;

  /**
   * _localFieldCount sizes the observed slots; the subclass passes 1.
   */
  protected ItemDiscountCampaignsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeItemWrapper discountCampaigns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountCampaigns = discountCampaigns;
  }

  public abstract void setItem(@Nullable DiscountCampaignsItem Item);

  @Nullable
  public DiscountCampaignsItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. This overload supplies the default
   * component.
   */
  @NonNull
  public static ItemDiscountCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountCampaignsBinding>inflateInternal(inflater, R.layout.item_discount_campaigns, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscountCampaignsBinding>inflateInternal(inflater, R.layout.item_discount_campaigns, null, false, component);
  }

  /**
   * The view is expected to be the root of item_discount_campaigns.
   */
  public static ItemDiscountCampaignsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to item_discount_campaigns.
   */
  @Deprecated
  public static ItemDiscountCampaignsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscountCampaignsBinding)bind(component, view, R.layout.item_discount_campaigns);
  }
}
