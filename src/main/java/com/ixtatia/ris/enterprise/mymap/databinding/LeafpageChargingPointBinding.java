/*
 * Gives typed access to the eight views of the charging point leaf page, from the charge button to
 * the station list, and carries the charging point view model. The static inflate and bind methods
 * are the way to get an instance: they pass leafpage_charging_point to the data-binding library,
 * and each overload without a component argument forwards the library's default component to its
 * deprecated twin.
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
 * Data-binding class for leafpage_charging_point; a concrete subclass binds the variables into the layout.
 */
public abstract class LeafpageChargingPointBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomShadow;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton chargeButton;

  @NonNull
  public final android.widget.TextView errorMsg;

  @NonNull
  public final android.widget.TextView infotxt;

  @NonNull
  public final android.view.View scrollShadow;

  @NonNull
  public final android.widget.Space spacer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stationList;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel mViewModel;

  protected LeafpageChargingPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomShadow,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton chargeButton,
      android.widget.TextView errorMsg,
      android.widget.TextView infotxt,
      android.view.View scrollShadow,
      android.widget.Space spacer,
      androidx.recyclerview.widget.RecyclerView stationList,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title) {
    // The base class takes the root first; the eight view fields are final, so each is set exactly
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.chargeButton = chargeButton;
    this.errorMsg = errorMsg;
    this.infotxt = infotxt;
    this.scrollShadow = scrollShadow;
    this.spacer = spacer;
    this.stationList = stationList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) fetches the default component and inflates with
    // parent used for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageChargingPointBinding>inflateInternal(inflater, R.layout.leafpage_charging_point, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached and without layout
    // parameters from a parent.
    return ViewDataBinding.<LeafpageChargingPointBinding>inflateInternal(inflater, R.layout.leafpage_charging_point, null, false, component);
  }

  @NonNull
  public static LeafpageChargingPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageChargingPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view must be the root of this
    // layout for the cast to hold.
    return (LeafpageChargingPointBinding)bind(component, view, R.layout.leafpage_charging_point);
  }
}
