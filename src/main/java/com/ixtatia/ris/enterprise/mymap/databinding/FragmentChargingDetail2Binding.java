/*
 * Exposes the views of the charging detail layout as typed fields: a list container, several image
 * views, a title text view, two scroll shadows and a coordinator layout. It also holds a
 * ChargingDetailViewModel. Each inflate and bind factory resolves to fragment_charging_detail2,
 * while a concrete subclass implements setViewModel and pushes view model data into the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel;

public abstract class FragmentChargingDetail2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chargingDetailContainer;

  @NonNull
  public final ImageView chargingIcon;

  @NonNull
  public final MBSubtitle1TextView chargingLocationTitle;

  @NonNull
  public final ImageView closeChargingAddress;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final ImageView scrollShadow2;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Null until setViewModel runs, so getViewModel and click handlers must allow for a missing
   * model.
   */
  @Bindable
  protected ChargingDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values this layout watches; the
   * views come already located from the inflated hierarchy.
   */
  protected FragmentChargingDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chargingDetailContainer, ImageView chargingIcon,
      MBSubtitle1TextView chargingLocationTitle, ImageView closeChargingAddress,
      ImageView scrollShadow, ImageView scrollShadow2, CoordinatorLayout snackbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingDetailContainer = chargingDetailContainer;
    this.chargingIcon = chargingIcon;
    this.chargingLocationTitle = chargingLocationTitle;
    this.closeChargingAddress = closeChargingAddress;
    this.scrollShadow = scrollShadow;
    this.scrollShadow2 = scrollShadow2;
    this.snackbarContainer = snackbarContainer;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bits and schedule a rebind when the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable ChargingDetailViewModel viewModel);

  @Nullable
  public ChargingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the view is added to root
   * immediately.
   */
  @NonNull
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component handed to binding
   * adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingDetail2Binding>inflateInternal(inflater, R.layout.fragment_charging_detail2, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingDetail2Binding>inflateInternal(inflater, R.layout.fragment_charging_detail2, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_charging_detail2; the cast assumes it came from
   * that layout.
   */
  public static FragmentChargingDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingDetail2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentChargingDetail2Binding)bind(bindingComponent, view, R.layout.fragment_charging_detail2);
  }
}
