/*
 * Typed view holder for the item_filter_preferences layout. It keeps six text views, a divider and
 * a title in final fields, plus a bindable PreferencesItem whose setter a subclass must supply.
 * The static inflate and bind methods are the entry points. Each overload without a component
 * passes the default DataBindingComponent to its deprecated counterpart, which inflates or binds
 * R.layout.item_filter_preferences through ViewDataBinding.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem;

public abstract class ItemFilterPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView chargingStationFilterAvailability;

  @NonNull
  public final MBBody1TextView chargingStationFilterElectrifyAmerica;

  @NonNull
  public final MBBody1TextView chargingStationFilterFreeOfCharge;

  @NonNull
  public final MBBody1TextView chargingStationFilterIonity;

  @NonNull
  public final MBBody1TextView chargingStationFilterMbBranded;

  @NonNull
  public final MBBody1TextView chargingStationFilterMbRecommendation;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setItem. Null until an item is set.
   */
  @Bindable
  protected PreferencesItem mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are stored
   * as given, so they must come from this layout.
   */
  protected ItemFilterPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView chargingStationFilterAvailability,
      MBBody1TextView chargingStationFilterElectrifyAmerica,
      MBBody1TextView chargingStationFilterFreeOfCharge, MBBody1TextView chargingStationFilterIonity,
      MBBody1TextView chargingStationFilterMbBranded,
      MBBody1TextView chargingStationFilterMbRecommendation, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationFilterAvailability = chargingStationFilterAvailability;
    this.chargingStationFilterElectrifyAmerica = chargingStationFilterElectrifyAmerica;
    this.chargingStationFilterFreeOfCharge = chargingStationFilterFreeOfCharge;
    this.chargingStationFilterIonity = chargingStationFilterIonity;
    this.chargingStationFilterMbBranded = chargingStationFilterMbBranded;
    this.chargingStationFilterMbRecommendation = chargingStationFilterMbRecommendation;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setItem(@Nullable PreferencesItem item);

  @Nullable
  public PreferencesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through. With true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterPreferencesBinding>inflateInternal(inflater, R.layout.item_filter_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemFilterPreferencesBinding>inflateInternal(inflater, R.layout.item_filter_preferences, null, false, component);
  }

  public static ItemFilterPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id. The cast assumes that view belongs to
    // item_filter_preferences.
    return (ItemFilterPreferencesBinding)bind(component, view, R.layout.item_filter_preferences);
  }
}
