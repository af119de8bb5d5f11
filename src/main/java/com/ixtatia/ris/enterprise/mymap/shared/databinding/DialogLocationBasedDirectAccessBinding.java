/*
 * Gives typed access to the single text view of the location-based direct-access dialog layout,
 * plus static factories that inflate or bind that layout. Overloads without a component forward to
 * those that take one, passing DataBindingUtil's default component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id, which return the concrete binding
 * for the layout.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class DialogLocationBasedDirectAccessBinding extends ViewDataBinding {
  @NonNull
  public final MBBody1TextView fuelingStation;

  /**
   * _localFieldCount is the number of observed fields the subclass will track; the implementing
   * class passes 0.
   */
  protected DialogLocationBasedDirectAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBBody1TextView fuelingStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelingStation = fuelingStation;
  }

  @NonNull
  public static DialogLocationBasedDirectAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLocationBasedDirectAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogLocationBasedDirectAccessBinding>inflateInternal(inflater, R.layout.dialog_location_based_direct_access, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationBasedDirectAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLocationBasedDirectAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DialogLocationBasedDirectAccessBinding>inflateInternal(inflater, R.layout.dialog_location_based_direct_access, null, false, component);
  }

  public static DialogLocationBasedDirectAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLocationBasedDirectAccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the base result is cast to this
    // type.
    return (DialogLocationBasedDirectAccessBinding)bind(component, view, R.layout.dialog_location_based_direct_access);
  }
}
