/*
 * Declares the typed binding for the item_ovn_route_maneuver row, which exposes its icon, its two
 * text views and its bottom dot view as final fields and holds the bound OvnManeuverItem. Every
 * static inflate and bind factory passes this layout's resource id to the ViewDataBinding helpers.
 * Those helpers return the concrete subclass, which implements setItem and writes the item's data
 * into the views.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem;
import com.ixtatia.ris.enterprise.mymap.route.R;

public abstract class ItemOvnRouteManeuverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavigationIcon;

  @NonNull
  public final TextView maneuverAddressDescription;

  @NonNull
  public final MBBody1TextView maneuverName;

  @NonNull
  public final View viewDotBottom;

  /**
   * The current row item, returned by getItem and read by the subclass on each rebind; it is null
   * until setItem is called.
   */
  @Bindable
  protected OvnManeuverItem mItem;

  /**
   * Only a subclass calls this; the local field count tells the base class how many observable
   * sources it may track for change callbacks.
   */
  protected ItemOvnRouteManeuverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavigationIcon, TextView maneuverAddressDescription,
      MBBody1TextView maneuverName, View viewDotBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigationIcon = imgNavigationIcon;
    this.maneuverAddressDescription = maneuverAddressDescription;
    this.maneuverName = maneuverName;
    this.viewDotBottom = viewDotBottom;
  }

  /**
   * The subclass stores the item, registers it for change tracking and schedules a rebind.
   */
  public abstract void setItem(@Nullable OvnManeuverItem item);

  @Nullable
  public OvnManeuverItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent supplies only layout
   * parameters.
   */
  @NonNull
  public static ItemOvnRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOvnRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOvnRouteManeuverBinding>inflateInternal(inflater, R.layout.item_ovn_route_maneuver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only when it is later added
   * to a container.
   */
  @NonNull
  public static ItemOvnRouteManeuverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOvnRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOvnRouteManeuverBinding>inflateInternal(inflater, R.layout.item_ovn_route_maneuver, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemOvnRouteManeuverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOvnRouteManeuverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOvnRouteManeuverBinding)bind(component, view, R.layout.item_ovn_route_maneuver);
  }
}
