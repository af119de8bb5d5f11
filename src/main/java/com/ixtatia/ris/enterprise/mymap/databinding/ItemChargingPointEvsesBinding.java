/*
 * Defines the typed handle for the item_charging_point_evses layout. It exposes two public view
 * fields, the carousel and the page indicator, holds the bound EvsesItem, and offers static
 * factories. Each inflate or bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_charging_point_evses.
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
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_charging_point_evses; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemChargingPointEvsesBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the concrete binding looked up in the
   * inflated layout.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView evseCarousel;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem mItem;

  /**
   * _localFieldCount is the number of observable slots the concrete binding may register. The two
   * views arrive already resolved from the inflated hierarchy.
   */
  protected ItemChargingPointEvsesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView evseCarousel,
      com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evseCarousel = evseCarousel;
    this.vpIndicator = vpIndicator;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem getItem() {
    return mItem;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root. With false, root only
   * supplies layout params.
   */
  @NonNull
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variant that the plain overload above delegates to.
   */
  @NonNull
  @Deprecated
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvsesBinding>inflateInternal(inflater, R.layout.item_charging_point_evses, root, attachToRoot, component);
  }

  /**
   * Builds a detached hierarchy with no parent, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvsesBinding>inflateInternal(inflater, R.layout.item_charging_point_evses, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of item_charging_point_evses
   * for the cast to this type to hold.
   */
  @NonNull
  public static ItemChargingPointEvsesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvsesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingPointEvsesBinding)bind(component, view, R.layout.item_charging_point_evses);
  }
}
