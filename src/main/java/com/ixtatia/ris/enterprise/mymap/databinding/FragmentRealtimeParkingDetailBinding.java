/*
 * Declares the fragment_realtime_parking_detail binding with a single public view, dividerShadow,
 * and a bindable RealTimeParkingViewModel. The remaining views and all update logic live in the
 * subclass. The static factories inflate or bind that layout through ViewDataBinding, using the
 * default component when none is given.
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
 * Data-binding class for fragment_realtime_parking_detail; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentRealtimeParkingDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerShadow;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel mViewModel;

  /**
   * Only dividerShadow is passed up. The subclass keeps its other views in private fields.
   */
  protected FragmentRealtimeParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerShadow = dividerShadow;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R here is the module's own R, so the layout id comes from this module.
    return ViewDataBinding.<FragmentRealtimeParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_realtime_parking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root.
    return ViewDataBinding.<FragmentRealtimeParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_realtime_parking_detail, null, false, component);
  }

  @NonNull
  public static FragmentRealtimeParkingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_realtime_parking_detail for this cast to hold.
    return (FragmentRealtimeParkingDetailBinding)bind(component, view, R.layout.fragment_realtime_parking_detail);
  }
}
