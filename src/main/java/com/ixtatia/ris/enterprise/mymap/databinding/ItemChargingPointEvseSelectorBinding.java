/*
 * Declares the view fields and the item variable for the EVSE selector row layout, and offers
 * static factories that create the binding. Each inflate or bind overload without a component
 * argument forwards to its counterpart, passing DataBindingUtil.getDefaultComponent(). Those
 * counterparts inflate or bind the item_charging_point_evse_selector layout through
 * ViewDataBinding, which returns the concrete subclass that fills these fields and implements
 * setItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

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
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem;

public abstract class ItemChargingPointEvseSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MBBody2TextView availability;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerShadow;

  @NonNull
  public final TextView dotDivider1;

  @NonNull
  public final TextView dotDivider2;

  @NonNull
  public final ImageView reservableIcon;

  @NonNull
  public final MBBody2TextView reservedText;

  @NonNull
  public final MBBody2TextView teaser;

  @NonNull
  public final MBBody1TextView title;

  /**
   * Holds the item last passed to setItem; the subclass reads it when refreshing views and when
   * the row is clicked.
   */
  @Bindable
  protected ChargingPointItem mItem;

  protected ItemChargingPointEvseSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, MBBody2TextView availability, View dividerLine,
      View dividerShadow, TextView dotDivider1, TextView dotDivider2, ImageView reservableIcon,
      MBBody2TextView reservedText, MBBody2TextView teaser, MBBody1TextView title) {
    // _localFieldCount is the number of observable slots the subclass registers, not the number of
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.availability = availability;
    this.dividerLine = dividerLine;
    this.dividerShadow = dividerShadow;
    this.dotDivider1 = dotDivider1;
    this.dotDivider2 = dotDivider2;
    this.reservableIcon = reservableIcon;
    this.reservedText = reservedText;
    this.teaser = teaser;
    this.title = title;
  }

  public abstract void setItem(@Nullable ChargingPointItem item);

  @Nullable
  public ChargingPointItem getItem() {
    // Returns null until setItem has been called with a non-null item.
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed through unchanged to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargingPointEvseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseSelectorBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargingPointEvseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseSelectorBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_selector, null, false, component);
  }

  @NonNull
  public static ItemChargingPointEvseSelectorBinding bind(@NonNull View view) {
    // view is expected to be the root view of the item_charging_point_evse_selector layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargingPointEvseSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id is fixed here to this binding's own layout.
    return (ItemChargingPointEvseSelectorBinding)bind(component, view, R.layout.item_charging_point_evse_selector);
  }
}
