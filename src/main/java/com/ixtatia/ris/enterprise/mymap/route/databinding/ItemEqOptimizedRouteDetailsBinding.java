/*
 * Declares typed handles for every view of the item_eq_optimized_route_details layout and the item
 * bound to it, plus factory methods that inflate or bind that layout. Each view handle is final
 * and is filled once by the constructor from values the subclass passes in. mItem is left for the
 * subclass's setItem to assign. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads do the actual
 * inflate or bind against the layout and cast the result to this type.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemEqOptimizedRouteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MBBody2TextView arrivalSoc;

  @NonNull
  public final View bar;

  @NonNull
  public final ShapeableImageView chargeStatus;

  @NonNull
  public final MBBody2TextView chargeTime;

  @NonNull
  public final MBBody2TextView departureSoc;

  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final View endBar;

  @NonNull
  public final MBBody1TextView locationDetails;

  @NonNull
  public final ImageView locationTypeImage;

  /**
   * Marked bindable so the item property can be observed. It stays null until setItem runs, and
   * getItem returns it as is.
   */
  @Bindable
  protected EqOptimizedRouteDetailsItem mItem;

  @NonNull
  public final View startBar;

  @NonNull
  public final MBBody1TextView timeDistance;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass tracks. The
   * view arguments arrive in the order the subclass pulls them from its bindings array.
   */
  protected ItemEqOptimizedRouteDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody2TextView arrivalSoc, View bar, ShapeableImageView chargeStatus,
      MBBody2TextView chargeTime, MBBody2TextView departureSoc, Barrier detailBarrier, View endBar,
      MBBody1TextView locationDetails, ImageView locationTypeImage, View startBar,
      MBBody1TextView timeDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalSoc = arrivalSoc;
    this.bar = bar;
    this.chargeStatus = chargeStatus;
    this.chargeTime = chargeTime;
    this.departureSoc = departureSoc;
    this.detailBarrier = detailBarrier;
    this.endBar = endBar;
    this.locationDetails = locationDetails;
    this.locationTypeImage = locationTypeImage;
    this.startBar = startBar;
    this.timeDistance = timeDistance;
  }

  /**
   * The implementation in ItemEqOptimizedRouteDetailsBindingImpl stores the item, registers it for
   * change notices and schedules a rebind.
   */
  public abstract void setItem(@Nullable EqOptimizedRouteDetailsItem item);

  @Nullable
  public EqOptimizedRouteDetailsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEqOptimizedRouteDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_eq_optimized_route_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemEqOptimizedRouteDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_eq_optimized_route_details, null, false, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For views already inflated from this layout, the layout id lets the base class build the
    // matching binding before the cast.
    return (ItemEqOptimizedRouteDetailsBinding)bind(component, view, R.layout.item_eq_optimized_route_details);
  }
}
