/*
 * Gives typed access to the views of the fragment_walking_navigation layout and to its
 * WalkingNavigationViewModel. The inflate and bind overloads all delegate to the ViewDataBinding
 * base class with R.layout.fragment_walking_navigation, which then calls the protected constructor
 * with the located views. The layout's route-details section is exposed as its own nested binding
 * rather than as separate views.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel;

public abstract class FragmentWalkingNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final MBSubtitle1TextView distance;

  @NonNull
  public final MBSubtitle1TextView duration;

  /**
   * Nested binding for the included route-details layout, so its views are reached through
   * layoutRouteDetails rather than directly on this class.
   */
  @NonNull
  public final ItemWalkingNaviExpandableRouteDetailsBinding layoutRouteDetails;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final FrameLayout vehicleAddress;

  @NonNull
  public final MBLoadingSpinner vehicleAddressProgressBar;

  @NonNull
  public final MBBody2TextView vehicleAddressUpdated;

  @NonNull
  public final MBBody1TextView vehicleLocationTitle;

  /**
   * Returned as is by getViewModel; this class never writes it, leaving that to the subclass's
   * setViewModel.
   */
  @Bindable
  protected WalkingNavigationViewModel mViewModel;

  protected FragmentWalkingNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnClose, ImageView destinationIcon,
      MBSubtitle1TextView distance, MBSubtitle1TextView duration,
      ItemWalkingNaviExpandableRouteDetailsBinding layoutRouteDetails, RecyclerView list,
      ImageView scrollShadow, FrameLayout vehicleAddress,
      MBLoadingSpinner vehicleAddressProgressBar, MBBody2TextView vehicleAddressUpdated,
      MBBody1TextView vehicleLocationTitle) {
    // _localFieldCount sizes how many observable fields the base class watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.destinationIcon = destinationIcon;
    this.distance = distance;
    this.duration = duration;
    // The nested binding is stored like any view field, and a model set here is not passed on to
    // it by this class.
    this.layoutRouteDetails = layoutRouteDetails;
    this.list = list;
    this.scrollShadow = scrollShadow;
    this.vehicleAddress = vehicleAddress;
    this.vehicleAddressProgressBar = vehicleAddressProgressBar;
    this.vehicleAddressUpdated = vehicleAddressUpdated;
    this.vehicleLocationTitle = vehicleLocationTitle;
  }

  /**
   * Accepts null to clear the model.
   */
  public abstract void setViewModel(@Nullable WalkingNavigationViewModel viewModel);

  @Nullable
  public WalkingNavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_walking_navigation; root, if given, supplies layout parameters and also
    // receives the view when attachToRoot is true.
    return ViewDataBinding.<FragmentWalkingNavigationBinding>inflateInternal(inflater, R.layout.fragment_walking_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view and the layout's root
    // params are not resolved.
    return ViewDataBinding.<FragmentWalkingNavigationBinding>inflateInternal(inflater, R.layout.fragment_walking_navigation, null, false, component);
  }

  public static FragmentWalkingNavigationBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkingNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is told the layout id, and the cast holds only if the view's tree was inflated
    // from fragment_walking_navigation.
    return (FragmentWalkingNavigationBinding)bind(component, view, R.layout.fragment_walking_navigation);
  }
}
