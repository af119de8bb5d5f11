/*
 * Declares the base binding for the charging-detail layout: it exposes the four views that
 * bindings touch as public final fields, holds the bindable view model, and offers static
 * factories that inflate the layout or wrap an existing view. Subclasses implement setViewModel
 * and do the actual binding, and the factories return whichever implementation the binding
 * component creates for this layout.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel;

public abstract class FragmentMyChargingDetailBinding extends ViewDataBinding {
  public final RecyclerView chargingDetailContainer;

  public final ImageView chargingIcon;

  public final MBSubtitle1TextView chargingLocationTitle;

  public final ImageView closeChargingAddress;

  @Bindable
  protected MyChargingStationDetailViewModel mViewModel;

  protected FragmentMyChargingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chargingDetailContainer, ImageView chargingIcon,
      MBSubtitle1TextView chargingLocationTitle, ImageView closeChargingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingDetailContainer = chargingDetailContainer;
    this.chargingIcon = chargingIcon;
    this.chargingLocationTitle = chargingLocationTitle;
    this.closeChargingAddress = closeChargingAddress;
  }

  public abstract void setViewModel(MyChargingStationDetailViewModel viewModel);

  public MyChargingStationDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMyChargingDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component and delegates to the overload below, which does the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChargingDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
      return ViewDataBinding.<FragmentMyChargingDetailBinding>inflateInternal(
          inflater, R.layout.fragment_my_charging_detail, parent, attachToParent, component);
  }

  public static FragmentMyChargingDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChargingDetailBinding inflate(LayoutInflater inflater,
      Object component) {
      // Inflates with no parent and without attaching, so the caller must add the root view to a
      // hierarchy itself.
      return ViewDataBinding.<FragmentMyChargingDetailBinding>inflateInternal(
          inflater, R.layout.fragment_my_charging_detail, null, false, component);
  }

  public static FragmentMyChargingDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChargingDetailBinding bind(View view,
      Object component) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return (FragmentMyChargingDetailBinding)bind(component, view, R.layout.fragment_my_charging_detail);
  }
}
