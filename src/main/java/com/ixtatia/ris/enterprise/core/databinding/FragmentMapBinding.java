/*
 * Holds typed references to the views of R.layout.fragment_map, along with the MapViewModel set on
 * it. These include floating action buttons, map containers, loading spinners, a bottom slide
 * panel and an included active parking banner. The inflate and bind factories resolve the layout
 * the same way as the other bindings. Overloads without a component pass DataBindingUtil's default
 * component on, and the component overloads call inflateInternal or bind with
 * R.layout.fragment_map. setViewModel is abstract, and getViewModel returns the field a subclass
 * writes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.image.background.MBBrandBackgroundView;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView;
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel;
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView;
import com.ixtatia.ris.enterprise.shared.ui.custom.NavigationTopHintView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMapBinding extends ViewDataBinding {
  /**
   * activeParking is the binding of an included layout, not a view, so the banner's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutActiveParkingBannerBinding activeParking;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MapBottomSlidePanelView bottomSheet;

  @NonNull
  public final FloatingActionButton compassFab;

  @NonNull
  public final GeofenceCircleView geofenceCircle;

  @NonNull
  public final FrameLayout layoutActionbuttons;

  @NonNull
  public final FloatingActionButton localizationButton;

  @NonNull
  public final FloatingActionButton localizationButton2;

  @NonNull
  public final MBBrandBackgroundView mapBackgroundView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final FloatingActionButton qrReaderFab;

  /**
   * Points to a CoordinatorLayout in the layout and is a separate field from getRoot(), which
   * returns the _root view passed to the constructor.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageButton routeSearchButton;

  @NonNull
  public final FloatingActionButton settingsFab;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final FrameLayout stickyViewContainer;

  /**
   * MBSecondaryButton and MBLoadingSpinner are imported here from a different package than in the
   * geofencing details binding, so the same-named types are not interchangeable.
   */
  @NonNull
  public final MBSecondaryButton topButton;

  @NonNull
  public final LinearLayout topRightActions;

  @NonNull
  public final MBLoadingSpinner topSpinner;

  @NonNull
  public final FloatingActionButton tutorialInfoButton;

  @NonNull
  public final NavigationTopHintView viewNavigationTopHint;

  @Bindable
  protected MapViewModel mViewModel;

  /**
   * Takes 23 views in alphabetical order of field name and stores each in its final field. Callers
   * must pass them in exactly this order: six are FloatingActionButton and four are FrameLayout,
   * so a swap would still compile.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActiveParkingBannerBinding activeParking, LinearLayout bottomLayout,
      MapBottomSlidePanelView bottomSheet, FloatingActionButton compassFab,
      GeofenceCircleView geofenceCircle, FrameLayout layoutActionbuttons,
      FloatingActionButton localizationButton, FloatingActionButton localizationButton2,
      MBBrandBackgroundView mapBackgroundView, FrameLayout mapContainer, FrameLayout mapOverlay,
      MBLoadingSpinner progressBar, FloatingActionButton qrReaderFab, CoordinatorLayout root,
      ImageButton routeSearchButton, FloatingActionButton settingsFab,
      CoordinatorLayout snackbarContainer, FrameLayout stickyViewContainer,
      MBSecondaryButton topButton, LinearLayout topRightActions, MBLoadingSpinner topSpinner,
      FloatingActionButton tutorialInfoButton, NavigationTopHintView viewNavigationTopHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeParking = activeParking;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.compassFab = compassFab;
    this.geofenceCircle = geofenceCircle;
    this.layoutActionbuttons = layoutActionbuttons;
    this.localizationButton = localizationButton;
    this.localizationButton2 = localizationButton2;
    this.mapBackgroundView = mapBackgroundView;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.progressBar = progressBar;
    this.qrReaderFab = qrReaderFab;
    this.root = root;
    this.routeSearchButton = routeSearchButton;
    this.settingsFab = settingsFab;
    this.snackbarContainer = snackbarContainer;
    this.stickyViewContainer = stickyViewContainer;
    this.topButton = topButton;
    this.topRightActions = topRightActions;
    this.topSpinner = topSpinner;
    this.tutorialInfoButton = tutorialInfoButton;
    this.viewNavigationTopHint = viewNavigationTopHint;
  }

  /**
   * Abstract, so a subclass decides how the view model is stored and when the views are redrawn.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
