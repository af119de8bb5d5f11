/*
 * Binds the leafpage_parking_onboarding_entry layout to a ParkingOnboardingEntryViewModel, keeping
 * typed references to a bottom view, a divider image, the card RecyclerView and the title. Its
 * static inflate and bind factories hand this layout's id to ViewDataBinding. They either create
 * the views or wrap a view already inflated from that layout. The subclass that ViewDataBinding
 * builds supplies setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryViewModel;

public abstract class LeafpageParkingOnboardingEntryBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView manageAccessDivider;

  @NonNull
  public final RecyclerView onboardingCardContainer;

  @NonNull
  public final MBSubtitle1TextView title;

  @Bindable
  protected ParkingOnboardingEntryViewModel mViewModel;

  /**
   * The views arrive already resolved from the hierarchy and are stored as final fields in
   * parameter order.
   */
  protected LeafpageParkingOnboardingEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ImageView manageAccessDivider,
      RecyclerView onboardingCardContainer, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.manageAccessDivider = manageAccessDivider;
    this.onboardingCardContainer = onboardingCardContainer;
    this.title = title;
  }

  /**
   * Accepts null, so the view model can be cleared as well as set.
   */
  public abstract void setViewModel(@Nullable ParkingOnboardingEntryViewModel viewModel);

  @Nullable
  public ParkingOnboardingEntryViewModel getViewModel() {
    // Returns the last stored view model, or null.
    return mViewModel;
  }

  @NonNull
  public static LeafpageParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same as the four-argument overload but uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is returned unattached and root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<LeafpageParkingOnboardingEntryBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LeafpageParkingOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<LeafpageParkingOnboardingEntryBinding>inflateInternal(inflater, R.layout.leafpage_parking_onboarding_entry, null, false, component);
  }

  public static LeafpageParkingOnboardingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LeafpageParkingOnboardingEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The result is cast because the base bind returns
    // the general binding type.
    return (LeafpageParkingOnboardingEntryBinding)bind(component, view, R.layout.leafpage_parking_onboarding_entry);
  }
}
