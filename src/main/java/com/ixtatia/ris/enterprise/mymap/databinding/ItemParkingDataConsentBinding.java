/*
 * Gives the binding for the data-consent row, holding the provider-name text view and the divider
 * view found in that layout, along with static inflate and bind entry points. Each entry point
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_parking_data_consent. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent() and pass to their deprecated twins. The constructor is
 * protected and is reached through a subclass, which hands in the views it has already located.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_parking_data_consent; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemParkingDataConsentBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvProviderName;

  @NonNull
  public final android.view.View viewItemDivider;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; both views arrive
   * already found in the inflated tree.
   */
  protected ItemParkingDataConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvProviderName,
      android.view.View viewItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProviderName = tvProviderName;
    this.viewItemDivider = viewItemDivider;
  }

  @NonNull
  public static ItemParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component was set, and that null is passed
    // on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters and the row stays detached.
    return ViewDataBinding.<ItemParkingDataConsentBinding>inflateInternal(inflater, R.layout.item_parking_data_consent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemParkingDataConsentBinding>inflateInternal(inflater, R.layout.item_parking_data_consent, null, false, component);
  }

  @NonNull
  public static ItemParkingDataConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingDataConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_parking_data_consent layout; the cast
    // assumes the binding found for it is of this type.
    return (ItemParkingDataConsentBinding)bind(component, view, R.layout.item_parking_data_consent);
  }
}
