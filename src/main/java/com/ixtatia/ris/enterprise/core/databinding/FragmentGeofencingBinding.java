/*
 * Abstract data-binding base for the geofencing fragment layout. It holds the id-bearing views,
 * the included title bar binding and the bindable view model. Every inflate and bind factory goes
 * through ViewDataBinding with R.layout.fragment_geofencing. Pushing view-model state into the
 * views is left to the subclass that implements setViewModel.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofencingViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class FragmentGeofencingBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnAddArea;

  @NonNull
  public final MBSecondaryButton btnViolations;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView ivNoAreas;

  @NonNull
  public final ConstraintLayout layoutBottomActionbuttons;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final SwipeRefreshLayout srAreas;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final MBSubtitle1TextView tvNoAreas;

  /**
   * Kept here so getViewModel works on the abstract type;
   * FragmentGeofencingBindingImpl.setViewModel writes it and marks its dirty bit.
   */
  @Bindable
  protected GeofencingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks (six in
   * FragmentGeofencingBindingImpl). The views arrive already located, each cast from its slot in
   * the subclass's bindings array.
   */
  protected FragmentGeofencingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnAddArea, MBSecondaryButton btnViolations, View dividerTitle,
      ImageView ivNoAreas, ConstraintLayout layoutBottomActionbuttons,
      MBLoadingSpinner progressBar, RecyclerView rvAreas, View shadowBottom,
      SwipeRefreshLayout srAreas, LayoutTitleBarBinding titleBar, MBSubtitle1TextView tvNoAreas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddArea = btnAddArea;
    this.btnViolations = btnViolations;
    this.dividerTitle = dividerTitle;
    this.ivNoAreas = ivNoAreas;
    this.layoutBottomActionbuttons = layoutBottomActionbuttons;
    this.progressBar = progressBar;
    this.rvAreas = rvAreas;
    this.shadowBottom = shadowBottom;
    this.srAreas = srAreas;
    this.titleBar = titleBar;
    this.tvNoAreas = tvNoAreas;
  }

  /**
   * Implemented by the subclass, which stores the value, sets a dirty flag and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GeofencingViewModel viewModel);

  @Nullable
  public GeofencingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_geofencing and returns the binding created for it, typed
    // by the generic argument.
    return ViewDataBinding.<FragmentGeofencingBinding>inflateInternal(inflater, R.layout.fragment_geofencing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to its view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingBinding>inflateInternal(inflater, R.layout.fragment_geofencing, null, false, component);
  }

  public static FragmentGeofencingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_geofencing and returns the binding built for
    // it.
    return (FragmentGeofencingBinding)bind(component, view, R.layout.fragment_geofencing);
  }
}
