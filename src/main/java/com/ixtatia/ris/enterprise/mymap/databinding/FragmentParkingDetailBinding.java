/*
 * Exposes twenty views of fragment_parking_detail and a bindable StreetParkingDetailViewModel,
 * which a subclass binds into them. R here is the shared module's R, so
 * R.layout.fragment_parking_detail and the view ids resolve in that module. Every inflate and bind
 * overload passes that layout id to ViewDataBinding, either directly or through
 * DataBindingUtil.getDefaultComponent(), and casts the result back to this type.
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

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for fragment_parking_detail; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentParkingDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionDivider;

  @NonNull
  public final android.widget.LinearLayout actions;

  @NonNull
  public final android.widget.ImageView closeParkingAddress;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View dotDivider;

  @NonNull
  public final android.view.View dotDividerOpeninghour;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView parkingDetailContainer;

  @NonNull
  public final android.widget.LinearLayout parkingDetails;

  @NonNull
  public final android.widget.ImageView parkingIcon;

  @NonNull
  public final android.widget.TextView parkingLocationAddress;

  @NonNull
  public final android.widget.TextView parkingLocationTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView parkingOnstreetIcon;

  @NonNull
  public final android.widget.TextView parkingSpotAvailability;

  /**
   * The availability text above and this progress bar are separate fields, so either can be shown
   * while the other is hidden.
   */
  @NonNull
  public final android.widget.ProgressBar parkingSpotAvailabilityProgress;

  @NonNull
  public final android.widget.TextView parkingSpotOpen;

  @NonNull
  public final android.widget.ImageView routeDistanceMarkerIcon;

  @NonNull
  public final android.widget.ImageView routeDurationIcon;

  @NonNull
  public final android.widget.TextView routeParkingSpotDistance;

  @NonNull
  public final android.widget.TextView routeParkingSpotDuration;

  @NonNull
  public final android.view.View scrollShadow;

  /**
   * Stays null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel mViewModel;

  /**
   * Views are passed in the same order as the fields. Many share a type (View, ImageView,
   * TextView, LinearLayout), so swapping two of them would compile yet bind the wrong widgets.
   * Every view reference is final and set once here, so a binding never changes which views it
   * points at.
   */
  protected FragmentParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionDivider,
      android.widget.LinearLayout actions,
      android.widget.ImageView closeParkingAddress,
      android.view.View divider,
      android.view.View dotDivider,
      android.view.View dotDividerOpeninghour,
      androidx.recyclerview.widget.RecyclerView parkingDetailContainer,
      android.widget.LinearLayout parkingDetails,
      android.widget.ImageView parkingIcon,
      android.widget.TextView parkingLocationAddress,
      android.widget.TextView parkingLocationTitle,
      androidx.appcompat.widget.AppCompatImageView parkingOnstreetIcon,
      android.widget.TextView parkingSpotAvailability,
      android.widget.ProgressBar parkingSpotAvailabilityProgress,
      android.widget.TextView parkingSpotOpen,
      android.widget.ImageView routeDistanceMarkerIcon,
      android.widget.ImageView routeDurationIcon,
      android.widget.TextView routeParkingSpotDistance,
      android.widget.TextView routeParkingSpotDuration,
      android.view.View scrollShadow) {
    // The base class gets the observable field count before the views are stored, as every
    // ViewDataBinding subclass must.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDivider = actionDivider;
    this.actions = actions;
    this.closeParkingAddress = closeParkingAddress;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.dotDividerOpeninghour = dotDividerOpeninghour;
    this.parkingDetailContainer = parkingDetailContainer;
    this.parkingDetails = parkingDetails;
    this.parkingIcon = parkingIcon;
    this.parkingLocationAddress = parkingLocationAddress;
    this.parkingLocationTitle = parkingLocationTitle;
    this.parkingOnstreetIcon = parkingOnstreetIcon;
    this.parkingSpotAvailability = parkingSpotAvailability;
    this.parkingSpotAvailabilityProgress = parkingSpotAvailabilityProgress;
    this.parkingSpotOpen = parkingSpotOpen;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.routeParkingSpotDistance = routeParkingSpotDistance;
    this.routeParkingSpotDuration = routeParkingSpotDuration;
    this.scrollShadow = scrollShadow;
  }

  /**
   * Abstract so each layout variant decides how the street-parking model fills these views.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so adapters set through DataBindingUtil apply to this layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from the shared module's R. A root of null with attachToRoot true is not
    // accepted, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, null, false, component);
  }

  @NonNull
  public static FragmentParkingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_parking_detail. The cast assumes that layout id yields
    // a subclass of this type.
    return (FragmentParkingDetailBinding)bind(component, view, R.layout.fragment_parking_detail);
  }
}
