/*
 * Gives typed access to the two text views of a single opening-time row and to the
 * FuelingStationOpeningTimeItem bound to that row. Callers get an instance through the inflate or
 * bind factories, which all resolve to the item_fueling_opening_time layout, and then hand over
 * the row's data with setItem. The concrete subclass decides how the item's values reach the
 * views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationOpeningTimeItem;

public abstract class ItemFuelingOpeningTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView openingTimeTime;

  @NonNull
  public final TextView openingTimeWeekday;

  /**
   * Holds the last item passed to setItem; getItem returns it unchanged, so it stays null until an
   * item is set.
   */
  @Bindable
  protected FuelingStationOpeningTimeItem mItem;

  protected ItemFuelingOpeningTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openingTimeTime, TextView openingTimeWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingTimeTime = openingTimeTime;
    this.openingTimeWeekday = openingTimeWeekday;
  }

  /**
   * Implementations store the item and schedule a rebind; a null item is accepted.
   */
  public abstract void setItem(@Nullable FuelingStationOpeningTimeItem item);

  @Nullable
  public FuelingStationOpeningTimeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the deprecated overload below receives whatever
    // component is registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuelingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view only takes its layout params from root and is not
    // added to it.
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
    // No parent is given, so the root view gets no container layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<ItemFuelingOpeningTimeBinding>inflateInternal(inflater, R.layout.item_fueling_opening_time, null, false, component);
  }

  public static ItemFuelingOpeningTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuelingOpeningTimeBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on bind returning this binding type for the layout id passed here.
    return (ItemFuelingOpeningTimeBinding)bind(component, view, R.layout.item_fueling_opening_time);
  }
}
