/*
 * Gives typed access to the views of the item_eq_optimized_route_details_v2 layout and to the
 * EqOptimizedRouteDetailsV2Item shown in one route details row. The static inflate methods build a
 * new view tree from that layout, and the bind methods wrap a view that already exists. Each
 * overload without a component passes DataBindingUtil's default component to the matching overload
 * that takes one. A subclass must implement setItem, and getItem reads the shared mItem field.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsV2Item;
import com.ixtatia.ris.enterprise.mymap.route.R;

public abstract class ItemEqOptimizedRouteDetailsV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrivalBattery;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView departureBattery;

  @NonNull
  public final ImageView endChevron;

  @NonNull
  public final View footer;

  @NonNull
  public final MBBody2TextView locationAddress;

  @NonNull
  public final MBSubtitle1TextView locationName;

  @NonNull
  public final ImageView plug;

  @NonNull
  public final ImageView startChevron;

  @NonNull
  public final AppCompatImageView stopIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final MBBody1TextView topTxt;

  @NonNull
  public final MBBody1TextView txtArrivalSoc;

  @NonNull
  public final MBBody1TextView txtChargeDuration;

  @NonNull
  public final MBBody1TextView txtDepartureSoc;

  @Bindable
  protected EqOptimizedRouteDetailsV2Item mItem;

  /**
   * Each view argument is kept in the final field of the same name, so all fifteen views can be
   * read without looking them up by id. _localFieldCount goes unchanged to the base class.
   */
  protected ItemEqOptimizedRouteDetailsV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrivalBattery, CardView card,
      AppCompatImageView departureBattery, ImageView endChevron, View footer,
      MBBody2TextView locationAddress, MBSubtitle1TextView locationName, ImageView plug,
      ImageView startChevron, AppCompatImageView stopIcon, ImageView topIcon,
      MBBody1TextView topTxt, MBBody1TextView txtArrivalSoc, MBBody1TextView txtChargeDuration,
      MBBody1TextView txtDepartureSoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalBattery = arrivalBattery;
    this.card = card;
    this.departureBattery = departureBattery;
    this.endChevron = endChevron;
    this.footer = footer;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.plug = plug;
    this.startChevron = startChevron;
    this.stopIcon = stopIcon;
    this.topIcon = topIcon;
    this.topTxt = topTxt;
    this.txtArrivalSoc = txtArrivalSoc;
    this.txtChargeDuration = txtChargeDuration;
    this.txtDepartureSoc = txtDepartureSoc;
  }

  /**
   * Abstract, so each concrete binding decides how the item reaches the views. Passing null is
   * allowed.
   */
  public abstract void setItem(@Nullable EqOptimizedRouteDetailsV2Item item);

  @Nullable
  public EqOptimizedRouteDetailsV2Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root is used
    // only to work out layout params, and it may be null.
    return ViewDataBinding.<ItemEqOptimizedRouteDetailsV2Binding>inflateInternal(inflater, R.layout.item_eq_optimized_route_details_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned root view has no parent and no
    // layout params taken from a container.
    return ViewDataBinding.<ItemEqOptimizedRouteDetailsV2Binding>inflateInternal(inflater, R.layout.item_eq_optimized_route_details_v2, null, false, component);
  }

  public static ItemEqOptimizedRouteDetailsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEqOptimizedRouteDetailsV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of this same layout. Binding a view from another
    // layout does not give this type.
    return (ItemEqOptimizedRouteDetailsV2Binding)bind(component, view, R.layout.item_eq_optimized_route_details_v2);
  }
}
