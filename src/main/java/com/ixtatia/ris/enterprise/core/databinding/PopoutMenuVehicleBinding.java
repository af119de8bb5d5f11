package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;

/**
 * Binding for R.layout.popout_menu_vehicle, the vehicle's pop-out menu on the map (a PopoutMenu binds its view
 * model by BR.viewModel). The tree names no view of it: the layout holds its root alone.
 */
public abstract class PopoutMenuVehicleBinding extends ViewDataBinding {

  @Bindable
  protected androidx.lifecycle.ViewModel mViewModel;

  protected PopoutMenuVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

  @Nullable
  public androidx.lifecycle.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopoutMenuVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopoutMenuVehicleBinding>inflateInternal(inflater, R.layout.popout_menu_vehicle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopoutMenuVehicleBinding bind(@NonNull View view) {
    return (PopoutMenuVehicleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popout_menu_vehicle);
  }
}
