/*
 * Gives typed access to the views of the fragment_route layout and to the RouteViewModel bound to
 * it. Each static inflate or bind overload funnels into the ViewDataBinding base class with
 * R.layout.fragment_route, which builds the view tree and passes the found views into the
 * constructor. The public final fields then expose those views for the binding's lifetime, while
 * setViewModel is left abstract for a subclass to store the model and refresh the views.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel;

/**
 * Abstract, so callers get an instance only through inflate or bind, which return whatever the
 * base class builds for this layout.
 */
public abstract class FragmentRouteBinding extends ViewDataBinding {
  @NonNull
  public final MBBody2TextView btnAddPoint;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final MBBody1TextView evInfoDuration;

  @NonNull
  public final MBBody1TextView evInfoStops;

  @NonNull
  public final ImageView evRouteIcPlug;

  @NonNull
  public final ImageView evRouteIcStation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MBLoadingSpinner loadingRoute;

  @NonNull
  public final TextView maximumPointReached;

  @NonNull
  public final MBSubtitle1TextView routeFailMessage;

  @NonNull
  public final MBSubtitle1TextView routeInformation;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final MBPrimaryLoadingButton sendDeviceAddressToCar;

  @NonNull
  public final MBLoadingSpinner spinnerItem;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final MBSubtitle1TextView titleText;

  @NonNull
  public final RecyclerView wayPointList;

  /**
   * getViewModel returns this field unchanged; nothing in this class assigns it, so it stays null
   * until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected RouteViewModel mViewModel;

  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBBody2TextView btnAddPoint, ImageView btnBack, ImageView btnClose, Barrier buttonBarrier,
      Barrier detailBarrier, MBBody1TextView evInfoDuration, MBBody1TextView evInfoStops,
      ImageView evRouteIcPlug, ImageView evRouteIcStation, RecyclerView list,
      MBLoadingSpinner loadingRoute, TextView maximumPointReached,
      MBSubtitle1TextView routeFailMessage, MBSubtitle1TextView routeInformation,
      ImageView scrollShadow, MBPrimaryLoadingButton sendDeviceAddressToCar,
      MBLoadingSpinner spinnerItem, Barrier titleBarrier, MBSubtitle1TextView titleText,
      RecyclerView wayPointList) {
    // The base class receives the root view and _localFieldCount, the number of observable fields
    // it must track for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once in a final field, so a field keeps pointing at the same view even
    // if the layout is later re-bound with new data.
    this.btnAddPoint = btnAddPoint;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.buttonBarrier = buttonBarrier;
    this.detailBarrier = detailBarrier;
    this.evInfoDuration = evInfoDuration;
    this.evInfoStops = evInfoStops;
    this.evRouteIcPlug = evRouteIcPlug;
    this.evRouteIcStation = evRouteIcStation;
    this.list = list;
    this.loadingRoute = loadingRoute;
    this.maximumPointReached = maximumPointReached;
    this.routeFailMessage = routeFailMessage;
    this.routeInformation = routeInformation;
    this.scrollShadow = scrollShadow;
    this.sendDeviceAddressToCar = sendDeviceAddressToCar;
    this.spinnerItem = spinnerItem;
    this.titleBarrier = titleBarrier;
    this.titleText = titleText;
    this.wayPointList = wayPointList;
  }

  /**
   * Nullable, so passing null detaches the model.
   */
  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the layout's root params are not
    // resolved against any container, so margins and sizes from a parent are lost.
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, null, false, component);
  }

  public static FragmentRouteBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, for example one created by the fragment before
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_route; the base bind call is given that layout
    // id to build the matching binding.
    return (FragmentRouteBinding)bind(component, view, R.layout.fragment_route);
  }
}
