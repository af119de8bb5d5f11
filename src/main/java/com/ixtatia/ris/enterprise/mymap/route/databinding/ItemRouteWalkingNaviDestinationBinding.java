/*
 * Declares the view handles and the WalkingDestinationItem variable for the destination row of
 * walking navigation, plus factories that inflate item_route_walking_navi_destination or bind an
 * existing view of it. Each short inflate or bind overload hands DataBindingUtil's default
 * component to its longer form. The concrete subclass implements setItem to store the item that
 * getItem returns.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem;

public abstract class ItemRouteWalkingNaviDestinationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView routeDestinationIcon;

  @NonNull
  public final MBBody1TextView vehicleAddress;

  /**
   * Stays null until setItem is called; the subclass reads it when binding the icon and the
   * address text.
   */
  @Bindable
  protected WalkingDestinationItem mItem;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for this binding.
   */
  protected ItemRouteWalkingNaviDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView routeDestinationIcon, MBBody1TextView vehicleAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeDestinationIcon = routeDestinationIcon;
    this.vehicleAddress = vehicleAddress;
  }

  public abstract void setItem(@Nullable WalkingDestinationItem item);

  @Nullable
  public WalkingDestinationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root, if given, only
    // provides layout parameters.
    return ViewDataBinding.<ItemRouteWalkingNaviDestinationBinding>inflateInternal(inflater, R.layout.item_route_walking_navi_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemRouteWalkingNaviDestinationBinding>inflateInternal(inflater, R.layout.item_route_walking_navi_destination, null, false, component);
  }

  public static ItemRouteWalkingNaviDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteWalkingNaviDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that already holds this layout.
    return (ItemRouteWalkingNaviDestinationBinding)bind(component, view, R.layout.item_route_walking_navi_destination);
  }
}
