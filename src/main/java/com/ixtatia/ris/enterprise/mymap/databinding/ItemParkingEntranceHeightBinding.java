/*
 * Gives the binding for the entrance-height row, which declares no views or variables of its own,
 * along with static inflate and bind entry points for R.layout.item_parking_entrance_height. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_entrance_height; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingEntranceHeightBinding extends ViewDataBinding {
  /**
   * The base takes only the observed-field count, because there are no view fields to pass.
   */
  protected ItemParkingEntranceHeightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false it stays detached but gets
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through as is, which is also what the short overload does when no
    // default is set.
    return ViewDataBinding.<ItemParkingEntranceHeightBinding>inflateInternal(inflater, R.layout.item_parking_entrance_height, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemParkingEntranceHeightBinding>inflateInternal(inflater, R.layout.item_parking_entrance_height, null, false, component);
  }

  /**
   * The view should be the root of an inflated item_parking_entrance_height layout.
   */
  public static ItemParkingEntranceHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingEntranceHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is of this type.
    return (ItemParkingEntranceHeightBinding)bind(component, view, R.layout.item_parking_entrance_height);
  }
}
