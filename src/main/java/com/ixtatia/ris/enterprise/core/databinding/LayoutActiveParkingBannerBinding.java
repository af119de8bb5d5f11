/*
 * Declares the active parking banner binding, whose final fields give typed access to the banner's
 * icons, title, address, chronometers, address group and stop button. A bindable field holds the
 * MapViewModel the layout reads. Callers read it through getViewModelParking, and it is written
 * only through the abstract setter, whose implementation marks the binding dirty and schedules a
 * rebind. Static inflate and bind overloads create the binding from the layout resource, and the
 * shorter ones supply the default binding component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel;

public abstract class LayoutActiveParkingBannerBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout group, so setting its visibility applies to every view it references rather
   * than to one view.
   */
  @NonNull
  public final Group activeParkingAddressGroup;

  @NonNull
  public final MBBody1TextView parkingAddress;

  /**
   * Typed as a plain View, so only generic view operations are available on the background.
   */
  @NonNull
  public final View parkingBackground;

  /**
   * The banner's root container; the implementation attaches the banner click listener to it.
   */
  @NonNull
  public final ConstraintLayout parkingBanner;

  @NonNull
  public final ImageView parkingDurationIcon;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final ImageView parkingIconCollapsed;

  @NonNull
  public final ImageView parkingRightArrow;

  @NonNull
  public final ImageView parkingRightArrowShort;

  @NonNull
  public final MBSecondaryTextButton parkingSessionStop;

  /**
   * parkingTimeDetail carries no binding expression, while the implementation shows
   * parkingTimeShort only when the banner is collapsed.
   */
  @NonNull
  public final Chronometer parkingTimeDetail;

  @NonNull
  public final Chronometer parkingTimeShort;

  @NonNull
  public final MBBody1TextView parkingTitle;

  /**
   * Null until a view model is set; the implementation's executeBindings and click callbacks read
   * this field and skip view-model calls while it is null.
   */
  @Bindable
  protected MapViewModel mViewModelParking;

  protected LayoutActiveParkingBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group activeParkingAddressGroup, MBBody1TextView parkingAddress,
      View parkingBackground, ConstraintLayout parkingBanner, ImageView parkingDurationIcon,
      ImageView parkingIcon, ImageView parkingIconCollapsed, ImageView parkingRightArrow,
      ImageView parkingRightArrowShort, MBSecondaryTextButton parkingSessionStop,
      Chronometer parkingTimeDetail, Chronometer parkingTimeShort, MBBody1TextView parkingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeParkingAddressGroup = activeParkingAddressGroup;
    this.parkingAddress = parkingAddress;
    this.parkingBackground = parkingBackground;
    this.parkingBanner = parkingBanner;
    this.parkingDurationIcon = parkingDurationIcon;
    this.parkingIcon = parkingIcon;
    this.parkingIconCollapsed = parkingIconCollapsed;
    this.parkingRightArrow = parkingRightArrow;
    this.parkingRightArrowShort = parkingRightArrowShort;
    this.parkingSessionStop = parkingSessionStop;
    this.parkingTimeDetail = parkingTimeDetail;
    this.parkingTimeShort = parkingTimeShort;
    this.parkingTitle = parkingTitle;
  }

  /**
   * The subclass implements this by storing the value, setting the view-model dirty flag,
   * notifying BR.viewModelParking and requesting a rebind.
   */
  public abstract void setViewModelParking(@Nullable MapViewModel viewModelParking);

  @Nullable
  public MapViewModel getViewModelParking() {
    return mViewModelParking;
  }

  @NonNull
  public static LayoutActiveParkingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated banner is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveParkingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActiveParkingBannerBinding>inflateInternal(inflater, R.layout.layout_active_parking_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActiveParkingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveParkingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutActiveParkingBannerBinding>inflateInternal(inflater, R.layout.layout_active_parking_banner, null, false, component);
  }

  public static LayoutActiveParkingBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActiveParkingBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the active parking banner layout, and the cast relies
    // on the library returning this binding type for it.
    return (LayoutActiveParkingBannerBinding)bind(component, view, R.layout.layout_active_parking_banner);
  }
}
