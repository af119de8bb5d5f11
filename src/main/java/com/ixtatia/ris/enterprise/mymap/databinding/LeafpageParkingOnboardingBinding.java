/*
 * Declares the typed handle for the parking onboarding layout: public fields for its card list,
 * disclaimer title, title and divider, the bindable view model slot, and static factories. The
 * inflate overloads inflate the layout resource and bind it, while bind attaches to a view that is
 * already inflated. A concrete binding such as LeafpageParkingOnboardingBindingImpl supplies
 * setViewModel and the update logic.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewModel;

public abstract class LeafpageParkingOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onboardingCardContainer;

  @NonNull
  public final TextView parkingDisclaimerTitle;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  @Bindable
  protected ParkingOnboardingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The view arguments come
   * from the subclass after it maps the layout.
   */
  protected LeafpageParkingOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onboardingCardContainer, TextView parkingDisclaimerTitle,
      MBSubtitle1TextView title, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingCardContainer = onboardingCardContainer;
    this.parkingDisclaimerTitle = parkingDisclaimerTitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setViewModel(@Nullable ParkingOnboardingViewModel viewModel);

  @Nullable
  public ParkingOnboardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageParkingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingOnboardingBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LeafpageParkingOnboardingBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding, null, false, component);
  }

  @NonNull
  public static LeafpageParkingOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageParkingOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from leafpage_parking_onboarding instead of inflating a new
    // one.
    return (LeafpageParkingOnboardingBinding)bind(component, view, R.layout.leafpage_parking_onboarding);
  }
}
