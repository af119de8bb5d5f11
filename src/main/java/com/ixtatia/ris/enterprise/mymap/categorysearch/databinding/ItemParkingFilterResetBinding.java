/*
 * Declares the views and bound item for the reset row of the parking filter, which is a primary
 * text button and a shadow image above it. The static factories inflate the row's layout or attach
 * to a view that is already inflated, through the data binding library, and cast the result to
 * this type. The item is stored by setItem, which a concrete subclass implements. getItem returns
 * the last item stored, or null if none has been set.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingResetItem;

public abstract class ItemParkingFilterResetBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton resetButton;

  @NonNull
  public final ImageView shadowForReset;

  /**
   * Bindable so that replacing the item can be reported by property id to whatever reads it.
   */
  @Bindable
  protected ParkingResetItem mItem;

  /**
   * Stores the two views that were already located; the count of observed fields is passed on to
   * the base class.
   */
  protected ItemParkingFilterResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryTextButton resetButton, ImageView shadowForReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.shadowForReset = shadowForReset;
  }

  /**
   * Abstract because the concrete binding has to register the item and schedule a rebind as well
   * as store it.
   */
  public abstract void setItem(@Nullable ParkingResetItem item);

  @Nullable
  public ParkingResetItem getItem() {
    return mItem;
  }

  /**
   * Inflates with the default component, and root and attachToRoot decide whether the row is added
   * to the parent.
   */
  @NonNull
  public static ItemParkingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemParkingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemParkingFilterResetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_parking_filter_reset, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ItemParkingFilterResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemParkingFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemParkingFilterResetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_parking_filter_reset, null, false, component);
  }

  /**
   * Binds a view that is already inflated against the reset layout, and the cast assumes that the
   * view was inflated from that layout.
   */
  public static ItemParkingFilterResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingFilterResetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingFilterResetBinding) bind(component, view,
        R.layout.item_parking_filter_reset);
  }
}
