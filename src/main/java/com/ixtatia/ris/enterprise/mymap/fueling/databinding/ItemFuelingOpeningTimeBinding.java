/*
 * Gives typed access to one opening time row: the weekday and time text views and a view named
 * space as final fields, plus the bound FuelingStationOpeningTimeItem. Instances are created by
 * inflating R.layout.item_fueling_opening_time or by attaching to an existing view. Factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which do the actual work.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimeItem;

public abstract class ItemFuelingOpeningTimeBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView openingTimeTime;

  @NonNull
  public final MBBody1TextView openingTimeWeekday;

  @NonNull
  public final View space;

  @Bindable
  protected FuelingStationOpeningTimeItem mItem;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable sources the
   * subclass will track.
   */
  protected ItemFuelingOpeningTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView openingTimeTime, MBBody1TextView openingTimeWeekday,
      View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingTimeTime = openingTimeTime;
    this.openingTimeWeekday = openingTimeWeekday;
    this.space = space;
  }

  public abstract void setItem(@Nullable FuelingStationOpeningTimeItem item);

  @Nullable
  public FuelingStationOpeningTimeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemFuelingOpeningTimeBinding>inflateInternal(inflater, R.layout.item_fueling_opening_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the inflated row without parent layout parameters.
    return ViewDataBinding.<ItemFuelingOpeningTimeBinding>inflateInternal(inflater, R.layout.item_fueling_opening_time, null, false, component);
  }

  public static ItemFuelingOpeningTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingOpeningTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_fueling_opening_time for this cast to match.
    return (ItemFuelingOpeningTimeBinding)bind(component, view, R.layout.item_fueling_opening_time);
  }
}
