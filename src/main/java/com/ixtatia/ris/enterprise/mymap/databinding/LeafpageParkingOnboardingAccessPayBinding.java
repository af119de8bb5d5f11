/*
 * Binds the leafpage_parking_onboarding_access_pay layout to an AccessPayOnboardingViewModel,
 * keeping typed references to its card list, disclaimer text, title and divider. Its static
 * inflate and bind factories route through ViewDataBinding with this layout's id. setViewModel is
 * left to the concrete subclass, which observes the model's loading flag and card list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingViewModel;

public abstract class LeafpageParkingOnboardingAccessPayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onboardingCardContainer;

  @NonNull
  public final MBBody1TextView parkingDisclaimerTitle;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final View titleDivider;

  /**
   * Stored here but written by the subclass's setViewModel, so it is null until that method runs.
   */
  @Bindable
  protected AccessPayOnboardingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass watches;
   * LeafpageParkingOnboardingAccessPayBindingImpl passes 2. The views are stored as given, in
   * parameter order.
   */
  protected LeafpageParkingOnboardingAccessPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView onboardingCardContainer,
      MBBody1TextView parkingDisclaimerTitle, MBSubtitle1TextView title, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingCardContainer = onboardingCardContainer;
    this.parkingDisclaimerTitle = parkingDisclaimerTitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setViewModel(@Nullable AccessPayOnboardingViewModel viewModel);

  @Nullable
  public AccessPayOnboardingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the four-argument overload handles root and attachToRoot.
   */
  @NonNull
  public static LeafpageParkingOnboardingAccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingAccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view comes back unattached and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<LeafpageParkingOnboardingAccessPayBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_access_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingOnboardingAccessPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingAccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeafpageParkingOnboardingAccessPayBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_access_pay, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its binding instead of creating new
   * views.
   */
  public static LeafpageParkingOnboardingAccessPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LeafpageParkingOnboardingAccessPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (LeafpageParkingOnboardingAccessPayBinding)bind(component, view, R.layout.leafpage_parking_onboarding_access_pay);
  }
}
