/*
 * Declares the view handles and the StartItem variable for the start row of route selection, plus
 * factories that build a binding for the item_route_select_start layout. The inflate overloads
 * create a new view tree, optionally attached to a parent, while bind wraps a view that already
 * holds this layout. Each short overload passes DataBindingUtil's default component to its longer
 * form. The concrete subclass implements setItem and fills mItem, which getItem reads back.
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
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem;

public abstract class ItemRouteSelectStartBinding extends ViewDataBinding {
  @NonNull
  public final View delimiter;

  @NonNull
  public final ImageView rootReorderIcon;

  @NonNull
  public final ImageView routeRemoveIcon;

  @NonNull
  public final ImageView routeStartIcon;

  @NonNull
  public final MBBody1TextView txtStart;

  /**
   * Holds the bound StartItem; it stays null until setItem is called, so getItem may return null.
   */
  @Bindable
  protected StartItem mItem;

  /**
   * The view arguments arrive already resolved from the layout, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected ItemRouteSelectStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View delimiter, ImageView rootReorderIcon, ImageView routeRemoveIcon,
      ImageView routeStartIcon, MBBody1TextView txtStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delimiter = delimiter;
    this.rootReorderIcon = rootReorderIcon;
    this.routeRemoveIcon = routeRemoveIcon;
    this.routeStartIcon = routeStartIcon;
    this.txtStart = txtStart;
  }

  public abstract void setItem(@Nullable StartItem item);

  @Nullable
  public StartItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteSelectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSelectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemRouteSelectStartBinding>inflateInternal(inflater, R.layout.item_route_select_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteSelectStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRouteSelectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ItemRouteSelectStartBinding>inflateInternal(inflater, R.layout.item_route_select_start, null, false, component);
  }

  public static ItemRouteSelectStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteSelectStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout through the base class,
    // using the given component.
    return (ItemRouteSelectStartBinding)bind(component, view, R.layout.item_route_select_start);
  }
}
