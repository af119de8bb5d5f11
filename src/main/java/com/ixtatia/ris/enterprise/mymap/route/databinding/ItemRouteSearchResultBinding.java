/*
 * Declares the views and the bindable RouteSearchResultItem of a route search result row, plus
 * static ways to create it. Rows are created by inflating the item_route_search_result layout,
 * with or without a parent, or by binding a view already inflated from it. The non-deprecated
 * overloads only add DataBindingUtil's default component and delegate to the deprecated ones,
 * which call the ViewDataBinding helpers. setItem and change tracking come from
 * ItemRouteSearchResultBindingImpl.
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
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem;

public abstract class ItemRouteSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fillTextIcon;

  @NonNull
  public final MBBody1TextView maneuverAddress;

  @NonNull
  public final MBBody1TextView maneuverName;

  /**
   * Written by the subclass's setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected RouteSearchResultItem mItem;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the four views arrive
   * already taken from the inflated layout.
   */
  protected ItemRouteSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView fillTextIcon, MBBody1TextView maneuverAddress,
      MBBody1TextView maneuverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fillTextIcon = fillTextIcon;
    this.maneuverAddress = maneuverAddress;
    this.maneuverName = maneuverName;
  }

  public abstract void setItem(@Nullable RouteSearchResultItem item);

  @Nullable
  public RouteSearchResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and receives the row only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRouteSearchResultBinding>inflateInternal(inflater, R.layout.item_route_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemRouteSearchResultBinding>inflateInternal(inflater, R.layout.item_route_search_result, null, false, component);
  }

  @NonNull
  public static ItemRouteSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the item_route_search_result layout id, so the cast holds only for a view
    // inflated from that layout.
    return (ItemRouteSearchResultBinding)bind(component, view, R.layout.item_route_search_result);
  }
}
