/*
 * Declares the binding for the route header item layout: three view references, one bindable
 * section item, and static factories that either inflate that layout or attach to a view already
 * inflated from it. A concrete subclass supplies setItem and the binding work, and the factories
 * return it typed as this class.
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

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection;
import com.ixtatia.ris.enterprise.mymap.route.R;

public abstract class ItemElectricIntelligenceRouteHeaderBinding extends ViewDataBinding {
  /**
   * Implemented by a subclass; null is accepted, as the annotation states.
   */
  public abstract void setItem(@Nullable ElectricIntelligenceRouteDetailsSection item);

  @Nullable
  public ElectricIntelligenceRouteDetailsSection getItem() {
    return mItem;
  }

  @Bindable
  protected ElectricIntelligenceRouteDetailsSection mItem;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected ItemElectricIntelligenceRouteHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chevron, ImageView settings,
      MBOverlineTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.settings = settings;
    this.title = title;
  }

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final MBOverlineTextView title;

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ItemElectricIntelligenceRouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectricIntelligenceRouteHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemElectricIntelligenceRouteHeaderBinding>inflateInternal(inflater, R.layout.item_electric_intelligence_route_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElectricIntelligenceRouteHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectricIntelligenceRouteHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the view is created detached, so no parent layout params
    // apply to it.
    return ViewDataBinding.<ItemElectricIntelligenceRouteHeaderBinding>inflateInternal(inflater, R.layout.item_electric_intelligence_route_header, null, false, component);
  }

  @NonNull
  public static ItemElectricIntelligenceRouteHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectricIntelligenceRouteHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view inflated elsewhere from this layout; the layout id lets the lookup pick the
    // matching binding class before the cast.
    return (ItemElectricIntelligenceRouteHeaderBinding)bind(component, view, R.layout.item_electric_intelligence_route_header);
  }
}
