/*
 * Declares the typed binding for the item_route_maneuver row layout, which exposes its navigation
 * icon, its two MBBody1TextView text fields and its bottom dot view, and holds a ManeuverItem.
 * Every inflate and bind factory passes this layout's resource id to the ViewDataBinding helpers,
 * which return the concrete subclass. The subclass implements setItem.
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
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem;

public abstract class ItemRouteManeuverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavigationIcon;

  @NonNull
  public final MBBody1TextView maneuverAddressDescription;

  @NonNull
  public final MBBody1TextView maneuverName;

  @NonNull
  public final View viewDotBottom;

  /**
   * The current ManeuverItem, returned by getItem; it is null until setItem is called.
   */
  @Bindable
  protected ManeuverItem mItem;

  /**
   * Only a subclass calls this; the local field count sizes the base class's table of observed
   * sources.
   */
  protected ItemRouteManeuverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavigationIcon, MBBody1TextView maneuverAddressDescription,
      MBBody1TextView maneuverName, View viewDotBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigationIcon = imgNavigationIcon;
    this.maneuverAddressDescription = maneuverAddressDescription;
    this.maneuverName = maneuverName;
    this.viewDotBottom = viewDotBottom;
  }

  /**
   * The subclass stores the item and decides how its values reach the views.
   */
  public abstract void setItem(@Nullable ManeuverItem item);

  @Nullable
  public ManeuverItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root straight
   * away.
   */
  @NonNull
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteManeuverBinding>inflateInternal(inflater, R.layout.item_route_maneuver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters come only once the row is added to a container.
   */
  @NonNull
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteManeuverBinding>inflateInternal(inflater, R.layout.item_route_maneuver, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ItemRouteManeuverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteManeuverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteManeuverBinding)bind(component, view, R.layout.item_route_maneuver);
  }
}
