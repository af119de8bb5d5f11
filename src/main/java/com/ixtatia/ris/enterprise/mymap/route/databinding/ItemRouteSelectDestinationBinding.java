/*
 * Declares the views and the bindable DestinationItem of a route destination row: reorder,
 * destination and remove icons plus the destination text. It also holds the static ways to get the
 * row: inflate the item_route_select_destination layout, with or without a parent, or bind a view
 * already inflated from it. The non-deprecated overloads only add DataBindingUtil's default
 * component and delegate to the deprecated ones, which call the ViewDataBinding inflate and bind
 * helpers. setItem is abstract, so storing the item and tracking its changes belong to a subclass.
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
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem;

public abstract class ItemRouteSelectDestinationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rootReorderIcon;

  @NonNull
  public final ImageView routeDestinationIcon;

  @NonNull
  public final ImageView routeRemoveIcon;

  @NonNull
  public final MBBody1TextView txtDestination;

  /**
   * Returned by getItem and set through the subclass's setItem; null until an item is bound.
   */
  @Bindable
  protected DestinationItem mItem;

  /**
   * _localFieldCount is the number of observed slots of the subclass; the four views are passed
   * already taken from the inflated layout.
   */
  protected ItemRouteSelectDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView rootReorderIcon, ImageView routeDestinationIcon,
      ImageView routeRemoveIcon, MBBody1TextView txtDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootReorderIcon = rootReorderIcon;
    this.routeDestinationIcon = routeDestinationIcon;
    this.routeRemoveIcon = routeRemoveIcon;
    this.txtDestination = txtDestination;
  }

  public abstract void setItem(@Nullable DestinationItem item);

  @Nullable
  public DestinationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and receives the row only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRouteSelectDestinationBinding>inflateInternal(inflater, R.layout.item_route_select_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemRouteSelectDestinationBinding>inflateInternal(inflater, R.layout.item_route_select_destination, null, false, component);
  }

  @NonNull
  public static ItemRouteSelectDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSelectDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the item_route_select_destination layout id, so the cast holds only for a
    // view inflated from that layout.
    return (ItemRouteSelectDestinationBinding)bind(component, view, R.layout.item_route_select_destination);
  }
}
