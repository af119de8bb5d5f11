/*
 * Declares the views and the item variable shared by the additional-services section binding, plus
 * the static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads inflate or
 * bind R.layout.item_fueling_station_additional_services, and setItem is supplied by the concrete
 * subclass, which also fills the views from the item.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem;

public abstract class ItemFuelingStationAdditionalServicesBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final MBOverlineTextView header;

  /**
   * Container that the subclass fills from the item's services list during binding.
   */
  @NonNull
  public final ConstraintLayout serviceItems;

  @NonNull
  public final AppCompatImageView topShadow;

  /**
   * Last item given to setItem, returned unchanged by getItem; it is null until set.
   */
  @Bindable
  protected AdditionalServicesItem mItem;

  /**
   * The subclass passes the mapped views here; _localFieldCount is the number of observed fields,
   * which is two in the subclass.
   */
  protected ItemFuelingStationAdditionalServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView expandIcon,
      MBOverlineTextView header, ConstraintLayout serviceItems, AppCompatImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.expandIcon = expandIcon;
    this.header = header;
    this.serviceItems = serviceItems;
    this.topShadow = topShadow;
  }

  public abstract void setItem(@Nullable AdditionalServicesItem item);

  @Nullable
  public AdditionalServicesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingStationAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAdditionalServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so a non-null root supplies the layout params in either
    // case and receives the view as a child only when attachToRoot is true.
    return ViewDataBinding.<ItemFuelingStationAdditionalServicesBinding>inflateInternal(inflater, R.layout.item_fueling_station_additional_services, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingStationAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAdditionalServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root view itself.
    return ViewDataBinding.<ItemFuelingStationAdditionalServicesBinding>inflateInternal(inflater, R.layout.item_fueling_station_additional_services, null, false, component);
  }

  @NonNull
  public static ItemFuelingStationAdditionalServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingStationAdditionalServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the additional-services layout, whose id is passed to
    // bind.
    return (ItemFuelingStationAdditionalServicesBinding)bind(component, view, R.layout.item_fueling_station_additional_services);
  }
}
