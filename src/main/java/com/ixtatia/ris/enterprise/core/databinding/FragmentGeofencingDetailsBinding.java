/*
 * Gives typed access to the views of R.layout.fragment_geofencing_details and holds the
 * GeofencingDetailViewModel bound to them. Each inflate overload without a component argument
 * passes DataBindingUtil's default component to the matching deprecated overload, which hands the
 * layout id to ViewDataBinding.inflateInternal. bind does the same for a view that is already
 * inflated. setViewModel is abstract, so a subclass decides how a new view model is observed and
 * redrawn, while getViewModel just returns the stored field.
 */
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
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;

public abstract class FragmentGeofencingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnDeleteArea;

  @NonNull
  public final MBPrimaryButton btnEditArea;

  @NonNull
  public final MBDivider divider;

  /**
   * fence and titleBar hold bindings of included layouts rather than plain views, so each keeps
   * its own variables and pending work.
   */
  @NonNull
  public final ItemGeofencingFenceBinding fence;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected GeofencingDetailViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots to track; the view
   * arguments are stored once in final fields.
   */
  protected FragmentGeofencingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSecondaryButton btnDeleteArea, MBPrimaryButton btnEditArea, MBDivider divider,
      ItemGeofencingFenceBinding fence, MBLoadingSpinner loadingSpinner,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteArea = btnDeleteArea;
    this.btnEditArea = btnEditArea;
    this.divider = divider;
    this.fence = fence;
    this.loadingSpinner = loadingSpinner;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable GeofencingDetailViewModel viewModel);

  @Nullable
  public GeofencingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentGeofencingDetailsBinding>inflateInternal(inflater, R.layout.fragment_geofencing_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated layout gets no parent layout params
    // and stays detached.
    return ViewDataBinding.<FragmentGeofencingDetailsBinding>inflateInternal(inflater, R.layout.fragment_geofencing_details, null, false, component);
  }

  public static FragmentGeofencingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.fragment_geofencing_details.
    return (FragmentGeofencingDetailsBinding)bind(component, view, R.layout.fragment_geofencing_details);
  }
}
