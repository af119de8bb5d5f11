/*
 * Declares the typed binding for the item_route_details row layout, which exposes its bottom bar
 * and overline text view and holds a DetailsItem. Every inflate and bind factory passes this
 * layout's resource id to the ViewDataBinding helpers, which return the concrete subclass. The
 * subclass implements setItem.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem;

public abstract class ItemRouteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View routeDetailsBottomBar;

  @NonNull
  public final MBOverlineTextView txtRouteDetails;

  /**
   * Holds the row's DetailsItem, returned by getItem; it is null until setItem is called.
   */
  @Bindable
  protected DetailsItem mItem;

  /**
   * Only a subclass calls this; it keeps the two child views located during binding.
   */
  protected ItemRouteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View routeDetailsBottomBar, MBOverlineTextView txtRouteDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeDetailsBottomBar = routeDetailsBottomBar;
    this.txtRouteDetails = txtRouteDetails;
  }

  /**
   * The subclass decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable DetailsItem item);

  @Nullable
  public DetailsItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; the parent, when given, supplies layout parameters.
   */
  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDetailsBinding>inflateInternal(inflater, R.layout.item_route_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, using the given component.
   */
  @NonNull
  @Deprecated
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDetailsBinding>inflateInternal(inflater, R.layout.item_route_details, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemRouteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against this layout id before it returns the typed binding.
    return (ItemRouteDetailsBinding)bind(component, view, R.layout.item_route_details);
  }
}
