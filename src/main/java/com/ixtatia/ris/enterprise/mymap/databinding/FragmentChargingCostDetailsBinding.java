/*
 * Wraps the views of the charging cost details layout as typed fields and holds a
 * ChargingCostDetailsViewModel for them. Every static inflate and bind factory resolves to the
 * fragment_charging_cost_details resource, while a concrete subclass implements setViewModel and
 * does the actual work of pushing view model data into these views.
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

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel;
import com.ixtatia.ris.enterprise.shared.ui.custom.FixedFadingEdgesRecyclerView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentChargingCostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FixedFadingEdgesRecyclerView costs;

  @NonNull
  public final View divider;

  @NonNull
  public final MBPrimaryTextButton okButton;

  @NonNull
  public final MBHeadline5SerifTextView title;

  /**
   * Null until setViewModel assigns it, so getViewModel and anything reading this field must allow
   * for null.
   */
  @Bindable
  protected ChargingCostDetailsViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable values it must track for this layout.
   */
  protected FragmentChargingCostDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedFadingEdgesRecyclerView costs, View divider,
      MBPrimaryTextButton okButton, MBHeadline5SerifTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costs = costs;
    this.divider = divider;
    this.okButton = okButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ChargingCostDetailsViewModel viewModel);

  @Nullable
  public ChargingCostDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the inflated view is added
   * to root at once, as with LayoutInflater.
   */
  @NonNull
  public static FragmentChargingCostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pass its own binding component, which supplies the
   * binding adapter instances.
   */
  @NonNull
  @Deprecated
  public static FragmentChargingCostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingCostDetailsBinding>inflateInternal(inflater, R.layout.fragment_charging_cost_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentChargingCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingCostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChargingCostDetailsBinding>inflateInternal(inflater, R.layout.fragment_charging_cost_details, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated elsewhere; the cast assumes the view really comes from
   * fragment_charging_cost_details.
   */
  public static FragmentChargingCostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingCostDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentChargingCostDetailsBinding)bind(bindingComponent, view, R.layout.fragment_charging_cost_details);
  }
}
