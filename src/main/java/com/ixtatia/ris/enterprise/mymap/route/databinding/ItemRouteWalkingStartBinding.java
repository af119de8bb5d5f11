/*
 * Declares the view handles and the WalkingStartItem variable for the start row of walking
 * navigation, with factories that inflate item_route_walking_start or bind a view that already
 * holds it. Each short overload forwards DataBindingUtil's default component to its longer form.
 * setItem is left to a subclass, which stores the item that getItem returns.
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
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem;

public abstract class ItemRouteWalkingStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavigationIcon;

  @NonNull
  public final MBBody1TextView maneuverAddressDescription;

  @NonNull
  public final MBBody1TextView maneuverName;

  @NonNull
  public final View viewDotBottom;

  /**
   * Stays null until a subclass's setItem stores a value, so getItem may return null.
   */
  @Bindable
  protected WalkingStartItem mItem;

  /**
   * The four views arrive already resolved from the layout, and _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  protected ItemRouteWalkingStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNavigationIcon, MBBody1TextView maneuverAddressDescription,
      MBBody1TextView maneuverName, View viewDotBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigationIcon = imgNavigationIcon;
    this.maneuverAddressDescription = maneuverAddressDescription;
    this.maneuverName = maneuverName;
    this.viewDotBottom = viewDotBottom;
  }

  public abstract void setItem(@Nullable WalkingStartItem item);

  @Nullable
  public WalkingStartItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemRouteWalkingStartBinding>inflateInternal(inflater, R.layout.item_route_walking_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemRouteWalkingStartBinding>inflateInternal(inflater, R.layout.item_route_walking_start, null, false, component);
  }

  public static ItemRouteWalkingStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteWalkingStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, using the given component.
    return (ItemRouteWalkingStartBinding)bind(component, view, R.layout.item_route_walking_start);
  }
}
