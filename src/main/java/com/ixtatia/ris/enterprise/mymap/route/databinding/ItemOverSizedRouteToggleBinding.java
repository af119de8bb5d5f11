/*
 * Abstract binding for the oversized-route toggle row. It keeps references to the five layout
 * views and the bound OverSizedRouteToggleItem. Its static helpers either inflate the toggle
 * layout or wrap an existing view, returning the concrete subclass that implements setItem.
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

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.eqroute.item.OverSizedRouteToggleItem;
import com.ixtatia.ris.enterprise.mymap.route.R;

public abstract class ItemOverSizedRouteToggleBinding extends ViewDataBinding {
  /**
   * Info icon next to the switch; the subclass sets its visibility and forwards its taps to the
   * item.
   */
  @NonNull
  public final ImageView btnSwitchInfo;

  @NonNull
  public final MBBody1TextView eqOptimisedActivationTitle;

  /**
   * The toggle switch; its checked state is kept in step with the item's checkState in both
   * directions by the subclass.
   */
  @NonNull
  public final MBSwitch eqOptimzedRouteActivation;

  @NonNull
  public final View routeDetailsTopBar;

  @NonNull
  public final View vDivider;

  /**
   * Current item, null until setItem runs. The subclass reads it during rebinds and in its view
   * handlers.
   */
  @Bindable
  protected OverSizedRouteToggleItem mItem;

  protected ItemOverSizedRouteToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSwitchInfo, MBBody1TextView eqOptimisedActivationTitle,
      MBSwitch eqOptimzedRouteActivation, View routeDetailsTopBar, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchInfo = btnSwitchInfo;
    this.eqOptimisedActivationTitle = eqOptimisedActivationTitle;
    this.eqOptimzedRouteActivation = eqOptimzedRouteActivation;
    this.routeDetailsTopBar = routeDetailsTopBar;
    this.vDivider = vDivider;
  }

  /**
   * Implementations save the item and request a deferred rebind. Null is allowed.
   */
  public abstract void setItem(@Nullable OverSizedRouteToggleItem item);

  @Nullable
  public OverSizedRouteToggleItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent serves only for layout
   * parameters.
   */
  @NonNull
  public static ItemOverSizedRouteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverSizedRouteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverSizedRouteToggleBinding>inflateInternal(inflater, R.layout.item_over_sized_route_toggle, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the caller is responsible for adding the returned root.
   */
  @NonNull
  public static ItemOverSizedRouteToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverSizedRouteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOverSizedRouteToggleBinding>inflateInternal(inflater, R.layout.item_over_sized_route_toggle, null, false, component);
  }

  /**
   * Creates the binding for a view that was already inflated from the oversized toggle layout.
   */
  public static ItemOverSizedRouteToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverSizedRouteToggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOverSizedRouteToggleBinding)bind(component, view, R.layout.item_over_sized_route_toggle);
  }
}
