/*
 * Declares the data-binding base type for the fuel and pay settings layout: it holds the settings
 * RecyclerView and the view model that is bound to it. The static inflate and bind overloads that
 * take no component pass the default data-binding component on. The overloads that take a
 * component call the library's internal inflate or bind with this layout's id.
 * LeafpageFuelAndPaySettingsBindingImpl supplies setViewModel and the rebinding of the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPaySettingsViewModel;

/**
 * Base type for the fuel and pay settings leaf page (its list of settings); the subclass keeps the
 * list in sync with the view model's items.
 */
public abstract class LeafpageFuelAndPaySettingsBinding extends ViewDataBinding {
  /**
   * Found in the layout and passed in by the subclass constructor; it is final, so it always
   * points to the same list view.
   */
  @NonNull
  public final RecyclerView settingsList;

  @Bindable
  protected FuelAndPaySettingsViewModel mViewModel;

  protected LeafpageFuelAndPaySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsList = settingsList;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FuelAndPaySettingsViewModel viewModel);

  @Nullable
  public FuelAndPaySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageFuelAndPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageFuelAndPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<LeafpageFuelAndPaySettingsBinding>inflateInternal(inflater, R.layout.leafpage_fuel_and_pay_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageFuelAndPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageFuelAndPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<LeafpageFuelAndPaySettingsBinding>inflateInternal(inflater, R.layout.leafpage_fuel_and_pay_settings, null, false, component);
  }

  public static LeafpageFuelAndPaySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageFuelAndPaySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LeafpageFuelAndPaySettingsBinding)bind(component, view, R.layout.leafpage_fuel_and_pay_settings);
  }
}
