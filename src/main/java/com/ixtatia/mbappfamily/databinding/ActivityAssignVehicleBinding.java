/*
 * Typed access to the activity_assign_vehicle layout. It exposes the navHostFragment container and
 * a model variable of type AssignVehicleViewModel. Each plain inflate and bind overload forwards
 * to a deprecated overload that takes an explicit binding component, passing the default
 * component. So every path reaches ViewDataBinding with activity_assign_vehicle, and setModel is
 * left to the concrete subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.mbappfamily.R;

public abstract class ActivityAssignVehicleBinding extends ViewDataBinding {
  /**
   * The fragment container from the layout, handed in by the concrete binding's constructor and
   * final afterwards.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  @Bindable
  protected com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleViewModel mModel;

  protected ActivityAssignVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleViewModel model);

  @Nullable
  public com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one share a
    // single inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component arrives untyped and is passed to inflateInternal as the binding component for the
    // new binding.
    return ViewDataBinding.<ActivityAssignVehicleBinding>inflateInternal(inflater, R.layout.activity_assign_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: the view has no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssignVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssignVehicleBinding>inflateInternal(inflater, R.layout.activity_assign_vehicle, null, false, component);
  }

  public static ActivityAssignVehicleBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the actual bind against
    // activity_assign_vehicle.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssignVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAssignVehicleBinding)bind(component, view, R.layout.activity_assign_vehicle);
  }
}
