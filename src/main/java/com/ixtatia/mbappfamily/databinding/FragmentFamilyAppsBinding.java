/*
 * Holds the five child views of the family-apps layout as final fields, and the bound
 * FamilyAppsViewModel in mModel, which only a subclass's setModel writes. The static inflate and
 * bind methods build the binding from fragment_family_apps with DataBindingUtil's default
 * component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.familyapps.FamilyAppsViewModel;

/**
 * Exposes the views of fragment_family_apps by id and holds the bound FamilyAppsViewModel. The
 * subclass does the actual binding.
 */
public abstract class FragmentFamilyAppsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final MBSpinner progressBar;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvVehicleModel;

  @Bindable
  protected FamilyAppsViewModel mModel;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks. The views
   * arrive already cast from the subclass's mapped array.
   */
  protected FragmentFamilyAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVehicle, MBSpinner progressBar, RecyclerView rvApps, TextView tvEmpty,
      TextView tvVehicleModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVehicle = ivVehicle;
    this.progressBar = progressBar;
    this.rvApps = rvApps;
    this.tvEmpty = tvEmpty;
    this.tvVehicleModel = tvVehicleModel;
  }

  /**
   * In FragmentFamilyAppsBindingImpl this stores the model in mModel, marks it dirty and requests
   * a rebind.
   */
  public abstract void setModel(@Nullable FamilyAppsViewModel model);

  @Nullable
  public FamilyAppsViewModel getModel() {
    // Null until setModel has been called with a model.
    return mModel;
  }

  @NonNull
  public static FragmentFamilyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged. The one-argument overload below inflates without a
    // parent and does not attach.
    return ViewDataBinding.<FragmentFamilyAppsBinding>inflateInternal(inflater, R.layout.fragment_family_apps, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFamilyAppsBinding>inflateInternal(inflater, R.layout.fragment_family_apps, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyAppsBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_family_apps. The cast assumes that layout.
    return (FragmentFamilyAppsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_family_apps);
  }
}
