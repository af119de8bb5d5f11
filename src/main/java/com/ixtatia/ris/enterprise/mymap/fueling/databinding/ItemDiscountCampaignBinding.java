/*
 * Declares the data-binding contract for a discount-campaign list row. It holds two icons, a title
 * and a subtitle, plus a bindable item variable. The static inflate and bind methods resolve the
 * item_discount_campaign layout through the data-binding library, which returns the concrete
 * binding that wires the info-icon click to the item.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem;

public abstract class ItemDiscountCampaignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView percentageIcon;

  @NonNull
  public final MBBody1TextView subtitleTextView;

  @NonNull
  public final MBSubtitle1TextView titleTextView;

  /**
   * Holds the item most recently passed to setItem. getItem returns it, and the click handler
   * reads it at the moment of each click.
   */
  @Bindable
  protected DiscountCampaignItem mItem;

  /**
   * The four icon and text views are resolved from the layout by the caller and stored unchanged
   * as final fields.
   */
  protected ItemDiscountCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView infoIcon, AppCompatImageView percentageIcon,
      MBBody1TextView subtitleTextView, MBSubtitle1TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.percentageIcon = percentageIcon;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable DiscountCampaignItem item);

  @Nullable
  public DiscountCampaignItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemDiscountCampaignBinding>inflateInternal(inflater, R.layout.item_discount_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent, so it is not attached.
    return ViewDataBinding.<ItemDiscountCampaignBinding>inflateInternal(inflater, R.layout.item_discount_campaign, null, false, component);
  }

  public static ItemDiscountCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_discount_campaign.
    return (ItemDiscountCampaignBinding)bind(component, view, R.layout.item_discount_campaign);
  }
}
