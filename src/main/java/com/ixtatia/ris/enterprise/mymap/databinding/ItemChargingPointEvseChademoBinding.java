/*
 * Gives typed access to the container, icon and info text of the item_charging_point_evse_chademo
 * layout and to the EvseItem shown there. Overloads without a component argument pass
 * DataBindingUtil's default component to those that take one, which hand the layout id to
 * ViewDataBinding; data then arrives through the abstract setItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem;

public abstract class ItemChargingPointEvseChademoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout evseDetailContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBSubtitle2TextView info;

  /**
   * Backing value for getItem, written by the subclass's setItem; the implementation below reads
   * only its ownMargin.
   */
  @Bindable
  protected EvseItem mItem;

  /**
   * The implementation below passes 1 as _localFieldCount, one observer slot for the item itself.
   */
  protected ItemChargingPointEvseChademoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout evseDetailContainer, ImageView icon,
      MBSubtitle2TextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evseDetailContainer = evseDetailContainer;
    this.icon = icon;
    this.info = info;
  }

  public abstract void setItem(@Nullable EvseItem item);

  @Nullable
  public EvseItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseChademoBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_chademo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemChargingPointEvseChademoBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_chademo, null, false, component);
  }

  public static ItemChargingPointEvseChademoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointEvseChademoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the CardView root of this layout for its three child views to be found.
    return (ItemChargingPointEvseChademoBinding)bind(component, view, R.layout.item_charging_point_evse_chademo);
  }
}
